/*
 * Binds item_dv_video, holding typed references to seven views under a LinearLayout root, with the
 * root held again as ll. The seven are a CustomEXImageView cover, an ImageView, a ViewPag, three
 * TextViews and a plain View. bind looks each one up in a fixed order and stops at the first
 * missing ID. Both inflate overloads inflate the layout and then delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemDvVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ViewPag imgPlaying;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * It is typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemDvVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imgCover, @NonNull ImageView imgFlag,
      @NonNull ViewPag imgPlaying, @NonNull LinearLayout ll, @NonNull TextView tvContent,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.imgPlaying = imgPlaying;
    this.ll = ll;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDvVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDvVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the returned view is the item root,
    // not parent. The attach is done by addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_dv_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDvVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_playing;
      // findChildViewById is generic, so the assignment casts the found view to ViewPag. A view
      // with this ID but another class throws ClassCastException, not the missing-ID error.
      ViewPag imgPlaying = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaying == null) {
        break missingId;
      }

      // The root is reused as ll without a lookup and is cast the same way as in the constructor
      // call below.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemDvVideoBinding((LinearLayout) rootView, imgCover, imgFlag, imgPlaying, ll,
          tvContent, tvMsg, tvTitle, viewBg);
    }
    // getResourceName gives the full package:type/entry name of the ID whose lookup failed. For
    // example, if the six earlier views are found and view_bg is not, the message ends in
    // id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
