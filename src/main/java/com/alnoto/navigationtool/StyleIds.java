/*
 * Holds six int constants that take each value from 2131296256 to 2131296261 once; STYLE_2 holds
 * the smallest.
 */
package com.alnoto.navigationtool;

public final class StyleIds {
    public static final int STYLE_0 = 2131296260;
    public static final int STYLE_1 = 2131296261;
    public static final int STYLE_2 = 2131296256;
    public static final int STYLE_3 = 2131296257;
    public static final int STYLE_4 = 2131296259;
    public static final int STYLE_5 = 2131296258;
}
