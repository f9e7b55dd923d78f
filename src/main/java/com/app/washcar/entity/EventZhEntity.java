/*
 * Holds an id, a type code and three bank-related strings, all supplied through the only
 * constructor; no method in the class changes them afterwards.
 */
package com.app.washcar.entity;

public class EventZhEntity {

    private int id;
    private int type;
    private String bank_name;
    private String bank_person;
    private String bank_code;

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public EventZhEntity(int id, int type, String bank_name, String bank_person, String bank_code) {
        this.id = id;
        this.type = type;
        this.bank_name = bank_name;
        this.bank_person = bank_person;
        this.bank_code = bank_code;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_person() {
        return bank_person;
    }

    public String getBank_code() {
        return bank_code;
    }
}
