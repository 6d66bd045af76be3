/*
 * Binds the fragment_city_map_mode layout, a RelativeLayout root holding three LinearLayouts, a
 * ChinaMapView, a SonRecyclerview, an inner RelativeLayout and a TextView. inflate builds the
 * tree, and bind looks up all seven views by id in field order. bind throws a NullPointerException
 * named after the first missing view. The binding only holds references; any wiring between these
 * views is done by the code that uses it.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.map.ChinaMapView;
import com.welmenia.scfocus.widget.zxing.SonRecyclerview;

public final class FragmentCityMapModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEnlargeMap;

  @NonNull
  public final LinearLayout llNarrowMap;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final ChinaMapView map;

  @NonNull
  public final SonRecyclerview rclCities;

  /**
   * A RelativeLayout inside the root, separate from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout rlAnim;

  @NonNull
  public final TextView tvNum;

  /**
   * The parameters follow bind's lookup order. The three LinearLayout parameters share a type, so
   * swapping them would still compile.
   */
  private FragmentCityMapModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEnlargeMap, @NonNull LinearLayout llNarrowMap,
      @NonNull LinearLayout llReset, @NonNull ChinaMapView map,
      @NonNull SonRecyclerview rclCities, @NonNull RelativeLayout rlAnim, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llEnlargeMap = llEnlargeMap;
    this.llNarrowMap = llNarrowMap;
    this.llReset = llReset;
    this.map = map;
    this.rclCities = rclCities;
    this.rlAnim = rlAnim;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityMapModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the root, and addView attaches the
    // root only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_city_map_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityMapModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      ChinaMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcl_cities;
      // The result is assigned to SonRecyclerview, so the view with id rcl_cities in this layout
      // must be of that class. The same id is a plain RecyclerView in fragment_city_list_mode,
      // which works because each bind searches only its own tree.
      SonRecyclerview rclCities = ViewBindings.findChildViewById(rootView, id);
      if (rclCities == null) {
        break missingId;
      }

      id = R.id.rl_anim;
      RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new FragmentCityMapModeBinding((RelativeLayout) rootView, llEnlargeMap, llNarrowMap,
          llReset, map, rclCities, rlAnim, tvNum);
    }
    // For example, if only tv_num is absent, id holds R.id.tv_num after six successful lookups,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
