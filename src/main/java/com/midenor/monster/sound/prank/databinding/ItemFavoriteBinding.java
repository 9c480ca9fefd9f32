/*
 * Inflates item_favorite and keeps its LinearLayout root with four required children: a
 * LinearLayout, two AppCompatImageViews and a TextView. Both inflate overloads end in bind, which
 * looks the children up one by one and builds the binding only when all of them are found.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

/**
 * One favourite row of item_favorite: the coloured background holding the avatar, the name and the
 * reward badge. All four are required.
 */
public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemFavoriteBackground;

  @NonNull
  public final AppCompatImageView itemFavoriteImageAvatar;

  @NonNull
  public final AppCompatImageView itemFavoriteImageType;

  @NonNull
  public final TextView itemFavoriteText;

  private ItemFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFavoriteBackground,
      @NonNull AppCompatImageView itemFavoriteImageAvatar,
      @NonNull AppCompatImageView itemFavoriteImageType, @NonNull TextView itemFavoriteText) {
    this.rootView = rootView;
    this.itemFavoriteBackground = itemFavoriteBackground;
    this.itemFavoriteImageAvatar = itemFavoriteImageAvatar;
    this.itemFavoriteImageType = itemFavoriteImageType;
    this.itemFavoriteText = itemFavoriteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only afterwards and only when
    // asked; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks out with id still naming that view, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.item_favorite_background;
      LinearLayout itemFavoriteBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteBackground == null) {
        break missingId;
      }

      id = R.id.item_favorite_image_avatar;
      // findChildViewById is generic: if the view with this id has another type, the assignment
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView itemFavoriteImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteImageAvatar == null) {
        break missingId;
      }

      id = R.id.item_favorite_image_type;
      AppCompatImageView itemFavoriteImageType = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteImageType == null) {
        break missingId;
      }

      id = R.id.item_favorite_text;
      TextView itemFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteText == null) {
        break missingId;
      }

      // rootView is cast without a check; a root of any other type throws ClassCastException.
      return new ItemFavoriteBinding((LinearLayout) rootView, itemFavoriteBackground,
          itemFavoriteImageAvatar, itemFavoriteImageType, itemFavoriteText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
