// Stand-in for JVerification (not served): the look of the carrier auth page. The page is never shown here; the
// builder keeps the settings it is given (by name) and the custom views.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final Map<View, JVerifyUIClickCallback> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = new HashMap<>(builder.settings);
        customViews = new LinkedHashMap<>(builder.customViews);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final Map<View, JVerifyUIClickCallback> customViews = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        /**
         * The finishFlag argument is ignored here. In JVerification it says whether a click on
         * this custom view also closes the auth page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.put(view, callback);
            return this;
        }

        public Builder setLogBtnImgPath(String path) { return set("logBtnImgPath", path); }

        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }

        public Builder setStatusBarColorWithNav(boolean value) { return set("statusBarColorWithNav", value); }

        public Builder setStatusBarHidden(boolean value) { return set("statusBarHidden", value); }

        public Builder setStatusBarTransparent(boolean value) { return set("statusBarTransparent", value); }

        public Builder setNavTransparent(boolean value) { return set("navTransparent", value); }

        public Builder setNavText(String text) { return set("navText", text); }

        public Builder setNavReturnBtnOffsetX(int value) { return set("navReturnBtnOffsetX", value); }

        public Builder setNavReturnBtnWidth(int value) { return set("navReturnBtnWidth", value); }

        public Builder setNavReturnBtnHeight(int value) { return set("navReturnBtnHeight", value); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            set("privacyBaseColor", baseColor);
            return set("privacyLinkColor", linkColor);
        }

        public Builder setPrivacyTextSize(int value) { return set("privacyTextSize", value); }

        public Builder setPrivacyMarginL(int value) { return set("privacyMarginL", value); }

        public Builder setPrivacyMarginR(int value) { return set("privacyMarginR", value); }

        public Builder setPrivacyMarginB(int value) { return set("privacyMarginB", value); }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) { return set("privacyBeans", beans); }

        public Builder setPrivacyCheckboxHidden(boolean value) { return set("privacyCheckboxHidden", value); }

        public Builder setPrivacyCheckboxSize(int value) { return set("privacyCheckboxSize", value); }

        public Builder setUncheckedImgPath(String path) { return set("uncheckedImgPath", path); }

        public Builder setCheckedImgPath(String path) { return set("checkedImgPath", path); }

        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }

        public Builder enableHintToast(boolean enable, Toast toast) {
            set("hintToastEnabled", enable);
            return set("hintToast", toast);
        }

        public Builder setNumFieldOffsetY(int value) { return set("numFieldOffsetY", value); }

        public Builder setNumberColor(int value) { return set("numberColor", value); }

        public Builder setNumberSize(int value) { return set("numberSize", value); }

        public Builder setNumberTextBold(boolean value) { return set("numberTextBold", value); }

        public Builder setSloganTextSize(int value) { return set("sloganTextSize", value); }

        public Builder setSloganTextColor(int value) { return set("sloganTextColor", value); }

        public Builder setSloganOffsetY(int value) { return set("sloganOffsetY", value); }

        public Builder setLogoHidden(boolean value) { return set("logoHidden", value); }

        public Builder setLogBtnOffsetY(int value) { return set("logBtnOffsetY", value); }

        public Builder setLogBtnOffsetX(int value) { return set("logBtnOffsetX", value); }

        public Builder setLogBtnWidth(int value) { return set("logBtnWidth", value); }

        public Builder setLogBtnHeight(int value) { return set("logBtnHeight", value); }

        public Builder setLogBtnTextSize(int value) { return set("logBtnTextSize", value); }

        public Builder setLogBtnTextBold(boolean value) { return set("logBtnTextBold", value); }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
