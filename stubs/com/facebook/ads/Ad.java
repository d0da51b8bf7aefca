/*
 * Stand-in for the native-ad service's ad.
 */
package com.facebook.ads;

public interface Ad {
}
