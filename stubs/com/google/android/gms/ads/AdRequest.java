/*
 * Stand-in for the com.google.ads ad service's request, which is not rebuilt.
 */
package com.google.android.gms.ads;

public final class AdRequest {
}
