/*
 * Holds an integer array and three constants indexing its three entries.
 */
package com.google.android.gms.ads;

public final class o {
    public static final int a[] = new int[]{2130903080, 2130903081, 2130903082};
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
}
