/** Replacement for AMap search's privacy settings (AMap's servers can't be reached): the local search sends nothing, so there is nothing to consent to. */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}
}
