/*
 * Holds sixty-five int constants whose values fill 2131034112 to 2131034176, each value used
 * exactly once but in an order unrelated to the suffixes. Unlike the consecutive sets, a value
 * cannot be mapped back to its field by subtracting a base; it has to be compared against each
 * field. As compile-time constants, they are copied into any class that reads them.
 */
package com.alnoto.navigationtool;

public final class StringIds {
    /**
     * STRING_0 holds the smallest value; STRING_1 sits 3 above it, while STRING_2 and STRING_3
     * take the two values in between.
     */
    public static final int STRING_0 = 2131034112;
    public static final int STRING_1 = 2131034115;
    public static final int STRING_2 = 2131034113;
    public static final int STRING_3 = 2131034114;
    /**
     * STRING_4 holds the largest value, 2131034176, which is 64 above STRING_0.
     */
    public static final int STRING_4 = 2131034176;
    public static final int STRING_5 = 2131034173;
    public static final int STRING_6 = 2131034129;
    public static final int STRING_7 = 2131034167;
    public static final int STRING_8 = 2131034169;
    public static final int STRING_9 = 2131034171;
    public static final int STRING_10 = 2131034137;
    public static final int STRING_11 = 2131034139;
    public static final int STRING_12 = 2131034138;
    public static final int STRING_13 = 2131034155;
    public static final int STRING_14 = 2131034157;
    public static final int STRING_15 = 2131034159;
    public static final int STRING_16 = 2131034172;
    public static final int STRING_17 = 2131034142;
    public static final int STRING_18 = 2131034144;
    public static final int STRING_19 = 2131034143;
    public static final int STRING_20 = 2131034125;
    public static final int STRING_21 = 2131034122;
    public static final int STRING_22 = 2131034161;
    public static final int STRING_23 = 2131034162;
    public static final int STRING_24 = 2131034163;
    public static final int STRING_25 = 2131034164;
    public static final int STRING_26 = 2131034165;
    public static final int STRING_27 = 2131034152;
    public static final int STRING_28 = 2131034153;
    public static final int STRING_29 = 2131034154;
    public static final int STRING_30 = 2131034166;
    public static final int STRING_31 = 2131034168;
    public static final int STRING_32 = 2131034170;
    public static final int STRING_33 = 2131034136;
    public static final int STRING_34 = 2131034121;
    public static final int STRING_35 = 2131034149;
    public static final int STRING_36 = 2131034140;
    public static final int STRING_37 = 2131034141;
    public static final int STRING_38 = 2131034127;
    public static final int STRING_39 = 2131034128;
    public static final int STRING_40 = 2131034131;
    public static final int STRING_41 = 2131034124;
    /**
     * STRING_42 and STRING_43 take 2131034116 and 2131034117, right after STRING_1's 2131034115,
     * showing how far suffixes and values drift apart.
     */
    public static final int STRING_42 = 2131034116;
    public static final int STRING_43 = 2131034117;
    public static final int STRING_44 = 2131034132;
    public static final int STRING_45 = 2131034123;
    public static final int STRING_46 = 2131034133;
    public static final int STRING_47 = 2131034156;
    public static final int STRING_48 = 2131034158;
    public static final int STRING_49 = 2131034160;
    public static final int STRING_50 = 2131034118;
    public static final int STRING_51 = 2131034119;
    public static final int STRING_52 = 2131034120;
    public static final int STRING_53 = 2131034145;
    public static final int STRING_54 = 2131034175;
    public static final int STRING_55 = 2131034151;
    public static final int STRING_56 = 2131034174;
    public static final int STRING_57 = 2131034134;
    public static final int STRING_58 = 2131034126;
    public static final int STRING_59 = 2131034130;
    public static final int STRING_60 = 2131034135;
    public static final int STRING_61 = 2131034150;
    public static final int STRING_62 = 2131034147;
    public static final int STRING_63 = 2131034146;
    public static final int STRING_64 = 2131034148;
}
