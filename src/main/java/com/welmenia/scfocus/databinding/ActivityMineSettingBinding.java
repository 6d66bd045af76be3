/*
 * Binds the settings screen layout to typed fields. inflate turns the activity_mine_setting layout
 * into a view tree, and bind looks up each required child by id and passes them all to the private
 * constructor. Callers get either a fully populated instance or an exception; every field is final
 * and set once, so there is never a partly bound object. The title row is held as its own
 * TitleBackTopBinding, built from the view found under the title id. getRoot returns the top
 * LinearLayout so the caller can show it, for example as an activity's content view.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * Holds one reference per required view in the layout; each is non-null once constructed, so
 * callers can use them without null checks.
 */
public final class ActivityMineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineMute;

  @NonNull
  public final LinearLayout rlAbout;

  @NonNull
  public final LinearLayout rlAccessPush;

  @NonNull
  public final LinearLayout rlAccountSave;

  @NonNull
  public final LinearLayout rlCleanCache;

  @NonNull
  public final LinearLayout rlClickReport;

  @NonNull
  public final LinearLayout rlFontSize;

  @NonNull
  public final LinearLayout rlLiveWindow;

  @NonNull
  public final LinearLayout rlRecommend;

  @NonNull
  public final Switch switchLiveWindow;

  @NonNull
  public final Switch switchMute;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final Switch switchRecommend;

  /**
   * Holds a binding object rather than a view; bind builds it from the view with id title.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances come only from bind, which checks every view first; the arguments are
   * positional, so their order must match the call in bind.
   */
  private ActivityMineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineMute, @NonNull LinearLayout rlAbout,
      @NonNull LinearLayout rlAccessPush, @NonNull LinearLayout rlAccountSave,
      @NonNull LinearLayout rlCleanCache, @NonNull LinearLayout rlClickReport,
      @NonNull LinearLayout rlFontSize, @NonNull LinearLayout rlLiveWindow,
      @NonNull LinearLayout rlRecommend, @NonNull Switch switchLiveWindow,
      @NonNull Switch switchMute, @NonNull Switch switchPush, @NonNull Switch switchRecommend,
      @NonNull TitleBackTopBinding title, @NonNull TextView tvCacheSize, @NonNull TextView tvFontSize,
      @NonNull TextView tvLogOut, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mineMute = mineMute;
    this.rlAbout = rlAbout;
    this.rlAccessPush = rlAccessPush;
    this.rlAccountSave = rlAccountSave;
    this.rlCleanCache = rlCleanCache;
    this.rlClickReport = rlClickReport;
    this.rlFontSize = rlFontSize;
    this.rlLiveWindow = rlLiveWindow;
    this.rlRecommend = rlRecommend;
    this.switchLiveWindow = switchLiveWindow;
    this.switchMute = switchMute;
    this.switchPush = switchPush;
    this.switchRecommend = switchRecommend;
    this.title = title;
    this.tvCacheSize = tvCacheSize;
    this.tvFontSize = tvFontSize;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast there to LinearLayout, so the layout's top element
    // has to be a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the root's layout params against it; attaching
    // stays false here and is done below when asked, so the value returned is the layout's own top
    // view and not the parent.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break the id still names the view that
    // was not found. The lookup order decides which id is reported: if both rl_about and tv_name
    // are absent, the message names rl_about.
    missingId: {
      id = R.id.mine_mute;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      LinearLayout mineMute = ViewBindings.findChildViewById(rootView, id);
      if (mineMute == null) {
        break missingId;
      }

      id = R.id.rl_about;
      LinearLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_access_push;
      LinearLayout rlAccessPush = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessPush == null) {
        break missingId;
      }

      id = R.id.rl_account_save;
      LinearLayout rlAccountSave = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSave == null) {
        break missingId;
      }

      id = R.id.rl_clean_cache;
      LinearLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rl_click_report;
      LinearLayout rlClickReport = ViewBindings.findChildViewById(rootView, id);
      if (rlClickReport == null) {
        break missingId;
      }

      id = R.id.rl_font_size;
      LinearLayout rlFontSize = ViewBindings.findChildViewById(rootView, id);
      if (rlFontSize == null) {
        break missingId;
      }

      id = R.id.rl_live_window;
      LinearLayout rlLiveWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveWindow == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      LinearLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.switch_live_window;
      Switch switchLiveWindow = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveWindow == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      Switch switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.switch_push;
      Switch switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only its presence is checked here; the typed wrapper is
      // built right after.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only once the title view exists and before the remaining text views are looked up, so
      // anything TitleBackTopBinding.bind throws ends this call early.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityMineSettingBinding((LinearLayout) rootView, mineMute, rlAbout,
          rlAccessPush, rlAccountSave, rlCleanCache, rlClickReport, rlFontSize, rlLiveWindow,
          rlRecommend, switchLiveWindow, switchMute, switchPush, switchRecommend, binding_title,
          tvCacheSize, tvFontSize, tvLogOut, tvName);
    }
    // Turns the numeric id into a name such as "com.welmenia.scfocus:id/tv_name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces to callers as this NullPointerException, for example "Missing
    // required view with ID: com.welmenia.scfocus:id/rl_about" when rl_about is the first one
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
