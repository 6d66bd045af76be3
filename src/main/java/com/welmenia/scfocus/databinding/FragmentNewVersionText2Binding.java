/*
 * Gives typed access to the fragment_new_version_text2 layout, a LinearLayout root holding one
 * required TextView. Inflating and binding are separate steps: the inflate overloads only produce
 * the view tree, and bind turns any such tree into an instance, failing if the TextView is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FragmentNewVersionText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewVersion2;

  /**
   * Reached only from bind, so both arguments are already known to be non-null.
   */
  private FragmentNewVersionText2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewVersion2) {
    this.rootView = rootView;
    this.tvNewVersion2 = tvNewVersion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVersionText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVersionText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, while the false argument leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_new_version_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVersionText2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_new_version2;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // TextView raises ClassCastException rather than the missing-view exception.
      TextView tvNewVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion2 == null) {
        break missingId;
      }

      return new FragmentNewVersionText2Binding((LinearLayout) rootView, tvNewVersion2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
