// Stand-in for MyTarget's MyTargetView: a plain banner view; load reports onLoad on the main
// looper, without a network.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.my.target.common.models.IAdLoadingError;

public class MyTargetView extends FrameLayout {
    private int slotId;
    private AdSize adSize;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public MyTargetViewListener getListener() {
        return listener;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /**
     * Adds no banner content and never calls onShow, unlike MyTarget.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLoad(this);
        });
    }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize();

        private AdSize() {
        }
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView myTargetView);

        void onNoAd(IAdLoadingError error, MyTargetView myTargetView);

        void onClick(MyTargetView myTargetView);

        void onShow(MyTargetView myTargetView);
    }
}
