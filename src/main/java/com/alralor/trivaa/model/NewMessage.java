/*
 * Carries a message text and a support id; setId fills support_id.
 */
package com.alralor.trivaa.model;

public class NewMessage {
    private int support_id;
    private String message;

    public void setId(int id) {
        this.support_id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
