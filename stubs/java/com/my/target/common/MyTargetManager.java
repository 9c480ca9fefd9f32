// Stand-in for MyTarget's MyTargetManager: there is no SDK to start or configure.
package com.my.target.common;

import android.content.Context;

public final class MyTargetManager {
    private MyTargetManager() {
    }

    public static void initSdk(Context context) {
    }

    public static void setSdkConfig(MyTargetConfig config) {
    }
}
