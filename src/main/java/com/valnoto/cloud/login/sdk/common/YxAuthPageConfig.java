/*
 * Collects the layout, text and color options for the authorization login page into a config
 * object whose fields can only be read after creation. Callers create a Builder, whose constructor
 * fills in defaults, chain its setters (each returns the same Builder), then call build(), which
 * hands the Builder to the private constructor that copies every value across. The config exposes
 * no setters. It does hold the Builder's own customViews list and nav CustomView object rather
 * than copies of them, so changes made through the Builder or through getCustomViews() after
 * build() show up in the built config.
 */
package com.valnoto.cloud.login.sdk.common;

import android.graphics.Color;
import android.view.View;

import com.valnoto.cloud.sdk.R;

import java.util.ArrayList;

/**
 * 授权页配置信息
 **/
public class YxAuthPageConfig {

    /**
     * 背景图 URL
     */
    private String imgBgPath;

    /**
     * logo 图片 路径
     */
    private String logoImagPath;

    /**
     * logo 宽度 dp
     */
    private int logoWidth;

    /**
     * logo 高度 dp
     */
    private int logoHeight;

    /**
     * logo 垂直偏移量
     */
    private int logoOffsetY;

    /**
     * logo 水平偏移量 默认 居中
     */
    private int logoOffsetX;

    /**
     * 是否隐藏logo 默认未隐藏
     */
    private boolean logoHidden;

    /**
     * 手机号 字体颜色
     */
    private int numberColor;

    /**
     * 号码大小
     */
    private int numberSize;

    /**
     * 号码垂直偏移量
     */
    private int numberOffsetY;

    /**
     * 号码水平偏移量 默认 居中
     */
    private int numberOffsetX;

    /**
     * 设置授权页登录按钮下方的标语字体大小
     * 默认 10
     *
     */
    private int sloganTextSize;

    /**
     * 设置授权页登录按钮下方的标语偏移量
     * 默认 居中
     */
    private int sloganOffsetX;

    /**
     * 设置授权页登录按钮下方的标语偏移量
     */
    private int sloganOffsetY;

    /**
     * 设置授权页登录按钮下方的标语字体颜色
     * 默认：#66000000
     */
    private int sloganTextColor;

    /**
     * 登录按钮文本
     */
    private String loginBtnText;

    /**
     * 登录按钮字体颜色
     */
    private int loginBtnTextColor;

    /**
     * 登录按钮文本大小
     */
    private int loginBtnTextSize;

    /**
     * 登录按钮背景图片资源名
     */
    private String loginImgPath;


    /**
     * 登录按钮宽度 dp
     */
    private int loginBtnWidth;

    /**
     * 登录按钮高度 dp
     */
    private int loginBtnHeight;

    /**
     * 登录按钮垂直偏移量
     */
    private int loginOffsetY;

    /**
     * 其他方式登录文本
     */
    private String otherLogBtnText;

    /**
     * 其他方式登录文本颜色
     */
    private int otherLogBtnTextColor;

    /**
     * 其他方式登录文本大小
     */
    private int otherLogBtnTextSize;

    /**
     * 其他方式登录 垂直偏移量
     */
    private int otherLoginOffsetY;


    /**
     * 是否隐藏其他登录方式
     */
    private boolean otherLoginHidden;

    /**
     * 隐私文本颜色(基础文字的颜色)
     */
    private int protocolTextColor;

    /**
     * 隐私文本颜色(高亮)
     */
    private int protocolTextLinkColor;

    /**
     * 隐私条款文字大小 默认10
     */
    private int privacyTextSize = 10;

    /**
     * 是否文字居中
     */
    private boolean privacyTextCenter = false;

    /**
     * 隐私条款 偏移量
     */
    private int termsOffsetY;

    /**
     * 隐私条款第一个文本(如：中国移动认证服务条款)
     */
    private String privacyOne;

    /**
     * 隐私条款第一个文本URL
     */
    private String privacyOneUrl;

    /**
     * 隐私条款第二个文本 如：隐私协议
     */
    private String privacyTwo;

    /**
     * 隐私条款第二个文本 URL
     */
    private String privacyTwoUrl;

    /**
     * 导航栏文字
     */
    private String navText;

    /**
     * 导航栏 返回键资源图片名字 如 iv_back_login_yx
     */
    private String navBackImgPath;

    /**
     * 导航栏 字体大小
     */
    private int navTextSize;

    /**
     * 导航栏 字体颜色
     */
    private int navTextColor;

    /**
     * 导航栏 背景色
     */
    private int navColor;

    /**
     * 导航栏 自定义view，可通过<include layout=""/> 添加布局
     */
    private CustomView navView;

    /**
     * 隐私条款 checked 图片资源
     */
    private String checkedImgPath;

    /**
     * 隐私条款 unChecked 图片资源
     */
    private String unCheckedImgPath;

    /**
     * 隐私条款 checkBox 选中 或 未选中（true：选中）
     */
    private boolean checkState;

    /**
     * 隐私条款页面 导航栏字体颜色
     */
    private int privacyNavTitleTextColor;

    /**
     * 隐私条款页面 导航栏字体大小
     */
    private int privacyNavTitleTextSize;

    /**
     * 隐私条款页面 导航栏背景色
     */
    private int privacyNavColor;

    /**
     * 隐私条款页面 后退图片资源(资源ID)
     */
    private int privacyNavBackView;

    /**
     * 状态栏颜色
     */
    private int statusBarColor;

    /**
     * true 字体背景为黑色，false 字体背景为白色
     */
    private boolean isDarkColor;

    /**
     * true 授权页以弹窗模式弹出， false 默认授权页样式（全屏）
     */
    private boolean isDialogTheme;

    /**
     * 弹窗宽度
     */
    private int dialogWidth;

    /**
     * 弹窗高度
     */
    private int dialogHeight;

    /**
     * 弹窗位于屏幕Y轴偏移量
     */
    private int dialogY;

    /**
     * 弹窗位于屏幕X轴偏移量
     */
    private int dialogX;

    /**
     * 底部弹出
     */
    private boolean isDialogBottom;

    /**
     * 自定义view（最多3个）
     */
    private ArrayList<CustomView> customViews;

    /**
     * 自定义loadView
     */
    private View loadView;

    /**
     * Background image path. The Builder sets it through setLogImgPath, and it starts as the
     * Builder constructor's default unless that setter is called.
     */
    public String getImgBgPath() {
        return imgBgPath;
    }

    /**
     * Logo image path, set through setLogoImgPath. The background path above is held in a separate
     * field.
     */
    public String getLogoImagPath() {
        return logoImagPath;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    /**
     * Returns -1 unless setLogoOffsetX was called. The Builder uses -1 rather than 0 as its
     * starting value, so an explicit 0 stays distinguishable; numberOffsetX and sloganOffsetX
     * start at -1 the same way.
     */
    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    /**
     * Defaults to 10 in the Builder, matching the field comment; setSloganTextSize stores any int
     * unchanged.
     */
    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public String getLoginImgPath() {
        return loginImgPath;
    }

    /**
     * Returns -1 unless setLogBtnWidth was called, while the height defaults to 48, so only the
     * width carries the -1 starting value.
     */
    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public int getLoginOffsetY() {
        return loginOffsetY;
    }

    public String getOtherLogBtnText() {
        return otherLogBtnText;
    }

    public int getOtherLogBtnTextColor() {
        return otherLogBtnTextColor;
    }

    public int getOtherLogBtnTextSize() {
        return otherLogBtnTextSize;
    }

    public int getOtherLoginOffsetY() {
        return otherLoginOffsetY;
    }

    /**
     * False unless setOtherLoginHidden(true) was called. The other-login text, color, size and
     * offset keep their own defaults either way.
     */
    public boolean isOtherLoginHidden() {
        return otherLoginHidden;
    }

    public int getProtocolTextColor() {
        return protocolTextColor;
    }

    public int getProtocolTextLinkColor() {
        return protocolTextLinkColor;
    }

    /**
     * Always 10 for a built config: the Builder constructor sets 10 and no Builder method changes
     * it. The field initializer here is overwritten by the constructor in any case.
     */
    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public boolean isPrivacyTextCenter() {
        return privacyTextCenter;
    }

    public int getTermsOffsetY() {
        return termsOffsetY;
    }

    /**
     * Null unless setPrivacyOne was called, because the Builder constructor gives the two privacy
     * texts and their URLs no default; the same holds for getPrivacyOneUrl, getPrivacyTwo and
     * getPrivacyTwoUrl.
     */
    public String getPrivacyOne() {
        return privacyOne;
    }

    public String getPrivacyOneUrl() {
        return privacyOneUrl;
    }

    public String getPrivacyTwo() {
        return privacyTwo;
    }

    public String getPrivacyTwoUrl() {
        return privacyTwoUrl;
    }

    public String getNavText() {
        return navText;
    }

    public String getNavBackImgPath() {
        return navBackImgPath;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavColor() {
        return navColor;
    }

    /**
     * Null until addNavCustomView is called. Otherwise it is the same CustomView object the
     * Builder holds, so a later addNavCustomView call on that Builder changes what this returns.
     */
    public CustomView getNavView() {
        return navView;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public String getUnCheckedImgPath() {
        return unCheckedImgPath;
    }

    /**
     * Starts as true in the Builder; setCheckState is the only method that changes it.
     */
    public boolean isCheckState() {
        return checkState;
    }

    public int getPrivacyNavTitleTextColor() {
        return privacyNavTitleTextColor;
    }

    public int getPrivacyNavTitleTextSize() {
        return privacyNavTitleTextSize;
    }

    public int getPrivacyNavColor() {
        return privacyNavColor;
    }

    /**
     * A drawable resource ID, unlike the navigation back image, which is held as a name string.
     * The default is R.drawable.left_back, the ID of the drawable whose name is also the
     * navBackImgPath default.
     */
    public int getPrivacyNavBackView() {
        return privacyNavBackView;
    }

    /**
     * 0 unless setStatusBar was called. That setter writes isDarkColor in the same call, so the
     * two always come from the same call or from the defaults.
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isDarkColor() {
        return isDarkColor;
    }

    /**
     * Set only through setDialogTheme, together with the dialog size, position and bottom flag.
     */
    public boolean isDialogTheme() {
        return isDialogTheme;
    }

    /**
     * 0 unless setDialogTheme was called: the Builder constructor leaves dialog width and height
     * at the Java default while setting dialogX and dialogY to 0 explicitly.
     */
    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogY() {
        return dialogY;
    }

    public int getDialogX() {
        return dialogX;
    }

    public boolean isDialogBottom() {
        return isDialogBottom;
    }

    /**
     * Returns the Builder's own list, not a copy. It is never null for a built config, and
     * addCustomViews adds at most 3 entries to it. Adding to it here, or through the Builder after
     * build(), changes every config built from that Builder.
     */
    public ArrayList<CustomView> getCustomViews() {
        return customViews;
    }

    /**
     * Null unless setLoadingView was called, because the Builder constructor gives it no default.
     */
    public View getLoadView() {
        return loadView;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    /**
     * Copies each Builder value into the matching field; only build() calls this because it is
     * private. Several names differ between the two classes (privacyOneText becomes privacyOne,
     * darkColor becomes isDarkColor, navCustomView becomes navView, loadingView becomes loadView).
     * A new option therefore needs a Builder field, a setter and an assignment here, or the config
     * keeps the Java default for it. Scalar values are copied, but customViews and navView are the
     * Builder's objects themselves.
     */
    private YxAuthPageConfig(Builder builder) {
        this.logoWidth = builder.logoWidth;
        this.logoHeight = builder.logoHeight;
        this.loginBtnText = builder.loginBtnText;
        this.otherLogBtnText = builder.otherLogBtnText;
        this.navText = builder.navText;
        this.navTextSize = builder.navTextSize;
        this.loginBtnTextSize = builder.loginBtnTextSize;
        this.otherLogBtnTextSize = builder.otherLogBtnTextSize;
        this.otherLoginHidden = builder.otherLoginHidden;
        this.navTextColor = builder.navTextColor;
        this.otherLogBtnTextColor = builder.otherLogBtnTextColor;
        this.loginBtnTextColor = builder.loginBtnTextColor;
        this.logoImagPath = builder.logoImagPath;
        this.loginImgPath = builder.loginImgPath;
        this.navBackImgPath = builder.navBackImgPath;
        this.navColor = builder.navColor;
        this.logoHidden = builder.logoHidden;
        this.otherLoginOffsetY = builder.otherLoginOffsetY;
        this.numberColor = builder.numberColor;
        this.numberSize = builder.numberSize;
        this.logoOffsetY = builder.logoOffsetY;
        this.numberOffsetY = builder.numberOffsetY;
        this.sloganOffsetY = builder.sloganOffsetY;
        this.sloganOffsetX = builder.sloganOffsetX;
        this.sloganTextSize = builder.sloganTextSize;
        this.loginOffsetY = builder.loginOffsetY;
        this.logoOffsetX = builder.logoOffsetX;
        this.loginBtnWidth = builder.loginBtnWidth;
        this.loginBtnHeight = builder.loginBtnHeight;
        this.privacyOne = builder.privacyOneText;
        this.privacyOneUrl = builder.privacyOneUrl;
        this.privacyTwo = builder.privacyTwoText;
        this.privacyTwoUrl = builder.privacyTwoUrl;
        this.protocolTextColor = builder.protocolTextColor;
        this.protocolTextLinkColor = builder.protocolTextLinkColor;
        this.termsOffsetY = builder.termsOffsetY;
        this.imgBgPath = builder.imgBgPath;
        this.statusBarColor = builder.statusBarColor;
        this.isDarkColor = builder.darkColor;
        this.checkedImgPath = builder.checkedImgPath;
        this.unCheckedImgPath = builder.unCheckedImgPath;
        this.privacyNavColor = builder.privacyNavColor;
        this.privacyNavBackView = builder.privacyNavBackView;
        this.privacyNavTitleTextColor = builder.privacyNavTitleTextColor;
        this.privacyNavTitleTextSize = builder.privacyNavTitleTextSize;
        this.navView = builder.navCustomView;
        this.isDialogTheme = builder.dialogTheme;
        this.dialogWidth = builder.dialogWidth;
        this.dialogHeight = builder.dialogHeight;
        this.dialogX = builder.dialogX;
        this.dialogY = builder.dialogY;
        this.isDialogBottom = builder.dialogBottom;
        this.customViews = builder.customViews;
        this.numberOffsetX = builder.numberOffsetX;
        this.loadView = builder.loadingView;
        this.sloganTextColor = builder.sloganTextColor;
        this.checkState = builder.checkState;
        this.privacyTextSize = builder.privacyTextSize;
        // This assignment and the one before it overwrite the initializers on privacyTextSize and
        // privacyTextCenter, so the Builder values are the ones a config carries.
        this.privacyTextCenter = builder.privacyTextCenter;
    }

    /**
     * Accumulates page options, with defaults set in its constructor. Every setter stores its
     * argument without checks and returns this for chaining. build() may be called more than once;
     * the resulting configs share the Builder's customViews list and nav CustomView.
     */
    public static class Builder {
        /**
         * 设置状态栏颜色
         */
        private int statusBarColor;

        /**
         * true:黑色 false:白色
         */
        private boolean darkColor;

        /**
         * 隐私条款 checked 图片资源
         */
        private String checkedImgPath;

        /**
         * 隐私条款 unChecked 图片资源
         */
        private String unCheckedImgPath;

        /**
         * 隐私条款 checkBox 选中 或 未选中（true：选中）
         */
        private boolean checkState;

        /**
         * 隐私条款页面 导航栏字体颜色
         */
        private int privacyNavTitleTextColor;

        /**
         * 隐私条款页面 导航栏字体大小
         */
        private int privacyNavTitleTextSize;

        /**
         * 隐私条款页面 导航栏背景色
         */
        private int privacyNavColor;

        /**
         * 隐私条款页面 后退图片资源
         */
        private int privacyNavBackView;

        /**
         * 导航栏文字
         */
        private String navText;

        /**
         * 导航栏 返回键资源图片名字 如 iv_back_login_yx
         */
        private String navBackImgPath;

        /**
         * 导航栏 字体大小
         */
        private int navTextSize;

        /**
         * 导航栏 字体颜色
         */
        private int navTextColor;

        /**
         * 导航栏 背景色
         */
        private int navColor;

        /**
         * 导航栏 自定义view，可通过<include layout=""/> 添加布局
         */
        private CustomView navCustomView;

        /**
         * 登录按钮文本
         */
        private String loginBtnText;

        /**
         * 登录按钮字体颜色
         */
        private int loginBtnTextColor;

        /**
         * 登录按钮文本大小
         */
        private int loginBtnTextSize;

        /**
         * 登录按钮背景图片资源名
         */
        private String loginImgPath;

        /**
         * 登录按钮宽度 dp
         */
        private int loginBtnWidth;

        /**
         * 登录按钮高度 dp
         */
        private int loginBtnHeight;

        /**
         * 登录按钮垂直偏移量
         */
        private int loginOffsetY;

        /**
         * 设置授权页登录按钮下方的标语字体大小  default 10
         *
         */
        private int sloganTextSize;

        /**
         * 设置授权页登录按钮下方的标语偏移量
         */
        private int sloganOffsetX;

        /**
         * 设置授权页登录按钮下方的标语偏移量
         */
        private int sloganOffsetY;

        /**
         * 设置授权页登录按钮下方的标语字体颜色
         */
        private int sloganTextColor;

        /**
         * 背景图 URL
         */
        private String imgBgPath;

        /**
         * logo 图片 URL
         */
        private String logoImagPath;

        /**
         * logo 宽度 dp
         */
        private int logoWidth;

        /**
         * logo 高度 dp
         */
        private int logoHeight;

        /**
         * logo 垂直偏移
         */
        private int logoOffsetY;

        /**
         * logo 水平偏移量
         */
        private int logoOffsetX;

        /**
         * 手机号 字体颜色
         */
        private int numberColor;

        /**
         * 号码大小
         */
        private int numberSize;

        /**
         * 号码垂直偏移量
         */
        private int numberOffsetY;

        /**
         * 号码水平偏移量
         */
        private int numberOffsetX;

        /**
         * 是否隐藏logo 默认未隐藏
         */
        private boolean logoHidden;

        /**
         * 其他方式登录 垂直偏移量
         */
        private int otherLoginOffsetY;

        /**
         * 其他方式登录 文本颜色
         */
        private int otherLogBtnTextColor;

        /**
         * 其他方式登录 文本大小
         */
        private int otherLogBtnTextSize;

        /**
         * 其他方式登录 文本内容
         */
        private String otherLogBtnText;

        /**
         *  是否隐藏其他登录方式
         */
        private boolean otherLoginHidden;

        /**
         * 隐私文本颜色
         */
        private int protocolTextColor;

        /**
         * 隐私文本高亮颜色
         */
        private int protocolTextLinkColor;

        /**
         * 隐私条款 偏移量
         */
        private int termsOffsetY;

        /**
         * 隐私条款文字大小
         */
        private int privacyTextSize;

        /**
         * 是否文字居中
         */
        private boolean privacyTextCenter;

        /**
         * 设置授权页隐私条款第一个文本
         */
        private String privacyOneText;

        /**
         * 隐私条款第一个文本URL
         */
        private String privacyOneUrl;

        /**
         * 隐私条款第二个文本
         */
        private String privacyTwoText;

        /**
         * 隐私条款第二个文本 URL
         */
        private String privacyTwoUrl;

        /**
         * true 授权页以弹窗模式弹出， false 默认授权页样式（全屏）
         */
        private boolean dialogTheme;

        /**
         * 弹窗宽度
         */
        private int dialogWidth;

        /**
         * 弹窗高度
         */
        private int dialogHeight;

        /**
         * 弹窗位于屏幕Y轴偏移量
         */
        private int dialogY;

        /**
         * 弹窗位于屏幕X轴偏移量
         */
        private int dialogX;

        /**
         * 底部弹出
         */
        private boolean dialogBottom;

        /**
         * 自定义view（最多3个）
         */
        private ArrayList<CustomView> customViews;

        /**
         * 自定义loadView
         */
        private View loadingView;

        /**
         * Fills in defaults for almost every option. Sizes such as 18, 24 and 48 and offsets such
         * as 105 or 260 are plain ints that the setters store without conversion. Left unset are
         * the two privacy texts and URLs, dialogWidth, dialogHeight, navCustomView and
         * loadingView, which keep the Java defaults null or 0.
         */
        public Builder() {
            imgBgPath = "";
            // Color.parseColor turns the hex string into an ARGB int and throws
            // IllegalArgumentException for a malformed string, so a bad literal here fails as soon
            // as a Builder is constructed.
            navColor = Color.parseColor("#43A4F5");
            navText = "登录";
            navTextSize = 18;
            navTextColor = Color.WHITE;
            // Holds a drawable name as a string, while privacyNavBackView below holds the compiled
            // resource ID for the drawable of the same name.
            navBackImgPath = "left_back";
            logoImagPath = "";
            logoWidth = 80;
            logoHeight = 80;
            // The default Y offsets increase from logo (105) through number (158), slogan (233)
            // and login button (260) to other-login text (328).
            logoOffsetY = 105;
            // The horizontal offsets of logo, number and slogan, and the login button width, start
            // at -1 rather than 0.
            logoOffsetX = -1;
            logoHidden = false;
            numberColor = Color.parseColor("#010101");
            numberSize = 24;
            numberOffsetY = 158;
            numberOffsetX = -1;
            sloganOffsetX = -1;
            sloganTextSize = 10;
            sloganOffsetY = 233;
            // parseColor accepts this eight-digit #AARRGGBB form as well as the six-digit #RRGGBB
            // form used elsewhere here.
            sloganTextColor = Color.parseColor("#66000000");
            loginOffsetY = 260;
            loginBtnText = "本机号码登录";
            loginBtnTextColor = Color.WHITE;
            loginBtnTextSize = 18;
            loginImgPath = "btn_bg_blue";
            loginBtnWidth = -1;
            loginBtnHeight = 48;
            otherLogBtnText = "其他登录方式";
            otherLogBtnTextColor = Color.parseColor("#626161");
            otherLogBtnTextSize = 15;
            otherLoginOffsetY = 328;
            otherLoginHidden = false;
            protocolTextColor = Color.parseColor("#666666");
            protocolTextLinkColor = Color.parseColor("#43A4F5");
            termsOffsetY = 20;
            checkedImgPath = "";
            unCheckedImgPath = "";
            checkState = true;
            privacyNavTitleTextColor = Color.WHITE;
            privacyNavTitleTextSize = 18;
            privacyNavColor = Color.parseColor("#43A4F5");
            // No Builder setter exists for privacyTextSize, so every built config carries 10;
            // privacyTextCenter changes only through setPrivacyTextCenter.
            privacyTextSize = 10;
            privacyTextCenter = false;

            // An int resource ID taken from the SDK's R class at compile time, so renaming or
            // removing the left_back drawable breaks compilation rather than failing at run time.
            privacyNavBackView = R.drawable.left_back;
            // 0 is also the Java default. Only setStatusBar changes it, together with darkColor.
            statusBarColor = 0;
            darkColor = false;
            dialogTheme = false;
            // dialogX and dialogY are set to 0 here, but dialogWidth and dialogHeight are not
            // assigned and reach 0 only as Java defaults.
            dialogX = 0;
            dialogY = 0;
            dialogBottom = false;
            // The only list instance this Builder ever has: addCustomViews appends to it and
            // build() passes it on without copying.
            customViews = new ArrayList<>();
        }

        /**
         * Stores the background image path imgBgPath; the logo image path goes through
         * setLogoImgPath instead.
         */
        public Builder setLogImgPath(String imgBgPath) {
            this.imgBgPath = imgBgPath;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder setLogoImgPath(String logoImagPath) {
            this.logoImagPath = logoImagPath;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        /**
         * Passing -1 puts back the Builder's starting value.
         */
        public Builder setLogoOffsetX(int logoOffsetX) {
            this.logoOffsetX = logoOffsetX;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            this.numberSize = numberSize;
            return this;
        }

        public Builder setNumberOffsetY(int numberOffsetY) {
            this.numberOffsetY = numberOffsetY;
            return this;
        }

        public Builder setNumberOffsetX(int numberOffsetX) {
            this.numberOffsetX = numberOffsetX;
            return this;
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            this.sloganTextSize = sloganTextSize;
            return this;
        }

        public Builder setSloganOffsetX(int sloganOffsetX) {
            this.sloganOffsetX = sloganOffsetX;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            this.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setLogBtnText(String loginBtnText) {
            this.loginBtnText = loginBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int loginBtnTextColor) {
            this.loginBtnTextColor = loginBtnTextColor;
            return this;
        }

        public Builder setLogBtnTextSize(int loginBtnTextSize) {
            this.loginBtnTextSize = loginBtnTextSize;
            return this;
        }

        public Builder setLogBtnImgPath(String loginImgPath) {
            this.loginImgPath = loginImgPath;
            return this;
        }

        /**
         * Passing -1 puts back the starting width; the height setter below starts from 48 instead.
         */
        public Builder setLogBtnWidth(int loginBtnWidth) {
            this.loginBtnWidth = loginBtnWidth;
            return this;
        }

        public Builder setLogBtnHeight(int loginBtnHeight) {
            this.loginBtnHeight = loginBtnHeight;
            return this;
        }

        public Builder setLogBtnOffsetY(int loginOffsetY) {
            this.loginOffsetY = loginOffsetY;
            return this;
        }

        public Builder setOtherLoginText(String otherLogBtnText) {
            this.otherLogBtnText = otherLogBtnText;
            return this;
        }

        public Builder setOtherLoginTextColor(int otherLogBtnTextColor) {
            this.otherLogBtnTextColor = otherLogBtnTextColor;
            return this;
        }

        public Builder setOtherLoginTextSize(int otherLogBtnTextSize) {
            this.otherLogBtnTextSize = otherLogBtnTextSize;
            return this;
        }

        public Builder setOtherLoginOffsetY(int otherLoginOffsetY) {
            this.otherLoginOffsetY = otherLoginOffsetY;
            return this;
        }

        public Builder setOtherLoginHidden(boolean otherLoginHidden) {
            this.otherLoginHidden = otherLoginHidden;
            return this;
        }

        /**
         * Sets the base and link colors together. To change only one, pass the current default for
         * the other: setPrivacyColor(Color.BLACK, Color.parseColor("#43A4F5")) keeps the default
         * link color.
         */
        public Builder setPrivacyColor(int protocolTextColor,
                                       int protocolTextLinkColor) {
            this.protocolTextColor = protocolTextColor;
            this.protocolTextLinkColor = protocolTextLinkColor;
            return this;
        }

        /**
         * Stores into termsOffsetY, whose default is 20.
         */
        public Builder setPrivacyOffsetY(int termsOffsetY) {
            this.termsOffsetY = termsOffsetY;
            return this;
        }

        /**
         * Text and URL are stored as a pair without checks. Nothing here requires either pair to
         * be set, and a pair left unset reaches the config as two nulls.
         */
        public Builder setPrivacyOne(String privacyOneText, String privacyOneUrl) {
            this.privacyOneText = privacyOneText;
            this.privacyOneUrl = privacyOneUrl;
            return this;
        }

        public Builder setPrivacyTwo(String privacyTwoText, String privacyTwoUrl) {
            this.privacyTwoText = privacyTwoText;
            this.privacyTwoUrl = privacyTwoUrl;
            return this;
        }

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavTextSize(int navTextSize) {
            this.navTextSize = navTextSize;
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            this.navTextColor = navTextColor;
            return this;
        }

        public Builder setNavBackImgPath(String navBackImgPath) {
            this.navBackImgPath = navBackImgPath;
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            this.checkedImgPath = checkedImgPath;
            return this;
        }

        public Builder setUnCheckedImgPath(String unCheckedImgPath) {
            this.unCheckedImgPath = unCheckedImgPath;
            return this;
        }

        public Builder setCheckState(boolean checkState) {
            this.checkState = checkState;
            return this;
        }

        /**
         * Writes privacyNavTitleTextColor, whose default is white; the size setter below writes
         * privacyNavTitleTextSize, default 18.
         */
        public Builder setPrivacyNavTextColor(int privacyNavTitleTextColor) {
            this.privacyNavTitleTextColor = privacyNavTitleTextColor;
            return this;
        }

        public Builder setPrivacyNavTextSize(int privacyNavTitleTextSize) {
            this.privacyNavTitleTextSize = privacyNavTitleTextSize;
            return this;
        }

        public Builder setPrivacyNavColor(int privacyNavColor) {
            this.privacyNavColor = privacyNavColor;
            return this;
        }

        /**
         * Takes a drawable resource ID such as R.drawable.left_back, not a name string as
         * setNavBackImgPath does.
         */
        public Builder setPrivacyNavBackImgPath(int privacyNavBackView) {
            this.privacyNavBackView = privacyNavBackView;
            return this;
        }

        /**
         * Sets the status bar color and darkColor together, so a caller changing only the color
         * must also pass the boolean, whose default is false.
         */
        public Builder setStatusBar(int statusBarColor, boolean isDarkColor) {
            this.statusBarColor = statusBarColor;
            this.darkColor = isDarkColor;
            return this;
        }

        /**
         * Replaces all six dialog values in one call. For example, setDialogTheme(true, 300, 400,
         * 0, 0, false) sets width 300 and height 400, while a call with false still overwrites
         * width, height and position. Width and height stay 0 if this is never called.
         */
        public Builder setDialogTheme(boolean isDialogTheme, int dialogWidth, int dialogHeight, int dialogX, int dialogY, boolean isBottom) {
            this.dialogTheme = isDialogTheme;
            this.dialogWidth = dialogWidth;
            this.dialogHeight = dialogHeight;
            this.dialogX = dialogX;
            this.dialogY = dialogY;
            this.dialogBottom = isBottom;
            return this;
        }

        /**
         * Creates the nav CustomView on the first call and reuses it afterwards, overwriting all
         * three fields, so only the last call's view, finish flag and listener remain. Because
         * build() passes this same object on, a call after build() also changes the built config's
         * navView.
         */
        public Builder addNavCustomView(View view, boolean isFinish, YiYanCustomInterface mInterface) {
            if (navCustomView == null) {
                navCustomView = new CustomView();
            }
            navCustomView.view = view;
            navCustomView.isFinish = isFinish;
            navCustomView.mInterface = mInterface;

            return this;
        }

        /**
         * Appends a new CustomView on each call until the list holds 3. With four calls, the list
         * keeps the first three in call order and drops the fourth. Null arguments are stored as
         * given.
         */
        public Builder addCustomViews(View view, boolean isFinish, YiYanCustomInterface mInterface) {
            if (customViews.size() == 3) {
                // The early return still yields this, so a chained call after the cap carries on
                // normally.
                return this;
            }
            CustomView customView = new CustomView();
            customView.view = view;
            customView.isFinish = isFinish;
            customView.mInterface = mInterface;

            customViews.add(customView);
            return this;
        }

        /**
         * Stored by reference; loadingView stays null if this is never called.
         */
        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setPrivacyTextCenter(boolean privacyTextCenter) {
            this.privacyTextCenter = privacyTextCenter;
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current values. Scalars are fixed at
         * that moment, but customViews and the nav CustomView stay shared with the Builder and
         * with any other config built from it.
         */
        public YxAuthPageConfig build() {
            return new YxAuthPageConfig(this);
        }
    }


}
