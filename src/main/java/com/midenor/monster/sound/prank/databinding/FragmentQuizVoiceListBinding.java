/*
 * Wraps an inflated fragment_quiz_voice_list layout, whose root is a RelativeLayout, exposing only
 * a back button and a RecyclerView. Both inflate methods pass the new root to bind, which finds
 * each child by ID in turn; the private constructor is reached only when both exist, otherwise
 * bind throws naming the first missing ID.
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

public final class FragmentQuizVoiceListBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentQuizVoiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent but leaves attachment to the check
    // below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizVoiceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // With buttonBack present but recyclerview absent, id is R.id.recyclerview at the break, so
    // the message ends with a name of the form package:id/recyclerview.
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

      // The cast requires a RelativeLayout root; another class fails with ClassCastException after
      // both children were found.
      return new FragmentQuizVoiceListBinding((RelativeLayout) rootView, buttonBack, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
