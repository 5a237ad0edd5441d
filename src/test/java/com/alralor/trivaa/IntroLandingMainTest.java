/*
 * Robolectric tests that start the app at the splash screen and follow it through the intro pager,
 * the landing premium offer and the main screen, checking what is shown, which screens are started
 * and which requests reach the shared fake Backend. AppDriver launches each started intent and
 * waits for the next one, so a test moves through screens as the app opens them. The Backend and
 * the app's preferences outlive a single test, so setUp clears the recorded calls and tearDown
 * closes the driver, turns off test purchases and removes the meta flags a test added.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.view.activity.GameActivity;
import com.alralor.trivaa.view.activity.GameScheduleActivity;
import com.alralor.trivaa.view.activity.HowToPlayActivity;
import com.alralor.trivaa.view.activity.IntroActivity;
import com.alralor.trivaa.view.activity.LandingActivity;
import com.alralor.trivaa.view.activity.LeaderBoardActivity;
import com.alralor.trivaa.view.activity.MainActivity;
import com.alralor.trivaa.view.activity.MarketActivity;
import com.alralor.trivaa.view.activity.OthersActivity;
import com.alralor.trivaa.view.activity.ProfileActivity;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.view.activity.TrialGameActivity;
import com.alralor.trivaa.view.fragment.GameNotStartedDialog;
import com.alralor.trivaa.view.fragment.InviteDialog;
import com.alralor.trivaa.view.fragment.RateDialog;
import com.alralor.trivaa.view.fragment.ReminderDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The intro pages, the landing premium offer, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroLandingMainTest {
    /**
     * The shared Backend instance, so its fields and recorded calls carry over from earlier tests
     * unless reset here or in tearDown.
     */
    private Backend backend;
    private final AppDriver app = new AppDriver();
    /**
     * Set by mainFromStart and used only by the main screen tests.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // Cleared so that contains checks on calls only see requests made during this test.
        backend.calls.clear();
    }

    @After
    public void tearDown() {
        // Stops the main screen's countdown, which would otherwise tick on into the next test.
        app.close();
        // Test purchases stay off unless a test turns them on, and the landing tests depend on a
        // purchase failing first.
        BillingClient.setTestPurchaseAllowed(false);
        // Without this, a landing or soft update flag added by one test would change the startup
        // flow of every later test.
        for (String key : new String[]{"show_landing_page_at_startup", "soft_update"}) backend.metaSettings.remove(key);
    }

    private static AresPreferences prefs() {
        // The running application's preferences, where the app stores intro state, meta settings,
        // billing details and profiles read back by the assertions.
        return PrizeApplication.getInstance().getPreferences();
    }

    private Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** The screens the app opens next, in the order it opened them. */
    private List<Intent> opened(long maxMillis) {
        List<Intent> intents = new ArrayList<>();
        // The first wait may take up to maxMillis, and each further start must follow within 300
        // ms; the loop ends at the first null. Each intent is inserted at index 0, so the list is
        // the reverse of the order awaitStart returns them in: if it returns Landing and then
        // Main, the list is [Main, Landing].
        for (Intent next = app.awaitStart(maxMillis); next != null; next = app.awaitStart(300)) intents.add(0, next);
        return intents;
    }

    private static String screen(Intent intent) {
        // Only explicit intents have a component, so this only works on intents that name an
        // activity class, and it compares against Class.getName().
        return intent.getComponent().getClassName();
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can already have been dismissed, so a non-showing one counts as none,
        // which lets tests assert that nothing is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    // ---- Intro --------------------------------------------------------------------------------

    @Test
    public void introPagesThroughContinueThenMainAndLanding() {
        // The gift code passed to splash must survive the whole intro and reach the landing
        // screen.
        app.launch(splash().setData(Uri.parse("trivaa://gift/SPRING")));
        // Splash can take a while before starting the intro, hence the long wait.
        Activity intro = app.launch(app.awaitStart(20000));
        ViewPager pager = intro.findViewById(R.id.pager);
        View next = intro.findViewById(R.id.txtSkipIntro);

        // Three pages: two clicks on the skip view reach index 2, the last page, and the third
        // click leaves the intro.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(app.describe().contains(Utils.getPreferenceValue("INTRO_1_TITLE")));
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        // The completed flag is only set by the click on the last page, not by reaching it.
        assertFalse(prefs().isIntroCompleted());
        next.performClick();

        // Landing follows Main here and carries the gift code in its deepLink extra. The next
        // test, started without a deep link, sees Main alone.
        List<Intent> opened = opened(2000);
        assertEquals(MainActivity.class.getName(), screen(opened.get(0)));
        assertEquals(LandingActivity.class.getName(), screen(opened.get(1)));
        assertEquals("SPRING", ((DeepLink.Message) opened.get(1).getSerializableExtra("deepLink")).getDeeplink());
        assertTrue(prefs().isIntroCompleted());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introWithoutLandingFlagOpensMainOnlyAndAReplayOnlyCloses() {
        app.launch(splash());
        Activity intro = app.launch(app.awaitStart(20000));
        for (int i = 0; i < 3; i++) intro.findViewById(R.id.txtSkipIntro).performClick();
        List<Intent> opened = opened(2000);
        // Exactly one start; a landing screen here would make the size 2.
        assertEquals(1, opened.size());
        assertEquals(MainActivity.class.getName(), screen(opened.get(0)));

        // The replay from the others menu: the last page only closes the intro.
        prefs().setIntroShown(false);
        Activity replay = app.launch(new Intent(intro, IntroActivity.class).putExtra("shouldUserSeeIntro", false));
        for (int i = 0; i < 3; i++) replay.findViewById(R.id.txtSkipIntro).performClick();
        // No start within 500 ms is taken as no start at all.
        assertNull(app.awaitStart(500));
        assertTrue(replay.isFinishing());
        assertFalse(prefs().isIntroCompleted());
    }

    // ---- Landing ------------------------------------------------------------------------------

    /** From a later start with the landing flag on: Main, then Landing on top; returns Landing. */
    private Activity landingFromStart(Uri deepLink) {
        // With the intro already shown, splash goes straight to its next screens.
        prefs().setIntroShown(true);
        app.launch(splash().setData(deepLink));
        List<Intent> opened = opened(20000);
        // Index 0 is Main; Landing is expected on top of it at index 1.
        assertEquals(LandingActivity.class.getName(), screen(opened.get(1)));
        Activity landing = app.launch(opened.get(1));
        // Gives the landing screen time to load its products and prices before the test reads
        // them.
        app.awaitStart(500);
        return landing;
    }

    @Test
    public void landingShowsTheThreeProductsWithStorePricesAndBuysPremium() {
        // The meta flag that makes startup show the landing screen; tearDown removes it.
        backend.metaSettings.addProperty("show_landing_page_at_startup", true);
        Activity landing = landingFromStart(null);

        // For each order 0 to 2 the expected price is the one from the SkuDetails whose sku equals
        // the code of the product with that order. If nothing matches, price stays null and the
        // expected text becomes "Only null".
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        List<Product> products = prefs().getMeta().getProducts();
        for (int order = 0; order < 3; order++) {
            View button = landing.findViewById(buttons[order]);
            String price = null;
            for (Product product : products) {
                for (SkuDetails sku : prefs().getBillingDetails()) {
                    if (product.getOrder() == order && sku.getSku().equals(product.getCode())) price = sku.getPrice();
                }
            }
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals("Only " + price, ((TextView) button.findViewById(R.id.desc)).getText().toString());
        }

        // Test purchases are still off, so this purchase fails: nothing is posted and the screen
        // stays open.
        landing.findViewById(R.id.button1).performClick();
        app.awaitStart(1000);
        assertFalse(backend.calls.contains("POST api/subscriptions"));
        assertFalse(landing.isFinishing());

        // With purchases allowed, buying through button2 posts the subscription, marks the account
        // premium and closes the screen.
        BillingClient.setTestPurchaseAllowed(true);
        landing.findViewById(R.id.button2).performClick();
        app.awaitStart(3000);
        assertTrue(backend.calls.contains("POST api/subscriptions"));
        assertEquals(1, prefs().getData().getIs_premium());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void landingRestoreFindsOnlyWhatWasBoughtAndCloseLeaves() {
        backend.metaSettings.addProperty("show_landing_page_at_startup", true);
        Activity landing = landingFromStart(null);

        // Nothing bought: the loading shown for the restore goes away and the screen stays.
        landing.findViewById(R.id.landingRestoreBtn).performClick();
        app.awaitStart(1000);
        // The loading dialog shown for the restore must be gone.
        assertNull(showingDialog());
        assertFalse(backend.calls.contains("POST api/subscriptions"));
        assertFalse(landing.isFinishing());

        // Buys through button3 so that the later restore has a purchase to find.
        BillingClient.setTestPurchaseAllowed(true);
        landing.findViewById(R.id.button3).performClick();
        app.awaitStart(3000);
        assertTrue(landing.isFinishing());

        // Bought before: a restore verifies it again and closes the screen.
        backend.calls.clear();
        Activity again = app.launch(new Intent(landing, LandingActivity.class));
        again.findViewById(R.id.landingRestoreBtn).performClick();
        app.awaitStart(3000);
        assertTrue(backend.calls.contains("POST api/subscriptions"));
        assertTrue(again.isFinishing());

        backend.calls.clear();
        Activity third = app.launch(new Intent(landing, LandingActivity.class));
        third.findViewById(R.id.close).performClick();
        assertTrue(third.isFinishing());
        // Closing makes no backend request at all.
        assertTrue(backend.calls.isEmpty());
    }

    @Test
    public void giftDeepLinkSentWhenThePurchaseIsClosedThenItsRateDialog() {
        // No landing flag is set; the gift deep link alone brings up the landing screen, and its
        // title key ends with the gift code.
        Activity landing = landingFromStart(Uri.parse("trivaa://gift/SPRING"));
        assertTrue(app.describe().contains(Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_TITLE_SPRING")));

        // Test purchases are off, so the purchase is closed without buying. That sends the gift
        // request and then shows the rate dialog.
        landing.findViewById(R.id.button1).performClick();
        app.awaitStart(2000);
        assertTrue(backend.calls.contains("POST api/devices/makepremium"));
        Dialog rate = showingDialog();
        assertTrue(rate instanceof RateDialog);

        ViewGroup stars = rate.findViewById(R.id.starsContainer);
        // Child 4 is the fifth star; this top rating leads to a store intent with the market
        // scheme.
        stars.getChildAt(4).performClick();
        // The store is opened after a delay, so the looper is advanced before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Read from the shadow application rather than the driver, so the store intent is not
        // launched.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());

        // Back from the store: the gift is fetched and confirmed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(landing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(landing);
        app.awaitStart(2000);
        assertTrue(backend.calls.contains("PUT api/devices/saverate"));
        assertTrue(backend.calls.contains("POST api/getdeeplink"));
        String until = prefs().getMeta().getCurrent_subscription_expiration_date();
        // The premium status label's {x} placeholder is filled with the subscription expiry date
        // taken from the stored meta.
        assertTrue(app.describe().contains(Utils.getPreferenceValue("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL").replace("{x}", until)));
        AlertDialog gift = (AlertDialog) showingDialog();
        // Confirming the gift dialog is what finishes the landing screen.
        gift.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.awaitStart(300);
        assertTrue(landing.isFinishing());
    }

    // ---- Main ---------------------------------------------------------------------------------

    private void mainFromStart() {
        // Intro marked shown, so splash goes directly to Main.
        prefs().setIntroShown(true);
        app.launch(splash());
        main = app.launch(app.awaitStart(20000));
        // Gives Main time to load its competitions and header before the test reads the screen.
        app.awaitStart(1500);
    }

    private static String firstCountdown(String text) {
        // Finds the first HH:MM:SS text on the screen, or returns null if there is none.
        Matcher m = Pattern.compile("\\d\\d:\\d\\d:\\d\\d").matcher(text);
        return m.find() ? m.group() : null;
    }

    @Test
    public void mainShowsCompetitionsCountdownsHeaderAndOpensEveryScreen() {
        // The game is 2 × 3,600,000 ms = two hours ahead, so after a few seconds of startup the
        // countdown reads 01:59:xx.
        backend.scheduleGame(2 * 3600_000L);
        mainFromStart();

        String screen = app.describe();
        for (String game : new String[]{"DAILY_PRO", "WEEKLY_PRO", "MONTHLY_PRO"}) {
            assertTrue(screen, screen.contains(Utils.getPreferenceValue(game)));
        }
        assertTrue(screen, screen.contains("$1,000") && screen.contains("$100,000"));
        assertTrue(screen, screen.contains("Visitor " + prefs().getUserProfiles().get(0).getVisitor_id()));
        // An exact line pair in the described screen, with its two-space indent: "1" followed by
        // "$0".
        assertTrue(screen, screen.contains("\n  1\n  $0\n"));
        // The profile's flag image must have been requested from the backend.
        assertTrue(backend.calls.contains("GET images/flags/" + prefs().getUserProfiles().get(0).getCountry_flag()));
        String countdown = firstCountdown(screen);
        assertTrue(countdown, countdown.startsWith("01:59:"));
        // More than two seconds pass, so the seconds field must have changed.
        app.awaitStart(2200);
        assertNotEquals(countdown, firstCountdown(app.describe()));

        // Pairs of view id and the activity its click must start; several ids lead to the same
        // screen.
        Object[][] buttons = {{R.id.gear, OthersActivity.class}, {R.id.others, OthersActivity.class},
                {R.id.leaderBoard, LeaderBoardActivity.class}, {R.id.market, MarketActivity.class},
                {R.id.buyLife, MarketActivity.class}, {R.id.profileImage, ProfileActivity.class},
                {R.id.entryReferenceCode, ProfileActivity.class}, {R.id.trialGame, TrialGameActivity.class},
                {R.id.gameSchedule, GameScheduleActivity.class}, {R.id.howPlayGame, HowToPlayActivity.class}};
        for (Object[] button : buttons) {
            main.findViewById((Integer) button[0]).performClick();
            // The started screen is never launched, so Main stays current and its next button can
            // be clicked.
            Intent next = app.awaitStart(500);
            assertEquals(((Class<?>) button[1]).getName(), screen(next));
        }
    }

    @Test
    public void mainDialogsReminderSoftUpdateAndTheWayIntoAGame() {
        // With this meta flag on, Main shows a soft update dialog at start.
        backend.metaSettings.addProperty("soft_update", true);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before Main starts, the state in which the reminder tap is
        // checked below.
        shadowOf(notifications).setNotificationsEnabled(false);
        // The game is 60,000 ms, one minute, ahead.
        backend.scheduleGame(60_000L);
        mainFromStart();

        assertTrue(app.describe().contains(Utils.getPreferenceValue("SOFT_UPDATE_MESSAGE_DESCRIPTION")));
        showingDialog().dismiss();
        main.findViewById(R.id.reminder).performClick();
        assertTrue(showingDialog() instanceof ReminderDialog);
        showingDialog().dismiss();

        // The daily game's lobby is open: it is entered at once, a visitor signs in first.
        assertNotNull(main.findViewById(R.id.nextOtp));
        main.findViewById(R.id.nextOtp).performClick();
        Intent kit = app.awaitStart(1000);
        // The sign-in screen is built directly from the captured intent, so its result can be read
        // from its shadow.
        Activity signIn = Robolectric.buildActivity(AccountKitActivity.class, kit).setup().get();
        // Child 0 of the form is the number field and child 1 its submit button; the number gets a
        // suffix of up to seven digits from nanoTime, so repeated runs are likely to sign in
        // different numbers.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("555" + System.nanoTime() % 10_000_000);
        form.getChildAt(1).performClick();
        // The sign-in result is delivered by hand to Main, as if the started activity had
        // returned.
        shadowOf(main).receiveResult(kit, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        app.awaitStart(2000);

        AlertDialog joker = (AlertDialog) showingDialog();
        assertTrue(app.describe().contains(Utils.getPreferenceValue("COMMON_LOBBY_LIFE_BUTTON_TITLE")));
        assertTrue(app.describe().contains(prefs().getUserProfiles().get(0).getNickname()));
        // The negative button of this dialog goes on into the game.
        joker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent game = app.awaitStart(3000);
        assertEquals(GameActivity.class.getName(), screen(game));
        Competition daily = (Competition) game.getSerializableExtra("competition");
        // The game screen gets the first scheduled competition as its competition extra.
        assertEquals(backend.competitions.get(0).id, daily.getId());

        // A game whose lobby is not open yet.
        main.findViewById(R.id.coinCompetitionBackground).performClick();
        // The other game's lobby is not open, so a tap only shows a dialog.
        assertTrue(showingDialog() instanceof GameNotStartedDialog);
        showingDialog().dismiss();

        // Signed in, share opens the invite dialog.
        main.findViewById(R.id.share).performClick();
        // Share is checked after the sign-in above.
        assertTrue(showingDialog() instanceof InviteDialog);
    }
}
