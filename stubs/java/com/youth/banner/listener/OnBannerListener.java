/** Replacement for youth Banner 1.4 (not served by Maven Central): told the position of a clicked page. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
