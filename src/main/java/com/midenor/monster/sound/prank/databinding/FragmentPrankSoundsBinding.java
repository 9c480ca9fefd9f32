/*
 * Wraps an inflated fragment_prank_sounds layout whose root is a RelativeLayout, exposing its back
 * button, RecyclerView and outlined title as final fields. Both inflate overloads lead into bind,
 * which looks up each required child by ID and either builds the binding or throws, so a binding
 * that is returned never holds a null view.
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

public final class FragmentPrankSoundsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextOutlineView textTitle;

  private FragmentPrankSoundsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPrankSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params while attachment
    // waits for the check below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prank_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankSoundsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // Lookups run in the order written, so when several views are missing only the first in this
    // sequence is reported; e.g. if buttonBack is found but recyclerview is absent, id is
    // R.id.recyclerview at the break and the message ends with a name of the form
    // package:id/recyclerview.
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
      TextOutlineView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class fails here with
      // ClassCastException even after every child was found.
      return new FragmentPrankSoundsBinding((RelativeLayout) rootView, buttonBack, recyclerview,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
