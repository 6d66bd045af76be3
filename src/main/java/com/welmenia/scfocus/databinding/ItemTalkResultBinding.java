/*
 * Binds the item_talk_result layout: a LinearLayout root with a RecyclerView, a MagicIndicator and
 * two TextViews. inflate creates the tree and passes the root to bind; bind resolves the four
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The binding keeps no state beyond these final references.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ItemTalkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSearchContent;

  private ItemTalkResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearch,
      @NonNull MagicIndicator tabTitle, @NonNull TextView tvMore,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.tabTitle = tabTitle;
    this.tvMore = tvMore;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_result, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkResultBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Checks run rv_search, tab_title, tv_more, tv_search_content; if rv_search and tv_more are
      // both missing, only rv_search is reported.
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The assignment fixes the type; a view with this ID but of another type fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemTalkResultBinding((LinearLayout) rootView, rvSearch, tabTitle, tvMore,
          tvSearchContent);
    }
    // Maps the failed ID back to its resource name, for example com.welmenia.scfocus:id/tv_more
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
