/*
 * Write-only request data: nine string fields declared together, each with its own setter and none
 * with a getter. Any field that is not set stays null.
 */
package com.alralor.trivaa.model;

public class Register {

    /**
     * All nine fields share the String type. Adding a field here also needs its own setter,
     * because no other method writes them.
     */
    private String device_id, time_zone, country_code, language_code, service_security_code, secret, app_platform, mobile_country_code, mobile_network_code;

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setService_security_code(String service_security_code) {
        this.service_security_code = service_security_code;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }

    public void setMobile_network_code(String mobile_network_code) {
        this.mobile_network_code = mobile_network_code;
    }
}
