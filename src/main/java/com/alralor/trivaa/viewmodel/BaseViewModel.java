/*
 * Each subclass must define how it reacts to a language change.
 */
package com.alralor.trivaa.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    public abstract void onLanguageChanged();
}
