/*
 * Binds the fragment_sticker layout, under a RelativeLayout root, to seven typed fields. inflate
 * creates the tree from the layout resource and forwards its root to bind. bind resolves the
 * children by id in a fixed order, and the private constructor is called only once all seven
 * exist. A missing id throws with that id's resource name, so layout changes fail when the binding
 * is built.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentStickerBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final LinearLayout flButton;

  @NonNull
  public final AppCompatImageView imvButton;

  /**
   * This field and recyclerViewDetail are separate RecyclerViews with separate ids. Each field is
   * bound only to the view whose id matches it.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final TextOutlineView tvTitleScreen;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private FragmentStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull LinearLayout flButton,
      @NonNull AppCompatImageView imvButton, @NonNull RecyclerView recyclerViewCategory,
      @NonNull RecyclerView recyclerViewDetail, @NonNull AppCompatTextView tvButton,
      @NonNull TextOutlineView tvTitleScreen) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.flButton = flButton;
    this.imvButton = imvButton;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewDetail = recyclerViewDetail;
    this.tvButton = tvButton;
    this.tvTitleScreen = tvTitleScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each search, so a break leaves the missing view's id behind. For example,
    // if recyclerViewDetail is missing, four views resolve, id = R.id.recyclerViewDetail, and
    // tvButton and tvTitleScreen are not looked up.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.flButton;
      LinearLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.imvButton;
      AppCompatImageView imvButton = ViewBindings.findChildViewById(rootView, id);
      if (imvButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetail;
      RecyclerView recyclerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.tvButton;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvTitleScreen;
      TextOutlineView tvTitleScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScreen == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new FragmentStickerBinding((RelativeLayout) rootView, buttonBack, flButton, imvButton,
          recyclerViewCategory, recyclerViewDetail, tvButton, tvTitleScreen);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
