/*
 * Provides typed fields for the views of the activity_short_play_detail layout, including a
 * CustomEXImageView, a MagicIndicator and a ViewPager2. The static inflate methods create the view
 * tree and pass its root to bind. bind looks up nine required children in a fixed order, throws
 * naming the first one that is absent, and otherwise builds the holder through the private
 * constructor. getRoot returns the same root that bind received.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityShortPlayDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as the project's CustomEXImageView, so the layout must use that class for img_cover
   * or the lookup's cast fails.
   */
  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Called only from bind after all nine lookups returned views.
   */
  private ActivityShortPlayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull CustomEXImageView imgCover,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull MagicIndicator tab,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LinearLayout viewContent,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tab = tab;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the returned view is the layout root bind expects; the
    // parent, when non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_short_play_detail, parent, false);
    // A true flag calls addView on the parent directly, so the parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortPlayDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Any null lookup exits this labeled block with id naming the missing view; only the success
    // path returns inside it.
    missingId: {
      id = R.id.img_back;
      // findChildViewById looks through the root's descendants and casts to the declared type,
      // returning null when no descendant carries the id.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All nine views were found, so the constructor's non-null contract holds; the cast requires
      // a RelativeLayout root.
      return new ActivityShortPlayDetailBinding((RelativeLayout) rootView, imgBack, imgCover,
          rlTitle, rv, tab, tvContent, tvTitle, viewContent, vp);
    }
    // getResourceName yields the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
