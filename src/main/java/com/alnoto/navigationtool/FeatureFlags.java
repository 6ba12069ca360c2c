/*
 * Holds one compile-time boolean constant, true, which reading code compiles in directly.
 */
package com.alnoto.navigationtool;

public final class FeatureFlags {

    public static final boolean ENABLED = true;

}
