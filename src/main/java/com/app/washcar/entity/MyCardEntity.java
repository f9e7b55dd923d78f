/*
 * Pairs a single prize (name and picture) with a list of entries that each hold only an integer
 * count. Both getters return null when their field was never filled.
 */
package com.app.washcar.entity;

import java.util.List;

public class MyCardEntity {

    private PrizeBean prize;
    private List<ListBean> list;

    public PrizeBean getPrize() {
        return prize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Carries just num, which stays 0 when absent.
     */
    public static class ListBean {

        private int num;

        public int getNum() {
            return num;
        }
    }

    public static class PrizeBean {

        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
