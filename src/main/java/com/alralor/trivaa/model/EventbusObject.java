/*
 * Pairs an int key with an optional payload, neither of which changes after construction. The
 * one-argument constructor leaves the payload null, so a receiver must check it before use.
 */
package com.alralor.trivaa.model;

/**
 * Event posted on the default EventBus: a key (an EventCodes value or a raw code such as 1000)
 * and an optional payload.
 */
public class EventbusObject {
    private int key;
    private Object object;

    public EventbusObject(int key) {
        this.key = key;
    }

    public EventbusObject(int key, Object object) {
        this.key = key;
        this.object = object;
    }

    public int getKey() {
        return key;
    }

    public Object getObject() {
        return object;
    }
}
