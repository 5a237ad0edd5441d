/*
 * Wraps a titled list of Faq items as a group for the expandable RecyclerView library.
 */
package com.alralor.trivaa.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FaqExpandable extends ExpandableGroup<Faq> {

    public FaqExpandable(String title, List<Faq> items) {
        super(title, items);
    }
}
