/*
 * Gives the main screen typed, final references to its views so callers read fields instead of
 * repeating ID lookups. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves each required child in a fixed order, wraps
 * the two included sub-layouts in their own binding objects, and stops at the first missing ID
 * with an exception.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final BottomNavigationBarBinding bottomNavigationBar;

  @NonNull
  public final FrameLayout containerProgressBar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Same object as the root, not a child: bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutPushNotificationInAppBinding pushNotification;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAds,
      @NonNull BottomNavigationBarBinding bottomNavigationBar,
      @NonNull FrameLayout containerProgressBar,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull LayoutPushNotificationInAppBinding pushNotification) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.bottomNavigationBar = bottomNavigationBar;
    this.containerProgressBar = containerProgressBar;
    this.fragmentContainerView = fragmentContainerView;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.pushNotification = pushNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because a true value would make
    // inflate return the parent rather than the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bannerAds;
      FrameLayout bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bottomNavigationBar;
      View bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }
      // The included view goes to the nested binding, whose own bind checks its children and can
      // throw for one of its IDs before the lookups below run.
      BottomNavigationBarBinding bottomNavigationBarBinding = BottomNavigationBarBinding.bind(bottomNavigationBar);

      id = R.id.containerProgressBar;
      FrameLayout containerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, ahead of the
      // remaining lookups.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pushNotification;
      View pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }
      // Built like the bottom bar: the included view becomes the root of its own binding.
      LayoutPushNotificationInAppBinding pushNotificationBinding = LayoutPushNotificationInAppBinding.bind(pushNotification);

      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAds, bottomNavigationBarBinding,
          containerProgressBar, fragmentContainerView, mainLayout, progressBar,
          pushNotificationBinding);
    }
    // Example: with bannerAds present and bottomNavigationBar absent, id still holds
    // R.id.bottomNavigationBar, and getResourceName turns it into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
