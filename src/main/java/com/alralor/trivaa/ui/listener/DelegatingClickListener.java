/*
 * Forwards each Android view click to a shared callback, tagged with the integer id fixed at
 * construction, so one handler can serve many views.
 */
package com.alralor.trivaa.ui.listener;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {


    public interface ClickCallback {
        void onItemClick(int viewId, View view);
    }

    final ClickCallback callback;
    final int viewId;

    public DelegatingClickListener(ClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(viewId, view);
    }
}
