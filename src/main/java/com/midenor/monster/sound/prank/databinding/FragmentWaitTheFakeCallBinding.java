/*
 * Wraps the root and eight child views of the fragment_wait_the_fake_call layout, whose root must
 * be a RelativeLayout, exposing them as typed final fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds every required id under
 * the root before calling the private constructor, so all fields of a returned binding are
 * non-null. Any missing id ends in a NullPointerException naming it.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.midenor.monster.sound.prank.R;

public final class FragmentWaitTheFakeCallBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; set from the same view bind searched, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionsBeforeAudioFakeCall;

  @NonNull
  public final LinearLayout buttonAnswer;

  @NonNull
  public final LinearLayout buttonDecline;

  @NonNull
  public final ImageView icAnswer;

  @NonNull
  public final AppCompatImageView imageBackground;

  /**
   * Typed as RoundedImageView from the com.makeramen library, so the layout must declare that
   * class under this id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textStatusCall;

  private FragmentWaitTheFakeCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionsBeforeAudioFakeCall, @NonNull LinearLayout buttonAnswer,
      @NonNull LinearLayout buttonDecline, @NonNull ImageView icAnswer,
      @NonNull AppCompatImageView imageBackground, @NonNull RoundedImageView imvAvatar,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textStatusCall) {
    this.rootView = rootView;
    this.actionsBeforeAudioFakeCall = actionsBeforeAudioFakeCall;
    this.buttonAnswer = buttonAnswer;
    this.buttonDecline = buttonDecline;
    this.icAnswer = icAnswer;
    this.imageBackground = imageBackground;
    this.imvAvatar = imvAvatar;
    this.textName = textName;
    this.textStatusCall = textStatusCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitTheFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, never attaching there; when attachToParent is
   * true the view is added afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentWaitTheFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_the_fake_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids one by one in field order and leaves the labeled block at the first null
   * result, with id naming the failing view. Example: if the first four views are found but
   * imageBackground is missing, the exception reports imageBackground's resource name, and
   * imvAvatar, textName and textStatusCall are never searched.
   */
  @NonNull
  public static FragmentWaitTheFakeCallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionsBeforeAudioFakeCall;
      FrameLayout actionsBeforeAudioFakeCall = ViewBindings.findChildViewById(rootView, id);
      if (actionsBeforeAudioFakeCall == null) {
        break missingId;
      }

      id = R.id.buttonAnswer;
      LinearLayout buttonAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      LinearLayout buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.icAnswer;
      ImageView icAnswer = ViewBindings.findChildViewById(rootView, id);
      if (icAnswer == null) {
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

      id = R.id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStatusCall;
      AppCompatTextView textStatusCall = ViewBindings.findChildViewById(rootView, id);
      if (textStatusCall == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned views; the cast requires a RelativeLayout
      // root.
      return new FragmentWaitTheFakeCallBinding((RelativeLayout) rootView,
          actionsBeforeAudioFakeCall, buttonAnswer, buttonDecline, icAnswer, imageBackground,
          imvAvatar, textName, textStatusCall);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
