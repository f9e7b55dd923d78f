/*
 * Holds wallet totals for profit, recharge, withdrawn money and balance as strings, plus a payment
 * fee.
 */
package com.app.washcar.entity;

public class MyWalletEntity {

    private String total_profit;
    private String total_recharge;
    private String withdraw_money;
    private String balance;
    /**
     * The only numeric amount here. It is a double while the other amounts are strings, so
     * combining them needs parsing. Double arithmetic can also show rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double payment_fee;


    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }


    public String getTotal_recharge() {
        return total_recharge;
    }

    public void setTotal_recharge(String total_recharge) {
        this.total_recharge = total_recharge;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public double getPayment_fee() {
        return payment_fee;
    }

    public void setPayment_fee(double payment_fee) {
        this.payment_fee = payment_fee;
    }
}
