/*
 * Binds a cast status layout whose RelativeLayout root is also exposed as rlCasted, alongside
 * three children found by id. inflate builds the tree and, when asked, adds it to parent. bind
 * then checks the children in order and constructs the binding, or throws an exception naming the
 * first id not found.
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

public final class LayoutLiveCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCastStop;

  @NonNull
  public final RelativeLayout rlCasted;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvDeviceName;

  private LayoutLiveCastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCastStop, @NonNull RelativeLayout rlCasted,
      @NonNull TextView tvChangeDevice, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.llCastStop = llCastStop;
    this.rlCasted = rlCasted;
    this.tvChangeDevice = tvChangeDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_cast, parent, false);
    // attachToParent true needs a non-null parent; the root is added after inflation so that
    // inflate still returns the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ll_cast_stop;
      LinearLayout llCastStop = ViewBindings.findChildViewById(rootView, id);
      if (llCastStop == null) {
        break missingId;
      }

      // rlCasted is not looked up: it is the root cast to RelativeLayout, so it and getRoot return
      // the same object, and a root of another type fails here with ClassCastException rather than
      // with the missing-id error.
      RelativeLayout rlCasted = (RelativeLayout) rootView;

      id = R.id.tv_change_device;
      TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new LayoutLiveCastBinding((RelativeLayout) rootView, llCastStop, rlCasted,
          tvChangeDevice, tvDeviceName);
    }
    // Reached only by a break; id is the first unresolved id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
