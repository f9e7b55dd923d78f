/*
 * Holds agent and merchant settings: deposit amounts for merchant, province and city levels,
 * province and city rewards, a deposit explanation, two agreement texts and a recharge id. It is a
 * plain bean with a getter and setter for each of its nine fields and no logic.
 */
package com.app.washcar.entity;

public class AgentEntity {

    /**
     * The only numeric field; it stays 0 unless set.
     */
    private int recharge_id;
    /**
     * Free text, like the two agreement fields that follow; nothing here checks for null or empty
     * text.
     */
    private String deposit_explain;
    private String merchant_agreement;
    private String agency_agreement;
    /**
     * Deposit and reward amounts are held as strings, so callers must parse them before doing
     * arithmetic and must handle null or non-numeric text.
     */
    private String merchant_deposit;
    private String province_deposit;
    private String city_deposit;
    private String province_reward;
    private String city_reward;

    public String getMerchant_deposit() {
        return merchant_deposit;
    }

    public void setMerchant_deposit(String merchant_deposit) {
        this.merchant_deposit = merchant_deposit;
    }

    public String getProvince_deposit() {
        return province_deposit;
    }

    public void setProvince_deposit(String province_deposit) {
        this.province_deposit = province_deposit;
    }

    public String getCity_deposit() {
        return city_deposit;
    }

    public void setCity_deposit(String city_deposit) {
        this.city_deposit = city_deposit;
    }

    public String getProvince_reward() { return province_reward; }
    public void setProvince_reward(String province_reward) { this.province_reward = province_reward; }

    public String getCity_reward() { return city_reward; }
    public void setCity_reward(String city_reward) { this.city_reward = city_reward; }

    public String getDeposit_explain() {
        return deposit_explain;
    }

    public void setDeposit_explain(String deposit_explain) {
        this.deposit_explain = deposit_explain;
    }

    public String getMerchant_agreement() {
        return merchant_agreement;
    }

    public void setMerchant_agreement(String merchant_agreement) {
        this.merchant_agreement = merchant_agreement;
    }

    public String getAgency_agreement() {
        return agency_agreement;
    }

    public void setAgency_agreement(String agency_agreement) {
        this.agency_agreement = agency_agreement;
    }

    public int getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(int recharge_id) {
        this.recharge_id = recharge_id;
    }
}
