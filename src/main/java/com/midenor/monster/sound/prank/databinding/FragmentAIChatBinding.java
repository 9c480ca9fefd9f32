/*
 * Gives the AI chat screen typed access to its views: inflate loads R.layout.fragment_a_i_chat and
 * hands the resulting root to bind, which looks up eleven required children by id and builds the
 * holder only if every one is present. bind works through the lookups in a fixed order inside a
 * labeled block. It writes each id into a shared local before searching, so an early break leaves
 * the failing id ready for the error message. The holder only stores references, and none of its
 * members search the view tree again, so the fields stay tied to the one inflated hierarchy.
 */
package com.midenor.monster.sound.prank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenor.monster.sound.prank.R;

public final class FragmentAIChatBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the incoming root to ConstraintLayout, so
   * a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonSendMessage;

  @NonNull
  public final AppCompatEditText edtSendMessage;

  @NonNull
  public final LinearLayout flSendMessage;

  @NonNull
  public final ImageView imvAiChatBot;

  @NonNull
  public final LinearLayout llQuestionsList;

  @NonNull
  public final LinearLayout llRemaining;

  @NonNull
  public final RecyclerView rcvQuestionList;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding for an included layout, not a View; bind finds the include's root under
   * R.id.topView and wraps it with LayoutTopViewBinding.bind.
   */
  @NonNull
  public final LayoutTopViewBinding topView;

  @NonNull
  public final TextView tvCountRemainingMessages;

  @NonNull
  public final TextView tvGoPremium;

  private FragmentAIChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonSendMessage, @NonNull AppCompatEditText edtSendMessage,
      @NonNull LinearLayout flSendMessage, @NonNull ImageView imvAiChatBot,
      @NonNull LinearLayout llQuestionsList, @NonNull LinearLayout llRemaining,
      @NonNull RecyclerView rcvQuestionList, @NonNull RecyclerView recyclerview,
      @NonNull LayoutTopViewBinding topView, @NonNull TextView tvCountRemainingMessages,
      @NonNull TextView tvGoPremium) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.edtSendMessage = edtSendMessage;
    this.flSendMessage = flSendMessage;
    this.imvAiChatBot = imvAiChatBot;
    this.llQuestionsList = llQuestionsList;
    this.llRemaining = llRemaining;
    this.rcvQuestionList = rcvQuestionList;
    this.recyclerview = recyclerview;
    this.topView = topView;
    this.tvCountRemainingMessages = tvCountRemainingMessages;
    this.tvGoPremium = tvGoPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAIChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its own layout_ attributes are
    // ignored, since no parent is there to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAIChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the inflated root rather than parent, letting bind
    // search the right view while parent still supplies layout params; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_a_i_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAIChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found;
    // with both edtSendMessage and tvGoPremium missing, only edtSendMessage is reported.
    missingId: {
      id = R.id.buttonSendMessage;
      AppCompatImageButton buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.edtSendMessage;
      AppCompatEditText edtSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtSendMessage == null) {
        break missingId;
      }

      id = R.id.flSendMessage;
      LinearLayout flSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (flSendMessage == null) {
        break missingId;
      }

      id = R.id.imvAiChatBot;
      ImageView imvAiChatBot = ViewBindings.findChildViewById(rootView, id);
      if (imvAiChatBot == null) {
        break missingId;
      }

      id = R.id.llQuestionsList;
      LinearLayout llQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionsList == null) {
        break missingId;
      }

      id = R.id.llRemaining;
      LinearLayout llRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llRemaining == null) {
        break missingId;
      }

      id = R.id.rcvQuestionList;
      RecyclerView rcvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuestionList == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topView;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding on the next step.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      LayoutTopViewBinding binding_topView = LayoutTopViewBinding.bind(topView);

      id = R.id.tvCountRemainingMessages;
      TextView tvCountRemainingMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRemainingMessages == null) {
        break missingId;
      }

      id = R.id.tvGoPremium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      return new FragmentAIChatBinding((ConstraintLayout) rootView, buttonSendMessage,
          edtSendMessage, flSendMessage, imvAiChatBot, llQuestionsList, llRemaining,
          rcvQuestionList, recyclerview, binding_topView, tvCountRemainingMessages, tvGoPremium);
    }
    // Reached only by a break, since the successful path returns above. getResourceName turns the
    // int into package:type/entry form, so a missing send button gives "Missing required view with
    // ID: com.midenor.monster.sound.prank:id/buttonSendMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
