/*
 * Binds the wrong-answer dialog layout to a typed holder. inflate builds the view tree from
 * R.layout.skibidi_wrong_answer_dialog and passes it to bind. bind finds buttonPlayAgain by id and
 * casts the root to LinearLayout. Callers read the button from the public field and the root from
 * getRoot.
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
 * The voice quiz wrong-answer dialog: its play-again button.
 */
public final class SkibidiWrongAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlayAgain;

  private SkibidiWrongAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonPlayAgain) {
    this.rootView = rootView;
    this.buttonPlayAgain = buttonPlayAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkibidiWrongAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkibidiWrongAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterwards. This keeps the
    // returned view the layout's own root, since attaching during inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.skibidi_wrong_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkibidiWrongAnswerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor to the error below.
    // Because id still holds the id that was looked up, the message names the exact missing view.
    missingId: {
      id = R.id.buttonPlayAgain;
      AppCompatButton buttonPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayAgain == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new SkibidiWrongAnswerDialogBinding((LinearLayout) rootView, buttonPlayAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
