/*
 * Binds popup_correct_answer, a LinearLayout holding an image, a Lottie animation view and a
 * button, and exposes them as typed final fields. Either inflate overload loads the layout and
 * forwards the root to bind. bind checks the three ids in order and throws a NullPointerException
 * naming the first absent one. A holder can only be created through bind, since the constructor is
 * private.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.midenor.monster.sound.prank.R;

/**
 * The correct-answer popup of the image quiz: the answer picture, its animation and the next
 * button.
 */
public final class PopupCorrectAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvQuestionPicture;

  /**
   * LottieAnimationView comes from the Lottie library; bind finds it with the same generic lookup
   * as the AppCompat views.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatButton nextQuestion;

  private PopupCorrectAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imvQuestionPicture, @NonNull LottieAnimationView lottieAnimation,
      @NonNull AppCompatButton nextQuestion) {
    this.rootView = rootView;
    this.imvQuestionPicture = imvQuestionPicture;
    this.lottieAnimation = lottieAnimation;
    this.nextQuestion = nextQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCorrectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCorrectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps the popup root as what
    // gets bound, even when attaching.
    View root = inflater.inflate(R.layout.popup_correct_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCorrectAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is imvQuestionPicture, lottieAnimation, nextQuestion. If only nextQuestion is
      // missing, the first two are found and then discarded when the block is left.
      id = R.id.imvQuestionPicture;
      AppCompatImageView imvQuestionPicture = ViewBindings.findChildViewById(rootView, id);
      if (imvQuestionPicture == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.nextQuestion;
      AppCompatButton nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      return new PopupCorrectAnswerBinding((LinearLayout) rootView, imvQuestionPicture,
          lottieAnimation, nextQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
