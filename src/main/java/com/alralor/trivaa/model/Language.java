/*
 * Serializable read-only trio of language code, display name and flag string, exposed through
 * getters only.
 */
package com.alralor.trivaa.model;

import java.io.Serializable;

public class Language implements Serializable {

    private String code;
    private String name;
    private String flag;

    public String getFlag() {

        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
