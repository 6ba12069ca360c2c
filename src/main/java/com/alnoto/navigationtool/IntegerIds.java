/*
 * Holds one int constant, 2131230720, inlined into any class that reads it.
 */
package com.alnoto.navigationtool;

public final class IntegerIds {
    public static final int INTEGER_0 = 2131230720;
}
