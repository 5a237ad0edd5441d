/*
 * Describes one support thread with its id, name, open state, creation time, expiry, read state
 * and messages.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class SupportDetail {

    private Integer id;
    private String name;
    private Integer is_open;
    private String created_at;
    private boolean is_expired;
    /**
     * An Integer wrapper, so isClientRead throws NullPointerException when it is null. Otherwise
     * only 1 gives true.
     */
    private Integer is_client_read;
    private List<Message> messages;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned raw as an Integer that can be null, unlike is_client_read, which is turned into a
     * boolean.
     */
    public Integer getIs_open() {
        return is_open;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public boolean isExpired() {
        return is_expired;
    }

    public boolean isClientRead() {
        return is_client_read == 1;
    }
}
