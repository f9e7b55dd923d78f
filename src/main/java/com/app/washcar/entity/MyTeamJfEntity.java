/*
 * Holds two int counts, first_spread and second_spread, with plain getters and setters; each stays
 * 0 unless set.
 */
package com.app.washcar.entity;

public class MyTeamJfEntity {

    private int first_spread;
    private int second_spread;

    public int getFirst_spread() {
        return first_spread;
    }

    public void setFirst_spread(int first_spread) {
        this.first_spread = first_spread;
    }

    public int getSecond_spread() {
        return second_spread;
    }

    public void setSecond_spread(int second_spread) {
        this.second_spread = second_spread;
    }
}
