/*
 * Gives typed access to the views of the activity_address_add layout: three EditText inputs, a
 * TextView button and an included title bar. inflate builds the layout and passes its root to
 * bind. bind checks each required ID in turn and either returns a binding with every field filled
 * or throws an error naming the first absent view.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * Immutable once built; getRoot returns the LinearLayout that bind received.
 */
public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAddrAdd;

  @NonNull
  public final EditText edtAddressAddInfo;

  @NonNull
  public final EditText edtAddressAddPhone;

  @NonNull
  public final EditText edtAddressAddUser;

  /**
   * Held as its own binding rather than as a plain view, so the title bar's children are reachable
   * through it.
   */
  @NonNull
  public final TitleBackTopBinding title;

  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btAddrAdd,
      @NonNull EditText edtAddressAddInfo, @NonNull EditText edtAddressAddPhone,
      @NonNull EditText edtAddressAddUser, @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.btAddrAdd = btAddrAdd;
    this.edtAddressAddInfo = edtAddressAddInfo;
    this.edtAddressAddPhone = edtAddressAddPhone;
    this.edtAddressAddUser = edtAddressAddUser;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching the view; any attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID that was not found.
    missingId: {
      id = R.id.bt_addr_add;
      TextView btAddrAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAddrAdd == null) {
        break missingId;
      }

      id = R.id.edt_address_add_info;
      EditText edtAddressAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressAddInfo == null) {
        break missingId;
      }

      id = R.id.edt_address_add_phone;
      EditText edtAddressAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressAddPhone == null) {
        break missingId;
      }

      id = R.id.edt_address_add_user;
      EditText edtAddressAddUser = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressAddUser == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after the title view has been confirmed non-null.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      // The root is never looked up, only cast to LinearLayout, so binding a root of another type
      // throws a ClassCastException.
      return new ActivityAddressAddBinding((LinearLayout) rootView, btAddrAdd, edtAddressAddInfo,
          edtAddressAddPhone, edtAddressAddUser, binding_title);
    }
    // getResourceName turns the numeric ID into a readable name, such as
    // package:id/edt_address_add_phone, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
