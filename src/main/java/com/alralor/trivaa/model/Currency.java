/*
 * Read-only holder of money amounts and a rate kept as strings, plus two int flags; with no
 * setters, its fields are filled only by direct field access.
 */
package com.alralor.trivaa.model;

public class Currency {

    private int has_profile;
    private int cashout_with_iban_enable;
    private String currncy_rate;
    private String money;
    private String money_in_currency;


    public int getCashout_with_iban_enable() {
        return cashout_with_iban_enable;
    }

    public int getHas_profile() { return has_profile; }

    public String getCurrncy_rate() {
        return currncy_rate;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_in_currency() {
        return money_in_currency;
    }

}
