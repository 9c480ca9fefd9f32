/*
 * Binds skibidi_correct_answer_dialog, a LinearLayout root holding a next button, an image, a
 * Lottie animation view and a platform VideoView. inflate loads the layout and forwards to bind,
 * which looks up the four children in order. bind builds the holder only if all are present;
 * otherwise it throws a NullPointerException with the first missing id's resource name. All fields
 * are final, so a holder always refers to the views of the root it was built from.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.midenor.monster.sound.prank.R;

/**
 * The voice quiz right-answer dialog: the answer image, the congratulation animation, the answer
 * video and the next button.
 */
public final class SkibidiCorrectAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNextQuestion;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView lottieCongrat;

  /**
   * A plain android.widget.VideoView, not an AppCompat or library type, found by the same lookup
   * as the other children.
   */
  @NonNull
  public final VideoView videoView;

  private SkibidiCorrectAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNextQuestion, @NonNull AppCompatImageView image,
      @NonNull LottieAnimationView lottieCongrat, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.buttonNextQuestion = buttonNextQuestion;
    this.image = image;
    this.lottieCongrat = lottieCongrat;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkibidiCorrectAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkibidiCorrectAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout params; the false flag leaves adding it
    // to addView below.
    View root = inflater.inflate(R.layout.skibidi_correct_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkibidiCorrectAnswerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is buttonNextQuestion, image, lottieCongrat, videoView. A layout lacking only
      // videoView fails after three successful lookups, and the message names videoView.
      id = R.id.buttonNextQuestion;
      AppCompatButton buttonNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextQuestion == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottieCongrat;
      LottieAnimationView lottieCongrat = ViewBindings.findChildViewById(rootView, id);
      if (lottieCongrat == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type shows up only after all four
      // children were found.
      return new SkibidiCorrectAnswerDialogBinding((LinearLayout) rootView, buttonNextQuestion,
          image, lottieCongrat, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
