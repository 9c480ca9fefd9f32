/*
 * Binds the after-call screen's layout to a holder with a RelativeLayout root and one required
 * child, a PlayerView under R.id.videoView; inflate loads R.layout.fragment_after_fake_call and
 * bind throws if that child is absent.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.midenor.monster.sound.prank.R;

public final class FragmentAfterFakeCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ExoPlayer's PlayerView; if the view with this id is another class, the assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PlayerView videoView;

  private FragmentAfterFakeCallBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_after_fake_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterFakeCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentAfterFakeCallBinding((RelativeLayout) rootView, videoView);
    }
    // With only one lookup in the block, id here is always R.id.videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
