/*
 * Binds the activity_send_paike layout to fields typed after its views, including the custom
 * PaikeEditText, a RecyclerView and several text and container views. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, then calls bind. bind resolves
 * thirteen required children one after another and aborts with the first missing one's resource
 * name. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null once an instance exists.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.PaikeEditText;

public final class ActivitySendPaikeBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's PaikeEditText, so the layout must declare that class for this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final PaikeEditText etContent;

  @NonNull
  public final ImageView ivCheckAi;

  @NonNull
  public final LinearLayout llCheckAi;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rclImgs;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAiNotice;

  /**
   * Despite its prefix this field is an ImageView, and bind looks it up with that type, so code
   * using it must treat it as an image view rather than a TextView.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTopic;

  /**
   * Only bind calls this, and only after all thirteen lookups returned views.
   */
  private ActivitySendPaikeBinding(@NonNull RelativeLayout rootView,
      @NonNull PaikeEditText etContent, @NonNull ImageView ivCheckAi,
      @NonNull LinearLayout llCheckAi, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llTopic, @NonNull RecyclerView rclImgs,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAiNotice, @NonNull ImageView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvLocation, @NonNull TextView tvSend,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCheckAi = ivCheckAi;
    this.llCheckAi = llCheckAi;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.rclImgs = rclImgs;
    this.rlTitle = rlTitle;
    this.tvAiNotice = tvAiNotice;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvLocation = tvLocation;
    this.tvSend = tvSend;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendPaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_send_paike, parent, false);
    // addView is called on the parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPaikeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id naming the view that was missing;
    // only full success returns from within it.
    missingId: {
      // Lookups follow field order, so when both et_content and tv_topic are absent, et_content is
      // the one named in the exception.
      id = R.id.et_content;
      PaikeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_check_ai;
      ImageView ivCheckAi = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAi == null) {
        break missingId;
      }

      id = R.id.ll_check_ai;
      LinearLayout llCheckAi = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAi == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.rcl_imgs;
      RecyclerView rclImgs = ViewBindings.findChildViewById(rootView, id);
      if (rclImgs == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_notice;
      TextView tvAiNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiNotice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Every required view was found, so the constructor receives no nulls; the cast requires the
      // layout root to be a RelativeLayout.
      return new ActivitySendPaikeBinding((RelativeLayout) rootView, etContent, ivCheckAi,
          llCheckAi, llLocation, llTopic, rclImgs, rlTitle, tvAiNotice, tvCancel, tvHint,
          tvLocation, tvSend, tvTopic);
    }
    // The resource name turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
