/*
 * Holds the favorites button, recyclerview and tvTitleScreen of the
 * fragment_prank_sound_categories layout along with its RelativeLayout root. inflate creates the
 * views and passes the root to bind, which resolves the three children by id. A missing child
 * aborts with an exception naming it, so no partly filled object is returned.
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

public final class FragmentPrankSoundCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFavorites;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextOutlineView tvTitleScreen;

  private FragmentPrankSoundCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonFavorites, @NonNull RecyclerView recyclerview,
      @NonNull TextOutlineView tvTitleScreen) {
    this.rootView = rootView;
    this.buttonFavorites = buttonFavorites;
    this.recyclerview = recyclerview;
    this.tvTitleScreen = tvTitleScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankSoundCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankSoundCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches via addView only when asked, so bind always receives the
    // layout root. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_prank_sound_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankSoundCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searched in the order buttonFavorites, recyclerview, tvTitleScreen. If recyclerview is
    // absent, id stays R.id.recyclerview and tvTitleScreen is not looked up.
    missingId: {
      id = R.id.buttonFavorites;
      AppCompatImageView buttonFavorites = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorites == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvTitleScreen;
      // tvTitleScreen must be a TextOutlineView; an element of another class under this id fails
      // at this assignment with ClassCastException.
      TextOutlineView tvTitleScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScreen == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new FragmentPrankSoundCategoriesBinding((RelativeLayout) rootView, buttonFavorites,
          recyclerview, tvTitleScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
