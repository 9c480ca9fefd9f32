/*
 * Binds item_video_caller, a LinearLayout row with an avatar image, a second image called mode,
 * and two text views for the name and the phone number. inflate creates the row and passes it to
 * bind, which checks all four ids in order. bind builds the holder only when every one is found;
 * otherwise it throws, naming the first missing id.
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
 * One caller row of item_video_caller: the avatar, the name, the number and the reward badge. All
 * four are required.
 */
public final class ItemVideoCallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Like image, this is an AppCompatImageView that bind requires; nothing in this class sets its
   * contents.
   */
  @NonNull
  public final AppCompatImageView mode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumberPhone;

  private ItemVideoCallerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView mode, @NonNull TextView textName,
      @NonNull TextView textNumberPhone) {
    this.rootView = rootView;
    this.image = image;
    this.mode = mode;
    this.textName = textName;
    this.textNumberPhone = textNumberPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the caller must pass a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.item_video_caller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCallerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, mode, textName, textNumberPhone. A row lacking both mode and
    // textNumberPhone fails on mode, since the break exits before the later lookups run.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mode;
      AppCompatImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNumberPhone;
      TextView textNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (textNumberPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new ItemVideoCallerBinding((LinearLayout) rootView, image, mode, textName,
          textNumberPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
