/*
 * Holds typed references to the views of the activity_about layout, so callers read fields instead
 * of repeating findViewById lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view that is already inflated.
 * bind looks up each required child by ID and wraps the included title view in a
 * TitleBackTopBinding. If any view is absent it throws, so a binding that is returned has every
 * field set. All fields are final and are assigned once in the private constructor.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for both this field and activityAbout,
   * so the two refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAbout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlUserSecret;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * Nested binding for the included title bar, built by TitleBackTopBinding.bind over the child
   * view whose ID is title.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * 停留n秒自动休眠
   */
  @NonNull
  public final TextView tvScreenSaver;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that every instance comes through bind and its checks; the constructor itself only
   * stores its arguments.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityAbout,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlSelf,
      @NonNull RelativeLayout rlUserAgreement, @NonNull RelativeLayout rlUserSecret,
      @NonNull RelativeLayout rlVersion, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvAppVersion, @NonNull TextView tvScreenSaver, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.activityAbout = activityAbout;
    this.ivIcon = ivIcon;
    this.rlSelf = rlSelf;
    this.rlUserAgreement = rlUserAgreement;
    this.rlUserSecret = rlUserSecret;
    this.rlVersion = rlVersion;
    this.title = title;
    this.tvAppVersion = tvAppVersion;
    this.tvScreenSaver = tvScreenSaver;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed to false, so the inflater can use parent
    // for layout params while returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of activity_about; a root of any other type fails
   * the cast with a ClassCastException.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing ID in lookup order.
    missingId: {
      // No lookup is done for activityAbout, because the root itself serves as that field.
      LinearLayout activityAbout = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_self;
      RelativeLayout rlSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlSelf == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_user_secret;
      RelativeLayout rlUserSecret = ViewBindings.findChildViewById(rootView, id);
      if (rlUserSecret == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound again, so its inner views are
      // reachable through the title field.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_screen_saver;
      TextView tvScreenSaver = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSaver == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, activityAbout, ivIcon, rlSelf,
          rlUserAgreement, rlUserSecret, rlVersion, binding_title, tvAppVersion, tvScreenSaver,
          tvVersion);
    }
    // For example, if iv_icon is found but rl_self is not, id is R.id.rl_self, and the message
    // ends with that ID's full resource name in the form package:id/rl_self.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
