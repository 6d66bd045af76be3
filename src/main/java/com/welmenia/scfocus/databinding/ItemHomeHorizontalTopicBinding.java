/*
 * Binds the item_home_horizontal_topic layout, which has a LinearLayout root, to six typed child
 * views. The inflate overloads create the view and attach it if asked, then pass it to bind. bind
 * checks each child in a fixed order and fails fast on the first one missing. A returned instance
 * therefore always holds all six views.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemHomeHorizontalTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteRecommend;

  @NonNull
  public final LinearLayout llDeleteNew;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final CustomTextView tvItemName;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private ItemHomeHorizontalTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteRecommend, @NonNull LinearLayout llDeleteNew,
      @NonNull RecyclerView rclSpecial, @NonNull RelativeLayout rlSpecial,
      @NonNull CustomTextView tvItemName, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.ivDeleteRecommend = ivDeleteRecommend;
    this.llDeleteNew = llDeleteNew;
    this.rclSpecial = rclSpecial;
    this.rlSpecial = rlSpecial;
    this.tvItemName = tvItemName;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorizontalTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is the only allowed combination when there is no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned root is the layout itself and not
    // parent.
    View root = inflater.inflate(R.layout.item_home_horizontal_topic, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalTopicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor call.
    missingId: {
      id = R.id.iv_delete_recommend;
      ImageView ivDeleteRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecommend == null) {
        break missingId;
      }

      id = R.id.ll_delete_new;
      LinearLayout llDeleteNew = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteNew == null) {
        break missingId;
      }

      id = R.id.rcl_special;
      RecyclerView rclSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecial == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout rlSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      // The lookup's result is cast to the declared type, so a view with this ID that is not a
      // CustomTextView causes ClassCastException rather than a missing-view error.
      CustomTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type.
      return new ItemHomeHorizontalTopicBinding((LinearLayout) rootView, ivDeleteRecommend,
          llDeleteNew, rclSpecial, rlSpecial, tvItemName, tvSeeMore);
    }
    // id holds the last ID tried, which is exactly the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
