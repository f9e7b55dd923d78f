/*
 * Produces the two objects the telecom CtAuth authorization page needs. An AuthPageConfig names
 * the layouts and view ids of the login and privacy-webview activities, and an AuthViewConfig
 * styles those views. TelecomAuthConfigBuilder reads YxAuthPageConfig from the YxAuthHelper
 * singleton and copies its values into fields in loadConfig, turning image paths into drawable
 * ids. build2 then assembles both configs, converting sizes and offsets through dp2px.
 * TelecomAuthConfig only exposes the two results through getters.
 */
package com.valnoto.cloud.login.sdk.telecom;

import android.content.Context;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;

import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.common.YxAuthPageConfig;
import com.valnoto.cloud.login.sdk.util.ResourceUtil;
import com.valnoto.cloud.sdk.R;

public class TelecomAuthConfig {

  private AuthViewConfig viewConfig;
  private AuthPageConfig pageConfig;

  private TelecomAuthConfig(TelecomAuthConfigBuilder builder) {
    // Both configs are read from the builder, so they are only set once build2 has filled them in
    // before calling this private constructor.
    this.viewConfig = builder.authViewConfig;
    this.pageConfig = builder.authPageConfig;
  }

  public AuthPageConfig getPageConfig() {
    return pageConfig;
  }

  public AuthViewConfig getViewConfig() {
    return viewConfig;
  }

  public static class TelecomAuthConfigBuilder {

    private Context context;
    private AuthPageConfig authPageConfig;
    private AuthViewConfig authViewConfig;
    private YxAuthPageConfig yxPageConfig;

    /**
     * Only the context and the page config are captured here; nothing is read from the page config
     * until build2 runs.
     */
    public TelecomAuthConfigBuilder(Context context) {
      this.context = context;
      yxPageConfig = YxAuthHelper.getInstance().getYxAuthPageConfig();
    }

    private AuthPageConfig buildPageConfig() {
      // The view-id arguments are positional: each id takes the role given by its place in the
      // call, so reordering them would hand views the wrong roles. All of them must exist in
      // activity_login_ct_valnoto.
      return new AuthPageConfig.Builder().
          setAuthActivityLayoutId(R.layout.activity_login_ct_valnoto)
          .setAuthActivityViewIds(
              R.id.ct_account_nav_goback, // 返回控件id
              R.id.ct_account_desensphone, // 脱敏手机号控件
              R.id.ct_account_brand_view, // 认证品牌标语
              R.id.ct_account_login_btn, // 认证页登录按钮
              R.id.ct_account_login_loading, // 登录加载控件
              R.id.ct_account_login_text, // 登录按钮文字
              R.id.ct_account_other_login_way, // 切换账号
              R.id.ct_auth_privacy_checkbox, // 协议checkbox
              R.id.ct_auth_privacy_text_dynamic // 协议文字
          )
          .setWebviewActivityLayoutId(R.layout.ct_account_privacy_webview_activity).setWebviewActivityViewIds(R.id.ct_account_webview_goback, R.id.ct_account_progressbar_gradient, R.id.ct_account_webview)
          .build();
    }

    /**
     * These fields hold copies of the page config values. They stay at zero, false or null until
     * loadConfig runs, except checkState, which starts at 0.
     */
    private int loginOffsetY;
    private int loginBtnWidth;
    private int loginBtnHeight;
    private int loginImage;
    private int navColor;
    private int navBackImage;
    private int statusBarColor;
    private boolean darkStatusBar;
    private int bgImage;
    private int navTextColor;
    private int navTextSize;
    private int loginBtnTextColor;
    private int loginBtnTextSize;
    private int numberColor;
    private int numberSize;
    private int otherLogBtnTextColor;
    private int otherLogBtnTextSize;
    private int protocolTextColor;
    private int protocolTextLinkColor;
    private String navText;
    private String otherLogBtnText;
    private String loginBtnText;
    private String privacyOne;
    private String privacyTwo;
    private String privacyOneUrl;
    private String privacyTwoUrl;
    private int logoWidth;
    private int logoHeight;
    private int logoImage;
    private int logoOffsetY;
    private int logoOffsetX;
    private int numberOffsetY;
    private int otherLoginOffsetY;
    private int sloganOffsetY;
    private int sloganOffsetX;
    private int sloganTextColor;
    private int sloganTextSize;
    private boolean otherLoginHidden;
    private int checkedImage;
    private int uncheckedImage;
    private int termsOffsetY;
    private boolean privacyTextCenter;
    private boolean logoHidden;
    // 0: 勾选, -1: 未勾选
    private int checkState = 0;

    /**
     * This method reads the fields filled by loadConfig, so it must run after it. Sizes and
     * offsets pass through ResourceUtil.dp2px, while colors, text sizes and drawable ids are
     * passed as stored.
     */
    private AuthViewConfig buildViewConfig() {
      return new AuthViewConfig.Builder()
          // 设置条款为居中对齐
          .setCtProtocolText(privacyTextCenter)
          // 背景图片
          .setCtImgResource(bgImage)
          .setCheckedImg(checkedImage, uncheckedImage)
          .setStatusBar(statusBarColor, darkStatusBar)
          // 协议文字颜色和协议名称、链接
          .setCtProtocolColor(protocolTextColor, protocolTextLinkColor)
          .setCtProtocol(privacyOne, privacyOneUrl, privacyTwo, privacyTwoUrl)
          // 使用AuthPageConfig中的id 来设置其相关设置
          // 标题栏
          .setNavParentView(R.id.ct_account_nav_layout, navColor)
          // 返回图标
          .setNavGoBackView(R.id.ct_account_nav_goback, navBackImage)
          // 标题
          .setNavTitleView(R.id.ct_account_nav_title, navText, navTextColor, navTextSize)
          // app logo
          .setLogoView(R.id.ct_account_app_logo, logoImage, ResourceUtil.dp2px(context, logoWidth),
              ResourceUtil.dp2px(context, logoHeight), logoHidden, ResourceUtil.dp2px(context, logoOffsetY))
          .setDesinNumberView(R.id.ct_account_desensphone, numberColor, numberSize, ResourceUtil.dp2px(context, numberOffsetY))
          .setBrandView(R.id.ct_account_brand_view, ResourceUtil.dp2px(context, sloganOffsetY))
          .setLoginParentView(R.id.ct_account_login_btn, -1, loginImage, ResourceUtil.dp2px(context, loginBtnWidth), ResourceUtil.dp2px(context, loginBtnHeight),
              ResourceUtil.dp2px(context, loginOffsetY))
          .setLoginBtnView(R.id.ct_account_login_text, loginBtnText, loginBtnTextColor, loginBtnTextSize)
          .setLoginLoadingView(R.id.ct_account_login_loading, R.drawable.ct_account_login_loading_icon)
          .setOtherLoginView(R.id.ct_account_other_login_way, ResourceUtil.dp2px(context, otherLoginOffsetY), otherLogBtnText, otherLogBtnTextColor,
              otherLogBtnTextSize, otherLoginHidden)
          .setPrivacyParentView(R.id.ct_auth_privacy_layout, ResourceUtil.dp2px(context, termsOffsetY))
          .setPrivacyCheckBox(R.id.ct_auth_privacy_checkbox, R.drawable.ct_account_auth_privacy_checkbox, checkState)
          .setBrandViewText(ResourceUtil.dp2px(context, sloganOffsetX), sloganTextColor, sloganTextSize)
          .setLogoOffsetX(ResourceUtil.dp2px(context, logoOffsetX))
          .build();
    }


    private void loadConfig() {
      // Each value is read once per build2, so a page config change made after a build only
      // appears in the next build.
      logoWidth = yxPageConfig.getLogoWidth();
      logoHeight = yxPageConfig.getLogoHeight();
      logoHidden = yxPageConfig.isLogoHidden();
      // Logo偏移
      logoOffsetY = yxPageConfig.getLogoOffsetY();
      logoOffsetX = yxPageConfig.getLogoOffsetX();
      // 标题栏
      navText = yxPageConfig.getNavText();
      navColor = yxPageConfig.getNavColor();
      navTextColor = yxPageConfig.getNavTextColor();
      navTextSize = yxPageConfig.getNavTextSize();

      // 登录按钮
      loginBtnText = yxPageConfig.getLoginBtnText();
      loginBtnTextColor = yxPageConfig.getLoginBtnTextColor();
      loginBtnTextSize = yxPageConfig.getLoginBtnTextSize();
      loginOffsetY = yxPageConfig.getLoginOffsetY();
      // 按钮尺寸

      loginBtnWidth = yxPageConfig.getLoginBtnWidth();
      loginBtnHeight = yxPageConfig.getLoginBtnHeight();

      // 脱敏号码
      numberColor = yxPageConfig.getNumberColor();
      numberSize = yxPageConfig.getNumberSize();
      numberOffsetY = yxPageConfig.getNumberOffsetY();

      // 标语
      sloganOffsetY = yxPageConfig.getSloganOffsetY();
      sloganOffsetX = yxPageConfig.getSloganOffsetX();
      sloganTextColor = yxPageConfig.getSloganTextColor();
      sloganTextSize = yxPageConfig.getSloganTextSize();

      // 其他登录方式
      otherLoginOffsetY = yxPageConfig.getOtherLoginOffsetY();
      otherLoginHidden = yxPageConfig.isOtherLoginHidden();
      otherLogBtnTextSize = yxPageConfig.getOtherLogBtnTextSize();
      otherLogBtnTextColor = yxPageConfig.getOtherLogBtnTextColor();
      otherLogBtnText = yxPageConfig.getOtherLogBtnText();

      // 服务条款
      privacyOne = yxPageConfig.getPrivacyOne();
      privacyOneUrl = yxPageConfig.getPrivacyOneUrl();
      privacyTwo = yxPageConfig.getPrivacyTwo();
      privacyTwoUrl = yxPageConfig.getPrivacyTwoUrl();
      protocolTextColor = yxPageConfig.getProtocolTextColor();
      protocolTextLinkColor = yxPageConfig.getProtocolTextLinkColor();
      termsOffsetY = yxPageConfig.getTermsOffsetY();
      statusBarColor = yxPageConfig.getStatusBarColor();
      darkStatusBar = yxPageConfig.isDarkColor();
      privacyTextCenter = yxPageConfig.isPrivacyTextCenter();
      // A true check state gives 0 and a false one gives -1.
      checkState = yxPageConfig.isCheckState() ? 0 : -1;

      // 图片路径转为资源id
      bgImage = ResourceUtil.getDrawableId(context, yxPageConfig.getImgBgPath());
      logoImage = ResourceUtil.getDrawableId(context, yxPageConfig.getLogoImagPath());
      loginImage = ResourceUtil.getDrawableId(context, yxPageConfig.getLoginImgPath());
      navBackImage = ResourceUtil.getDrawableId(context, yxPageConfig.getNavBackImgPath());

      checkedImage = ResourceUtil.getDrawableId(context, yxPageConfig.getCheckedImgPath());
      uncheckedImage = ResourceUtil.getDrawableId(context, yxPageConfig.getUnCheckedImgPath());
    }

    public TelecomAuthConfig build2() {
      // The order matters: loadConfig must fill the fields before buildViewConfig reads them.
      // buildPageConfig depends on none of them. Each call reloads the values and builds fresh
      // configs.
      loadConfig();
      authPageConfig = buildPageConfig();
      authViewConfig = buildViewConfig();
      return new TelecomAuthConfig(this);
    }


  }

}
