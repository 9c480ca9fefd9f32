/*
 * Binds the AI chat dialog layout, a FrameLayout root holding a close icon and a watch-ads button,
 * to final typed fields. inflate builds the tree and delegates to bind, which resolves both
 * children and throws on the first one absent.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class AiChatDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonWatchAds;

  private AiChatDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonClose,
      @NonNull AppCompatButton buttonWatchAds) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonWatchAds = buttonWatchAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params declared on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.ai_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonWatchAds;
      AppCompatButton buttonWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatchAds == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new AiChatDialogBinding((FrameLayout) rootView, buttonClose, buttonWatchAds);
    }
    // Only reached by a break, so id names the first null lookup; buttonClose is checked before
    // buttonWatchAds, so it is the one named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
