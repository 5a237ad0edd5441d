/*
 * Carries a payment string and a payment type. IBAN and PAYPAL are public string constants, and
 * the setters accept any value.
 */
package com.alralor.trivaa.model;

public class PaymentRequest {

    public static final String IBAN = "IBAN";
    public static final String PAYPAL = "Paypal";

    private String payment;
    private String payment_type;

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
