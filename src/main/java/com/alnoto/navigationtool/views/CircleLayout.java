/*
 * Circular menu container that places CircleImageView children evenly around a circle and turns
 * them with drag gestures. onLayout takes the item size from the circle_item_bg bitmap, works out
 * the radius, and gives each child its index and position, starting at startAngle. rotateBy
 * repositions the items after each drag step and selects the one nearest initialAngle.
 * onTouchEvent converts touches to angles and hands every event to a GestureDetector, whose
 * listener reports item taps and center taps. Width, height, item size and radius are shared
 * fields written in onLayout and read by the rotation and tap code, so a layout pass must come
 * first.
 */
package com.alnoto.navigationtool.views;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.hypot;
import static java.lang.Math.sin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alnoto.navigationtool.R;

@SuppressLint({"NewApi","DrawAllocation"})
public class CircleLayout extends ViewGroup{
	
	private GestureDetector gestureDetector;
	// Cleared on each press and set for the quadrant of every handled touch event.
	private boolean[] tappedFlags;   
	// Touch angle from the previous down or move event, in angleOf's degrees.
	private double lastAngle;
	
	ItemTapListener tapListener								=	null;
	private ItemSelectedListener selectListener		=	null;
	CenterClickListener centerListener						=	null;
	
    int width,height;
	/**
	 * Touch handling
	 */
	int pressedIndex = -1;
	View pressedView = null;
	// Position of the child nearest initialAngle, as last found by rotateBy; starts at the first
	// child.
	private int selectedIndex=0;
	
	/**
	 * To measure layout sizes
	 */
	private int maxChildWidth		=	0;
	private int maxChildHeight	=	0;
	int itemWidth	=	0;
	int itemHeight=	0;
	
	//Radius of the circle
	private int radius=0;
	
	// Current angle in degrees of the first element
	private float startAngle			=	90;
	// Reference angle for selection: the start angle read from attributes, which stays fixed while
	// startAngle turns.
	private float initialAngle		=	90;
	
	// Whether dragging rotates the items
	boolean rotatable						=true;
	
	// Whether the select listener is notified while rotating
	private boolean notifyOnSelect	=	true;
	
	private	Bitmap background;
	private Bitmap scaledBitmap;
	private Matrix matrix;
	
	public CircleLayout(Context context) {  
		this(context,null);
	}

	public CircleLayout(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		readAttributes(attrs);
	}
	
	// Returns the touch's angle in degrees, from 0 up to 360, counterclockwise on screen with 0 to
	// the right of center. Right of center gives 0, straight above gives 90, left gives 180, and
	// below gives 270 (quadrant 4: 360 plus asin(-1) in degrees).
	private double angleOf(double x, double y) {
        // compute the angle from the center of the rotation pad
        final double cx = x - width / 2.0;
        // Screen y grows downward, so it is flipped to make cy positive above the center.
        final double cy = (height - y) - height / 2.0;
  
        double angle = 0;
        switch (quadrantOf(cx, cy)) {
            case 1: angle = asin(cy / hypot(cx, cy)) * 180 / PI; break;
            case 2: case 3: angle = 180 - asin(cy / hypot(cx, cy)) * 180 / PI; break;
            case 4: angle = 360 + asin(cy / hypot(cx, cy)) * 180 / PI; break;
        }
  
        return angle;
    }
	// Returns the first child, in child order, whose bounds strictly contain the point, or -1; a
	// point on an edge misses.
	int childIndexAt(final float x, final float y) {  
		for (int i = 0; i < this.getChildCount(); i++) {
			final View child = this.getChildAt(i);
			if (child.getLeft() < x && child.getRight() > x && child.getTop() < y && child.getBottom() > y){
				return i;
			}
		}
		return -1;
	}
	// Turns the circle by delta degrees and lays every visible child out again at its new angle,
	// using the item size and radius from the last onLayout. The slot size divides 360 by all
	// children, gone ones included.
	private void rotateBy(final float delta) { 
        int count = this.getChildCount();
        // Slots are 360/count degrees: 7 children give 51.43.
        float angle = 360f / count;
        // startAngle is within 0 to 360 before this add, and a drag step is under 360 either way,
        // so one wrap is enough: 350 plus 20 gives 370, which becomes 10.
        startAngle += delta;  
        if(startAngle>360){
        	startAngle = startAngle-360;
        }else if(startAngle<0){
        	startAngle = startAngle+360;
        }
        // The loop steps startAngle from item to item; it is set back after, so only delta turns.
        float firstAngle = startAngle;
        //adjust the startDegree;
        for(int i=0;i< count; i++){
        	
        	if(startAngle>360){
        		startAngle = startAngle-360;
        	}else if(startAngle<0){
        		startAngle = startAngle+360;
        	}
        	 // Every child must be a CircleImageView, or this cast throws.
        	 final CircleImageView child = (CircleImageView)this.getChildAt(i);
        	 // Gone children take no slot and do not advance the angle.
        	 if(child.getVisibility() !=GONE){
        		// Compute the item's position on the circle
                final int l =Math.round((float) (width / 2 - itemWidth / 2 + radius * cos(Math.toRadians(startAngle))));  
                final int t =Math.round((float) (height / 2 - itemHeight / 2 + radius * sin(Math.toRadians(startAngle))));
                
                child.setAngle(startAngle);
                // Selects the item within half a slot of initialAngle. With 4 children the slot is
                // 90, so with initialAngle 90 an item at 130 is 40 away, which is under 45, and it
                // becomes selected.
                if((Math.abs(startAngle-initialAngle)<angle/2)){
                	// The listener fires only when the selection changes, and never when
                	// notifyOnSelect is off; the indices come from onLayout's setIndex.
                	if(selectedIndex != child.getIndex() ){
                		selectedIndex = child.getIndex();
                    	if (selectListener != null && notifyOnSelect){
                    		selectListener.onItemSelected(child,selectedIndex,child.getId(),child.getTitle()); 
                    	}
                	}
                }
                
                // Place the item
                child.layout(l, t, l + itemWidth, t + itemHeight);
                startAngle+=angle;
        	 }
        	 
         }
         startAngle = firstAngle;
	}

	// Quadrants in y-up coordinates; a point on an axis goes to the quadrant on its positive side,
	// so (0,-5) is quadrant 4 and (-5,0) is quadrant 2.
	private static int quadrantOf(final double x, final double y) {
		if (x >= 0) {
			return y >= 0 ? 1 : 4;
		} else {
			return y >= 0 ? 2 : 3;
		}
	}

	// Returns the child at the index rotateBy last selected.
	public View getSelectedView() {
		return selectedIndex >= 0 ? getChildAt(selectedIndex) : null;
	}

	protected void readAttributes(AttributeSet attrs) {
		// Taps and flings are handled by a CircleLayoutGestureListener bound to this layout.
		this.gestureDetector = new GestureDetector(getContext(),new CircleLayoutGestureListener(this));//Touch handling
		// quadrantOf returns 1 to 4 and indexes this array directly, so the array needs at least
		// five entries.
		this.tappedFlags = new boolean[5];
		if (attrs != null){
			TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.CircleLayout);
			// Without attrs, startAngle stays 90.
			startAngle = a.getInt(R.styleable.CircleLayout_initialAngle, 290);
			// With attributes present but no initialAngle attribute, both angles become 290.
			initialAngle = startAngle;
			notifyOnSelect = a.getBoolean(R.styleable.CircleLayout_notifyOnSelect, true);
			rotatable=a.getBoolean(R.styleable.CircleLayout_rotatable, true);
			// A layout that cannot rotate has no rotation to report, so selection callbacks are
			// turned off too.
			if(!rotatable)
				notifyOnSelect=false;
			// Set the background for the circle view
			if (background == null) {
				// -1 marks an absent attribute. The background is decoded only when one is given
				// and otherwise stays null, and then onDraw draws nothing.
				int backgroundResource = a.getResourceId(R.styleable.CircleLayout_circleBackground, -1);
				if (backgroundResource != -1)
					this.background = BitmapFactory.decodeResource(getResources(),backgroundResource);
				}
				a.recycle();
				if (this.matrix == null)
					this.matrix = new Matrix();
				else
					this.matrix.reset();
				// A ViewGroup skips onDraw by default; this enables it so the background can be
				// drawn. It runs only when attributes were supplied.
				this.setWillNotDraw(false);
		}
	}

	public void setCenterListener(CenterClickListener _listener) {
		this.centerListener = _listener;
	}

	public void setTapListener(ItemTapListener _listener) { 
		this.tapListener = _listener;
	}

	public void setSelectListener(ItemSelectedListener _listener) {
		this.selectListener = _listener;
	}
	
	// Draws the background, scaled to the circle's diameter plus half an item width, centered in
	// the view. The scaled copy is built once and cached, so later changes to radius or item size
	// do not rescale it. With radius 200 and itemWidth 80 the side is (200+20)*2 = 440 px.
	@Override
    protected void onDraw(Canvas canvas) {  
		height = getHeight();   
		width = getWidth();
        if(this.background != null){
        	if(scaledBitmap==null){
        		matrix	=	new Matrix();
        		float scaleWidth = (float) ((radius+itemWidth/4)*2) / this.background.getWidth();
        		float scaleHeight = (float) ((radius+itemWidth/4)*2) / this.background.getHeight();
        		matrix.postScale(scaleWidth, scaleHeight);
        		scaledBitmap = Bitmap.createBitmap(background, 0, 0,background.getWidth(), background.getHeight(), matrix, false);
        	}
        	if(scaledBitmap!=null){
        		int left =	(width-scaledBitmap.getWidth())/2;
        		int top	=	(height-scaledBitmap.getHeight())/2;
        		canvas.rotate(0, width/2, height/2);
        		canvas.drawBitmap(scaledBitmap,left,top, null);
        	}
        }
    }
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		width = r - l;
		height = b - t;  

		int count = getChildCount();   
		// The item size comes from the decoded circle_item_bg bitmap, decoded again on every
		// layout pass, not from the children's measured size.
		Bitmap itemBackground	=	BitmapFactory.decodeResource(getContext().getResources(),R.drawable.circle_item_bg);
		itemWidth	=itemBackground.getWidth();
		itemHeight=itemBackground.getHeight();
		
        // Leaves room for an item plus 5 px between the circle and the edge: width 600 and
        // itemHeight 80 give radius 215.
        radius = width/2-itemHeight-5;
		float angle = 360f / count;
		// Set back after the loop, so that each layout pass places the items at the same angles.
		float firstAngle = startAngle;
		// Places visible children from startAngle in steps of 360/count. Angles grow clockwise on
		// screen because y points down, so 4 children starting at 90 sit below, left, above and
		// right of the center (90, 180, 270, 360). Each item is centered on its point: its left
		// edge is the center x, minus half the item width, plus radius times cos.
		for(int i=0;i< count; i++){
			final CircleImageView child = (CircleImageView)getChildAt(i);
			if(child.getVisibility()!=GONE){
				if(startAngle>360){
	        		startAngle = startAngle-360;
	        	}else if(startAngle<0){
	        		startAngle = startAngle+360;
	        	}
				child.setAngle(startAngle);
				// The index is the child's position among all children, gone ones included;
				// rotateBy reports it as the selection.
				child.setIndex(i);
				// Compute the item's position on the circle
				int l1 = Math.round((float) (width / 2 - itemWidth / 2 + radius* cos(Math.toRadians(startAngle)))); 
				int t1 = Math.round((float) (height / 2 - itemHeight / 2 + radius* sin(Math.toRadians(startAngle))));
	            				
				child.layout(l1, t1, l1 + itemWidth, t1 + itemHeight);
				startAngle+=angle;
			}
		}
		startAngle = firstAngle;
	}
	
	// Measures the visible children once with the available width as an upper bound, then again at
	// exactly the largest width and height found, so all items share one size.
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		maxChildWidth	=	0;
		maxChildHeight	=	0;
        final int widthSpecAvailable = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        final int heightSpecAvailable = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpecAvailable,heightSpecAvailable);
                maxChildWidth = Math.max(maxChildWidth,child.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight,child.getMeasuredHeight());
            }
        }

        // Measure again for each child to be exactly the same size
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(maxChildWidth,MeasureSpec.EXACTLY);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight,MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }

        // resolveSize gives the spec size for EXACTLY, the smaller of the two for AT_MOST, and the
        // largest child size for UNSPECIFIED.
        setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec),resolveSize(maxChildHeight, heightMeasureSpec));
	
	}
	
	// When enabled, consumes every event. When rotatable, a press records the touch angle and each
	// move turns the items by the change. A disabled layout returns false and ignores the gesture.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retValue = false;
		if (isEnabled()) { 
			if(rotatable){
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						for (int i = 0; i < tappedFlags.length; i++){
							tappedFlags[i] = false;
						}
						lastAngle= angleOf(event.getX(), event.getY());
						break;
					}
					case MotionEvent.ACTION_MOVE: {
						//Rotate
						double angle = angleOf(event.getX(), event.getY());
						// angleOf grows counterclockwise while layout angles grow clockwise on
						// screen, so lastAngle minus angle turns the items with the finger.
						// Crossing 0, from 359 to 1, gives 358, which after the wrap in rotateBy
						// equals -2.
						this.rotateBy((float)(lastAngle-angle));
						lastAngle = angle;
						break;
					}
				}
			}
			// Same center-relative, y-up coordinates as angleOf, computed for every event whether
			// or not rotation is on.
			float x = event.getX() - width / 2;
			float y = (height- event.getY()) - height / 2;
			tappedFlags[quadrantOf(x, y)] = true;
			// Returning true after forwarding keeps the rest of this gesture's events coming to
			// this view, so the detector sees the full sequence for taps.
			gestureDetector.onTouchEvent(event);
			retValue = true;
		}
 
		return retValue;
	}
}
