/*
 * Builds AlertDialogs whose titles, messages and button labels all come from
 * Utils.getPreferenceValue, so a key with no stored text shows as an empty string. Several dialogs
 * read the stored Meta: the soft-update check, the rate-us expiration date, and the store link
 * used by both update dialogs. Some dialogs end the screen. The force-update button and dismissing
 * the rate-us dialog both call finish, and the joker dialog hands its two buttons to MainActivity.
 */
package com.alralor.trivaa.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.model.Meta;
import com.alralor.trivaa.view.activity.MainActivity;
import com.alralor.trivaa.view.fragment.BindingDialog;

/**
 * Plain alert dialogs whose texts come from the stored UI strings.
 */
public class DialogHelper {

    /**
     * Blocks the app until it is updated: the only button opens the store and closes the screen.
     */
    public static void showForceUpdateDialog(final Activity activity) {
        // Not cancelable, so back or an outside tap cannot skip it. The button always finishes the
        // activity, even when no store app could be opened.
        new AlertDialog.Builder(activity)
                .setMessage(Utils.getPreferenceValue("FORCE_UPDATE_MESSAGE_DESCRIPTION"))
                .setCancelable(false)
                .setPositiveButton(Utils.getPreferenceValue("COMMON_UPDATE_BUTTON"), (dialog, which) -> {
                    openStore(activity);
                    activity.finish();
                })
                .show();
    }

    /**
     * Shown only when the stored meta asks for a soft update.
     */
    public static void showSoftUpdateDialog(final Activity activity) {
        Meta meta = PrizeApplication.getInstance().getPreferences().getMeta();
        // Boolean.TRUE.equals treats a null flag as false, so a missing field never shows the
        // dialog.
        if (meta == null || !Boolean.TRUE.equals(meta.getSoft_update()))
            return;
        new AlertDialog.Builder(activity)
                .setMessage(Utils.getPreferenceValue("SOFT_UPDATE_MESSAGE_DESCRIPTION"))
                .setPositiveButton(Utils.getPreferenceValue("COMMON_UPDATE_BUTTON"), (dialog, which) -> openStore(activity))
                .setNegativeButton(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"), null)
                .show();
    }

    /**
     * Offers a life before joining the competition. Buying goes through the activity's reward
     * listener (which joins after the purchase); joining goes straight in. The listener disables
     * the screen's buttons while the dialog is open.
     */
    public static void showJokerDialog(final MainActivity activity, final BindingDialog.BindingDialogListener listener) {
        // onShown runs before the dialog is built. The dismiss listener fires however the dialog
        // closes, including after either button, so each onShown is paired with one onDismissed.
        listener.onShown(null);
        new AlertDialog.Builder(activity)
                .setTitle(Utils.getPreferenceValue("COMMON_LOBBY_LIFE_BUTTON_TITLE"))
                .setMessage(Utils.getPreferenceValue("COMMON_LIFE_BUTTON_DESCRIPTION"))
                .setPositiveButton(Utils.getPreferenceValue("COMMON_BUY_LIFE_BUTTON"), (dialog, which) -> activity.registerLifePurchaseListener())
                .setNegativeButton(Utils.getPreferenceValue("COMMON_JOIN_BUTTON_DESCRIPTION"), (dialog, which) -> activity.joinSelectedCompetition())
                .setOnDismissListener(dialog -> listener.onDismissed(null))
                .show();
    }

    /**
     * message is a string key when one is stored under it, else the text itself.
     */
    public static void showMessageDialog(Activity activity, String message) {
        // For a stored key such as COMMON_OK_BUTTON the stored text is shown. For a plain sentence
        // with no stored entry, getPreferenceValue returns "" and the sentence itself is shown.
        String text = Utils.getPreferenceValue(message);
        new AlertDialog.Builder(activity)
                .setMessage(text.isEmpty() ? message : text)
                .setPositiveButton(Utils.getPreferenceValue("COMMON_OK_BUTTON"), null)
                .show();
    }

    /**
     * Confirms the premium gift granted for the rating and closes the screen.
     */
    public static void showRateUsDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(Utils.getPreferenceValue("COMMON_CONGRATULATIONS_LABEL"))
                .setMessage(Utils.getPreferenceValue("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL")
                        .replace("{x}", String.valueOf(PrizeApplication.getInstance().getPreferences().getMeta().getCurrent_subscription_expiration_date())))
                .setPositiveButton(Utils.getPreferenceValue("COMMON_OK_BUTTON"), null)
                .setOnDismissListener(dialog -> activity.finish())
                .show();
    }

    public static void showReferralDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(Utils.getPreferenceValue("COMMON_REFERRAL_CODE_LABEL"))
                .setMessage(Utils.getPreferenceValue("SHARE_SCREEN_DESCRIPTION"))
                .setPositiveButton(Utils.getPreferenceValue("COMMON_OK_BUTTON"), null)
                .show();
    }

    private static void openStore(Activity activity) {
        Meta meta = PrizeApplication.getInstance().getPreferences().getMeta();
        // Uses meta's update_link when one is present; otherwise it builds the store's details URI
        // from this package name.
        String link = meta != null && meta.getUpdate_link() != null ? meta.getUpdate_link() : "market://details?id=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // Without an app to handle the link, the failure is only logged and the caller goes
            // on, so the force-update dialog still finishes the activity.
            Logger.log(" unable to find market app");
        }
    }
}
