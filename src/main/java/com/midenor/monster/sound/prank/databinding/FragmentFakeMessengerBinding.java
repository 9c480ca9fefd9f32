/*
 * Binds the fake messenger screen's layout to a holder with a RelativeLayout root and five
 * required children: two image views, two RecyclerViews and a title view. inflate loads
 * R.layout.fragment_fake_messenger and hands its root to bind. bind checks the children in field
 * order and either returns the holder or throws a NullPointerException naming the first absent id.
 * The two lists are kept apart under their own ids, rcvMessages and rcvMessagesSender.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

public final class FragmentFakeMessengerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonVideo;

  /**
   * Distinct from rcvMessagesSender; each is found by its own id, so swapping their ids in the
   * layout would silently swap the fields rather than fail.
   */
  @NonNull
  public final RecyclerView rcvMessages;

  @NonNull
  public final RecyclerView rcvMessagesSender;

  @NonNull
  public final TextOutlineView textTitle;

  private FragmentFakeMessengerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonVideo,
      @NonNull RecyclerView rcvMessages, @NonNull RecyclerView rcvMessagesSender,
      @NonNull TextOutlineView textTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonVideo = buttonVideo;
    this.rcvMessages = rcvMessages;
    this.rcvMessagesSender = rcvMessagesSender;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind working on the new RelativeLayout rather than on parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_fake_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeMessengerBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable carries the failing lookup out of this block; with both lists
    // missing, for example, the break after rcvMessages leaves id at R.id.rcvMessages.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonVideo;
      AppCompatImageView buttonVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideo == null) {
        break missingId;
      }

      id = R.id.rcvMessages;
      RecyclerView rcvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessages == null) {
        break missingId;
      }

      id = R.id.rcvMessagesSender;
      RecyclerView rcvMessagesSender = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessagesSender == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextOutlineView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentFakeMessengerBinding((RelativeLayout) rootView, buttonBack, buttonVideo,
          rcvMessages, rcvMessagesSender, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
