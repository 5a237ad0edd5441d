/*
 * Read-only wrapper around one list of Faq entries.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class FaqResponse {

    private List<Faq> list;

    public List<Faq> getList() {
        return list;
    }
}
