/*
 * Binds the activity_screen_saver layout: its root FrameLayout plus one required child of the
 * project's ScreenSaverPlayer type. inflate builds the tree and delegates to bind. bind throws a
 * NullPointerException naming the id if the player child is absent, so a returned binding always
 * holds a player.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.player.ScreenSaverPlayer;

/**
 * 屏保
 */
public final class ActivityScreenSaverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScreenSaverPlayer player;

  private ActivityScreenSaverBinding(@NonNull FrameLayout rootView,
      @NonNull ScreenSaverPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attaching
    // stays under the control of attachToParent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_screen_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenSaverBinding bind(@NonNull View rootView) {
    // Look up the required child; a missing id breaks out to the error below.
    int id;
    missingId: {
      id = R.id.player;
      // findChildViewById searches the children's subtrees but never the root itself, so a root
      // that is itself the player does not count as found.
      ScreenSaverPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after the child was found, so a wrong root type
      // throws ClassCastException, not a missing-id error.
      return new ActivityScreenSaverBinding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
