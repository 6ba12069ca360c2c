/*
 * Holds process-wide static site lists that screens fill and read. The fields can be reassigned,
 * so code that reads the field anew each time sees any replacement list.
 */
package com.alnoto.navigationtool.util;

import com.alnoto.navigationtool.entity.URLData;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存中的网站列表: 自定义网站, 以及系统网站按类型(1, 2, 3)分成的三个列表
 */
public class SiteLists {
	public static List<URLData> customSites = new ArrayList<URLData>();
	public static List<URLData> systemSites = new ArrayList<URLData>();
	public static List<URLData> recentSites = new ArrayList<URLData>();
	public static List<URLData> favoriteSites = new ArrayList<URLData>();
}
