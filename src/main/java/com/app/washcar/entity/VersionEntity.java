/*
 * Holds four strings about an Android release: version_android, version_upgrade, android_explain
 * and android_url, each reached through a getter and setter.
 */
package com.app.washcar.entity;

public class VersionEntity {

    private String version_android;
    private String version_upgrade;
    private String android_explain;
    private String android_url;

    public String getVersion() {
        return version_android;
    }

    public void setVersion(String version_android) {
        this.version_android = version_android;
    }

    public String getVersion_android() {
        return version_upgrade;
    }

    public void setVersion_android(String version_upgrade) {
        this.version_upgrade = version_upgrade;
    }

    /**
     * Plain text and a URL string; nothing here checks that the URL is well formed or non-empty.
     */
    public String getAndroid_explain() {
        return android_explain;
    }

    public void setAndroid_explain(String android_explain) {
        this.android_explain = android_explain;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }
}
