/*
 * Read-only bean for about-us data: network, company name, telephone, introduction and Android
 * version, all strings; with no setters, its fields can be filled only through reflection such as
 * JSON parsing, and each getter returns null until then.
 */
package com.app.washcar.entity;

public class AboutUsEntity {

    private String network;
    private String company_name;
    private String telephone;
    private String introduce;
    private String version_android;

    public String getNetwork() {
        return network;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVersion_android() {
        return version_android;
    }
}
