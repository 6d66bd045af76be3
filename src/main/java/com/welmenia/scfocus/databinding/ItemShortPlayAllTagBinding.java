/*
 * Binds item_short_play_all_tag, whose RelativeLayout root doubles as the tag layout, together
 * with its text child. inflate builds the tree and passes the root to bind. bind takes the tag
 * layout from the root itself and looks up only the text view.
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

public final class ItemShortPlayAllTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagText;

  private ItemShortPlayAllTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tagLayout, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPlayAllTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPlayAllTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the RelativeLayout root, which bind reuses as the
    // tag layout.
    View root = inflater.inflate(R.layout.item_short_play_all_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPlayAllTagBinding bind(@NonNull View rootView) {
    // The root itself is the tag layout; only the text child has to be looked up.
    RelativeLayout tagLayout = (RelativeLayout) rootView;

    // findChildViewById searches only below the root, so it could not have found the root as a tag
    // layout; that is why the root is cast directly instead.
    int id;
    missingId: {
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // rootView and tagLayout end up as the same object, so changes made through one are seen
      // through the other.
      return new ItemShortPlayAllTagBinding((RelativeLayout) rootView, tagLayout, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, a throw here always means tag_text was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
