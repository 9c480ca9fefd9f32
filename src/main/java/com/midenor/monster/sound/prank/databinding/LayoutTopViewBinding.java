/*
 * Wraps the root of layout_top_view in a holder typed as FrameLayout. inflate builds the tree, and
 * bind only checks and casts the root, with no child fields to fill. It still implements
 * ViewBinding, so callers can treat it like the other holders through getRoot.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midenor.monster.sound.prank.R;

/**
 * Binding for layout_top_view: only its FrameLayout root is bound, so bind does no child
 * lookups.
 */
public final class LayoutTopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutTopViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. Without it, a null
    // root would pass the cast and yield a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTopViewBinding((FrameLayout) rootView);
  }
}
