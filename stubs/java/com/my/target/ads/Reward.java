// Stand-in for MyTarget's Reward: the reward granted by a rewarded ad.
package com.my.target.ads;

public final class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
