/*
 * Inflates item_messenger and wraps the root as-is. With no child ids to check, bind can fail only
 * on a null root or a root of another type.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midenor.monster.sound.prank.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_messenger, whose only view is its CircleImageView root (the conversation's
 * avatar), so bind does no child lookups.
 */
public final class ItemMessengerBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private ItemMessengerBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_messenger, parent, false);
    // The root is attached only after inflation, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessengerBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast also accepts the app's own CircleImageView, since that class extends this one; any
    // other root type throws ClassCastException.
    return new ItemMessengerBinding((CircleImageView) rootView);
  }
}
