/*
 * Holds five int constants whose values cover 2130771968 to 2130771972 with no repeats.
 */
package com.alnoto.navigationtool;

public final class AnimIds {
    public static final int ANIM_0 = 2130771968;
    public static final int ANIM_1 = 2130771969;
    public static final int ANIM_2 = 2130771971;
    public static final int ANIM_3 = 2130771972;
    public static final int ANIM_4 = 2130771970;
}
