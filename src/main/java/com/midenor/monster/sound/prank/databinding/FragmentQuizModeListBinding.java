/*
 * Wraps an inflated fragment_quiz_mode_list layout, whose root is a LinearLayout, exposing two
 * ImageView children as final fields. Inflation and binding are split so an existing root can go
 * straight to bind, which finds both children by ID and throws if either is missing, so no
 * returned binding has a null field.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class FragmentQuizModeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guessImage;

  @NonNull
  public final ImageView guessVoice;

  private FragmentQuizModeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guessImage, @NonNull ImageView guessVoice) {
    this.rootView = rootView;
    this.guessImage = guessImage;
    this.guessVoice = guessVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent but defers attachment;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizModeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // If both views are missing, only guessImage is reported, because the block breaks before
    // guessVoice is looked up.
    missingId: {
      id = R.id.guessImage;
      ImageView guessImage = ViewBindings.findChildViewById(rootView, id);
      if (guessImage == null) {
        break missingId;
      }

      id = R.id.guessVoice;
      ImageView guessVoice = ViewBindings.findChildViewById(rootView, id);
      if (guessVoice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another class fails with ClassCastException.
      return new FragmentQuizModeListBinding((LinearLayout) rootView, guessImage, guessVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
