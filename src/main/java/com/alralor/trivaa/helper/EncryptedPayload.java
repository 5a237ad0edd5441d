/*
 * Immutable holder for the three strings of an encrypted payload, set once in the constructor and
 * read through getters. It does no encryption or checking itself.
 */
package com.alralor.trivaa.helper;

/**
 * The {"iv", "value", "mac"} object inside an encrypted payload (see Crypto).
 */
public class EncryptedPayload {
    private String iv;
    private String value;
    private String mac;

    public EncryptedPayload(String iv, String value, String mac) {
        this.iv = iv;
        this.value = value;
        this.mac = mac;
    }

    public String getIv() {
        return iv;
    }

    public String getValue() {
        return value;
    }

    public String getMac() {
        return mac;
    }
}
