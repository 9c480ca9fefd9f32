/*
 * Binds the prank sound bottom sheet, a RelativeLayout with a close icon, a done label, a timer
 * text and a NumberPicker, to final typed fields. inflate creates the tree and passes its root to
 * bind, which resolves the four children in order and throws on the first missing one.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class BottomSheetDialogPrankSoundMemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView textTimer;

  /**
   * If the view at R.id.timePicker is some other widget, the typed lookup fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final NumberPicker timePicker;

  private BottomSheetDialogPrankSoundMemeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonDone, @NonNull TextView textTimer,
      @NonNull NumberPicker timePicker) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDone = buttonDone;
    this.textTimer = textTimer;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogPrankSoundMemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogPrankSoundMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_prank_sound_meme, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogPrankSoundMemeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.timePicker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BottomSheetDialogPrankSoundMemeBinding((RelativeLayout) rootView, buttonClose,
          buttonDone, textTimer, timePicker);
    }
    // Example: with buttonClose and buttonDone found but textTimer absent, id equals
    // R.id.textTimer and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
