/*
 * Binds the fragment_setting layout, whose root is a RelativeLayout, to one field per required
 * view. inflate builds the tree and passes its root to bind. bind resolves the eight children by
 * id in a fixed order and constructs the binding only if every one is present. Any missing id ends
 * the lookup with an exception that names it.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Layout root, reachable through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final LinearLayout settingViewFeedback;

  @NonNull
  public final LinearLayout settingViewPolicy;

  @NonNull
  public final LinearLayout settingViewRate;

  @NonNull
  public final LinearLayout settingViewShare;

  @NonNull
  public final SwitchCompat switchPushNotification;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final SwitchCompat switchVibrate;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull LinearLayout settingViewFeedback,
      @NonNull LinearLayout settingViewPolicy, @NonNull LinearLayout settingViewRate,
      @NonNull LinearLayout settingViewShare, @NonNull SwitchCompat switchPushNotification,
      @NonNull SwitchCompat switchSound, @NonNull SwitchCompat switchVibrate) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.settingViewFeedback = settingViewFeedback;
    this.settingViewPolicy = settingViewPolicy;
    this.settingViewRate = settingViewRate;
    this.settingViewShare = settingViewShare;
    this.switchPushNotification = switchPushNotification;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container: no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the returned view is this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws at addView, so callers that pass true must also pass
      // a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The id variable always holds the view currently being looked up. If only switchVibrate is
    // missing, seven lookups succeed, the block breaks with id = R.id.switchVibrate, and the error
    // names that id.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // These ids are snake_case while the field is camelCase. Only the id has to match the
      // layout; the field name does not take part in the lookup.
      id = R.id.setting_view_feedback;
      LinearLayout settingViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingViewFeedback == null) {
        break missingId;
      }

      id = R.id.setting_view_policy;
      LinearLayout settingViewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingViewPolicy == null) {
        break missingId;
      }

      id = R.id.setting_view_rate;
      LinearLayout settingViewRate = ViewBindings.findChildViewById(rootView, id);
      if (settingViewRate == null) {
        break missingId;
      }

      id = R.id.setting_view_share;
      LinearLayout settingViewShare = ViewBindings.findChildViewById(rootView, id);
      if (settingViewShare == null) {
        break missingId;
      }

      id = R.id.switchPushNotification;
      SwitchCompat switchPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotification == null) {
        break missingId;
      }

      id = R.id.switchSound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switchVibrate;
      SwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      // All eight views were found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentSettingBinding((RelativeLayout) rootView, buttonBack, settingViewFeedback,
          settingViewPolicy, settingViewRate, settingViewShare, switchPushNotification, switchSound,
          switchVibrate);
    }
    // Builds the message from the id left behind by the break that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
