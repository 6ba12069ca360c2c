/*
 * Holds thirty-one int constants whose values fill 2131165184 to 2131165214 with no gaps or
 * repeats, though their numeric suffixes do not follow value order. All are static final fields
 * set from literals, so they are compile-time constants: classes that read them are compiled
 * against the literal numbers and must be recompiled if a value here changes.
 */
package com.alnoto.navigationtool;

public final class DimenIds {
    public static final int DIMEN_0 = 2131165188;
    public static final int DIMEN_1 = 2131165190;
    public static final int DIMEN_2 = 2131165191;
    /**
     * DIMEN_3 holds the smallest value of the set and DIMEN_28 the largest.
     */
    public static final int DIMEN_3 = 2131165184;
    public static final int DIMEN_4 = 2131165197;
    public static final int DIMEN_5 = 2131165194;
    public static final int DIMEN_6 = 2131165192;
    public static final int DIMEN_7 = 2131165193;
    public static final int DIMEN_8 = 2131165187;
    public static final int DIMEN_9 = 2131165189;
    /**
     * DIMEN_10 jumps to 2131165210 right after DIMEN_9's 2131165189, so a suffix tells nothing
     * about where its value sits in the range.
     */
    public static final int DIMEN_10 = 2131165210;
    public static final int DIMEN_11 = 2131165185;
    public static final int DIMEN_12 = 2131165186;
    public static final int DIMEN_13 = 2131165211;
    public static final int DIMEN_14 = 2131165204;
    public static final int DIMEN_15 = 2131165198;
    public static final int DIMEN_16 = 2131165196;
    public static final int DIMEN_17 = 2131165212;
    public static final int DIMEN_18 = 2131165206;
    public static final int DIMEN_19 = 2131165207;
    public static final int DIMEN_20 = 2131165208;
    public static final int DIMEN_21 = 2131165209;
    public static final int DIMEN_22 = 2131165202;
    public static final int DIMEN_23 = 2131165199;
    public static final int DIMEN_24 = 2131165203;
    public static final int DIMEN_25 = 2131165200;
    public static final int DIMEN_26 = 2131165201;
    public static final int DIMEN_27 = 2131165213;
    public static final int DIMEN_28 = 2131165214;
    public static final int DIMEN_29 = 2131165195;
    public static final int DIMEN_30 = 2131165205;
}
