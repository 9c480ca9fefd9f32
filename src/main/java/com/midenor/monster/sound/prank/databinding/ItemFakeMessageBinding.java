/*
 * Wraps the item_fake_message layout, a FrameLayout root and nine child views, as typed final
 * fields; two of the views are RoundedImageView from the com.makeramen library. inflate inflates
 * the layout and passes its root to bind, attaching it to a parent only when asked. bind finds
 * each required id under the root before calling the private constructor, so a returned binding
 * has no null fields. The first id it cannot find is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.midenor.monster.sound.prank.R;

public final class ItemFakeMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; taken from the view bind searched, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonSendCopy;

  @NonNull
  public final ImageView imvTyping;

  @NonNull
  public final LinearLayout llReceivedMessage;

  @NonNull
  public final LinearLayout llSentMessage;

  /**
   * Typed RoundedImageView here, so the layout must declare that class under this id; a different
   * class fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView logoBot;

  @NonNull
  public final RelativeLayout rlReceivedMessage;

  @NonNull
  public final RoundedImageView roundedImageReceivedMessage;

  @NonNull
  public final TextView tvReceivedMessage;

  @NonNull
  public final TextView tvSentMessage;

  private ItemFakeMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonSendCopy, @NonNull ImageView imvTyping,
      @NonNull LinearLayout llReceivedMessage, @NonNull LinearLayout llSentMessage,
      @NonNull RoundedImageView logoBot, @NonNull RelativeLayout rlReceivedMessage,
      @NonNull RoundedImageView roundedImageReceivedMessage, @NonNull TextView tvReceivedMessage,
      @NonNull TextView tvSentMessage) {
    this.rootView = rootView;
    this.buttonSendCopy = buttonSendCopy;
    this.imvTyping = imvTyping;
    this.llReceivedMessage = llReceivedMessage;
    this.llSentMessage = llSentMessage;
    this.logoBot = logoBot;
    this.rlReceivedMessage = rlReceivedMessage;
    this.roundedImageReceivedMessage = roundedImageReceivedMessage;
    this.tvReceivedMessage = tvReceivedMessage;
    this.tvSentMessage = tvSentMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFakeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added to parent afterwards, so
   * parent then must not be null.
   */
  @NonNull
  public static ItemFakeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fake_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in field order and breaks out of the labeled block at the first null,
   * leaving id set to that view's id. Example: if the first six are found but
   * roundedImageReceivedMessage is missing, the message names roundedImageReceivedMessage, and
   * tvReceivedMessage and tvSentMessage are not searched.
   */
  @NonNull
  public static ItemFakeMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonSendCopy;
      ImageView buttonSendCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCopy == null) {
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
      RoundedImageView logoBot = ViewBindings.findChildViewById(rootView, id);
      if (logoBot == null) {
        break missingId;
      }

      id = R.id.rlReceivedMessage;
      RelativeLayout rlReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlReceivedMessage == null) {
        break missingId;
      }

      id = R.id.roundedImageReceivedMessage;
      RoundedImageView roundedImageReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageReceivedMessage == null) {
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

      // Reached only after all nine lookups returned views; the cast requires a FrameLayout root.
      return new ItemFakeMessageBinding((FrameLayout) rootView, buttonSendCopy, imvTyping,
          llReceivedMessage, llSentMessage, logoBot, rlReceivedMessage, roundedImageReceivedMessage,
          tvReceivedMessage, tvSentMessage);
    }
    // Turns the numeric id into its package:type/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
