/*
 * Stand-in for the native-ad service's load error.
 */
package com.facebook.ads;

public class AdError {
}
