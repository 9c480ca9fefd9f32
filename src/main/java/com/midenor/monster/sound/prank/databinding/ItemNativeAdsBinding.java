/*
 * Inflates item_native_ads and pairs its FrameLayout root with a LayoutNativeAdsBinding for the
 * included ad layout. bind first finds the include by id, then hands it to
 * LayoutNativeAdsBinding.bind, so one call binds both levels.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

/**
 * Holds the FrameLayout root of item_native_ads and the binding of its included native ad view.
 */
public final class ItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNativeAdsBinding nativeAds;

  private ItemNativeAdsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNativeAdsBinding nativeAds) {
    this.rootView = rootView;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ads, parent, false);
    // The root is attached only after inflation and only when asked, so parent must not be null
    // then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.native_ads;
      // Typed as a plain View, because checking the included layout's root type is left to
      // LayoutNativeAdsBinding.bind.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The included layout gets its own binding; a view missing inside it throws from that bind.
      LayoutNativeAdsBinding nativeAdsBinding = LayoutNativeAdsBinding.bind(nativeAds);

      // The root cast is unchecked; a root other than a FrameLayout throws ClassCastException.
      return new ItemNativeAdsBinding((FrameLayout) rootView, nativeAdsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
