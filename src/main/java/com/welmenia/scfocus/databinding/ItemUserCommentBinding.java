/*
 * Wraps the views of the item_user_comment layout in one object, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds nine descendants by id and passes them, with the root, to the
 * private constructor. Because bind is the constructor's sole caller and returns only after every
 * lookup succeeds, each public field is set once and is never null. A layout missing one of the
 * ids produces an exception rather than a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreReport;

  @NonNull
  public final CustomEXImageView ivSource;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  private ItemUserCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull ImageView ivMoreReport,
      @NonNull CustomEXImageView ivSource, @NonNull LinearLayout llContent,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMoreReport = ivMoreReport;
    this.ivSource = ivSource;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and its XML
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root instead of parent, which is what
    // bind needs, while parent can still supply layout params; attachment is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the views under rootView; the result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of taking the missing-id path.
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more_report;
      ImageView ivMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreReport == null) {
        break missingId;
      }

      id = R.id.iv_source;
      CustomEXImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ItemUserCommentBinding((RelativeLayout) rootView, ivAvatar, ivMoreReport,
          ivSource, llContent, tvContent, tvName, tvSource, tvTime, tvZan);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view: with every view up to tv_source present but tv_time absent, the
    // break happens at that check and the name ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
