/*
 * Holds a list of points history entries, each with a type, creation time, points amount and an
 * integer inc_or_dec flag. How the flag's values map to adding or subtracting is left to the code
 * that reads it.
 */
package com.app.washcar.entity;

import java.util.List;

public class MyIntegralEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        private String create_time;
        private int inc_or_dec;
        /**
         * points is a string, so totals need parsing and a null value must be handled.
         */
        private String points;

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getInc_or_dec() {
            return inc_or_dec;
        }

        public String getPoints() {
            return points;
        }
    }
}
