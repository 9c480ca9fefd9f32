/*
 * Provides typed handles on layout_push_notification_in_app: imvAvt as an ImageView, and tvMessage
 * and tvName as TextViews, all under a LinearLayout root. inflate loads the layout and hands its
 * root to bind. bind returns a holder only when all three children exist, stopping at the first
 * one absent. The image field is a plain ImageView rather than an AppCompatImageView.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

/**
 * Binding for layout_push_notification_in_app: the sender's avatar, name and message under a
 * LinearLayout root.
 */
public final class LayoutPushNotificationInAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAvt;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private LayoutPushNotificationInAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvAvt, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvAvt = imvAvt;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushNotificationInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushNotificationInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params; addView
    // then performs the attach only when requested.
    View root = inflater.inflate(R.layout.layout_push_notification_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushNotificationInAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.imvAvt;
      ImageView imvAvt = ViewBindings.findChildViewById(rootView, id);
      if (imvAvt == null) {
        break missingId;
      }

      // tvMessage is checked before tvName, so when both are absent the error names tvMessage.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after every child lookup. A root of the wrong type with
      // all children present fails with ClassCastException rather than the missing-view message.
      return new LayoutPushNotificationInAppBinding((LinearLayout) rootView, imvAvt, tvMessage,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
