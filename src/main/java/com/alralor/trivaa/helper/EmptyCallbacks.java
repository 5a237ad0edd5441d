/*
 * Provides empty bodies for the RateDialog callbacks, so a subclass can override just the ones it
 * uses.
 */
package com.alralor.trivaa.helper;

import com.alralor.trivaa.view.fragment.RateDialog;

public class EmptyCallbacks {
    public void onAttach(RateDialog dialog) {};
    public void onStart() {};
    public void onResult(RateDialog dialog, int action, String data) {};
    public void onStop() {};

}
