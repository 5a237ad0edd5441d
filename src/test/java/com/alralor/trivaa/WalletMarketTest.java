/*
 * Walks the app from SplashActivity to Main and on to Wallet, Transactions or Market, then asserts
 * on the views and on what the shared Backend recorded. Backend keeps one account per phone
 * number, with profile, payments and paymentProfile, and answers the app from it. The helpers
 * chain together: main launches and taps a button, openWallet seeds an account and opens the
 * signed-in Wallet, signIn drives the screen's OTP panel, and phoneLogin fills the phone form and
 * hands its result back. Waiting runs the app through AppDriver.runUntil until a condition holds
 * or the time runs out. Each test uses its own phone number, so accounts left on the Backend by
 * earlier tests do not collide.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.view.activity.TransactionsActivity;
import com.alralor.trivaa.view.fragment.CashOutDialog;
import com.alralor.trivaa.view.fragment.InviteDialog;
import com.alralor.trivaa.view.fragment.NoCashoutDialog;
import com.alralor.trivaa.view.fragment.OtpDialogFragment;
import com.android.billingclient.api.BillingClient;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Wallet (balance, PayPal and IBAN cash-out), Transactions, Market. */
@RunWith(RobolectricTestRunner.class)
public class WalletMarketTest {
    /**
     * Typed without a country prefix; the checks expect the stored value to have "TR" in front of
     * it.
     */
    private static final String IBAN = "330006100519786457841326";
    private Backend backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // Only the call log is reset here; accounts stay on the Backend, which is why each test
        // uses a new number.
        backend.calls.clear();
    }

    @After
    public void tearDown() {
        app.close();
        // Purchase completion is a static switch, so it goes back to false and later tests see the
        // default, where the store makes no purchase.
        BillingClient.setTestPurchaseAllowed(false);
        // Answers still on their way are taken in by this test, not by the next one.
        await(() -> false, 500);
    }

    /** The balance, then a PayPal cash-out confirmed in the dialog, then Transactions. */
    @Test
    public void walletPaysOutByPaypalAndOpensTransactions() {
        // The account holds 25, which the Wallet shows as "$25".
        Activity wallet = openWallet("5550001", 25);
        assertEquals("$25", text(wallet, R.id.money));

        email(wallet).setText("player@example.com");
        wallet.findViewById(R.id.cashout).performClick();
        // This is the dialog's own confirm button, not the Wallet's cashout button with the same
        // id.
        dialog(CashOutDialog.class).findViewById(R.id.cashout).performClick();

        assertEquals(TransactionsActivity.class.getName(), app.awaitStart(5000).getComponent().getClassName());
        // payments(0) is the payment just made, because this account started with none.
        JsonObject payment = backend.phones.get("5550001").payments.get(0);
        assertEquals("player@example.com", payment.get("payment").getAsString());
        assertEquals(25, payment.get("price").getAsInt());
    }

    /** The payment history, from the Wallet's transactions button. */
    @Test
    public void transactionsListThePayments() {
        Backend.Account account = account("5550004", 0);
        // description and status_id are preference keys; the row shows their values, as the
        // statusText check below does through Utils.getPreferenceValue.
        account.payments.add(JsonParser.parseString("{id: 1, description: 'CASH_OUT_PAYPAL_DESCRIPTION', payment_type: 'Paypal',"
                + " status_id: 'COMMON_PENDING_STATUS_DESCRIPTION', price: 12.5, updated_at: '2024-05-01 10:00:00', payment: 'p@example.com'}").getAsJsonObject());
        Activity transactions = openTransactions("5550004");

        RecyclerView list = transactions.findViewById(R.id.transactionsRV);
        // Rows are bound after layout, so the test waits until the single payment appears.
        await(() -> list.getChildCount() == 1, 3000);
        // The price 12.5 is shown as "$12.5".
        assertEquals("$12.5", text(list.getChildAt(0), R.id.priceText));
        assertEquals("p@example.com", text(list.getChildAt(0), R.id.paymentText));
        assertTrue(text(list.getChildAt(0), R.id.statusText).contains(Utils.getPreferenceValue("COMMON_PENDING_STATUS_DESCRIPTION")));
        assertEquals(View.GONE, transactions.findViewById(R.id.emptyText).getVisibility());
    }

    /** Lives at the store's prices and premium; a purchase the store lets through is verified, consumed and counted. */
    @Test
    public void marketSellsLivesAtStorePricesAndAddsThemOnceBought() {
        Activity market = signIn(main(R.id.market), "5550003", 0);
        RecyclerView list = market.findViewById(R.id.livesRV);
        // The wait covers both the four rows and the store price in the first one, because prices
        // can arrive after the rows exist. The four rows are three life packs and, last, premium.
        await(() -> list.getChildCount() == 4 && "$2.99".equals(text(list.getChildAt(0), R.id.lifeCount)), 3000);
        assertEquals("$4.99", text(list.getChildAt(1), R.id.lifeCount));
        assertEquals("$6.99", text(list.getChildAt(2), R.id.lifeCount));
        assertEquals(Utils.getPreferenceValue("MARKET_BE_PREMIUM_TITLE"), text(list.getChildAt(3), R.id.title));

        // From here the store completes purchases.
        BillingClient.setTestPurchaseAllowed(true);
        // Row 1 is the $4.99 pack.
        list.getChildAt(1).performClick();

        // Market finishes itself once the purchase has been verified and consumed.
        await(market::isFinishing, 5000);
        assertTrue(market.isFinishing());
        assertTrue(backend.calls.contains("POST api/purchases"));
        // The seeded account starts with joker 1, so 4 means three lives were added, both on the
        // server and in the saved local profile.
        assertEquals(4, backend.phones.get("5550003").profile.get("joker").getAsInt());
        assertEquals(4, PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getJoker());
    }

    /** A malformed e-mail is refused before anything else; a balance under the minimum gets the no-cash-out dialog. */
    @Test
    public void walletRefusesAMalformedEmailAndALowBalance() {
        // A balance of 5 is below the minimum shown later.
        Activity wallet = openWallet("5550005", 5);

        email(wallet).setText("player@example");
        wallet.findViewById(R.id.cashout).performClick();
        // idle runs the main looper's queued tasks so the alert is on screen before describe() is
        // read.
        idle();
        assertTrue(app.describe().contains(Utils.getPreferenceValue("CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION")));

        email(wallet).setText("player@example.com");
        wallet.findViewById(R.id.cashout).performClick();
        NoCashoutDialog dialog = dialog(NoCashoutDialog.class);
        // The money is shown from a double, so 5 becomes "$5.0", while the minimum appears as
        // "$10".
        assertEquals("$5.0", text(dialog.getWindow().getDecorView(), R.id.moneyText));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.cashoutText).contains("$10"));
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Neither refusal sent a payment.
        assertFalse(backend.calls.contains("POST api/wallet/send_payment_history"));
    }

    /** IBAN without a profile: the form, its web page, the OTP (a wrong code is refused), the currency dialog, the withdrawal. */
    @Test
    public void ibanCashOutFillsTheProfilePassesTheOtpAndWithdraws() {
        Activity wallet = openWallet("5550002", 30);
        ((TabLayout) wallet.findViewById(R.id.tabLayout)).getTabAt(1).select();
        wallet.findViewById(R.id.cashout).performClick();
        // The payment form exists only after the payment profile has loaded.
        await(() -> wallet.findViewById(R.id.paymentInfoView) != null, 3000);
        type(wallet, R.id.inputField4, "Jane");
        type(wallet, R.id.inputField3, "Doe");
        type(wallet, R.id.inputField5, "12345678901");
        type(wallet, R.id.inputField2, IBAN);
        // Field 1 is filled through an AlertDialog rather than typing, and its positive button
        // accepts what it shows.
        wallet.findViewById(R.id.inputField1).findViewById(R.id.editText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        wallet.findViewById(R.id.saveProfile).performClick();

        WebView page = wallet.findViewById(R.id.webView);
        await(() -> page.getVisibility() == View.VISIBLE, 3000);
        // The profile is saved before the page shows, with the IBAN prefixed.
        assertEquals("TR" + IBAN, backend.phones.get("5550002").paymentProfile.get("iban").getAsString());
        // Calling shouldOverrideUrlLoading with the completion address makes the page act as if it
        // had navigated there, which leads to the OTP dialog.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://pay.quizapp.example/done");

        OtpDialogFragment otp = dialog(OtpDialogFragment.class);
        // A wrong code; backend.otp holds the one the server accepts.
        otp(otp, "654321");
        await(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals(Utils.getPreferenceValue("OTP_VERIFICATION_WRONG_CODE_ALERT"), ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog stays open for another try.
        assertTrue(otp.isShowing());
        otp(otp, backend.otp);

        CashOutDialog dialog = dialog(CashOutDialog.class);
        // The currency dialog shows the 30.00 balance beside its 900.00 equivalent.
        assertEquals("30.00 = 900.00", text(dialog.getWindow().getDecorView(), R.id.money));
        dialog.findViewById(R.id.cashout).performClick();
        assertEquals(TransactionsActivity.class.getName(), app.awaitStart(5000).getComponent().getClassName());
        assertEquals("IBAN", backend.phones.get("5550002").payments.get(0).get("payment_type").getAsString());
    }

    /** A locked profile may change its IBAN only after the phone is checked again; the withdrawal follows. */
    @Test
    public void lockedProfileChangesItsIbanAfterThePhoneCheck() {
        Backend.Account account = account("5550006", 20);
        // An existing payment profile makes the form open locked.
        account.paymentProfile = JsonParser.parseString("{name: 'Jane', last_name: 'Doe', birth_date: '1989-05-15',"
                + " tckn: '12345678901', iban: 'TR000006100519786457841326'}").getAsJsonObject();
        Activity wallet = openWallet("5550006", 20);
        ((TabLayout) wallet.findViewById(R.id.tabLayout)).getTabAt(1).select();
        wallet.findViewById(R.id.cashout).performClick();
        await(() -> wallet.findViewById(R.id.paymentInfoView) != null, 3000);
        // The name field cannot be edited when a profile already exists.
        assertFalse(wallet.findViewById(R.id.inputField4).findViewById(R.id.editText).isEnabled());
        type(wallet, R.id.inputField2, IBAN);
        wallet.findViewById(R.id.saveProfile).performClick();

        // Saving a changed IBAN on a locked profile starts the phone check instead of saving.
        Intent check = app.awaitStart(2000);
        assertEquals(AccountKitActivity.class.getName(), check.getComponent().getClassName());
        // The phone check closed with no result at all: the form stays, and saving asks again.
        shadowOf(wallet).receiveResult(check, Activity.RESULT_CANCELED, null);
        idle();
        // The form is still present after the cancelled check.
        assertTrue(wallet.findViewById(R.id.paymentInfoView) != null);
        wallet.findViewById(R.id.saveProfile).performClick();
        check = app.awaitStart(2000);
        // A check with the account's own number completes and leads to the cash-out dialog.
        phoneLogin(wallet, check, "5550006");

        dialog(CashOutDialog.class).findViewById(R.id.cashout).performClick();
        assertEquals(TransactionsActivity.class.getName(), app.awaitStart(5000).getComponent().getClassName());
        // The payment carries the new IBAN with its prefix.
        assertEquals("TR" + IBAN, account.payments.get(0).get("payment").getAsString());
    }

    /** No payment profile loaded, IBAN cash-out asks to try again; a PayPal answer without "success" still ends in Transactions. */
    @Test
    public void walletCashOutTakesOddServerAnswers() {
        JsonObject drop = new JsonObject();
        drop.addProperty("drop", true);
        // getpaymentprofile gets a drop answer, and send_payment_history gets an empty object with
        // no success field.
        backend.replies.put("api/getpaymentprofile", drop);
        backend.replies.put("api/wallet/send_payment_history", new JsonObject());
        // This class's tearDown does not clear replies, so both are removed in finally.
        try {
            Activity wallet = openWallet("5550010", 30);
            ((TabLayout) wallet.findViewById(R.id.tabLayout)).getTabAt(1).select();
            wallet.findViewById(R.id.cashout).performClick();
            idle();
            // describe() is also the failure message, showing what was on screen.
            assertTrue(app.describe(), app.describe().contains(Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION")));
            // No form is built when the profile did not load.
            assertTrue(wallet.findViewById(R.id.paymentInfoView) == null);

            ((TabLayout) wallet.findViewById(R.id.tabLayout)).getTabAt(0).select();
            email(wallet).setText("player@example.com");
            wallet.findViewById(R.id.cashout).performClick();
            dialog(CashOutDialog.class).findViewById(R.id.cashout).performClick();
            assertEquals(TransactionsActivity.class.getName(), app.awaitStart(5000).getComponent().getClassName());
        } finally {
            backend.replies.remove("api/getpaymentprofile");
            backend.replies.remove("api/wallet/send_payment_history");
        }
    }

    @Test
    public void transactionsSayWhenThereAreNone() {
        Activity transactions = openTransactions("5550007");
        // The empty text becomes visible only after the empty answer is handled.
        await(() -> transactions.findViewById(R.id.emptyText).getVisibility() == View.VISIBLE, 3000);
        assertEquals(Utils.getPreferenceValue("WALLET_DONT_HAVE_ACCOUNT_ACTIVITIES_DESCRIPTION"), text(transactions, R.id.emptyText));
        assertEquals(0, ((RecyclerView) transactions.findViewById(R.id.transactionsRV)).getChildCount());
    }

    /** Unless the store lets it through, a purchase is not made; invite friend opens the invite dialog. */
    @Test
    public void marketPurchaseStaysUnpaidByDefaultAndInvitesFriends() {
        Activity market = signIn(main(R.id.market), "5550008", 0);
        RecyclerView list = market.findViewById(R.id.livesRV);
        await(() -> list.getChildCount() == 4, 3000);
        // Purchases are not allowed here, so the store does not complete this one.
        list.getChildAt(0).performClick();
        // The condition never holds, so this simply runs the app for 500 ms, long enough for any
        // purchase to show.
        await(() -> false, 500);
        assertFalse(market.isFinishing());
        assertFalse(backend.calls.contains("POST api/purchases"));
        // joker is still the seeded 1.
        assertEquals(1, PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getJoker());

        market.findViewById(R.id.inviteFriend).performClick();
        assertTrue(dialog(InviteDialog.class).isShowing());
    }

    /** A premium player's Market ends in the renewal row, counting down to the lives' renewal. */
    @Test
    public void premiumMarketCountsDownToTheLivesRenewal() {
        Activity market = main(R.id.market);
        // The device entry is keyed by the saved device id and marked premium before signIn, so
        // the login answer sees it.
        backend.devices.get(PrizeApplication.getInstance().getPreferences().getDeviceId()).isPremium = 1;
        RecyclerView list = signIn(market, "5550009", 0).findViewById(R.id.livesRV);
        // The newline appears once the countdown is added to the renewal label.
        await(() -> list.getChildCount() == 4 && text(list.getChildAt(3), R.id.label).contains("\n"), 3000);
        // The label must be the renewal text, a newline and then a time as HH:MM or HH:MM:SS.
        assertTrue(text(list.getChildAt(3), R.id.label).matches(Utils.getPreferenceValue("MARKET_BE_PREMIUM_RENEWAL_DATE") + "\n\\d\\d:\\d\\d(:\\d\\d)?"));
    }

    /** From the launcher to Main, then taps the button given and returns the screen it opens. */
    private Activity main(int button) {
        // With the intro marked as shown, the splash leads to Main, as StartupTest checks.
        PrizeApplication.getInstance().getPreferences().setIntroShown(true);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The activity that settle returns is taken as Main; its button is tapped and the next
        // settled screen is returned.
        app.settle(2000).findViewById(button).performClick();
        return app.settle(1000);
    }

    /** Main, Others, Wallet, signed in there with the phone number; the server holds that much money for it. */
    private Activity openWallet(String phone, double money) {
        // An account is seeded only when absent, so one prepared earlier in the test, with its
        // payments or profile, is kept.
        if (!backend.phones.containsKey(phone)) account(phone, money);
        main(R.id.gear).findViewById(R.id.walletConstraintLayout).performClick();
        Activity wallet = signIn(app.settle(1000), phone, money);
        // The status icon's drawable is set once the wallet data has loaded.
        await(() -> ((ImageView) wallet.findViewById(R.id.statusIcon)).getDrawable() != null, 3000);
        return wallet;
    }

    private Activity openTransactions(String phone) {
        // The 0 only seeds a new account; an existing one keeps its money.
        openWallet(phone, 0).findViewById(R.id.transactions).performClick();
        return app.settle(1000);
    }

    /** A signed-up player's account on the server, with that much money. */
    private Backend.Account account(String phone, double money) {
        Backend.Account account = new Backend.Account();
        JsonParser.parseString("{visitor_id: 0, nickname: 'Player', country_code: 'US', country_name: 'United States', country_flag: 'us.png',"
                + " coin: 0, joker: 1, is_validated: 1, show_payment_option: true}").getAsJsonObject().entrySet().forEach(e -> account.profile.add(e.getKey(), e.getValue()));
        // The phone number becomes the id, so it must be all digits or parseLong throws.
        account.profile.addProperty("id", Long.parseLong(phone));
        account.profile.addProperty("money", money);
        backend.phones.put(phone, account);
        return account;
    }

    /** Signs in on the screen's OTP panel with the phone number. */
    private Activity signIn(Activity screen, String phone, double money) {
        // The same seeding rule as openWallet, so Market tests get an account too.
        if (!backend.phones.containsKey(phone)) account(phone, money);
        screen.findViewById(R.id.nextOtp).performClick();
        phoneLogin(screen, app.awaitStart(2000), phone);
        // Sign-in is done when login has been sent and the OTP panel has removed its children.
        await(() -> backend.calls.contains("POST api/profile/login") && ((ViewGroup) screen.findViewById(R.id.otpContainer)).getChildCount() == 0, 5000);
        return screen;
    }

    /** The phone sign-in screen the intent starts: types the number, taps Next, hands the result back to the screen. */
    private static void phoneLogin(Activity screen, Intent login, String phone) {
        Activity accountKit = Robolectric.buildActivity(AccountKitActivity.class, login).setup().get();
        // The fields are found by position: child 0 is the number field and child 1 the Next
        // button.
        ViewGroup form = (ViewGroup) ((ViewGroup) accountKit.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        form.getChildAt(1).performClick();
        // The phone screen's result code and Intent go to the screen as its activity result.
        shadowOf(screen).receiveResult(login, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());
    }

    private static EditText email(Activity wallet) {
        // Found by position as the third child of the PayPal section, so a layout change moves it.
        return (EditText) ((ViewGroup) wallet.findViewById(R.id.paypalSection)).getChildAt(2);
    }

    private static void type(Activity activity, int field, String text) {
        EditText input = activity.findViewById(field).findViewById(R.id.editText);
        // Clearing first means the field ends up holding exactly text.
        if (input.length() > 0) input.setText("");
        // Appending one character at a time makes text watchers see the input as if typed.
        for (char c : text.toCharArray()) input.append(String.valueOf(c));
    }

    private static void otp(Dialog otp, String code) {
        int[] boxes = {R.id.box1Input, R.id.box2Input, R.id.box3Input, R.id.box4Input, R.id.box5Input, R.id.box6Input};
        // The code needs at least six characters; each box gets one, and a shorter code throws.
        for (int i = 0; i < 6; i++) ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        otp.findViewById(R.id.sendOtpMessage).performClick();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        // The wait needs the latest dialog to be of the type and showing; after a timeout, the
        // cast below throws when the latest dialog is of another type.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 3000);
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void idle() {
        // Runs only the tasks already queued on the main looper and does not wait for answers
        // still to come.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done, long maxMillis) {
        // The result of runUntil is dropped; callers check their own conditions afterwards.
        AppDriver.runUntil(done, maxMillis);
    }
}
