// Stand-in for the Baidu Map SDK's initializer (a device SDK, not rebuilt): the stand-ins work in
// BD09LL coordinates already, so both calls have nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
