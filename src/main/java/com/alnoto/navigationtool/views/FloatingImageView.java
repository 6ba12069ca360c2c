/*
 * Draggable icon shown in its own window. Touch moves rewrite the window's layout params so the
 * icon follows the finger, and release snaps it to the nearer side of the screen. A press and
 * release that move under 3 px on each axis count as a click and go to the listener stored by
 * setOnClickListener. The window manager and layout params come from the application context when
 * the view is built, and the display metrics must be set before the first release.
 */
package com.alnoto.navigationtool.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.R;

public class FloatingImageView extends ImageView {

	private OnClickListener clickListener;
	
	public FloatingImageView(Context context) {
		super(context);
	}
	/**
	 * Field initializers run after super(context), so getContext is available; the application
	 * object must be a GlobalApplication for the cast below.
	 */
	private WindowManager windowManager=(WindowManager) getContext().getApplicationContext()
			.getSystemService(Context.WINDOW_SERVICE);
	private WindowManager.LayoutParams layoutParams =((GlobalApplication) getContext()
		.getApplicationContext()).getLayoutParams();
	private float rawX;//手指到屏幕最左边的距离
	private float rawY;//手指到屏幕最上边的距离减去状态栏距离
	private float touchOffsetX;//手指在浮点内按下的坐标
	private float touchOffsetY;//手指在浮点内按下的坐标
	DisplayMetrics displayMetrics;
	
	public void setDisplayMetrics(DisplayMetrics _metrics){
		this.displayMetrics	=	_metrics;
	}
	private float downRawX;
	private float downRawY;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame is taken as the status bar height, so rawY is measured from
		// below it.
		int statusBarHeight=frame.top;
		rawX=event.getRawX();
		rawY=event.getRawY()-statusBarHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchOffsetX=event.getX();
			touchOffsetY=event.getY();
			downRawX	=	rawX;
			downRawY	=	rawY;
			break;

		case MotionEvent.ACTION_MOVE:
			//拖动超过20像素时切换为移动图标
			if(rawX-downRawX>20){
				setImageResource(R.drawable.floating_add_move);
			}else if(rawY-downRawY>20){
				setImageResource(R.drawable.floating_add_move);
			}else if(rawX-downRawX<-20){
				setImageResource(R.drawable.floating_add_move);
			}else if(rawY-downRawY<-20){
				setImageResource(R.drawable.floating_add_move);
			}
			// Subtracting the press offset keeps the finger at the same point inside the icon
			// while the window moves.
			layoutParams.x =(int) (rawX-touchOffsetX);		
			layoutParams.y =(int) (rawY-touchOffsetY);			
			windowManager.updateViewLayout(this, layoutParams);
			break;
		case MotionEvent.ACTION_UP:
				// Snaps to the side the finger is on: on a 1080 px wide screen, rawX 700 is past
				// 540, so x becomes 1080 and the right-edge icon is shown.
				if(rawX<displayMetrics.widthPixels/2){
					setImageResource(R.drawable.floating_add_left);
					layoutParams.x =0;
				}else{
					layoutParams.x =displayMetrics.widthPixels;
					setImageResource(R.drawable.floating_add_right); 
				}
				layoutParams.y =(int) (rawY-touchOffsetY);			
				windowManager.updateViewLayout(this, layoutParams);
				touchOffsetX=touchOffsetY=0;
				// A 2 px jitter still counts as a click; 3 px or more on either axis is treated as
				// a drag.
				if(Math.abs(rawX-downRawX)<3&&Math.abs(rawY-downRawY)<3){
					if(clickListener!=null)
						clickListener.onClick(this);
				}
				break;
		}
		return true;
	}
	/**
	 * Stores the listener here instead of passing it to ImageView. onTouchEvent never calls super,
	 * so clicks reach the listener only through the release check above.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener	=	l;
	}
	
}
