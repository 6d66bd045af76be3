/*
 * Holds the fragment_sp_info layout's root LinearLayout and seven child views as public final
 * fields. Both inflate overloads end in bind, the only caller of the private constructor, so every
 * instance has passed bind's checks. bind looks up each child in a fixed order and throws on the
 * first one absent, so no field of a returned binding is null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FragmentSpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvContent;

  private FragmentSpInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollection,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llShare, @NonNull RecyclerView rv, @NonNull TextView tvCollection,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgCollection = imgCollection;
    this.llCollection = llCollection;
    this.llPlay = llPlay;
    this.llShare = llShare;
    this.rv = rv;
    this.tvCollection = tvCollection;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent; attaching is then done by hand. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on exit id names the view that failed; for example,
    // with img_collection present but ll_collection absent, the block ends holding
    // R.id.ll_collection.
    missingId: {
      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException even when all children exist.
      return new FragmentSpInfoBinding((LinearLayout) rootView, imgCollection, llCollection, llPlay,
          llShare, rv, tvCollection, tvContent);
    }
    // getResourceName turns the int into a qualified name like package:id/ll_collection, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
