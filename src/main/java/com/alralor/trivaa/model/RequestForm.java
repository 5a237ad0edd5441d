/*
 * Holds three strings that are set one at a time; there are no getters, and a field whose setter
 * is never called stays null.
 */
package com.alralor.trivaa.model;

/**
 * Body of a new support request.
 */
public class RequestForm {
    private String name;
    private String email;
    private String message;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
