// Stand-in for MyTarget's MyTargetConfig: a plain config holding the test device ids.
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
