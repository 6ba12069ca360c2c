/*
 * Starts TempActivity when START_SUSPENDACTIVITY arrives and passes on the button's screen
 * position; on FINISH_ACTIVITY it closes every activity that GlobalApplication tracks.
 */
package com.alnoto.navigationtool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.activity.TempActivity;

public class MyReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("START_SUSPENDACTIVITY")) {
			Intent newActivity = new Intent(context, TempActivity.class);
			// A receiver's context is not an activity, so the new activity needs its own task.
			newActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			newActivity.putExtra("position", intent.getIntArrayExtra("position"));
			context.startActivity(newActivity);
		}else if (intent.getAction().equals("FINISH_ACTIVITY")) {
			GlobalApplication.getInstance().finishAllActivities();
		}
	}

}
