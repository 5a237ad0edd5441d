/*
 * Wraps a list of support threads under data, which is null if it was never set.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class SupportResponse {

    private List<SupportDetail> data;

    public List<SupportDetail> getData() {
        return data;
    }
}
