package com.facebook.accountkit.ui;

/** Stand-in for Facebook AccountKit's LoginType. */
public enum LoginType {
    EMAIL,
    PHONE
}
