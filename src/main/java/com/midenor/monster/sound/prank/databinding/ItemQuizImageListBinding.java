/*
 * Inflates item_quiz_image_list and keeps its LinearLayout root with two required children, an
 * AppCompatImageView and a TextOutlineView. Both inflate overloads end in bind, which looks the
 * children up by id and throws a NullPointerException naming the first one that is missing.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

/**
 * One row of item_quiz_image_list: the question name and the lock shown while it is locked.
 */
public final class ItemQuizImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvLock;

  @NonNull
  public final TextOutlineView tvQuestion;

  private ItemQuizImageListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imvLock, @NonNull TextOutlineView tvQuestion) {
    this.rootView = rootView;
    this.imvLock = imvLock;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_image_list, parent, false);
    // The root is attached only after inflation, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imvLock is checked first, so when both views are missing the error names imvLock.
      id = R.id.imvLock;
      AppCompatImageView imvLock = ViewBindings.findChildViewById(rootView, id);
      if (imvLock == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      // If the view with this id is a plain TextView rather than a TextOutlineView, the assignment
      // throws ClassCastException instead of the missing-view error.
      TextOutlineView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than a LinearLayout throws
      // ClassCastException.
      return new ItemQuizImageListBinding((LinearLayout) rootView, imvLock, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
