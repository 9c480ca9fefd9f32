/*
 * Binds the fake call screen's layout to a holder with a LinearLayout root and three required
 * children: a CardView, a RecyclerView and a TextOutlineView title. inflate loads
 * R.layout.fragment_fake_call and passes the new root to bind, which looks the children up in that
 * order and throws with the resource name of the first one missing.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentFakeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView, so the layout element with this id must be a CardView or subclass; a
   * mismatch fails in bind with ClassCastException.
   */
  @NonNull
  public final CardView buttonAddNewVideoCaller;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextOutlineView textTitle;

  private FragmentFakeCallBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonAddNewVideoCaller, @NonNull RecyclerView recyclerview,
      @NonNull TextOutlineView textTitle) {
    this.rootView = rootView;
    this.buttonAddNewVideoCaller = buttonAddNewVideoCaller;
    this.recyclerview = recyclerview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the root that bind sees is the
    // layout's own LinearLayout even when parent is given.
    View root = inflater.inflate(R.layout.fragment_fake_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAddNewVideoCaller;
      CardView buttonAddNewVideoCaller = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewVideoCaller == null) {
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

      // All three lookups passed; the cast assumes the layout's root element is a LinearLayout.
      return new FragmentFakeCallBinding((LinearLayout) rootView, buttonAddNewVideoCaller,
          recyclerview, textTitle);
    }
    // If the title alone is missing, id is R.id.textTitle here and the message ends with
    // :id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
