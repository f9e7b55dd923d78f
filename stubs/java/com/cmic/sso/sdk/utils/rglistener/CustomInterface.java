/** Plain stand-in for China Mobile's click callback of a custom view on its sign-in page (see AuthnHelper). */
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
