/*
 * Write-only: it has six fields with setters and no getters. Its competition_id and source have
 * the same names as Product's fields.
 */
package com.alralor.trivaa.model;

public class Receipt {

    private String platform;
    private int product_id;
    private String receipt_code;
    private String competition_id;
    /**
     * Stored as an int, so a value beyond the int range cannot be set here.
     */
    private int request_time;
    private String source;


    public void setRequest_time(int request_time) {
        this.request_time = request_time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCompetition_id(String competition_id) {
        this.competition_id = competition_id;
    }

    public void setReceipt_code(String receipt_code) {
        this.receipt_code = receipt_code;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
