/*
 * Defines only a nested ListBean, a named entry with an image and an integer type; the outer class
 * has no fields.
 */
package com.app.washcar.entity;

public class TypeEntity {

    public static class ListBean {

        private String name;
        private String image;
        private int type;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }
    }
}
