/*
 * Describes one purchasable product: its id, alias, code, numeric price, size, text prices, order,
 * active flag, and a source and competition id that callers can set.
 */
package com.alralor.trivaa.model;

public class Product {

    /**
     * Nothing in this class compares source or any other field with these three constants.
     */
    public static final String DEFAULT = "0";
    public static final String POP_UP = "1";
    public static final String MARKET = "2";

    private int id;
    private String alias;
    private String code;
    private double price;
    private int size;
    private String prices;
    private int is_active;
    private String source;
    private String competition_id;
    private String price_with_currency;
    private int order;
    /**
     * price, prices, price_with_currency and marketPrice are independent fields; no getter derives
     * one from another.
     */
    private String marketPrice;


    public int getOrder() {
        return order;
    }

    public String getPrice_with_currency() {
        return price_with_currency;
    }

    /**
     * Only exactly 1 counts as active, so 0, 2 or -1 all give false.
     */
    public boolean getIs_active() {
        return is_active == 1;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompetition_id() {
        return competition_id;
    }

    public void setCompetition_id(String competition_id) {
        this.competition_id = competition_id;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPrices() {
        return prices;
    }

    public int getSize() {
        return size;
    }

    public String getAlias() {
        return alias;
    }

    public String getCode() {
        return code;
    }

    public double getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }
    /**
     * Leaves every field at its default: 0 for numbers and null for strings.
     */
    public Product() {

    }
}
