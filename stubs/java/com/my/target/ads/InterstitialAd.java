// Stand-in for MyTarget's InterstitialAd: load succeeds at once without a network; show reports
// onDisplay then onDismiss, each posted on the main looper.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.models.IAdLoadingError;

public class InterstitialAd {
    private final int slotId;
    private InterstitialAdListener listener;

    /**
     * Context is ignored.
     */
    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public InterstitialAdListener getListener() {
        return listener;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLoad(this);
        });
    }

    /**
     * Opens no screen; the real ad shows in its own activity until closed.
     */
    public void show(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) listener.onDisplay(this);
        });
        handler.post(() -> {
            if (listener != null) listener.onDismiss(this);
        });
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError error, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }
}
