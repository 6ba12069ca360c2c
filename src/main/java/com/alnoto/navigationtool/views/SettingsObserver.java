/*
 * Content observer holding a CustomDigitalClock. Its callbacks run on a Handler made on the
 * constructing thread, and onChange takes no action.
 */
package com.alnoto.navigationtool.views;

import android.database.ContentObserver;
import android.os.Handler;

class SettingsObserver extends ContentObserver {
  		final CustomDigitalClock clock ;
  		public SettingsObserver(CustomDigitalClock _clock) {
			super(new Handler());
			clock	=	_clock;
		}
		@Override
		public void onChange(boolean selfChange) {
		}
	};
