/*
 * Gesture callbacks for a CircleLayout, reading and writing its package-level fields. A single tap
 * on an item marks it pressed and reports it to the tap listener. A tap inside an item-sized
 * square at the center goes to the center listener instead.
 */
package com.alnoto.navigationtool.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CircleLayoutGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CircleLayout layout;
	CircleLayoutGestureListener(CircleLayout _layout){
		layout		=	_layout;
	}
	
	/**
	 * Reports a fling as handled only when the layout is rotatable; no motion follows from it
	 * here.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		return layout.rotatable;
	}
	
	@Override
	public boolean onSingleTapUp(final MotionEvent e) {		
		layout.pressedIndex = layout.childIndexAt(e.getX(),e.getY());
		
        if (layout.pressedIndex >= 0) {
        	layout.pressedView = layout.getChildAt(layout.pressedIndex);
        	layout.pressedView.setPressed(true);
        }else{
    		// The center test uses the item size and view size from the last layout. With no
    		// center listener, the tap falls through to the tap listener with index -1.
    		float x = layout.width/2;
    		float y = layout.height/2;
    		
    		if(e.getX()<x+layout.itemWidth/2&&e.getX()>x-layout.itemWidth/2
    				&&	e.getY()<y+layout.itemHeight/2&&e.getY()>y-layout.itemHeight/2
    				&&	layout.centerListener!=null){
    			layout.centerListener.onCenterClick();    		
    			return true;
    		}
        }
        // super returns false, the SimpleOnGestureListener default.
        if (layout.tapListener != null)
        	layout.tapListener.onItemTap(layout.pressedView,layout.pressedIndex);
		return super.onSingleTapUp(e);
	}
}
