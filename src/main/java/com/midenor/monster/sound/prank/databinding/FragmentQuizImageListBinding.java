/*
 * Wraps an inflated fragment_quiz_image_list layout with a RelativeLayout root, exposing a back
 * button, a RecyclerView and an outlined title as final fields. Either inflate overload hands the
 * new root to bind, which resolves all three children by ID before the private constructor runs. A
 * binding is therefore either complete, with no null field, or never created because bind throws.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentQuizImageListBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextOutlineView textTitle;

  private FragmentQuizImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull RecyclerView recyclerview,
      @NonNull TextOutlineView textTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.recyclerview = recyclerview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params come from parent while attachment is left to
    // the check below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizImageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // Order sets which ID is reported when several are missing: with buttonBack and textTitle both
    // absent, the block breaks at buttonBack and textTitle is never looked up.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // The lookup casts on assignment, so a view of another class under textTitle throws
      // ClassCastException rather than the missing-view exception.
      TextOutlineView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another class fails here with ClassCastException.
      return new FragmentQuizImageListBinding((RelativeLayout) rootView, buttonBack, recyclerview,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
