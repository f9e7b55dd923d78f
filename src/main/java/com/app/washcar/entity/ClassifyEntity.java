/*
 * Holds a two-level classification list: each top-level ListBean has a name, image, type, id and
 * an optional list of ChildlistBean children, each with its own name, image and id. Only ListBean
 * declares constructors, and the file has no setters, so any field not given by a constructor
 * reads as null or 0 unless it is filled by reflective binding.
 */
package com.app.washcar.entity;

import java.util.List;

public class ClassifyEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String image;
        private String name;
        private int type;
        private int id;
        private List<ChildlistBean> childlist;

        public ListBean() {
        }

        /**
         * Leaves type and id at 0 and childlist null, so new ListBean("A", "img") reports
         * getType() 0 and getChildlist() null.
         */
        public ListBean(String name, String image) {
            this.name = name;
            this.image = image;
        }

        public ListBean(String name, String image, int type) {
            this.name = name;
            this.image = image;
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public List<ChildlistBean> getChildlist() {
            return childlist;
        }

        public static class ChildlistBean {

            private String image;
            private String name;
            private int id;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }
    }
}
