/*
 * Holds fifteen int constants running consecutively from 2130903040 for LAYOUT_0 to 2130903054 for
 * LAYOUT_14, so LAYOUT_n is 2130903040 + n; as constant expressions they are compiled into any
 * code that reads them.
 */
package com.alnoto.navigationtool;

public final class LayoutIds {
    public static final int LAYOUT_0 = 2130903040;
    public static final int LAYOUT_1 = 2130903041;
    public static final int LAYOUT_2 = 2130903042;
    public static final int LAYOUT_3 = 2130903043;
    public static final int LAYOUT_4 = 2130903044;
    public static final int LAYOUT_5 = 2130903045;
    public static final int LAYOUT_6 = 2130903046;
    public static final int LAYOUT_7 = 2130903047;
    public static final int LAYOUT_8 = 2130903048;
    public static final int LAYOUT_9 = 2130903049;
    public static final int LAYOUT_10 = 2130903050;
    public static final int LAYOUT_11 = 2130903051;
    public static final int LAYOUT_12 = 2130903052;
    public static final int LAYOUT_13 = 2130903053;
    public static final int LAYOUT_14 = 2130903054;
}
