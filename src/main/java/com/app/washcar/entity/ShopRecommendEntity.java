/*
 * Wraps a list of recommended entries, each with a name, description, image string and integer id,
 * exposed only through getters.
 */
package com.app.washcar.entity;

import java.util.List;

public class ShopRecommendEntity {

    /**
     * Null until populated, so callers should check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String description;
        private String image;
        private int id;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public int getId() {
            return id;
        }
    }
}
