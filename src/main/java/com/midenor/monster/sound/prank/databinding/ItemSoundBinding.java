/*
 * Wraps the item_sound layout in typed fields. inflate builds the view tree from the layout
 * resource, adds it to a parent only when asked, then hands the root to bind. bind looks up the
 * picture, the reward badge and the text view by id and returns an immutable holder. Callers keep
 * the returned object and read its public final fields instead of calling findViewById again.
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
 * One sound cell of item_sound: its picture, its name and the reward badge. All three are required.
 */
public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView itemDetailPrankSoundReward;

  @NonNull
  public final TextView text;

  private ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView itemDetailPrankSoundReward, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.itemDetailPrankSoundReward = itemDetailPrankSoundReward;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives layout params for it and never
    // attaches it itself. The attach happens through addView below, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id always holds the one being tried, so a break leaves id
    // pointing at the absent view. With image and badge present but text absent, the message names
    // R.id.text.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_detail_prank_sound_reward;
      AppCompatImageView itemDetailPrankSoundReward = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPrankSoundReward == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSoundBinding((LinearLayout) rootView, image, itemDetailPrankSoundReward, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
