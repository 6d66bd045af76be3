/*
 * Holds typed references to the activity_change_city layout: map zoom and reset controls, a
 * ChinaMapView, a city RecyclerView, animation and map-mode containers, an included title bar and
 * a count TextView. inflate builds the layout and hands the root to bind. bind resolves ten IDs in
 * a fixed order, wrapping the title include in a TitleBackTopBinding, and throws a
 * NullPointerException naming the first missing view instead of returning a partial binding. All
 * references are final and are fixed when the binding is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.map.ChinaMapView;

public final class ActivityChangeCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Animation container looked up as a LinearLayout; rlAnim is a separate RelativeLayout with its
   * own ID.
   */
  @NonNull
  public final LinearLayout llAnim;

  /**
   * 放大缩小
   */
  @NonNull
  public final LinearLayout llEnlargeMap;

  /**
   * Looked up under ll_narrow_map; no behaviour is attached to it in this class.
   */
  @NonNull
  public final LinearLayout llNarrowMap;

  /**
   * 重置
   */
  @NonNull
  public final LinearLayout llReset;

  /**
   * Custom ChinaMapView from the app's map package; bind only finds it and checks that it is
   * non-null.
   */
  @NonNull
  public final ChinaMapView map;

  @NonNull
  public final RecyclerView rclCities;

  @NonNull
  public final RelativeLayout rlAnim;

  /**
   * 地图模式
   */
  @NonNull
  public final RelativeLayout rlMapMode;

  /**
   * Nested binding for the included title bar, so its inner views are reached through this field.
   */
  @NonNull
  public final TitleBackTopBinding title;

  /**
   * 已选城市N+
   */
  @NonNull
  public final TextView tvNum;

  /**
   * Private; the only caller is bind, after every lookup has passed.
   */
  private ActivityChangeCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnim,
      @NonNull LinearLayout llEnlargeMap, @NonNull LinearLayout llNarrowMap,
      @NonNull LinearLayout llReset, @NonNull ChinaMapView map, @NonNull RecyclerView rclCities,
      @NonNull RelativeLayout rlAnim, @NonNull RelativeLayout rlMapMode,
      @NonNull TitleBackTopBinding title, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llAnim = llAnim;
    this.llEnlargeMap = llEnlargeMap;
    this.llNarrowMap = llNarrowMap;
    this.llReset = llReset;
    this.map = map;
    this.rclCities = rclCities;
    this.rlAnim = rlAnim;
    this.rlMapMode = rlMapMode;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.activity_change_city, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID first, so breaking out leaves id at the first view that was not
    // found.
    missingId: {
      id = R.id.ll_anim;
      LinearLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_enlarge_map;
      LinearLayout llEnlargeMap = ViewBindings.findChildViewById(rootView, id);
      if (llEnlargeMap == null) {
        break missingId;
      }

      id = R.id.ll_narrow_map;
      LinearLayout llNarrowMap = ViewBindings.findChildViewById(rootView, id);
      if (llNarrowMap == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.map;
      // The found view is assigned as a ChinaMapView, so the map element in the layout must be of
      // that type or a ClassCastException is thrown.
      ChinaMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcl_cities;
      RecyclerView rclCities = ViewBindings.findChildViewById(rootView, id);
      if (rclCities == null) {
        break missingId;
      }

      id = R.id.rl_anim;
      RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim == null) {
        break missingId;
      }

      id = R.id.rl_map_mode;
      RelativeLayout rlMapMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMapMode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is bound before tv_num is checked, so if tv_num is missing, this nested binding
      // is created and then dropped when the method throws.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is only cast, never looked up; a non-LinearLayout root throws a
      // ClassCastException.
      return new ActivityChangeCityBinding((LinearLayout) rootView, llAnim, llEnlargeMap,
          llNarrowMap, llReset, map, rclCities, rlAnim, rlMapMode, binding_title, tvNum);
    }
    // For example, if rcl_cities is missing, the five lookups before it succeed, id is
    // R.id.rcl_cities, and the message gives that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
