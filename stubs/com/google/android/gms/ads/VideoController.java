/*
 * Stand-in for the com.google.ads ad service's video controller, which is not rebuilt.
 */
package com.google.android.gms.ads;

public final class VideoController {
}
