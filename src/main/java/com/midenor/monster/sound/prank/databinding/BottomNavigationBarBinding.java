/*
 * Holds the bottom navigation bar's views as final typed fields: two LinearLayout groups, five
 * image tabs and five text labels. ActivityMainBinding builds it from the bar included in the main
 * layout, and inflate can also build it standalone. Either way bind does the work, looking up
 * twelve children in a fixed order beneath a LinearLayout root and throwing with the first missing
 * ID. Each instance holds references into one view tree and nothing else.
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

import com.midenor.monster.sound.prank.R;

public final class BottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llText;

  /**
   * Each tab and label is located by ID among the root's descendants, so they can sit inside the
   * two nested LinearLayouts rather than directly under the root.
   */
  @NonNull
  public final AppCompatImageView tabFakeCall;

  @NonNull
  public final AppCompatImageView tabFakeMessage;

  @NonNull
  public final AppCompatImageView tabHome;

  @NonNull
  public final AppCompatImageView tabPrankSounds;

  @NonNull
  public final AppCompatImageView tabQuizTroll;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvQuiz;

  @NonNull
  public final AppCompatTextView tvSounds;

  private BottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llText,
      @NonNull AppCompatImageView tabFakeCall, @NonNull AppCompatImageView tabFakeMessage,
      @NonNull AppCompatImageView tabHome, @NonNull AppCompatImageView tabPrankSounds,
      @NonNull AppCompatImageView tabQuizTroll, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvQuiz, @NonNull AppCompatTextView tvSounds) {
    this.rootView = rootView;
    this.llActions = llActions;
    this.llText = llText;
    this.tabFakeCall = tabFakeCall;
    this.tabFakeMessage = tabFakeMessage;
    this.tabHome = tabHome;
    this.tabPrankSounds = tabPrankSounds;
    this.tabQuizTroll = tabQuizTroll;
    this.tvCall = tvCall;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvQuiz = tvQuiz;
    this.tvSounds = tvSounds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent; the XML root's layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the bar's own root, which bind needs to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottom_navigation_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.llActions;
      // The lookup order fixes which ID is reported when several are missing: llActions first,
      // tvSounds last.
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tabFakeCall;
      AppCompatImageView tabFakeCall = ViewBindings.findChildViewById(rootView, id);
      if (tabFakeCall == null) {
        break missingId;
      }

      id = R.id.tabFakeMessage;
      AppCompatImageView tabFakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabFakeMessage == null) {
        break missingId;
      }

      id = R.id.tabHome;
      AppCompatImageView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabPrankSounds;
      AppCompatImageView tabPrankSounds = ViewBindings.findChildViewById(rootView, id);
      if (tabPrankSounds == null) {
        break missingId;
      }

      id = R.id.tabQuizTroll;
      AppCompatImageView tabQuizTroll = ViewBindings.findChildViewById(rootView, id);
      if (tabQuizTroll == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvHome;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvQuiz;
      AppCompatTextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = R.id.tvSounds;
      AppCompatTextView tvSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvSounds == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so the view included in the main layout must also
      // be a LinearLayout, or ActivityMainBinding.bind fails with ClassCastException.
      return new BottomNavigationBarBinding((LinearLayout) rootView, llActions, llText, tabFakeCall,
          tabFakeMessage, tabHome, tabPrankSounds, tabQuizTroll, tvCall, tvHome, tvMessage, tvQuiz,
          tvSounds);
    }
    // Example: if tabHome is missing, the lookups for llActions through tabFakeMessage have
    // succeeded, the break leaves id at R.id.tabHome, and the message carries that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
