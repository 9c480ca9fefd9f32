/*
 * Binds the fake video call dialog to final typed fields: a FrameLayout root with an avatar, three
 * FrameLayout buttons for audio call, record and video call, a close icon, a record image, a text
 * group, a SeekArc, name, number and time texts, and a plain view. inflate builds the tree and
 * passes its root to bind, which checks twelve children in a fixed order and throws with the first
 * missing ID. Instances hold only final references into that one tree.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.CircleImageView;
import com.midenor.monster.sound.prank.commons.extensions.SeekArc;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class DialogFakeVideoCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed to the app's own CircleImageView; a different widget at R.id.avatar fails the lookup
   * with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout buttonAudioCall;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final FrameLayout buttonRecord;

  @NonNull
  public final FrameLayout buttonVideoCall;

  @NonNull
  public final AppCompatImageView imageRecord;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final TextOutlineView textName;

  @NonNull
  public final AppCompatTextView textNumber;

  @NonNull
  public final TextView textTime;

  /**
   * Typed as plain View, so any widget with R.id.view satisfies the lookup; only its absence fails
   * bind.
   */
  @NonNull
  public final View view;

  private DialogFakeVideoCallBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout buttonAudioCall, @NonNull ImageView buttonClose,
      @NonNull FrameLayout buttonRecord, @NonNull FrameLayout buttonVideoCall,
      @NonNull AppCompatImageView imageRecord, @NonNull LinearLayout llText,
      @NonNull SeekArc seekArc, @NonNull TextOutlineView textName,
      @NonNull AppCompatTextView textNumber, @NonNull TextView textTime, @NonNull View view) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonAudioCall = buttonAudioCall;
    this.buttonClose = buttonClose;
    this.buttonRecord = buttonRecord;
    this.buttonVideoCall = buttonVideoCall;
    this.imageRecord = imageRecord;
    this.llText = llText;
    this.seekArc = seekArc;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textTime = textTime;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFakeVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFakeVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so inflate returns the FrameLayout root that bind
    // casts, not the parent.
    View root = inflater.inflate(R.layout.dialog_fake_video_call, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFakeVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.avatar;
      // Order matters for reporting: avatar is checked first and view last, so with several views
      // missing the earliest in this sequence is named.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonAudioCall;
      FrameLayout buttonAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioCall == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonRecord;
      FrameLayout buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.buttonVideoCall;
      FrameLayout buttonVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoCall == null) {
        break missingId;
      }

      id = R.id.imageRecord;
      AppCompatImageView imageRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageRecord == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.seekArc;
      // SeekArc comes from the app's extensions package; the lookup checks only its presence and
      // type.
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.textName;
      TextOutlineView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNumber;
      AppCompatTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException after all twelve
      // lookups pass.
      return new DialogFakeVideoCallBinding((FrameLayout) rootView, avatar, buttonAudioCall,
          buttonClose, buttonRecord, buttonVideoCall, imageRecord, llText, seekArc, textName,
          textNumber, textTime, view);
    }
    // Example: if only seekArc is missing, the seven lookups before it succeed, the break leaves
    // id at R.id.seekArc, and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
