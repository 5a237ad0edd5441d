package com.facebook.accountkit;

/** Stand-in for Facebook AccountKit's AccountKitError (the stand-in login never fails). */
public final class AccountKitError {
}
