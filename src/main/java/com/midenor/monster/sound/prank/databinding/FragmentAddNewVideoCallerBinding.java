/*
 * Gives the screen for adding a video caller typed access to fifteen required views under a
 * RelativeLayout root. inflate loads R.layout.fragment_add_new_video_caller and always passes the
 * inflated root, never the parent, to bind. bind resolves the children one by one in field order
 * and returns the holder only when all are found. The first missing id is turned into a readable
 * resource name and thrown as a NullPointerException. Callers read the public final fields to
 * reach the two edit texts, the avatar images, the add-video area and the video view.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;
import com.midenor.monster.sound.prank.commons.extensions.TextOutlineView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAddNewVideoCallerBinding implements ViewBinding {
  /**
   * getRoot returns this as RelativeLayout; bind casts the passed root to that type without
   * checking, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonDone;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtNumber;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final AppCompatImageView imvAddVideo;

  /**
   * Typed as the library's CircleImageView; the generic result of findChildViewById is cast on
   * assignment in bind, so a plain ImageView under R.id.imvAvatar would throw ClassCastException
   * rather than break to the missing-id path.
   */
  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final AppCompatImageView imvIconAddAvatar;

  @NonNull
  public final AppCompatImageView imvIconAvtNull;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RelativeLayout rlAddVideo;

  @NonNull
  public final TextOutlineView textTitle;

  @NonNull
  public final TextView tvAddVideo;

  /**
   * A framework VideoView; the after-call binding uses ExoPlayer's PlayerView under the same id
   * name instead.
   */
  @NonNull
  public final VideoView videoView;

  private FragmentAddNewVideoCallerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatButton buttonDone,
      @NonNull AppCompatEditText edtName, @NonNull AppCompatEditText edtNumber,
      @NonNull FrameLayout flAvatar, @NonNull AppCompatImageView imvAddVideo,
      @NonNull CircleImageView imvAvatar, @NonNull AppCompatImageView imvIconAddAvatar,
      @NonNull AppCompatImageView imvIconAvtNull, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNumber, @NonNull RelativeLayout rlAddVideo,
      @NonNull TextOutlineView textTitle, @NonNull TextView tvAddVideo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDone = buttonDone;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.flAvatar = flAvatar;
    this.imvAddVideo = imvAddVideo;
    this.imvAvatar = imvAvatar;
    this.imvIconAddAvatar = imvIconAddAvatar;
    this.imvIconAvtNull = imvIconAvtNull;
    this.llName = llName;
    this.llNumber = llNumber;
    this.rlAddVideo = rlAddVideo;
    this.textTitle = textTitle;
    this.tvAddVideo = tvAddVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewVideoCallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewVideoCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the inflated layout itself; passing attachToParent
    // straight through would make LayoutInflater return parent when true, and bind would then look
    // for these ids under parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_add_new_video_caller, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and needs parent non-null then; a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewVideoCallerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the view it was seeking.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      AppCompatButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      AppCompatEditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.imvAddVideo;
      AppCompatImageView imvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvAddVideo == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvIconAddAvatar;
      AppCompatImageView imvIconAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvIconAddAvatar == null) {
        break missingId;
      }

      id = R.id.imvIconAvtNull;
      AppCompatImageView imvIconAvtNull = ViewBindings.findChildViewById(rootView, id);
      if (imvIconAvtNull == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.rlAddVideo;
      RelativeLayout rlAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlAddVideo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextOutlineView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvAddVideo;
      TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups returned non-null, which is why the constructor can
      // take every argument as @NonNull.
      return new FragmentAddNewVideoCallerBinding((RelativeLayout) rootView, buttonBack, buttonDone,
          edtName, edtNumber, flAvatar, imvAddVideo, imvAvatar, imvIconAddAvatar, imvIconAvtNull,
          llName, llNumber, rlAddVideo, textTitle, tvAddVideo, videoView);
    }
    // id holds the last value assigned before the break; for example, if the name fields were
    // found but the number row was not, id is R.id.llNumber and the message ends in :id/llNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
