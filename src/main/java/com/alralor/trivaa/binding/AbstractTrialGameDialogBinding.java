package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog that offers a trial game before the competition starts.
 */
public abstract class GameNotStartedDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button trialGame;

    protected GameNotStartedDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button cancel, TextView description, TextView title, Button trialGame) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.description = description;
        this.title = title;
        this.trialGame = trialGame;
    }
}
