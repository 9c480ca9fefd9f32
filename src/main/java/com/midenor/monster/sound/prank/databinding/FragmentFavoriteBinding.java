/*
 * Holds the views of the fragment_favorite layout. inflate builds the view tree from the layout
 * and passes its root to bind. bind finds the back button, favoriteRecyclerView and tvNoData by id
 * and keeps them in final fields beside the root. The constructor is private and bind is its only
 * caller, so a returned object never holds a null view.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull RecyclerView favoriteRecyclerView,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller places getRoot() in a container itself.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the first missing view's id in it. For
    // example, a missing favorite_recycler_view skips the tvNoData lookup, and the exception names
    // favorite_recycler_view.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.favorite_recycler_view;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, buttonBack, favoriteRecyclerView,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
