/*
 * Binds a LinearLayout root inflated from R.layout.item_panda_album to a RecyclerView and two
 * TextViews, kept as public final fields. The inflate overloads only create the view tree and
 * optionally attach it; bind does all lookups and builds a binding only when all three children
 * are found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemPandaAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclProgram;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvSeeMore;

  private ItemPandaAlbumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclProgram,
      @NonNull TextView tvProgramName, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.rclProgram = rclProgram;
    this.tvProgramName = tvProgramName;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPandaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params go unresolved and the view stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPandaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_panda_album, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPandaAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only tv_see_more is absent, the first two lookups succeed and the exception names
    // tv_see_more.
    missingId: {
      id = R.id.rcl_program;
      RecyclerView rclProgram = ViewBindings.findChildViewById(rootView, id);
      if (rclProgram == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, else ClassCastException.
      return new ItemPandaAlbumBinding((LinearLayout) rootView, rclProgram, tvProgramName,
          tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
