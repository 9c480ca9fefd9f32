/*
 * Holds the seven image buttons of the fragment_home layout together with its RelativeLayout root.
 * inflate turns the layout into views and forwards the root to bind. bind looks up the buttons one
 * by one by id and builds the object only if all seven are present. getRoot hands back that root
 * so the caller can place it in a container.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFakeCall;

  @NonNull
  public final AppCompatImageView buttonGuessVoice;

  @NonNull
  public final AppCompatImageView buttonMessenger;

  @NonNull
  public final AppCompatImageView buttonPrankSound;

  @NonNull
  public final AppCompatImageView buttonSettings;

  @NonNull
  public final AppCompatImageView buttonSkibidiSound;

  @NonNull
  public final AppCompatImageView buttonWhatsapp;

  /**
   * Stores the views as given; this private constructor is reached only from bind, after every
   * lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonFakeCall, @NonNull AppCompatImageView buttonGuessVoice,
      @NonNull AppCompatImageView buttonMessenger, @NonNull AppCompatImageView buttonPrankSound,
      @NonNull AppCompatImageView buttonSettings, @NonNull AppCompatImageView buttonSkibidiSound,
      @NonNull AppCompatImageView buttonWhatsapp) {
    this.rootView = rootView;
    this.buttonFakeCall = buttonFakeCall;
    this.buttonGuessVoice = buttonGuessVoice;
    this.buttonMessenger = buttonMessenger;
    this.buttonPrankSound = buttonPrankSound;
    this.buttonSettings = buttonSettings;
    this.buttonSkibidiSound = buttonSkibidiSound;
    this.buttonWhatsapp = buttonWhatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. Passing parent lets its layout params apply,
    // and the explicit addView attaches only when asked. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. Because id is written before each
    // lookup, leaving the block tells the code below which one failed. For example, if
    // buttonMessenger is absent, the error names it, and buttonPrankSound through buttonWhatsapp
    // are never searched.
    missingId: {
      id = R.id.buttonFakeCall;
      AppCompatImageView buttonFakeCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonFakeCall == null) {
        break missingId;
      }

      id = R.id.buttonGuessVoice;
      AppCompatImageView buttonGuessVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuessVoice == null) {
        break missingId;
      }

      id = R.id.buttonMessenger;
      AppCompatImageView buttonMessenger = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessenger == null) {
        break missingId;
      }

      id = R.id.buttonPrankSound;
      AppCompatImageView buttonPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankSound == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      AppCompatImageView buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonSkibidiSound;
      AppCompatImageView buttonSkibidiSound = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkibidiSound == null) {
        break missingId;
      }

      id = R.id.buttonWhatsapp;
      AppCompatImageView buttonWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhatsapp == null) {
        break missingId;
      }

      // Reaching here means all seven views were found. The cast needs the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, buttonFakeCall, buttonGuessVoice,
          buttonMessenger, buttonPrankSound, buttonSettings, buttonSkibidiSound, buttonWhatsapp);
    }
    // Resolves the numeric id to its package:type/entry name so the message is readable. The
    // failure surfaces as a NullPointerException, not a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
