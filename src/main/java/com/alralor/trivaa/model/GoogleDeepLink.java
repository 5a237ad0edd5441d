/*
 * Holds a list of ad events, a list of error strings and an attributed flag, with a getter and
 * setter for each. AdEvent is private and has no accessors, so code outside this class can hold
 * and replace the list but cannot read any event's fields.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class GoogleDeepLink {


    private List<AdEvent> ad_events;
    private List<String> errors;
    private boolean attributed;

    public List<AdEvent> getAd_events() {
        return ad_events;
    }

    public void setAd_events(List<AdEvent> ad_events) {
        this.ad_events = ad_events;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public boolean isAttributed() {
        return attributed;
    }

    public void setAttributed(boolean attributed) {
        this.attributed = attributed;
    }

    /**
     * Fields only, with no methods; as a private non-static inner class, each instance belongs to
     * a GoogleDeepLink.
     */
    private class AdEvent {
        private String interaction_type;
        private String network_type;
        private String placement;
        private Object timestamp;
        private long creative_id;
        private long ad_group_id;
        private String network_subtype;
        private long external_customer_id;
        private String video_id;
        private String ad_event_id;
        private String keyword;
        private String campaign_type;
        private String conversion_metric;
        private long campaign_id;
        private long location;
        private String campaign_name;
        private String ad_type;
        private String match_type;
    }
}
