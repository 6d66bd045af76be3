/*
 * Binds the item_talk_hot_item_1 layout, whose RelativeLayout root is exposed both through getRoot
 * and as llLayout, plus one TextView. inflate builds the layout and hands its root to bind; bind
 * finds the text view and throws a NullPointerException naming it if it is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemTalkHotItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView tvContent;

  private ItemTalkHotItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkHotItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkHotItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_hot_item_1, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkHotItem1Binding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // The root itself serves as llLayout with no lookup; the cast throws ClassCastException if
      // the root is not a RelativeLayout, before tv_content is searched.
      RelativeLayout llLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and llLayout refer to the same object here, so getRoot() and llLayout are one
      // view.
      return new ItemTalkHotItem1Binding((RelativeLayout) rootView, llLayout, tvContent);
    }
    // tv_content is the only lookup, so the message always reads "Missing required view with ID:
    // com.welmenia.scfocus:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
