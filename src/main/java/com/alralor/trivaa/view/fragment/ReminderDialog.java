/*
 * Builds an alert whose title, message and button labels are read from stored preference keys when
 * it is constructed. The positive button opens this app's details page in the system settings, and
 * the negative one only closes the dialog.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.Utils;

/**
 * Asks the user to turn on notifications, which remind them of the games, and opens the app's
 * settings page for that. The main screen re-checks the notification state on resume.
 */
public class ReminderDialog extends AlertDialog {

    public ReminderDialog(Context context) {
        super(context);
        setTitle(Utils.getPreferenceValue("MAIN_PAGE_SET_REMINDER_BUTTON"));
        setMessage(Utils.getPreferenceValue("MAIN_PAGE_SET_REMINDER_DESCRIPTION"));
        setButton(BUTTON_POSITIVE, Utils.getPreferenceValue("COMMON_OK_BUTTON"), (dialog, which) -> openSettings());
        setButton(BUTTON_NEGATIVE, Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"), (dialog, which) -> dismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
    }

    private void openSettings() {
        // The package: scheme plus this app's own package name selects its details page rather
        // than the general settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getContext().getPackageName()));
        // The new-task flag lets the start succeed whatever kind of context the dialog was built
        // with.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
