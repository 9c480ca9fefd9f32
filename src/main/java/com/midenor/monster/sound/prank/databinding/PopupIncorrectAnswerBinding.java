/*
 * Binds popup_incorrect_answer, a LinearLayout root with one required AppCompatButton, playAgain.
 * inflate loads the layout and calls bind, which finds the button by id or throws naming it. Its
 * shape matches the times-up popup holder, one button field, yet it is tied to its own layout
 * resource.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

/**
 * The incorrect-answer popup of the image quiz: its play-again button.
 */
public final class PopupIncorrectAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton playAgain;

  private PopupIncorrectAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton playAgain) {
    this.rootView = rootView;
    this.playAgain = playAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIncorrectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIncorrectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    View root = inflater.inflate(R.layout.popup_incorrect_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIncorrectAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only playAgain is required, so the thrown message, when it occurs, always carries the
      // resource name of R.id.playAgain.
      id = R.id.playAgain;
      AppCompatButton playAgain = ViewBindings.findChildViewById(rootView, id);
      if (playAgain == null) {
        break missingId;
      }

      return new PopupIncorrectAnswerBinding((LinearLayout) rootView, playAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
