/*
 * Binds the views of the fragment_main_page layout to typed final fields so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one it
 * cannot find. Otherwise it hands every reference to the private constructor, and getRoot returns
 * the outer RelativeLayout for the fragment to display.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the layout root plus twelve child views, all resolved once in bind and then fixed for the
 * life of the object.
 */
public final class FragmentMainPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView etKeyWord;

  @NonNull
  public final ImageView ivAddPaike;

  @NonNull
  public final ViewPag ivAi;

  @NonNull
  public final ImageView ivRedBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShowDrawer;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final MagicIndicator tabTitleDark;

  @NonNull
  public final ViewPager2 vpMainPage;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentMainPageBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView etKeyWord, @NonNull ImageView ivAddPaike, @NonNull ViewPag ivAi,
      @NonNull ImageView ivRedBg, @NonNull ImageView ivSearch, @NonNull ImageView ivShowDrawer,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlSearch,
      @NonNull MagicIndicator tabTitle, @NonNull MagicIndicator tabTitleDark,
      @NonNull ViewPager2 vpMainPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.etKeyWord = etKeyWord;
    this.ivAddPaike = ivAddPaike;
    this.ivAi = ivAi;
    this.ivRedBg = ivRedBg;
    this.ivSearch = ivSearch;
    this.ivShowDrawer = ivShowDrawer;
    this.llTop = llTop;
    this.rlSearch = rlSearch;
    this.tabTitle = tabTitle;
    this.tabTitleDark = tabTitleDark;
    this.vpMainPage = vpMainPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, so the caller must attach the root to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so inflate returns the layout's own root rather than the
    // parent; bind then casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error message.
    int id;
    // Each failed lookup leaves this labelled block early, skipping construction and falling
    // through to the error code below with id still set.
    missingId: {
      id = R.id.banner;
      // The lookup searches the views below rootView for a matching id and returns null when none
      // matches, which is why each result is checked.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.et_key_word;
      TextView etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      id = R.id.iv_add_paike;
      ImageView ivAddPaike = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPaike == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ViewPag ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_red_bg;
      ImageView ivRedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_show_drawer;
      ImageView ivShowDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDrawer == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tab_title_dark;
      MagicIndicator tabTitleDark = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleDark == null) {
        break missingId;
      }

      id = R.id.vp_main_page;
      ViewPager2 vpMainPage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainPage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the bound root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentMainPageBinding((RelativeLayout) rootView, banner, etKeyWord, ivAddPaike,
          ivAi, ivRedBg, ivSearch, ivShowDrawer, llTop, rlSearch, tabTitle, tabTitleDark,
          vpMainPage);
    }
    // id still holds the first id that failed. For example, if banner is found but et_key_word is
    // not, the message names et_key_word's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
