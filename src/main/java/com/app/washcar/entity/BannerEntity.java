/*
 * A list of banners, each with an image, a name and a link described by link_type and link_url.
 */
package com.app.washcar.entity;

import java.util.List;

public class BannerEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String banner;
        private String link_type;
        private String name;
        private String link_url;

        public String getBanner() {
            return banner;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getName() {
            return name;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
