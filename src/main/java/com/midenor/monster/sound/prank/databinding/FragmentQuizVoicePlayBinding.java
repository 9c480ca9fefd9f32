/*
 * Binds the fragment_quiz_voice_play layout to typed fields. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by id and, only when all ten are found, passes them with the root to the private constructor.
 * The result holds a fixed reference to every view, so callers read fields instead of repeating
 * lookups. A layout that lacks any of these ids, or whose root is not a ConstraintLayout, makes
 * bind throw instead of returning a partly filled binding.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentQuizVoicePlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonStart;

  @NonNull
  public final View horizontalViewDivider;

  @NonNull
  public final RoundedImageView imageA;

  @NonNull
  public final RoundedImageView imageB;

  @NonNull
  public final RoundedImageView imageC;

  @NonNull
  public final RoundedImageView imageD;

  @NonNull
  public final LottieAnimationView lottieSoundWave;

  @NonNull
  public final TextOutlineView tvScreenTitle;

  @NonNull
  public final TextView tvUserGuideline;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentQuizVoicePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull AppCompatButton buttonStart,
      @NonNull View horizontalViewDivider, @NonNull RoundedImageView imageA,
      @NonNull RoundedImageView imageB, @NonNull RoundedImageView imageC,
      @NonNull RoundedImageView imageD, @NonNull LottieAnimationView lottieSoundWave,
      @NonNull TextOutlineView tvScreenTitle, @NonNull TextView tvUserGuideline) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonStart = buttonStart;
    this.horizontalViewDivider = horizontalViewDivider;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.lottieSoundWave = lottieSoundWave;
    this.tvScreenTitle = tvScreenTitle;
    this.tvUserGuideline = tvUserGuideline;
  }

  /**
   * Returns the same root that was passed to bind, typed as the layout's ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. LayoutInflater
    // returns the parent instead of the new root when it attaches itself, and bind must receive
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_quiz_voice_play, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizVoicePlayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step assigns id before searching, so a break leaves id holding the view that was not
    // found, and the ids after it are never checked. For example, if buttonStart is absent, the
    // block exits with id = R.id.buttonStart, and imageA through tvUserGuideline are not looked
    // up.
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no match exists.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      AppCompatButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.horizontalViewDivider;
      View horizontalViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalViewDivider == null) {
        break missingId;
      }

      id = R.id.imageA;
      RoundedImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageB;
      RoundedImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.imageC;
      RoundedImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.imageD;
      RoundedImageView imageD = ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.lottieSoundWave;
      LottieAnimationView lottieSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (lottieSoundWave == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      TextOutlineView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvUserGuideline;
      TextView tvUserGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuideline == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentQuizVoicePlayBinding((ConstraintLayout) rootView, buttonBack, buttonStart,
          horizontalViewDivider, imageA, imageB, imageC, imageD, lottieSoundWave, tvScreenTitle,
          tvUserGuideline);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
