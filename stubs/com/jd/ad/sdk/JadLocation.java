/* Stand-in for the JD (Jad Yun) ad SDK: a location the app may hand the SDK. */
package com.jd.ad.sdk;

public class JadLocation {
}
