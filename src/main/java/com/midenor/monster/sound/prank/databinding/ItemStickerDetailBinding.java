/*
 * Wraps item_sticker_detail, a FrameLayout root with one sticker image, as a typed holder. inflate
 * reads the layout resource, attaches the result only when asked, and calls bind, which requires
 * the imvSticker child. Unlike the LinearLayout-rooted holders, both the rootView field and
 * getRoot are typed FrameLayout.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

/**
 * One cell of the sticker grid, item_sticker_detail: the sticker image.
 */
public final class ItemStickerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imvSticker;

  private ItemStickerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imvSticker) {
    this.rootView = rootView;
    this.imvSticker = imvSticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the inflater then has no parent to derive
    // layout params from.
    View root = inflater.inflate(R.layout.item_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerDetailBinding bind(@NonNull View rootView) {
    // If imvSticker is absent, the block is left with id still set to it, and the error text uses
    // that id's resource name.
    int id;
    missingId: {
      id = R.id.imvSticker;
      AppCompatImageView imvSticker = ViewBindings.findChildViewById(rootView, id);
      if (imvSticker == null) {
        break missingId;
      }

      return new ItemStickerDetailBinding((FrameLayout) rootView, imvSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
