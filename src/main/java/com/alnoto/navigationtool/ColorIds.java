/*
 * Holds nine int constants with distinct values from 2131099648 to 2131099656; suffix order does
 * not follow value order, e.g. COLOR_5 holds the second-smallest value.
 */
package com.alnoto.navigationtool;

public final class ColorIds {
    public static final int COLOR_0 = 2131099648;
    public static final int COLOR_1 = 2131099650;
    public static final int COLOR_2 = 2131099654;
    public static final int COLOR_3 = 2131099652;
    public static final int COLOR_4 = 2131099651;
    public static final int COLOR_5 = 2131099649;
    public static final int COLOR_6 = 2131099653;
    public static final int COLOR_7 = 2131099655;
    public static final int COLOR_8 = 2131099656;
}
