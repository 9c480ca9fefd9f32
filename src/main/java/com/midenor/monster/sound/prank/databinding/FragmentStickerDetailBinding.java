/*
 * Wraps the root and nine child views of the fragment_sticker_detail layout, whose root must be a
 * LinearLayout, so callers reach them as typed fields instead of repeated id lookups. Instances
 * come only from bind, either directly on an existing view tree or through inflate, which inflates
 * the layout and then calls bind. bind resolves every required id before constructing the object,
 * so a returned binding never holds a null field. A layout lacking any of the ids fails with a
 * NullPointerException naming the first one not found.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentStickerDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to LinearLayout, so any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonNext;

  @NonNull
  public final AppCompatImageView buttonPrevious;

  @NonNull
  public final LinearLayout flButton;

  @NonNull
  public final AppCompatImageView imvButton;

  @NonNull
  public final AppCompatTextView indicator;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final TextOutlineView tvStickerPackageName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private FragmentStickerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull AppCompatImageView buttonNext,
      @NonNull AppCompatImageView buttonPrevious, @NonNull LinearLayout flButton,
      @NonNull AppCompatImageView imvButton, @NonNull AppCompatTextView indicator,
      @NonNull AppCompatTextView tvButton, @NonNull TextOutlineView tvStickerPackageName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.flButton = flButton;
    this.imvButton = imvButton;
    this.indicator = indicator;
    this.tvButton = tvButton;
    this.tvStickerPackageName = tvStickerPackageName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params; attaching is
    // done by hand below, which avoids adding the view twice.
    View root = inflater.inflate(R.layout.fragment_sticker_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in a fixed order; the first lookup that returns null jumps out of the
   * labeled block with id still holding that id. Example: if buttonClose and buttonNext are found
   * but buttonPrevious is not, id is R.id.buttonPrevious and the message ends in its resource
   * name, of the form <package>:id/buttonPrevious.
   */
  @NonNull
  public static FragmentStickerDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      AppCompatImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageView buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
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

      id = R.id.indicator;
      AppCompatTextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvButton;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvStickerPackageName;
      TextOutlineView tvStickerPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerPackageName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the root is a LinearLayout.
      return new FragmentStickerDetailBinding((LinearLayout) rootView, buttonClose, buttonNext,
          buttonPrevious, flButton, imvButton, indicator, tvButton, tvStickerPackageName, viewPager);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it can itself throw Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
