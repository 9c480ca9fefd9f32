// Stand-in for MyTarget's RewardedAd: load succeeds at once without a network; show reports
// onDisplay, grants the reward, then onDismiss, each posted on the main looper.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.models.IAdLoadingError;

public class RewardedAd {
    private final int slotId;
    private RewardedAdListener listener;

    /**
     * Context is ignored.
     */
    public RewardedAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLoad(this);
        });
    }

    /**
     * Opens no screen, unlike MyTarget's full-screen ad.
     */
    public void show(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) listener.onDisplay(this);
        });
        handler.post(() -> {
            if (listener != null) listener.onReward(new Reward("default"), this);
        });
        handler.post(() -> {
            if (listener != null) listener.onDismiss(this);
        });
    }

    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        void onNoAd(IAdLoadingError error, RewardedAd ad);

        void onClick(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);
    }
}
