package com.alnoto.navigationtool.views;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

/**
 * Shows the date as "MM月dd日 EEEE", refreshed by ClockTicker on each second boundary.
 */
public class CustomDigitalClock extends DigitalClock {

	Calendar calendar;
	final static String DATE_PATTERN = "MM月dd日 EEEE";
 	private SettingsObserver observer ;
	Handler handler;

	
	boolean stopped = false;

	@Override
	protected void onAttachedToWindow() {
		stopped = false;
		super.onAttachedToWindow();
		// ClockTicker posts to this handler and reposts clock.ticker, so both must exist before
		// run().
		handler = new Handler();

		/**
		 * requests a tick on the next hard-second boundary
		 */
		ticker = new ClockTicker(this);
		ticker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ends the ticker's reposts and lets the resolver drop this view and its context.
		stopped = true;
		getContext().getContentResolver().unregisterContentObserver(observer);
	}

	private void init(Context context) {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		// Registered at construction for all system settings and their descendants, and
		// unregistered when the view leaves its window.
		observer = new SettingsObserver(this);

		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, observer);
	}
	

	Runnable ticker;

	public CustomDigitalClock(Context context) {
		super(context);
		init(context);
	}

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
}
