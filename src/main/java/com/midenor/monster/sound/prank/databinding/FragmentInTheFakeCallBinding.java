/*
 * Holds the thirteen views of the fragment_in_the_fake_call layout beneath a FrameLayout root.
 * They mix platform views (ImageView, VideoView, FrameLayout, RelativeLayout), AppCompat views, a
 * RoundedImageView and a CameraX PreviewView. inflate builds the tree and hands its root to bind,
 * which finds each view by id in declaration order and constructs the binding only when all are
 * present. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.midenor.monster.sound.prank.R;

public final class FragmentInTheFakeCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionsAfterAnswer;

  @NonNull
  public final ImageView buttonCallMode;

  @NonNull
  public final ImageView buttonMic;

  @NonNull
  public final ImageView buttonTurnOffCall;

  @NonNull
  public final FrameLayout flVideoCall;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlAudiCall;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textTimeCall;

  @NonNull
  public final AppCompatTextView textTimeVideoCall;

  @NonNull
  public final VideoView videoView;

  /**
   * Assigns without checks; the non-null guarantee comes from bind, its only caller.
   */
  private FragmentInTheFakeCallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionsAfterAnswer, @NonNull ImageView buttonCallMode,
      @NonNull ImageView buttonMic, @NonNull ImageView buttonTurnOffCall,
      @NonNull FrameLayout flVideoCall, @NonNull AppCompatImageView imageBackground,
      @NonNull RoundedImageView imvAvatar, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlAudiCall, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textTimeCall, @NonNull AppCompatTextView textTimeVideoCall,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.actionsAfterAnswer = actionsAfterAnswer;
    this.buttonCallMode = buttonCallMode;
    this.buttonMic = buttonMic;
    this.buttonTurnOffCall = buttonTurnOffCall;
    this.flVideoCall = flVideoCall;
    this.imageBackground = imageBackground;
    this.imvAvatar = imvAvatar;
    this.previewView = previewView;
    this.rlAudiCall = rlAudiCall;
    this.textName = textName;
    this.textTimeCall = textTimeCall;
    this.textTimeVideoCall = textTimeVideoCall;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInTheFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInTheFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the flag says, then attaches by hand. This keeps
    // the returned view equal to the layout root rather than the parent, which bind needs to
    // search and cast.
    View root = inflater.inflate(R.layout.fragment_in_the_fake_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInTheFakeCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces nested ifs: each miss breaks out with id still holding the id just
    // tried. For example, if everything up to previewView is present and rlAudiCall is missing, id
    // is R.id.rlAudiCall, the remaining four lookups are skipped, and the message names
    // rlAudiCall.
    missingId: {
      id = R.id.actionsAfterAnswer;
      // The lookup returns a generic type. A view that has this id but a different class fails
      // here with ClassCastException rather than at the null check.
      FrameLayout actionsAfterAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actionsAfterAnswer == null) {
        break missingId;
      }

      id = R.id.buttonCallMode;
      ImageView buttonCallMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallMode == null) {
        break missingId;
      }

      id = R.id.buttonMic;
      ImageView buttonMic = ViewBindings.findChildViewById(rootView, id);
      if (buttonMic == null) {
        break missingId;
      }

      id = R.id.buttonTurnOffCall;
      ImageView buttonTurnOffCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnOffCall == null) {
        break missingId;
      }

      id = R.id.flVideoCall;
      FrameLayout flVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCall == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      RoundedImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rlAudiCall;
      RelativeLayout rlAudiCall = ViewBindings.findChildViewById(rootView, id);
      if (rlAudiCall == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTimeCall;
      AppCompatTextView textTimeCall = ViewBindings.findChildViewById(rootView, id);
      if (textTimeCall == null) {
        break missingId;
      }

      id = R.id.textTimeVideoCall;
      AppCompatTextView textTimeVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (textTimeVideoCall == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root itself must be a FrameLayout for this cast to
      // pass.
      return new FragmentInTheFakeCallBinding((FrameLayout) rootView, actionsAfterAnswer,
          buttonCallMode, buttonMic, buttonTurnOffCall, flVideoCall, imageBackground, imvAvatar,
          previewView, rlAudiCall, textName, textTimeCall, textTimeVideoCall, videoView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
