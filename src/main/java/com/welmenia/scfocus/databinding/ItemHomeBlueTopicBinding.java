/*
 * Binds item_home_blue_topic, a LinearLayout root holding one RecyclerView, to typed fields. The
 * inflate overloads build the tree and pass it to bind, which looks up rcl_special and throws
 * naming it when absent, so a returned binding never holds null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemHomeBlueTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclSpecial;

  private ItemHomeBlueTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclSpecial) {
    this.rootView = rootView;
    this.rclSpecial = rclSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBlueTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBlueTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_blue_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBlueTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rcl_special;
      RecyclerView rclSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecial == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, else it throws ClassCastException.
      return new ItemHomeBlueTopicBinding((LinearLayout) rootView, rclSpecial);
    }
    // With a single lookup, id here can only be rcl_special.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
