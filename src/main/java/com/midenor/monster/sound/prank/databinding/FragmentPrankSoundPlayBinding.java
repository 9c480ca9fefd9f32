/*
 * Holds the thirteen child views of the fragment_prank_sound_play layout and its ConstraintLayout
 * root. They are image buttons, FrameLayouts, a RoundedImageView, a LinearLayout, a RecyclerView,
 * image views and text views, one of them a TextOutlineView. inflate produces the view tree and
 * forwards the root to bind, which finds each child by id in field order and only then calls the
 * private constructor. Layout ids written with underscores, such as button_heart and
 * meme_prank_sound_control, are held in camelCase fields.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentPrankSoundPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final ImageButton buttonHeart;

  @NonNull
  public final ImageButton buttonLoop;

  @NonNull
  public final FrameLayout buttonPlaySound;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final ImageButton buttonTimer;

  @NonNull
  public final RoundedImageView imageSoundPlay;

  @NonNull
  public final LinearLayout memePrankSoundControl;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatImageView statusSoundPlay;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextOutlineView textTitle;

  /**
   * Called only from bind once all thirteen views are found; it stores them without further
   * checks.
   */
  private FragmentPrankSoundPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAds, @NonNull AppCompatImageView buttonBack,
      @NonNull ImageButton buttonHeart, @NonNull ImageButton buttonLoop,
      @NonNull FrameLayout buttonPlaySound, @NonNull ImageButton buttonShare,
      @NonNull ImageButton buttonTimer, @NonNull RoundedImageView imageSoundPlay,
      @NonNull LinearLayout memePrankSoundControl, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatImageView statusSoundPlay, @NonNull TextView textTimer,
      @NonNull TextOutlineView textTitle) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.buttonBack = buttonBack;
    this.buttonHeart = buttonHeart;
    this.buttonLoop = buttonLoop;
    this.buttonPlaySound = buttonPlaySound;
    this.buttonShare = buttonShare;
    this.buttonTimer = buttonTimer;
    this.imageSoundPlay = imageSoundPlay;
    this.memePrankSoundControl = memePrankSoundControl;
    this.recyclerview = recyclerview;
    this.statusSoundPlay = statusSoundPlay;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankSoundPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankSoundPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself. attachToParent
    // then decides whether addView adds it, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_prank_sound_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankSoundPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out at any of the thirteen
    // checks lets the code after the block report exactly that view. For example, if button_loop
    // is missing, buttonPlaySound and later views are skipped and the message names button_loop.
    missingId: {
      id = R.id.bannerAds;
      FrameLayout bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // The id uses underscores while the field is camelCase; the lookup goes by
      // R.id.button_heart, not by the field name.
      id = R.id.button_heart;
      ImageButton buttonHeart = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeart == null) {
        break missingId;
      }

      id = R.id.button_loop;
      ImageButton buttonLoop = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoop == null) {
        break missingId;
      }

      id = R.id.buttonPlaySound;
      FrameLayout buttonPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaySound == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonTimer;
      ImageButton buttonTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimer == null) {
        break missingId;
      }

      id = R.id.imageSoundPlay;
      RoundedImageView imageSoundPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageSoundPlay == null) {
        break missingId;
      }

      id = R.id.meme_prank_sound_control;
      LinearLayout memePrankSoundControl = ViewBindings.findChildViewById(rootView, id);
      if (memePrankSoundControl == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The id name recyclerview is also used in the categories layout. Each binding searches only
      // below its own root, so the shared name does not make them clash.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.statusSoundPlay;
      AppCompatImageView statusSoundPlay = ViewBindings.findChildViewById(rootView, id);
      if (statusSoundPlay == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextOutlineView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast needs a ConstraintLayout root, or it
      // throws ClassCastException.
      return new FragmentPrankSoundPlayBinding((ConstraintLayout) rootView, bannerAds, buttonBack,
          buttonHeart, buttonLoop, buttonPlaySound, buttonShare, buttonTimer, imageSoundPlay,
          memePrankSoundControl, recyclerview, statusSoundPlay, textTimer, textTitle);
    }
    // getResourceName turns the id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
