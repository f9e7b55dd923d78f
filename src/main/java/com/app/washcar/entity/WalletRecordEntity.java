/*
 * Holds a list of cash records: each has a nested status, a creation time, cash and real_cash
 * amounts, a bank name and code, and a reason text, all read through getters.
 */
package com.app.washcar.entity;

import java.util.List;

public class WalletRecordEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private StatusBean status;
        private String create_time;
        /**
         * Both amounts are strings, so parse them before comparing or summing.
         */
        private String cash;
        private String real_cash;
        private String bank_name;
        private String bank_code;
        private String reason;

        public StatusBean getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCash() {
            return cash;
        }

        public String getReal_cash() {
            return real_cash;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Pairs a display text with an integer val, so code can branch on val while showing text.
         */
        public static class StatusBean {

            private String text;
            private int val;

            public String getText() {
                return text;
            }

            public int getVal() {
                return val;
            }
        }
    }
}
