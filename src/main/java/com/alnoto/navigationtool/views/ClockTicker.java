/*
 * Runnable that refreshes a CustomDigitalClock's date text once a second until the clock is marked
 * stopped, reposting itself through the clock's handler.
 */
package com.alnoto.navigationtool.views;

import android.os.SystemClock;
import android.text.format.DateFormat;

class ClockTicker implements Runnable {
  		final CustomDigitalClock clock ;
  		ClockTicker(CustomDigitalClock _clock){
  			clock	= _clock;
  		}
  		
		@Override
		public void run() {
			if (clock.stopped)
				return;
			clock.calendar.setTimeInMillis(System.currentTimeMillis());
			clock.setText(DateFormat.format(CustomDigitalClock.DATE_PATTERN, clock.calendar));
			clock.invalidate();
			long now = SystemClock.uptimeMillis();
			// Aligns to the next whole second of uptime: at 12345 ms it schedules 13000.
			long next = now + (1000 - now % 1000);
			clock.handler.postAtTime(clock.ticker, next);
		}
	};
