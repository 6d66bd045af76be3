/*
 * Binds the dialog_edit_name layout, a LinearLayoutCompat root with a title, an editable message
 * field and two text views, to typed references. inflate loads the layout and passes the root to
 * bind. bind resolves the four views by id and, if any is absent, throws with the first missing
 * id's resource name. The lookups use the same ids and types as the edit-sign binding, so the two
 * differ here only in the layout they inflate.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogEditNameBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so the cast in bind needs that class or a subclass at the layout
   * root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView alertCancle;

  /**
   * The only EditText in this binding; the other three views are plain TextViews.
   */
  @NonNull
  public final EditText alertMsg;

  @NonNull
  public final TextView alertOk;

  @NonNull
  public final TextView alertTitle;

  private DialogEditNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView alertCancle, @NonNull EditText alertMsg, @NonNull TextView alertOk,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertCancle = alertCancle;
    this.alertMsg = alertMsg;
    this.alertOk = alertOk;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the inflater only uses parent for layout params; addView then
    // attaches the root when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert_cancle;
      TextView alertCancle = ViewBindings.findChildViewById(rootView, id);
      if (alertCancle == null) {
        break missingId;
      }

      id = R.id.alert_msg;
      EditText alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alert_ok;
      TextView alertOk = ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new DialogEditNameBinding((LinearLayoutCompat) rootView, alertCancle, alertMsg,
          alertOk, alertTitle);
    }
    // Reached only via break, with id naming the failed lookup; getResourceName gives the full
    // name, such as one ending in id/alert_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
