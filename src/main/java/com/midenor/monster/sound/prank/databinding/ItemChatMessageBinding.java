/*
 * Wraps the item_chat_message layout, a FrameLayout root holding eleven child views looked up by
 * id, as typed final fields. inflate inflates the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves each required id under the root before calling the
 * private constructor, so a returned binding has no null fields. A missing id ends in a
 * NullPointerException naming the first one not found.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the searched view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonReceivedCopy;

  @NonNull
  public final ImageView buttonSendCopy;

  /**
   * Typed as AppCompatButton, the only button type among the fields; the view declared under this
   * id must be compatible, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonUpGradle;

  @NonNull
  public final ImageView imvTyping;

  @NonNull
  public final LinearLayout llReceivedMessage;

  @NonNull
  public final LinearLayout llSentMessage;

  @NonNull
  public final ImageView logoBot;

  @NonNull
  public final RelativeLayout rlReceivedMessage;

  @NonNull
  public final TextView tvReceivedMessage;

  @NonNull
  public final TextView tvSentMessage;

  @NonNull
  public final TextView tvUpGradle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemChatMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonReceivedCopy, @NonNull ImageView buttonSendCopy,
      @NonNull AppCompatButton buttonUpGradle, @NonNull ImageView imvTyping,
      @NonNull LinearLayout llReceivedMessage, @NonNull LinearLayout llSentMessage,
      @NonNull ImageView logoBot, @NonNull RelativeLayout rlReceivedMessage,
      @NonNull TextView tvReceivedMessage, @NonNull TextView tvSentMessage,
      @NonNull TextView tvUpGradle) {
    this.rootView = rootView;
    this.buttonReceivedCopy = buttonReceivedCopy;
    this.buttonSendCopy = buttonSendCopy;
    this.buttonUpGradle = buttonUpGradle;
    this.imvTyping = imvTyping;
    this.llReceivedMessage = llReceivedMessage;
    this.llSentMessage = llSentMessage;
    this.logoBot = logoBot;
    this.rlReceivedMessage = rlReceivedMessage;
    this.tvReceivedMessage = tvReceivedMessage;
    this.tvSentMessage = tvSentMessage;
    this.tvUpGradle = tvUpGradle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets its layout params. Passing false there
   * keeps the view from being added twice. The manual addView needs a non-null parent.
   */
  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven ids in field order, reassigning id before each lookup. Example: with
   * buttonReceivedCopy, buttonSendCopy and buttonUpGradle present but imvTyping absent, control
   * leaves the block at the fourth check and the message ends with imvTyping's resource name; the
   * seven later ids are never searched.
   */
  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonReceivedCopy;
      ImageView buttonReceivedCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceivedCopy == null) {
        break missingId;
      }

      id = R.id.buttonSendCopy;
      ImageView buttonSendCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCopy == null) {
        break missingId;
      }

      id = R.id.buttonUpGradle;
      AppCompatButton buttonUpGradle = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpGradle == null) {
        break missingId;
      }

      id = R.id.imvTyping;
      ImageView imvTyping = ViewBindings.findChildViewById(rootView, id);
      if (imvTyping == null) {
        break missingId;
      }

      id = R.id.llReceivedMessage;
      LinearLayout llReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (llReceivedMessage == null) {
        break missingId;
      }

      id = R.id.llSentMessage;
      LinearLayout llSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSentMessage == null) {
        break missingId;
      }

      id = R.id.logoBot;
      ImageView logoBot = ViewBindings.findChildViewById(rootView, id);
      if (logoBot == null) {
        break missingId;
      }

      id = R.id.rlReceivedMessage;
      RelativeLayout rlReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlReceivedMessage == null) {
        break missingId;
      }

      id = R.id.tvReceivedMessage;
      TextView tvReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMessage == null) {
        break missingId;
      }

      id = R.id.tvSentMessage;
      TextView tvSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessage == null) {
        break missingId;
      }

      id = R.id.tvUpGradle;
      TextView tvUpGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpGradle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a FrameLayout root.
      return new ItemChatMessageBinding((FrameLayout) rootView, buttonReceivedCopy, buttonSendCopy,
          buttonUpGradle, imvTyping, llReceivedMessage, llSentMessage, logoBot, rlReceivedMessage,
          tvReceivedMessage, tvSentMessage, tvUpGradle);
    }
    // Resolves the failing id to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
