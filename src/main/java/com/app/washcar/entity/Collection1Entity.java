/*
 * Holds a list of entries, each wrapping one ModelBean with image, name, description and shop_id;
 * a caller reads a value through getList(), then getModel(), then the getter, and either level may
 * be null when not bound.
 */
package com.app.washcar.entity;

import java.util.List;

public class Collection1Entity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private ModelBean model;

        public ModelBean getModel() {
            return model;
        }

        public static class ModelBean {

            private String image;
            private String name;
            private String description;
            /**
             * Reads 0 when the value is absent, which this class cannot tell apart from a real 0.
             */
            private int shop_id;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getShop_id() {
                return shop_id;
            }
        }
    }
}
