/*
 * Holds a balance, three ratios kept as text (tax_ratio, charity_rate, ali_ratio), a minimum
 * amount in min_putforward, a time description, a password-set flag and a list of bank cards.
 * Every amount and ratio is a string, so any calculation or comparison against the minimum has to
 * parse the text first and cope with null. Apart from the nested card type, the class only stores
 * and returns values.
 */
package com.app.washcar.entity;

import java.util.List;

public class IntegralChangeInfoEntity {

    private String balance;
    private String tax_ratio;
    private String min_putforward;
    private String charity_rate;
    private String time_desc;
    /**
     * This is an int flag rather than a boolean. It stays 0 unless set, and the meaning of any
     * other value is up to the code that reads it.
     */
    private int is_set_psw;
    /**
     * Null until set, and an empty list is a separate case from null; check both before reading a
     * card.
     */
    private List<BankBean> bank;
    private String ali_ratio;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTax_ratio() {
        return tax_ratio;
    }

    public void setTax_ratio(String tax_ratio) {
        this.tax_ratio = tax_ratio;
    }

    public String getMin_putforward() {
        return min_putforward;
    }

    public void setMin_putforward(String min_putforward) {
        this.min_putforward = min_putforward;
    }

    public int getIs_set_psw() {
        return is_set_psw;
    }

    public void setIs_set_psw(int is_set_psw) {
        this.is_set_psw = is_set_psw;
    }

    public List<BankBean> getBank() {
        return bank;
    }

    public void setBank(List<BankBean> bank) {
        this.bank = bank;
    }

    public String getCharity_rate() {
        return charity_rate;
    }
    public void setCharity_rate(String charity_rate) {
        this.charity_rate = charity_rate;
    }

    public String getTime_desc() {
        return time_desc;
    }
    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getAli_ratio() {
        return ali_ratio;
    }
    public void setAli_ratio(String ali_ratio) {
        this.ali_ratio = ali_ratio;
    }

    /**
     * One saved bank card: its int id, bank name, card account and holder name, each with a plain
     * getter and setter.
     */
    public static class BankBean {

        /**
         * The only field of the card that is not text; it stays 0 unless set.
         */
        private int bank_id;
        private String bank_name;
        private String bank_card_account;
        private String bank_card_hold_username;
        public String getBank_name() {
            return bank_name;
        }
        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
        public String getBank_card_account() {
            return bank_card_account;
        }
        public void setBank_card_account(String bank_card_account) {
            this.bank_card_account = bank_card_account;
        }
        public String getBank_card_hold_username() {
            return bank_card_hold_username;
        }
        public void setBank_card_hold_username(String bank_card_hold_username) {
            this.bank_card_hold_username = bank_card_hold_username;
        }
        public int getBank_id() {
            return bank_id;
        }
        public void setBank_id(int bank_id) {
            this.bank_id = bank_id;
        }

    }
}
