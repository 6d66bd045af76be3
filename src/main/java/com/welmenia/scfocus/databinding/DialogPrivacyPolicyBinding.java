/*
 * Binds the dialog_privacy_policy layout to its LinearLayout root and five TextViews. Both inflate
 * overloads pass the detached root into bind, which looks up the five ids in order. The
 * constructor runs only when every lookup has returned a view, so each public field is non-null. A
 * missing view ends bind with an exception that names its resource.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreeAndGoOn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDisagree;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgreeAndGoOn, @NonNull TextView tvContent, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    // Only the private constructor assigns these final fields, and bind calls it only after all
    // five lookups have succeeded.
    this.tvAgreeAndGoOn = tvAgreeAndGoOn;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not the parent, is what bind receives. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set, so only the first missing view
    // in this order is reported.
    missingId: {
      id = R.id.tv_agree_and_go_on;
      TextView tvAgreeAndGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAndGoOn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_content, tv_content1 and tv_content2 are three separate ids, and each one must be
      // present on its own.
      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, tvAgreeAndGoOn, tvContent,
          tvContent1, tvContent2, tvDisagree);
    }
    // Example: if tv_content1 and tv_disagree are both missing, the search stops at tv_content1,
    // so only that resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
