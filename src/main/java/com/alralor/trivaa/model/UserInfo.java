/*
 * Holds a user's payment identity details plus an access token and a terms-link int, and can check
 * whether the details are complete.
 */
package com.alralor.trivaa.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String name;
    private String last_name;
    private String birth_date;
    private String mobile;
    private String tckn;
    private String iban;
    private String access_token;
    private int get_terms_link;

    /**
     * Writes access_token; the class has no getter for it.
     */
    public void setToken(String access_token) {
        this.access_token = access_token;
    }

    public int getGet_terms_link() {
        return get_terms_link;
    }

    public void setGet_terms_link(int get_terms_link) {
        this.get_terms_link = get_terms_link;
    }

    public String getName() {
        return name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTckn() {
        return tckn;
    }

    public String getIban() {
        return iban;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * Requires name, last_name, tckn, birth_date and iban to be non-null, or it throws
     * NullPointerException. For example, an 11-character tckn passes and a 10-character one fails.
     * An iban needs at least 26 characters, so 25 fails. The length checks alone already reject
     * empty values.
     */
    public boolean isValid() {
        return !name.isEmpty() &&
                !last_name.isEmpty() &&
                !tckn.isEmpty() &&
                tckn.length() >= 11 &&
                !birth_date.isEmpty() &&
                !iban.isEmpty() &&
                iban.length() >= 26;
    }
}
