// Stand-in for MyTarget's MyTargetConfig: a plain config; the test device ids are accepted and dropped.
package com.my.target.common;

public final class MyTargetConfig {
    private MyTargetConfig() {
    }

    public static final class Builder {
        public Builder withTestDevices(String... testDevices) {
            return this;
        }

        public MyTargetConfig build() {
            return new MyTargetConfig();
        }
    }
}
