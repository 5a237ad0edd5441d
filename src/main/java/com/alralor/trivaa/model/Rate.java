/*
 * Holds one int rate, fixed at construction; the class has no getter.
 */
package com.alralor.trivaa.model;

public class Rate {

    private int rate;

    public Rate(int rate) {
        this.rate = rate;
    }
}
