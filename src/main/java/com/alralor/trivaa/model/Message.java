/*
 * Read-only chat message holding an id, text, creation time and an is_user_message flag; the
 * Integer fields may be null, so unboxing them can throw.
 */
package com.alralor.trivaa.model;

public class Message {


    private Integer id;
    private String message;
    private Integer is_user_message;
    private String created_at;

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Integer getIs_user_message() {
        return is_user_message;
    }

    public String getCreated_at() {
        return created_at;
    }
}
