/*
 * Holds a list of wallet entries; each records a goods name, order number, type with its
 * type_text, creation time, an inc_or_dec int and a balance, all read through getters.
 */
package com.app.washcar.entity;

import java.util.List;

public class WalletEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_name;
        private String order_sno;
        private String type_text;
        private String type;
        private String create_time;
        private int inc_or_dec;
        /**
         * Kept as a string rather than a number, so it must be parsed before any arithmetic.
         */
        private String balance;

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_sno() {
            return order_sno;
        }

        public String getType_text() {
            return type_text;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getInc_or_dec() {
            return inc_or_dec;
        }

        public String getBalance() {
            return balance;
        }
    }
}
