/*
 * Stand-in for the com.google.ads ad service's listener, which is not rebuilt: the stand-in view
 * keeps it and calls none of it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
}
