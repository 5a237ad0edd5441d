/*
 * Describes one past payment with its id, description, status, type, float price, update time and
 * payment string. The class has getters only, so values reach these fields through some means
 * other than its methods.
 */
package com.alralor.trivaa.model;

public class PaymentHistory {

    private long id;
    private String description;
    private String status_id;
    private String payment_type;
    private float price;
    private String updated_at;
    private String payment;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getPayment() {
        return payment;
    }

    public float getPrice() {
        return price;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
