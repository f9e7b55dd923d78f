/*
 * Holds sign-in data: an explanation text, a day count, points, a total count, prize texts at
 * fixed day marks and a list of integers in signList. Only plain getters and setters are present,
 * and no value is derived here.
 */
package com.app.washcar.entity;

import java.util.List;

public class MySignEntity {

    private String explain;
    /**
     * sign_days and total_sign are separate counters; nothing here ties one to the other.
     */
    private int sign_days;
    private int point;
    private int total_sign;
    private SignPrizeBean sign_prize;
    /**
     * A boxed Integer list, so elements can be null and the list itself is null until set.
     */
    private List<Integer> signList;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getSign_days() {
        return sign_days;
    }

    public void setSign_days(int sign_days) {
        this.sign_days = sign_days;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getTotal_sign() {
        return total_sign;
    }

    public void setTotal_sign(int total_sign) {
        this.total_sign = total_sign;
    }

    public SignPrizeBean getSign_prize() {
        return sign_prize;
    }

    public void setSign_prize(SignPrizeBean sign_prize) {
        this.sign_prize = sign_prize;
    }

    public List<Integer> getSignList() {
        return signList;
    }

    public void setSignList(List<Integer> signList) {
        this.signList = signList;
    }

    /**
     * Prize text for five day marks named 1, 7, 14, 21 and 30, each in its own string field. There
     * is no lookup by day number, so a caller mapping a count such as 14 to its prize must pick
     * getD_14 itself.
     */
    public static class SignPrizeBean {

        private String d_1;
        private String d_7;
        private String d_14;
        private String d_21;
        private String d_30;

        public String getD_1() {
            return d_1;
        }

        public void setD_1(String d_1) {
            this.d_1 = d_1;
        }

        public String getD_7() {
            return d_7;
        }

        public void setD_7(String d_7) {
            this.d_7 = d_7;
        }

        public String getD_14() {
            return d_14;
        }

        public void setD_14(String d_14) {
            this.d_14 = d_14;
        }

        public String getD_21() {
            return d_21;
        }

        public void setD_21(String d_21) {
            this.d_21 = d_21;
        }

        public String getD_30() {
            return d_30;
        }

        public void setD_30(String d_30) {
            this.d_30 = d_30;
        }
    }
}
