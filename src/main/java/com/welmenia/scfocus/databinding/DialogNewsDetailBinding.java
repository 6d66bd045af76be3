/*
 * Binds the dialog_news_detail layout. Its fifteen children are one ShapeableImageView, three
 * LinearLayouts, nine TextViews and two plain Views. inflate creates the tree and passes it to
 * bind, which checks the children in turn and builds the instance; rlContent is the root itself
 * rather than a child. Any absent child throws before an instance exists, so every public field of
 * a built binding is non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class DialogNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShapeableImageView is the Material Components image view. This class sets nothing on it, so
   * any shape comes from the layout or the caller.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llAuditors;

  @NonNull
  public final LinearLayout llAuthorMsg;

  @NonNull
  public final LinearLayout llEditors;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvNewsSubtitle;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSuperEditor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and viewOriginal are typed as plain View, so any widget with these IDs binds, and callers
   * get only View methods such as visibility and click handling.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewOriginal;

  private DialogNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llAuditors,
      @NonNull LinearLayout llAuthorMsg, @NonNull LinearLayout llEditors,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAudit, @NonNull TextView tvCreatorName,
      @NonNull TextView tvEditor, @NonNull TextView tvNewsSubtitle, @NonNull TextView tvProofread,
      @NonNull TextView tvSubscribe, @NonNull TextView tvSuperEditor, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull View viewOriginal) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAuditors = llAuditors;
    this.llAuthorMsg = llAuthorMsg;
    this.llEditors = llEditors;
    this.rlContent = rlContent;
    this.tvAudit = tvAudit;
    this.tvCreatorName = tvCreatorName;
    this.tvEditor = tvEditor;
    this.tvNewsSubtitle = tvNewsSubtitle;
    this.tvProofread = tvProofread;
    this.tvSubscribe = tvSubscribe;
    this.tvSuperEditor = tvSuperEditor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewOriginal = viewOriginal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the attach is deferred. A null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow the constructor's argument order, and the first null ends the block. For
      // example, a layout lacking both tv_time and view reports tv_time only.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_auditors;
      LinearLayout llAuditors = ViewBindings.findChildViewById(rootView, id);
      if (llAuditors == null) {
        break missingId;
      }

      id = R.id.ll_author_msg;
      LinearLayout llAuthorMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorMsg == null) {
        break missingId;
      }

      id = R.id.ll_editors;
      LinearLayout llEditors = ViewBindings.findChildViewById(rootView, id);
      if (llEditors == null) {
        break missingId;
      }

      // rlContent is the root, so it is obtained by cast and the id variable is not touched. A
      // later failure therefore still reports the correct child.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_news_subtitle;
      TextView tvNewsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_proofread;
      TextView tvProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_super_editor;
      TextView tvSuperEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperEditor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // R.id.view is also looked up in dialog_open_notify1, but this lookup is scoped to this
      // root, so views from other trees are never returned.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_original;
      View viewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginal == null) {
        break missingId;
      }

      // rootView and rlContent receive the same RelativeLayout, so getRoot() and rlContent refer
      // to one view.
      return new DialogNewsDetailBinding((RelativeLayout) rootView, ivAvatar, llAuditors,
          llAuthorMsg, llEditors, rlContent, tvAudit, tvCreatorName, tvEditor, tvNewsSubtitle,
          tvProofread, tvSubscribe, tvSuperEditor, tvTime, tvTitle, view, viewOriginal);
    }
    // Reached only by a break. The NullPointerException carries the resource name of the missing
    // ID, for example one ending in id/tv_subscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
