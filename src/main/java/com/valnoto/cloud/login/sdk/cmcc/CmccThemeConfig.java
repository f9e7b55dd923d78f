/*
 * Turns the shared YxAuthPageConfig into the AuthThemeConfig used by the AuthnHelper authorization
 * page. All the work happens in the builder's constructor, which reads the page config from the
 * YxAuthHelper singleton and copies its fields into an AuthThemeConfig.Builder. build() then wraps
 * the resulting theme. Logo sizes are passed as dip values without conversion, and images are
 * passed as path names rather than resource ids.
 */
package com.valnoto.cloud.login.sdk.cmcc;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.common.YxAuthPageConfig;
import com.valnoto.cloud.login.sdk.util.ResourceUtil;

public class CmccThemeConfig {

  private AuthThemeConfig themeConfig;

  private CmccThemeConfig(CmccThemeConfigBuilder builder) {
    // The SDK theme is built once, when the wrapper is created, and getThemeConfig returns that
    // same object afterwards.
    themeConfig = builder.builder.build();
  }

  public AuthThemeConfig getThemeConfig() {
    return themeConfig;
  }

  public static class CmccThemeConfigBuilder {

    private Context context;
    private YxAuthPageConfig pageConfig;
    private AuthThemeConfig.Builder builder;

    public CmccThemeConfigBuilder(Context context) {
      this.context = context;
      pageConfig = YxAuthHelper.getInstance().getYxAuthPageConfig();
      builder = new AuthThemeConfig.Builder();

      // Population happens at construction, so the builder captures the page config as it is at
      // that moment; changes made to YxAuthPageConfig later are not picked up by this builder.
      populateBuilder();
    }

    private String operatorName;

    private void populateBuilder() {
      // The operator name read from the device is placed into the privacy line ahead of "获取本机号码".
      operatorName = ResourceUtil.getOperatorName(context);

      //设置隐私栏文字和运营商名称
      builder.privacyAlignment(
          "",
          "",
          "",
          "",

          "",
          "" + operatorName + "获取本机号码"
      );
      // setPrivacyState is called again near the end of this method with the page config's check
      // state.
      builder.setPrivacyState(true);
      builder.setPrivacyMargin(30);


      // A zero width or zero height falls back to full width by 48. For example, width 300 with
      // height 0 still gives MATCH_PARENT by 48, because either zero alone triggers the fallback.
      if (pageConfig.getLoginBtnWidth() == 0 || pageConfig.getLoginBtnHeight() == 0) {
        builder.setLogBtn(LayoutParams.MATCH_PARENT, 48);
      } else {
        builder.setLogBtn(pageConfig.getLoginBtnWidth(), pageConfig.getLoginBtnHeight());
      }
      builder.setLogBtnMargin(25);

      builder.setLogBtnImgPath(pageConfig.getLoginImgPath());
      builder.setNavColor(pageConfig.getNavColor());

      builder.setNavText(pageConfig.getNavText(), pageConfig.getNavTextColor(),
          pageConfig.getNavTextSize());
      builder.setNavReturnImgPath(pageConfig.getNavBackImgPath());
      builder.setLogoImgPath(pageConfig.getLogoImagPath());

      builder.setCheckedImgPath(pageConfig.getCheckedImgPath());
      builder.setUncheckedImgPath(pageConfig.getUnCheckedImgPath());

      builder.setLogoWidthDip(pageConfig.getLogoWidth());
      builder.setLogoHeightDip(pageConfig.getLogoHeight());
      builder.setLogoHidden(pageConfig.isLogoHidden());

      builder.setNumberColor(pageConfig.getNumberColor());
      builder.setNumberSize(pageConfig.getNumberSize());

      builder.setLogoOffsetY(pageConfig.getLogoOffsetY());
      builder.setLogoOffsetX(pageConfig.getLogoOffsetX());
      builder.setNumFieldOffsetY(pageConfig.getNumberOffsetY());
      builder.setSloganOffsetY(pageConfig.getSloganOffsetY());
      builder.setLogBtnOffsetY(pageConfig.getLoginOffsetY());
      builder.setLogBtnText(pageConfig.getLoginBtnText(),
          pageConfig.getLoginBtnTextColor(),
          pageConfig.getLoginBtnTextSize());

      // 其他登陆方式
      builder.setSwitchAccTex(pageConfig.getOtherLogBtnText(),
          pageConfig.getOtherLogBtnTextColor(),
          pageConfig.getOtherLogBtnTextSize());

      builder.setSwitchOffsetY(pageConfig.getOtherLoginOffsetY());
      builder.setSwitchAccHidden(pageConfig.isOtherLoginHidden());

      //设置协议的名称和URL
      builder.setClauseOne(pageConfig.getPrivacyOne(), pageConfig.getPrivacyOneUrl());
      builder.setClauseTwo(pageConfig.getPrivacyTwo(), pageConfig.getPrivacyTwoUrl());

      // The same protocol text and link colors are passed again to setPrivacyText below.
      builder.setClauseColor(pageConfig.getProtocolTextColor(), pageConfig.getProtocolTextLinkColor());

      //设置协议栏在Y轴的位置/底部
      builder.setPrivacyOffsetY_B(pageConfig.getTermsOffsetY());
      //设置授权页背景图片
      builder.setAuthBGImgPath(pageConfig.getImgBgPath());
      //设置状态栏颜色，以及深色（字体&图标）
      builder.setStatusBar(pageConfig.getStatusBarColor(), pageConfig.isDarkColor());

      //设置标语的X轴偏移、字号和颜色
      builder.setSloganOffsetX(pageConfig.getSloganOffsetX());
      builder.setSloganTextSize(pageConfig.getSloganTextSize());
      builder.setSloganTextColor(pageConfig.getSloganTextColor());

      builder.setPrivacyState(pageConfig.isCheckState());
      builder.setPrivacyText(pageConfig.getPrivacyTextSize(),
          pageConfig.getProtocolTextColor(),
          pageConfig.getProtocolTextLinkColor(),
          pageConfig.isPrivacyTextCenter());
    }

    public CmccThemeConfig build() {
      // Each build() creates a new wrapper, and its constructor calls the SDK builder's build()
      // again.
      return new CmccThemeConfig(this);
    }

  }

}
