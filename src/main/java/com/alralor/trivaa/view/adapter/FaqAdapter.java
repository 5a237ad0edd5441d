/*
 * An expandable FAQ list built on the thoughtbot ExpandableRecyclerViewAdapter, where each group
 * is a question title and its child rows show the answer. The base class maps flat positions to
 * groups and children, then calls the bind methods here to fill FaqTitleViewHolder and
 * FaqDetailViewHolder. An answer can contain a "{cashout}" placeholder, which is filled from the
 * stored meta's minimum cashout limit.
 */
package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.model.Faq;

import java.util.List;

public class FaqAdapter extends ExpandableRecyclerViewAdapter<FaqAdapter.FaqTitleViewHolder, FaqAdapter.FaqDetailViewHolder> {


    public FaqAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public FaqTitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createTitleViewHolder(parent, viewType);
    }

    @Override
    public FaqDetailViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public void onBindChildViewHolder(FaqDetailViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        bindDetailViewHolder(holder, flatPosition, group, childIndex);
    }

    @Override
    public void onBindGroupViewHolder(FaqTitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        bindTitleViewHolder(holder, flatPosition, group);
    }

    public FaqTitleViewHolder createTitleViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_title_layout, parent, false);
        return new FaqTitleViewHolder(v);
    }

    public FaqDetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_detail_layout, parent, false);
        return new FaqDetailViewHolder(v);
    }

    public void bindDetailViewHolder(FaqDetailViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Always reads the group's first item, whatever childIndex is, so every child row of a
        // group shows the same text. The items must be Faq instances or the cast throws.
        String info = ((Faq)group.getItems().get(0)).getDescription();
        // For example, a limit of 10.75 becomes "$10", because the cast to int drops the fraction.
        // Meta is read only when the placeholder is present.
        if (info.contains("{cashout}")) {
            info = info.replace("{cashout}", "$" + (int)PrizeApplication.getInstance().getPreferences().getMeta().getMin_cashout_limit());
        }
        holder.detailText.setText(info);
    }

    public void bindTitleViewHolder(FaqTitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The title comes from the ExpandableGroup itself, not from its Faq items.
        holder.titleText.setText(group.getTitle());
    }

    static class FaqTitleViewHolder extends GroupViewHolder {

        TextView titleText;

        FaqTitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.faqTitle);
        }
    }

    static class FaqDetailViewHolder extends ChildViewHolder {

        TextView detailText;

        FaqDetailViewHolder(View itemView) {
            super(itemView);
            detailText = itemView.findViewById(R.id.faqDetail);
        }
    }

}
