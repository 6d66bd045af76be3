/*
 * Binds the dialog_pod_setting layout to seventeen typed child references plus its LinearLayout
 * root. Both inflate overloads inflate the layout detached and hand the root to bind. bind looks
 * up each child in a fixed order and constructs the binding only when all seventeen are found. A
 * missing child ends the lookup and causes a NullPointerException that names that child's
 * resource. The public fields are final and set once in the private constructor, so a binding
 * instance never points at a different view tree.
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
import com.welmenia.scfocus.widget.PodcastTimeSettingView;

public final class DialogPodSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is non-null for the binding's lifetime, because bind calls
   * the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final LinearLayout llSpeed1;

  @NonNull
  public final LinearLayout llSpeed2;

  @NonNull
  public final LinearLayout llSpeed3;

  @NonNull
  public final LinearLayout llSpeed4;

  @NonNull
  public final LinearLayout llSpeed5;

  /**
   * This is the only child whose type comes from the app's own widget package. findChildViewById
   * is generic, so a view of a different class under player_progress fails with ClassCastException
   * at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final PodcastTimeSettingView playerProgress;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup. The same holds
   * for viewSpeed1 to viewSpeed4.
   */
  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewSpeed1;

  @NonNull
  public final View viewSpeed2;

  @NonNull
  public final View viewSpeed3;

  @NonNull
  public final View viewSpeed4;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that no
   * argument is null.
   */
  private DialogPodSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSpeed1,
      @NonNull LinearLayout llSpeed2, @NonNull LinearLayout llSpeed3,
      @NonNull LinearLayout llSpeed4, @NonNull LinearLayout llSpeed5,
      @NonNull PodcastTimeSettingView playerProgress, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvSpeed4, @NonNull TextView tvTime, @NonNull View viewSpeed,
      @NonNull View viewSpeed1, @NonNull View viewSpeed2, @NonNull View viewSpeed3,
      @NonNull View viewSpeed4) {
    this.rootView = rootView;
    this.llSpeed1 = llSpeed1;
    this.llSpeed2 = llSpeed2;
    this.llSpeed3 = llSpeed3;
    this.llSpeed4 = llSpeed4;
    this.llSpeed5 = llSpeed5;
    this.playerProgress = playerProgress;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
    this.tvTime = tvTime;
    this.viewSpeed = viewSpeed;
    this.viewSpeed1 = viewSpeed1;
    this.viewSpeed2 = viewSpeed2;
    this.viewSpeed3 = viewSpeed3;
    this.viewSpeed4 = viewSpeed4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root detached and without layout params
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached because attaching during inflate would make inflate return the
    // parent. It is added afterwards only when asked, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_pod_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below. At that point id names the view
    // that was not found, and any children after it are never searched.
    missingId: {
      id = R.id.ll_speed1;
      LinearLayout llSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed1 == null) {
        break missingId;
      }

      id = R.id.ll_speed2;
      LinearLayout llSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed2 == null) {
        break missingId;
      }

      id = R.id.ll_speed3;
      LinearLayout llSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed3 == null) {
        break missingId;
      }

      id = R.id.ll_speed4;
      LinearLayout llSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed4 == null) {
        break missingId;
      }

      id = R.id.ll_speed5;
      LinearLayout llSpeed5 = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed5 == null) {
        break missingId;
      }

      id = R.id.player_progress;
      // The generic lookup casts the result to PodcastTimeSettingView. A null result still reaches
      // the check below.
      PodcastTimeSettingView playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_speed4;
      TextView tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_speed;
      // Example of the reporting order: if both view_speed and view_speed3 are missing, the search
      // stops here, and only view_speed appears in the exception.
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.view_speed1;
      View viewSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed1 == null) {
        break missingId;
      }

      id = R.id.view_speed2;
      View viewSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed2 == null) {
        break missingId;
      }

      id = R.id.view_speed3;
      View viewSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed3 == null) {
        break missingId;
      }

      id = R.id.view_speed4;
      View viewSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed4 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; otherwise
      // ClassCastException is raised here instead of a missing-view error.
      return new DialogPodSettingBinding((LinearLayout) rootView, llSpeed1, llSpeed2, llSpeed3,
          llSpeed4, llSpeed5, playerProgress, tvSpeed, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeed4,
          tvTime, viewSpeed, viewSpeed1, viewSpeed2, viewSpeed3, viewSpeed4);
    }
    // getResourceName expands the saved integer id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
