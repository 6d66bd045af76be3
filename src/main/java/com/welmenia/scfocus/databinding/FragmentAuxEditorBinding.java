/*
 * Gives typed access to every named view in the fragment_aux_editor layout: four text inputs, a
 * Switch, four image views, two RelativeLayout containers and a time text view. Inflate builds the
 * tree and hands it to bind. Bind walks the twelve ids in field order, keeps each found view in a
 * local and builds the binding only when all twelve are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FragmentAuxEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuditor;

  @NonNull
  public final EditText etChecker;

  @NonNull
  public final EditText etEditor;

  @NonNull
  public final EditText etResource;

  @NonNull
  public final Switch fullscreenSelection;

  @NonNull
  public final ImageView ivSelPicIcon;

  @NonNull
  public final ImageView ivSelVideoIcon;

  @NonNull
  public final ImageView ivSelectedPic;

  @NonNull
  public final ImageView ivSelectedVideo;

  @NonNull
  public final RelativeLayout rlAddPic;

  @NonNull
  public final RelativeLayout rlAddVideo;

  @NonNull
  public final TextView tvPublishTime;

  /**
   * The twelve child parameters follow the field declaration order, and bind passes them in the
   * same order. Reordering either side without the other would silently swap same-typed views,
   * such as two EditTexts, since the compiler cannot tell them apart.
   */
  private FragmentAuxEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuditor,
      @NonNull EditText etChecker, @NonNull EditText etEditor, @NonNull EditText etResource,
      @NonNull Switch fullscreenSelection, @NonNull ImageView ivSelPicIcon,
      @NonNull ImageView ivSelVideoIcon, @NonNull ImageView ivSelectedPic,
      @NonNull ImageView ivSelectedVideo, @NonNull RelativeLayout rlAddPic,
      @NonNull RelativeLayout rlAddVideo, @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.etAuditor = etAuditor;
    this.etChecker = etChecker;
    this.etEditor = etEditor;
    this.etResource = etResource;
    this.fullscreenSelection = fullscreenSelection;
    this.ivSelPicIcon = ivSelPicIcon;
    this.ivSelVideoIcon = ivSelVideoIcon;
    this.ivSelectedPic = ivSelectedPic;
    this.ivSelectedVideo = ivSelectedVideo;
    this.rlAddPic = rlAddPic;
    this.rlAddVideo = rlAddVideo;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuxEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuxEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only lends layout params to the root. Attachment is done
    // explicitly below, and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aux_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuxEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id names the view that was not found.
      // For example, if the first four inputs exist but fullscreen_selection does not, the
      // exception names fullscreen_selection and the image lookups are skipped.
      id = R.id.et_auditor;
      EditText etAuditor = ViewBindings.findChildViewById(rootView, id);
      if (etAuditor == null) {
        break missingId;
      }

      id = R.id.et_checker;
      EditText etChecker = ViewBindings.findChildViewById(rootView, id);
      if (etChecker == null) {
        break missingId;
      }

      id = R.id.et_editor;
      EditText etEditor = ViewBindings.findChildViewById(rootView, id);
      if (etEditor == null) {
        break missingId;
      }

      id = R.id.et_resource;
      EditText etResource = ViewBindings.findChildViewById(rootView, id);
      if (etResource == null) {
        break missingId;
      }

      id = R.id.fullscreen_selection;
      // The result is assigned as a Switch, so a view with this id of an incompatible type throws
      // ClassCastException instead of taking the missing-view path.
      Switch fullscreenSelection = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSelection == null) {
        break missingId;
      }

      id = R.id.iv_sel_pic_icon;
      ImageView ivSelPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelPicIcon == null) {
        break missingId;
      }

      id = R.id.iv_sel_video_icon;
      ImageView ivSelVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelVideoIcon == null) {
        break missingId;
      }

      // iv_selected_pic and iv_selected_video are separate ids from iv_sel_pic_icon and
      // iv_sel_video_icon. All four must exist, each under its own id.
      id = R.id.iv_selected_pic;
      ImageView ivSelectedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPic == null) {
        break missingId;
      }

      id = R.id.iv_selected_video;
      ImageView ivSelectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedVideo == null) {
        break missingId;
      }

      // The two RelativeLayout children are looked up among the root's descendants like the
      // others.
      id = R.id.rl_add_pic;
      RelativeLayout rlAddPic = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPic == null) {
        break missingId;
      }

      id = R.id.rl_add_video;
      RelativeLayout rlAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlAddVideo == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null. The root cast to
      // LinearLayout happens last, so absent children are reported before a wrong root type.
      return new FragmentAuxEditorBinding((LinearLayout) rootView, etAuditor, etChecker, etEditor,
          etResource, fullscreenSelection, ivSelPicIcon, ivSelVideoIcon, ivSelectedPic,
          ivSelectedVideo, rlAddPic, rlAddVideo, tvPublishTime);
    }
    // The exception message uses the resource name of whatever id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
