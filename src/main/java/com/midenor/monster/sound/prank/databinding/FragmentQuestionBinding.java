/*
 * Binds the fragment_question layout, whose root is a ConstraintLayout, to fourteen typed child
 * references: a back button, a start button, a divider, four rounded images, four plain views, a
 * Lottie animation and two text views. Callers inflate through one of the two inflate methods or
 * pass an existing root to bind. bind resolves every child before the constructor runs, so each
 * public field is set once and is never null. A missing ID or wrong root class throws instead of
 * yielding a partial binding.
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

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonStart;

  /**
   * Typed as plain View, so any view class placed under this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View horizontalViewDivider;

  /**
   * The four image fields share one class; bind checks them in A to D order, which decides which
   * one is reported if more than one is missing.
   */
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
   * Like horizontalViewDivider, the four view fields accept any View subclass.
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull AppCompatButton buttonStart,
      @NonNull View horizontalViewDivider, @NonNull RoundedImageView imageA,
      @NonNull RoundedImageView imageB, @NonNull RoundedImageView imageC,
      @NonNull RoundedImageView imageD, @NonNull LottieAnimationView lottieSoundWave,
      @NonNull TextOutlineView tvScreenTitle, @NonNull TextView tvUserGuideline, @NonNull View viewA,
      @NonNull View viewB, @NonNull View viewC, @NonNull View viewD) {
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
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while
    // attachment is left to the check below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // Fourteen lookups run in field order, and each reassigns id before searching, so at any break
    // id names the view that failed; e.g. if every view through imageB exists but imageC does not,
    // id is R.id.imageC and the message ends with a name of the form package:id/imageC.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      // The generic lookup casts on assignment, so a view of another class under this ID throws
      // ClassCastException here instead of breaking out to the missing-view message; the same
      // holds for each typed lookup.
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
      // The field type is LottieAnimationView, so this ID must hold that class or a subclass.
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

      id = R.id.viewA;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.viewB;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = R.id.viewC;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      id = R.id.viewD;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root class fails with
      // ClassCastException only after all fourteen children were found.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, buttonBack, buttonStart,
          horizontalViewDivider, imageA, imageB, imageC, imageD, lottieSoundWave, tvScreenTitle,
          tvUserGuideline, viewA, viewB, viewC, viewD);
    }
    // Reached only through a break, so id here always belongs to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
