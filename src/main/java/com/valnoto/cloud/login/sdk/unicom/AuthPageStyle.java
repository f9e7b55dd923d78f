/*
 * Holds the values that style the login page, all taken from the page configuration kept by the
 * YxAuthHelper singleton. A Builder is created with a Context and captures that configuration
 * object. build() copies every setting out of it, turning the image path strings into resource ids
 * through ResourceUtil, and passes itself to the private AuthPageStyle constructor. That
 * constructor copies each value into a public field, giving a flat, mutable holder that other code
 * reads directly.
 */
package com.valnoto.cloud.login.sdk.unicom;

import android.content.Context;
import android.graphics.Color;

import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.common.YxAuthPageConfig;
import com.valnoto.cloud.login.sdk.util.ResourceUtil;

/**
 * Instances come only from Builder.build() because the constructor is private. The fields are
 * public and non-final, so anyone holding an instance can change a value after it is built.
 */
public class AuthPageStyle {

	public int logoWidth;
	public int logoHeight;
	public int otherLogBtnTextSize;
	public int loginBtnTextSize;
	public int navTextSize;
	public String navText;
	public String otherLogBtnText;
	public String loginBtnText;
	public int navBackImgRes;
	public int loginImgRes;
	public int logoImgRes;
	public int loginBtnTextColor;
	public int otherLogBtnTextColor;
	public int navTextColor;
	public boolean otherLoginHidden;
	public int navColor;
	public boolean logoHidden;
	public int numberColor;
	public int numberSize;
	public int logoOffsetY;
	public int numberOffsetY;
	public int sloganOffsetY;
	public int sloganOffsetX;
	public int loginOffsetY;
	public String privacyOne;
	public String privacyOneUrl;
	public int termsOffsetY;
	public int imgBgRes;
	public int loginBtnWidth;
	public int loginBtnHeight;
	public String privacyTwo;
	public String privacyTwoUrl;
	public int protocolTextColor;
	public int protocolTextLinkColor;
	public int statusBarColor;
	public boolean darkColor;
	public int checkedImgRes;
	public int unCheckedImgRes;
	public int sloganTextColor;
	public int sloganTextSize;
	public int logoOffsetX;
	public int otherLoginOffsetY;
	public boolean checkState;
	public boolean privacyTextCenter;

	/**
	 * Copies each Builder value one field at a time, with no checks or conversion. A field added
	 * to both classes must also be added here, or it keeps its Java default of 0, false or null.
	 */
	private AuthPageStyle(Builder builder) {
		this.logoWidth = builder.logoWidth;
		this.logoHeight = builder.logoHeight;
		this.otherLogBtnTextSize = builder.otherLogBtnTextSize;
		this.loginBtnTextSize = builder.loginBtnTextSize;
		this.navTextSize = builder.navTextSize;
		this.navText = builder.navText;
		this.otherLogBtnText = builder.otherLogBtnText;
		this.loginBtnText = builder.loginBtnText;
		this.navBackImgRes = builder.navBackImgRes;
		this.loginImgRes = builder.loginImgRes;
		this.logoImgRes = builder.logoImgRes;
		this.loginBtnTextColor = builder.loginBtnTextColor;
		this.otherLogBtnTextColor = builder.otherLogBtnTextColor;
		this.navTextColor = builder.navTextColor;
		this.otherLoginHidden = builder.otherLoginHidden;
		this.navColor = builder.navColor;
		this.logoHidden = builder.logoHidden;
		this.numberColor = builder.numberColor;
		this.numberSize = builder.numberSize;
		this.logoOffsetY = builder.logoOffsetY;
		this.numberOffsetY = builder.numberOffsetY;
		this.sloganOffsetY = builder.sloganOffsetY;
		this.sloganOffsetX = builder.sloganOffsetX;
		this.loginOffsetY = builder.loginOffsetY;
		this.privacyOne = builder.privacyOne;
		this.privacyOneUrl = builder.privacyOneUrl;
		this.termsOffsetY = builder.termsOffsetY;
		this.imgBgRes = builder.imgBgRes;
		this.loginBtnWidth = builder.loginBtnWidth;
		this.loginBtnHeight = builder.loginBtnHeight;
		this.privacyTwo = builder.privacyTwo;
		this.privacyTwoUrl = builder.privacyTwoUrl;
		this.protocolTextColor = builder.protocolTextColor;
		this.protocolTextLinkColor = builder.protocolTextLinkColor;
		this.statusBarColor = builder.statusBarColor;
		this.darkColor = builder.darkColor;
		this.checkedImgRes = builder.checkedImgRes;
		this.unCheckedImgRes = builder.unCheckedImgRes;
		this.sloganTextColor = builder.sloganTextColor;
		this.sloganTextSize = builder.sloganTextSize;
		this.logoOffsetX = builder.logoOffsetX;
		this.otherLoginOffsetY = builder.otherLoginOffsetY;
		this.checkState = builder.checkState;
		this.privacyTextCenter = builder.privacyTextCenter;
	}


	/**
	 * The Builder has no setters. Its only source of values is loadFromPageConfig, which build()
	 * always runs, so a built style always mirrors the stored page configuration as it stands when
	 * build() is called.
	 */
	public static class Builder {

		/**
		 * These initial values never reach a built style. loadFromPageConfig assigns every one of
		 * these fields before the constructor copies them, so they only describe the Builder's
		 * state before build() runs.
		 */
		private int logoWidth = 80;
		private int logoHeight = 80;
		private String loginBtnText = "本机号码登录";
		private String otherLogBtnText = "";
		private String navText = "";
		private int navTextSize = 18;
		private int loginBtnTextSize =18;
		private int otherLogBtnTextSize = 18;
		private boolean otherLoginHidden = false;
		private int navTextColor = 0xFFFFFFFF;
		private int otherLogBtnTextColor = 0xFF43A4F5;
		private int loginBtnTextColor = 0xFFFFFFFF;
		/**
		 * The image resource ids start at Java's default of 0 and are replaced during build(),
		 * like the other fields.
		 */
		private int imgBgRes;
		private int logoImgRes;
		private int loginImgRes;
		private int navBackImgRes;
		private int navColor =Color.parseColor("#43A4F5");
		private boolean logoHidden = false;
		private int numberColor = Color.BLACK;
		private int numberSize = 20;
		private int logoOffsetY = 105;
		private int loginOffsetY = 308;
		private int numberOffsetY = 201;
		private int sloganOffsetY = 281;
		private int sloganOffsetX = -1;
		private int sloganTextColor = 0x66000000;
		private int sloganTextSize = 10;
		private int loginBtnHeight = 0;
		private int logoOffsetX = -1;
		private int loginBtnWidth = 0;
		private int otherLoginOffsetY = 376;
		private String privacyOne = "";
		private String privacyOneUrl;
		private String privacyTwo = "";
		private String privacyTwoUrl = "";
		private int protocolTextColor = 0xFF0090FF;
		private int protocolTextLinkColor =Color.parseColor("#43A4F5");
		private int termsOffsetY = 20;
		private int statusBarColor = 0;
		private boolean darkColor = false;
		private int checkedImgRes;
		private int unCheckedImgRes;
		private boolean checkState = true;
		private boolean privacyTextCenter = false;

		/**
		 * Used only to resolve image names to resource ids during build().
		 */
		private Context context;

		/**
		 * Captured once in the constructor. Its getters are read only when build() runs, so
		 * changes made to this same object in between are picked up. If the helper returned null,
		 * build() would throw a NullPointerException on the first getter.
		 */
		private YxAuthPageConfig pageConfig;

		public Builder(Context context) {
			this.context = context;
			pageConfig = YxAuthHelper.getInstance().getYxAuthPageConfig();
		}

		/**
		 * Overwrites every style field from the configuration. Numbers, strings and flags are
		 * copied unchanged with no range or null checks, so a null text or a zero size passes
		 * straight into the style.
		 */
		private void loadFromPageConfig(){
			this.logoWidth = pageConfig.getLogoWidth();
			this.logoHeight = pageConfig.getLogoHeight();
			this.logoHidden = pageConfig.isLogoHidden();
			this.logoOffsetY = pageConfig.getLogoOffsetY();
			this.logoOffsetX = pageConfig.getLogoOffsetX();
			this.navText = pageConfig.getNavText();
			this.navColor = pageConfig.getNavColor();
			this.navTextColor = pageConfig.getNavTextColor();
			this.navTextSize = pageConfig.getNavTextSize();
			this.loginBtnText = pageConfig.getLoginBtnText();
			this.loginBtnTextColor = pageConfig.getLoginBtnTextColor();
			this.loginBtnTextSize = pageConfig.getLoginBtnTextSize();
			this.loginOffsetY = pageConfig.getLoginOffsetY();
			this.loginBtnWidth = pageConfig.getLoginBtnWidth();
			this.loginBtnHeight = pageConfig.getLoginBtnHeight();
			this.numberColor = pageConfig.getNumberColor();
			this.numberColor = pageConfig.getNumberColor();
			this.numberSize = pageConfig.getNumberSize();
			this.numberSize = pageConfig.getNumberSize();
			this.numberOffsetY = pageConfig.getNumberOffsetY();
			this.sloganOffsetY = pageConfig.getSloganOffsetY();
			this.sloganOffsetX = pageConfig.getSloganOffsetX();
			this.sloganTextColor = pageConfig.getSloganTextColor();
			this.sloganTextSize = pageConfig.getSloganTextSize();
			this.otherLoginOffsetY = pageConfig.getOtherLoginOffsetY();
			this.otherLoginHidden = pageConfig.isOtherLoginHidden();
			this.otherLogBtnTextSize = pageConfig.getOtherLogBtnTextSize();
			this.otherLogBtnTextColor = pageConfig.getOtherLogBtnTextColor();
			this.otherLogBtnText = pageConfig.getOtherLogBtnText();
			this.privacyOne = pageConfig.getPrivacyOne();
			this.privacyOneUrl = pageConfig.getPrivacyOneUrl();
			this.privacyTwo = pageConfig.getPrivacyTwo();
			this.privacyTwoUrl = pageConfig.getPrivacyTwoUrl();
			this.protocolTextColor = pageConfig.getProtocolTextColor();
			this.protocolTextLinkColor = pageConfig.getProtocolTextLinkColor();
			this.termsOffsetY = pageConfig.getTermsOffsetY();
			this.statusBarColor = pageConfig.getStatusBarColor();
			this.darkColor = pageConfig.isDarkColor();
			this.checkState = pageConfig.isCheckState();
			this.privacyTextCenter = pageConfig.isPrivacyTextCenter();
			// The six image settings arrive as names or paths and become resource ids through
			// ResourceUtil.getResId, using the Builder's Context. What is stored for a name that
			// cannot be resolved depends on that helper.
			this.imgBgRes = ResourceUtil.getResId(context, pageConfig.getImgBgPath());
			this.logoImgRes = ResourceUtil.getResId(context, pageConfig.getLogoImagPath());
			this.loginImgRes = ResourceUtil.getResId(context, pageConfig.getLoginImgPath());
			this.navBackImgRes = ResourceUtil.getResId(context, pageConfig.getNavBackImgPath());
			this.checkedImgRes = ResourceUtil.getResId(context, pageConfig.getCheckedImgPath());
			this.unCheckedImgRes = ResourceUtil.getResId(context, pageConfig.getUnCheckedImgPath());
		}

		/**
		 * Loading happens here rather than in the constructor, so each call reads the
		 * configuration afresh. Calling build() twice on one Builder gives two separate instances,
		 * each holding the values present at its own call.
		 */
		public AuthPageStyle build() {
			loadFromPageConfig();
			return new AuthPageStyle(this);
		}
	}
}
