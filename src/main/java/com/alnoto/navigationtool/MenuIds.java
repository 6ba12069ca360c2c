/*
 * Holds eight int constants from 2130968576 to 2130968583, each MENU_n equal to 2130968576 + n.
 */
package com.alnoto.navigationtool;

public final class MenuIds {
    public static final int MENU_0 = 2130968576;
    public static final int MENU_1 = 2130968577;
    public static final int MENU_2 = 2130968578;
    public static final int MENU_3 = 2130968579;
    public static final int MENU_4 = 2130968580;
    public static final int MENU_5 = 2130968581;
    public static final int MENU_6 = 2130968582;
    public static final int MENU_7 = 2130968583;
}
