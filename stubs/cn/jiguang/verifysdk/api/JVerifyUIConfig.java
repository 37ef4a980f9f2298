// Stand-in for JVerification's JVerifyUIConfig (not served): the look of the one-key-login page,
// kept as named values (the stand-in shows no page).
package cn.jiguang.verifysdk.api;

import android.os.Bundle;

public class JVerifyUIConfig {
    private final Bundle values;

    private JVerifyUIConfig(Bundle values) {
        this.values = values;
    }

    public static class Builder {
        private final Bundle b = new Bundle();

        public Builder setAuthBGImgPath(String v) {
            b.putString("authBGImgPath", v);
            return this;
        }

        public Builder setNavColor(int v) {
            b.putInt("navColor", v);
            return this;
        }

        public Builder setNavText(String v) {
            b.putString("navText", v);
            return this;
        }

        public Builder setNavTextColor(int v) {
            b.putInt("navTextColor", v);
            return this;
        }

        public Builder setNavReturnImgPath(String v) {
            b.putString("navReturnImgPath", v);
            return this;
        }

        public Builder setLogoWidth(int v) {
            b.putInt("logoWidth", v);
            return this;
        }

        public Builder setLogoHeight(int v) {
            b.putInt("logoHeight", v);
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            b.putBoolean("logoHidden", v);
            return this;
        }

        public Builder setNumberColor(int v) {
            b.putInt("numberColor", v);
            return this;
        }

        public Builder setLogBtnText(String v) {
            b.putString("logBtnText", v);
            return this;
        }

        public Builder setLogBtnTextColor(int v) {
            b.putInt("logBtnTextColor", v);
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            b.putInt("logBtnHeight", v);
            return this;
        }

        public Builder setLogBtnTextSize(int v) {
            b.putInt("logBtnTextSize", v);
            return this;
        }

        public Builder setLogBtnImgPath(String v) {
            b.putString("logBtnImgPath", v);
            return this;
        }

        public Builder setCheckedImgPath(String v) {
            b.putString("checkedImgPath", v);
            return this;
        }

        public Builder setUncheckedImgPath(String v) {
            b.putString("uncheckedImgPath", v);
            return this;
        }

        public Builder setSloganTextColor(int v) {
            b.putInt("sloganTextColor", v);
            return this;
        }

        public Builder setSloganTextSize(int v) {
            b.putInt("sloganTextSize", v);
            return this;
        }

        public Builder setLogoOffsetY(int v) {
            b.putInt("logoOffsetY", v);
            return this;
        }

        public Builder setLogoImgPath(String v) {
            b.putString("logoImgPath", v);
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            b.putInt("numFieldOffsetY", v);
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            b.putInt("sloganOffsetY", v);
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            b.putInt("logBtnOffsetY", v);
            return this;
        }

        public Builder setNumberSize(int v) {
            b.putInt("numberSize", v);
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            b.putBoolean("privacyState", v);
            return this;
        }

        public Builder setNavTransparent(boolean v) {
            b.putBoolean("navTransparent", v);
            return this;
        }

        public Builder setPrivacyOffsetY(int v) {
            b.putInt("privacyOffsetY", v);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            b.putInt("privacyBaseColor", baseColor);
            b.putInt("privacyClauseColor", clauseColor);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(new Bundle(b));
        }
    }
}
