/*
 * Circle menu item: a RelativeLayout inflated from circle_item that holds an icon and a title
 * label, plus a link record, URL, extra string, angle and index. CircleLayout lays these items
 * out. It writes each item's index during layout and its angle on every layout and rotation, and
 * it reads the index and title when it reports a selection. Setting the URL also chooses the icon.
 */
package com.alnoto.navigationtool.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.entity.URLData;

@SuppressLint("NewApi")
public class CircleImageView extends RelativeLayout{
	ImageView iconView	;
	TextView titleView	;
	URLData urlData;
	private String title;
	private String url;
	private String extra;
	/**
	 * Current position on the circle in degrees, written by CircleLayout.
	 */
	private float angle		=	0;
	/**
	 * Child position assigned by CircleLayout.onLayout and compared against its selected index.
	 */
	private int index	=0;
	
	public CircleImageView(Context context){
		this(context,null);
	}
	
	public CircleImageView(Context context, AttributeSet attrs){
		this(context,attrs,0);
	}
	
	/**
	 * Inflates circle_item into this layout and keeps its image and text children; title is still
	 * null here, so the label starts empty until setTitle is called.
	 */
	public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context,attrs,defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.circle_item, this);
		iconView	=	(ImageView)findViewById(R.id.image);
		titleView	=	(TextView)findViewById(R.id.text);	
		titleView.setText(title);
	}
	
	public URLData getUrlData() {
		return urlData;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}  
	
	public void setIndex(int index) {  
		this.index = index;
	}
	
	
	public void setUrlData(URLData urlData) {
		this.urlData = urlData;
	} 

	/**
	 * Keeps the field and the label in step; getTitle returns this value.
	 */
	public void setTitle(String title) {  
		this.title = title;
		titleView.setText(title);
	} 
	
	public float getAngle() {  
		return angle;
	}
	/**
	 * Picks the icon from the first substring check that matches, in the order written, so the
	 * order decides when a URL matches several checks; a URL matching none gets circle_default.
	 * The url must be non-null, since contains is called on it directly.
	 */
	public void setUrl(String url) {
		this.url = url;
		if(url.contains("1yyg")){
			iconView.setImageResource(R.drawable.circle_1yyg);
		}else if(url.contains("baidu")){
			iconView.setImageResource(R.drawable.circle_baidu);
		}else if(url.contains("sina")){
			iconView.setImageResource(R.drawable.circle_sina);
		}else if(url.contains("qq.com")){
			iconView.setImageResource(R.drawable.circle_tencent);
		}else if(url.contains("163.com")||url.contains("126.com")){
			iconView.setImageResource(R.drawable.circle_163);
		}else if(url.contains("youku")){
			iconView.setImageResource(R.drawable.circle_youku);
		}else if(url.contains("taobao")){
			iconView.setImageResource(R.drawable.circle_taobao);
		}else if(url.contains("sohu")){
			iconView.setImageResource(R.drawable.circle_sohu);
		}else if(url.contains("ifeng")){
			iconView.setImageResource(R.drawable.circle_fenghuang);
		}else{
			iconView.setImageResource(R.drawable.circle_default);
		}
		
	}

	public int getIndex() {  
		return index;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the extra
	 */
	public String getExtra() {
		return extra;
	}
}
