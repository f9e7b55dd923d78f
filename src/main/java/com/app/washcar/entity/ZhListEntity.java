/*
 * Holds a list of bank account entries, each with a type, bank_name, bank_code, bank_person,
 * bank_open and an id, read through getters.
 */
package com.app.washcar.entity;

import java.io.Serializable;
import java.util.List;

public class ZhListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the entry implements Serializable, so a single entry can go into an Intent or Bundle,
     * while the outer list wrapper cannot.
     */
    public static class ListBean implements Serializable {

        private int type;
        private String bank_name;
        private String bank_code;
        private String bank_person;
        private String bank_open;
        private int id;

        public int getType() {
            return type;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_person() {
            return bank_person;
        }

        public String getBank_open() {
            return bank_open;
        }

        public int getId() {
            return id;
        }
    }
}
