/*
 * Checks that every screen of the app inflates under Robolectric in two screen-height
 * configurations. setUp drives the real startup from SplashActivity to MainActivity against the
 * in-process Backend, then fetches a competition and joins it, so game screens get the extras they
 * expect. Each test hands its checks to inBothLayouts, which runs them once per configuration.
 * Every step goes through check, which records a throw instead of failing at once, and the
 * collected failures are asserted empty only after both passes. Activities built through open are
 * tracked in opened, so closeAll can pause, stop and destroy them between steps and passes.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.ApiService;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.*;
import com.alralor.trivaa.view.activity.*;
import com.alralor.trivaa.view.adapter.*;
import com.alralor.trivaa.view.fragment.*;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Every activity, dialog, fragment and adapter row opens with the app's resources, in both layouts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** The default configuration (470 dp high), then one that picks the layout-h550dp resources. */
    private static final String[] LAYOUTS = {"", "+h600dp"};
    /**
     * Decodes decrypted backend replies and also builds model objects from the literal JSON used
     * throughout the tests.
     */
    private final Gson gson = new Gson();
    /**
     * Controllers of the activities built by open, in creation order; closeAll drains it, so
     * nothing opened in one step or configuration survives into the next.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Traces collected by check for the whole test; one run therefore reports every broken screen
     * instead of stopping at the first.
     */
    private final List<String> failures = new ArrayList<>();
    private Context context;
    /**
     * The first competition of the first set on the main page; it is passed as the "competition"
     * extra and supplies the price and bundle for result fragments.
     */
    private Competition competition;
    /**
     * The server's answer to joining that competition, passed as the "join" extra wherever
     * GameActivity is opened.
     */
    private JoinResponse join;
    /**
     * A deep-link message with the code "SPRING", handed to IntroActivity, LandingActivity and the
     * gift RateDialog.
     */
    private DeepLink.Message deepLink;

    /** The startup chain stores meta, strings and profiles; a game whose lobby is open is joined as MainActivity joins it. */
    @Before
    public void setUp() throws Exception {
        // The game is scheduled before anything launches, so the startup chain already finds it
        // when it loads competitions.
        Backend.shared().scheduleGame(300_000);
        context = RuntimeEnvironment.getApplication();
        // Without this flag the splash would route to IntroActivity, and the MainActivity
        // assertion below would fail.
        PrizeApplication.getInstance().getPreferences().setIntroShown(true);
        AppDriver app = new AppDriver();
        app.launch(new Intent(context, SplashActivity.class));
        // settle lets the chain run for up to 3000 and returns the activity it ended on; anything
        // but MainActivity means startup broke and the fixtures below would be meaningless.
        assertTrue(app.settle(3000) instanceof MainActivity);
        ApiService api = ApiClient.getInstance().getService();
        // Request bodies are encrypted with the default key, and read decrypts the reply; get(0)
        // throws if the first set is empty, so setUp needs the scheduled game to be listed.
        competition = read(api.getCompetitions(Crypto.encryptDefault(new Utils.DummyClass())), MainPage.class).firstCompetitionSet().get(0);
        join = read(api.joinCompetition(Crypto.encryptDefault(new JoinRequest(competition.getId(), true))), JoinResponse.class);
        deepLink = gson.fromJson("{\"deeplink\":\"SPRING\"}", DeepLink.Message.class);
    }

    /**
     * Runs the call synchronously on the test thread, decrypts the body and parses it into type; a
     * failed call or decrypt surfaces as an exception from setUp.
     */
    private <T> T read(retrofit2.Call<String> call, Class<T> type) throws Exception {
        return gson.fromJson(Crypto.decryptDefault(call.execute().body()), type);
    }

    /**
     * The TypeToken carries the generic element type, so a JSON array becomes a List of the model
     * class rather than of maps.
     */
    private <T> T json(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    /**
     * The condition is never true, so the app's loopers run for the whole time and any work they
     * posted gets done.
     */
    private void idle(long millis) {
        AppDriver.runUntil(() -> false, millis);
    }

    /** Runs one step and what it posts; a throw is recorded with the step's name. */
    private void check(String what, Runnable step) {
        try {
            step.run();
            // Draining 300 of posted work inside the try charges a crash in a delayed callback to
            // this step, not to whichever step runs next.
            idle(300);
        } catch (Throwable e) {
            // The header is the step's label plus the exception, for example "[h600dp]
            // GameActivity Bundle[...]: java.lang.NullPointerException".
            StringBuilder trace = new StringBuilder(what + ": " + e);
            // Walks the whole cause chain; each level contributes at most eight frames, so deep
            // framework stacks don't swamp the report.
            for (Throwable t = e; t != null; t = t.getCause()) {
                // The top throwable is already in the header, so only deeper causes get a "caused
                // by" line.
                if (t != e) trace.append("\n  caused by ").append(t);
                for (int i = 0; i < Math.min(8, t.getStackTrace().length); i++) trace.append("\n    at ").append(t.getStackTrace()[i]);
            }
            failures.add(trace.toString());
        }
    }

    /** Runs the checks in each configuration, closes what they opened, and fails with every recorded failure. */
    private void inBothLayouts(Consumer<String> checks) {
        // The empty first entry leaves the default configuration untouched; the second applies
        // "+h600dp", which adds a height qualifier to the current ones and stays in effect for the
        // rest of the test.
        for (String qualifiers : LAYOUTS) {
            if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
            // The label comes from the configuration actually in effect, so each failure names the
            // height it was seen at.
            checks.accept("[h" + context.getResources().getConfiguration().screenHeightDp + "dp] ");
            // Closes whatever the pass left open before the next configuration is applied.
            closeAll();
        }
        // The message joins every trace with blank lines, so a single failing assertion lists all
        // broken screens at once.
        assertEquals(String.join("\n\n", failures), 0, failures.size());
    }

    private void closeAll() {
        // Each close runs through check, so a crash in onPause, onStop or onDestroy is recorded
        // under the activity's name instead of escaping.
        for (ActivityController<?> controller : opened) {
            check("closing " + controller.get().getLocalClassName(), () -> controller.pause().stop().destroy());
        }
        // Cleared even if a close failed, so a broken controller isn't closed a second time.
        opened.clear();
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(Intent intent) {
        try {
            // The class is taken from the intent's component name, so the intent alone decides
            // what is built, and the activity receives exactly the extras under test.
            ActivityController<A> controller = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
            // Registered before setup, so an activity whose setup throws is still handed to
            // closeAll.
            opened.add(controller);
            // setup takes the activity through create, start, postCreate, resume and visible.
            A activity = controller.setup().get();
            // The content frame must have a child, which fails the check when the activity never
            // set its content view.
            assertNotNull(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            return activity;
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so open can be called from the Runnable lambdas given to check.
            throw new IllegalStateException(e);
        }
    }

    private Intent intent(Class<? extends Activity> type) {
        return new Intent(context, type);
    }

    /** Each activity of the manifest with the extras its callers put (the push service, SplashActivity, IntroActivity, OthersActivity, MainActivity, GameActivity, ...). */
    @Test
    public void everyActivityOpensInBothLayouts() {
        // Some activities appear more than once with different extras to reach each branch, such
        // as IntroActivity with and without shouldUserSeeIntro, TermsAndPrivacyActivity for
        // privacy and terms, and MarketActivity with and without a competition; the AccountKit
        // intent carries a phone login configuration that asks for a token.
        List<Intent> intents = Arrays.asList(intent(SplashActivity.class), intent(SplashActivity.class).putExtra("hermes", "{\"task_id\":7}").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                intent(IntroActivity.class).putExtra("shouldUserSeeIntro", true).putExtra("deepLink", deepLink).putExtra("showLandingPage", true),
                intent(IntroActivity.class).putExtra("shouldUserSeeIntro", false),
                intent(MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                intent(LandingActivity.class).putExtra("deepLink", deepLink), intent(LandingActivity.class),
                intent(GameActivity.class).putExtra("join", join).putExtra("competition", competition),
                intent(TrialGameActivity.class), intent(MarketActivity.class), intent(MarketActivity.class).putExtra("competition", competition),
                intent(OthersActivity.class), intent(LeaderBoardActivity.class), intent(ProfileActivity.class), intent(LanguageActivity.class),
                intent(GameScheduleActivity.class), intent(HistoryActivity.class), intent(HowToPlayActivity.class), intent(WalletActivity.class),
                intent(TransactionsActivity.class), intent(FaqActivity.class), intent(SupportActivity.class), intent(SupportActivity.class).putExtra("formPage", true),
                intent(TermsAndPrivacyActivity.class).putExtra("isPrivacy", true), intent(TermsAndPrivacyActivity.class).putExtra("isPrivacy", false),
                intent(AccountKitActivity.class).putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN).build()));
        inBothLayouts(config -> {
            for (Intent intent : intents) {
                // The label includes the extras bundle, which tells apart two intents for the same
                // activity in the report.
                check(config + intent.getComponent().getShortClassName() + " " + intent.getExtras(), () -> open(intent));
                // Closed after each intent, so only one screen is alive at a time.
                closeAll();
            }
        });
    }

    /**
     * The dialog is built inside check, so a constructor that throws is recorded under the
     * dialog's name just like a failure to show.
     */
    private void show(String config, String name, Supplier<Dialog> dialog) {
        check(config + name, () -> {
            Dialog shown = dialog.get();
            shown.show();
            assertTrue(shown.isShowing());
            // Dismissed before the next entry, so dialogs never stack on the same host.
            shown.dismiss();
        });
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's view exists by the time it
     * is asserted; container must be an id in the host's layout.
     */
    private void add(String config, String name, AppCompatActivity host, int container, Fragment fragment) {
        check(config + name, () -> {
            host.getSupportFragmentManager().beginTransaction().add(container, fragment).commitNow();
            assertNotNull(fragment.getView());
        });
    }

    /** Each dialog and fragment of view/fragment in the activity that shows it, built as that activity builds it. */
    @Test
    public void everyDialogAndFragmentShowsInBothLayouts() {
        inBothLayouts(config -> {
            // The hosts are opened once per pass and shared by every dialog and fragment below;
            // inBothLayouts closes them after the pass.
            MainActivity main = open(intent(MainActivity.class));
            GameActivity game = open(intent(GameActivity.class).putExtra("join", join).putExtra("competition", competition));
            TrialGameActivity trial = open(intent(TrialGameActivity.class));
            WalletActivity wallet = open(intent(WalletActivity.class));
            OthersActivity others = open(intent(OthersActivity.class));
            LandingActivity landing = open(intent(LandingActivity.class).putExtra("deepLink", deepLink));
            SupportActivity support = open(intent(SupportActivity.class));
            // A currency with a payment profile and IBAN cashout enabled, used only by the IBAN
            // form of CashOutDialog.
            Currency currency = gson.fromJson("{\"has_profile\":1,\"cashout_with_iban_enable\":1,\"currncy_rate\":\"30.5\",\"money\":\"12\",\"money_in_currency\":\"366\"}", Currency.class);
            // An updatable profile with a name and a mobile number.
            PaymentProfileFragment payment = PaymentProfileFragment.newInstance(gson.fromJson("{\"is_updatable_profile\":1,\"is_updatable_iban\":1,\"data\":{\"name\":\"Jane\",\"mobile\":\"+905550001111\"}}", PaymentProfile.class), true);
            // Added before the dialogs are built, because OtpDialogFragment below takes this
            // fragment's viewModel field.
            add(config, "PaymentProfileFragment", wallet, R.id.otpContainer, payment);
            // Insertion order is kept, so the dialogs show in the same order on every run and in
            // both passes.
            Map<String, Supplier<Dialog>> dialogs = new LinkedHashMap<>();
            dialogs.put("ReminderDialog", () -> new ReminderDialog(main));
            dialogs.put("GameNotStartedDialog", () -> new GameNotStartedDialog(main, main));
            dialogs.put("LateDialog", () -> new LateDialog(main, main));
            dialogs.put("InviteDialog", () -> new InviteDialog(main, main));
            // The private gameController is read from the game screen itself, so the dialog gets
            // the same controller object that screen holds.
            dialogs.put("BuyLifeDialog", () -> new BuyLifeDialog(game, 2, ReflectionHelpers.getField(game, "gameController")));
            dialogs.put("ConnectionErrorDialog", () -> new ConnectionErrorDialog(game));
            dialogs.put("QuitGameDialog left", () -> new QuitGameDialog(game, true));
            dialogs.put("QuitGameDialog", () -> new QuitGameDialog(game, false));
            dialogs.put("LanguageChangeDialog", () -> new LanguageChangeDialog(game));
            dialogs.put("NoCashoutDialog", () -> new NoCashoutDialog(wallet));
            // The two CashOutDialog entries differ only in the third argument: a plain amount
            // string for the PayPal form and the Currency above for the IBAN form.
            dialogs.put("CashOutDialog paypal", () -> new CashOutDialog(wallet, ReflectionHelpers.getField(wallet, "viewModel"), "12"));
            dialogs.put("CashOutDialog iban", () -> new CashOutDialog(wallet, ReflectionHelpers.getField(wallet, "viewModel"), currency));
            dialogs.put("OtpDialogFragment", () -> new OtpDialogFragment(wallet, ReflectionHelpers.getField(payment, "viewModel")));
            dialogs.put("RateDialog", () -> new RateDialog(others));
            // The gift variant takes the landing screen's own dialogListener field and the
            // deep-link message.
            dialogs.put("RateDialog gift", () -> new RateDialog(landing, ReflectionHelpers.getField(landing, "dialogListener"), deepLink));
            dialogs.put("LogoutDialog", () -> new LogoutDialog(others, ReflectionHelpers.getField(others, "viewModel")));
            // Each supplier is called only inside show, after every host above is already open.
            dialogs.forEach((name, dialog) -> show(config, name, dialog));
            // showLoading is called directly on the host, with no dialog object to dismiss
            // afterwards.
            check(config + "loading dialog", others::showLoading);
            add(config, "OtpFragment", main, R.id.otpContainer, OtpFragment.newInstance());
            // Result types shown by GameActivity; each gets the competition, its price under
            // "roll", and a result with two winners sharing 50 each.
            for (int type : new int[]{6000, 6001, 6004, 6009, 6011}) {
                Bundle args = new Bundle();
                args.putInt("type", type);
                args.putInt("count", 3);
                args.putInt("number", 2);
                args.putInt("roll", competition.getPrice());
                args.putParcelable("result", gson.fromJson("{\"moneyAwardPerParticipant\":50,\"winnerParticipantsCount\":2,\"winners\":[{\"nickname\":\"ada\",\"moneyAward\":50},{\"nickname\":\"bob\",\"moneyAward\":50}]}", CompetitionResult.class));
                args.putSerializable("competition", competition);
                add(config, "GameResultFragment " + type, game, R.id.container, GameResultFragment.newInstance(args));
            }
            // Types shown in the trial game, which needs only type, count and number: no
            // competition, price or result.
            for (int type : new int[]{6006, 6007, 6008}) {
                Bundle args = new Bundle();
                args.putInt("type", type);
                args.putInt("count", 5);
                args.putInt("number", 2);
                add(config, "GameResultFragment " + type, trial, R.id.container, GameResultFragment.newInstance(args));
            }
            // Arguments for an open ticket with id 1; SupportFormFragment is given null instead.
            Bundle ticket = new Bundle();
            ticket.putInt("supportId", 1);
            ticket.putBoolean("isExpired", false);
            for (Class<? extends Fragment> type : Arrays.asList(SupportMessagesFragment.class, SupportFormFragment.class)) {
                check(config + type.getSimpleName(), () -> {
                    support.replaceFragment(type, type == SupportMessagesFragment.class ? ticket : null);
                    // Runs any transaction that replaceFragment left pending, so the container
                    // already holds the new fragment when it is looked up.
                    support.getSupportFragmentManager().executePendingTransactions();
                    Fragment shown = support.getSupportFragmentManager().findFragmentById(R.id.container);
                    // Fails both when another fragment type sits in the container and when the
                    // right one has no view.
                    assertTrue(type.isInstance(shown) && shown.getView() != null);
                });
            }
        });
    }

    /** Lays the adapter's rows out in a list of the host's; every row is created and bound. */
    private void rows(String config, Activity host, RecyclerView.Adapter<?> adapter) {
        check(config + adapter.getClass().getSimpleName(), () -> {
            // A fresh list in the host's context, so rows inflate with that activity's theme and
            // the current configuration.
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(adapter);
            // An exact 1000 by 20000 pixel size leaves room for every row of these short lists, so
            // the layout manager creates and binds them all, and the child count must equal the
            // item count.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 20000);
            assertEquals(adapter.getItemCount(), list.getChildCount());
        });
    }

    /** Each adapter's rows, every view type, with small model data. */
    @Test
    public void everyAdapterBindsItsRowsInBothLayouts() {
        // Read once; the premium step below swaps its stored data and profiles and then restores
        // them.
        AresPreferences preferences = PrizeApplication.getInstance().getPreferences();
        inBothLayouts(config -> {
            Activity host = open(intent(MainActivity.class));
            rows(config, host, new CompetitionAdapter(json("[{\"price\":1000,\"start_date_time\":\"2024-05-01 20:30:00\"}]", new TypeToken<List<Competition>>() {
            })));
            FaqAdapter faq = new FaqAdapter(Arrays.asList(new FaqExpandable("How?", json("[{\"title\":\"How?\",\"description\":\"From {cashout}.\"}]", new TypeToken<List<Faq>>() {
            }))));
            // Expanding the first group adds its answer as a row, so the child view type is
            // created and bound too.
            faq.toggleGroup(0);
            rows(config, host, faq);
            rows(config, host, new HistoryAdapter(json("[{\"join_date_time\":\"2024-05-01\",\"correct_answers\":3,\"total_questions\":5,\"award\":12.5}]", new TypeToken<List<History>>() {
            })));
            LeaderBoardAdapter leaders = new LeaderBoardAdapter();
            // Four entries where only the last has an award, a picture and a flag, so rows are
            // bound both with and without the optional fields.
            leaders.setLeaderBoard(gson.fromJson("{\"type\":1,\"list\":[{\"nickname\":\"a\"},{\"nickname\":\"b\"},{\"nickname\":\"c\"},{\"nickname\":\"d\",\"award\":5,\"picture\":\"d.png\",\"country_flag\":\"tr.png\"}]}", LeaderBoard.class));
            rows(config, host, leaders);
            // Built from whatever the startup chain stored, which is the free user's state.
            rows(config, host, new MarketAdapter(null));
            // The stored data and profiles are saved here so they can be restored once the premium
            // adapter has been checked.
            Data free = preferences.getData();
            List<UserProfile> profiles = preferences.getUserProfiles();
            // A premium user with one renewable joker profile, set before the second MarketAdapter
            // is constructed.
            preferences.setData(gson.fromJson("{\"is_premium\":1}", Data.class));
            preferences.setUserProfiles(json("[{\"joker_renewable\":1,\"joker_renew_date\":\"2030-01-01 00:00:00\"}]", new TypeToken<List<UserProfile>>() {
            }));
            MarketAdapter premium = new MarketAdapter(null);
            rows(config, host, premium);
            // Stops the adapter's countdown before the stored state is restored, so no timer keeps
            // running into later checks.
            premium.cancelCountdown();
            // Restored so the second pass and other tests see the data that startup stored.
            preferences.setData(free);
            preferences.setUserProfiles(profiles);
            // One user message and one reply, so both message row types are bound.
            String messages = "[{\"message\":\"Hello\",\"is_user_message\":1,\"created_at\":\"2024-05-01\"},{\"message\":\"Hi, how can we help?\",\"is_user_message\":0,\"created_at\":\"2024-05-02\"}]";
            rows(config, host, new MessageAdapter(gson.fromJson("{\"id\":1,\"messages\":" + messages + "}", SupportDetail.class)));
            // An unread open ticket and a read expired one, sharing the same two messages.
            rows(config, host, new SupportAdapter(json("[{\"id\":1,\"is_client_read\":0,\"messages\":" + messages + "},{\"id\":2,\"is_client_read\":1,\"is_expired\":true,\"messages\":" + messages + "}]", new TypeToken<List<SupportDetail>>() {
            }), null));
            // Status and description are given as string keys, one pending entry and one canceled
            // entry with a description.
            rows(config, host, new PaymentHistoryAdapter(json("[{\"price\":10,\"payment\":\"PayPal\",\"status_id\":\"COMMON_PENDING_STATUS_DESCRIPTION\",\"updated_at\":\"2024-05-01\"},"
                    + "{\"price\":20,\"payment\":\"IBAN\",\"status_id\":\"COMMON_CANCELED_STATUS_DESCRIPTION\",\"description\":\"COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION\"}]", new TypeToken<List<PaymentHistory>>() {
            })));
            rows(config, host, new WinnersAdapter(gson.fromJson("{\"winners\":[{\"nickname\":\"ada\",\"moneyAward\":50,\"profileImage\":\"a.png\",\"countryFlag\":\"tr.png\"}]}", CompetitionResult.class)));
            // A bare parent for the adapters below, which are not RecyclerView adapters and are
            // asked for their views directly.
            FrameLayout parent = new FrameLayout(host);
            LanguageAdapter languages = new LanguageAdapter(json("[{\"code\":\"tr\",\"name\":\"Türkçe\",\"flag\":\"tr.png\"},{\"code\":\"en\",\"name\":\"English\"}]", new TypeToken<List<Language>>() {
            }));
            // Each language row is requested with no view to recycle, so every row is inflated
            // fresh.
            for (int i = 0; i < languages.getCount(); i++) {
                int row = i;
                check(config + "LanguageAdapter " + row, () -> assertNotNull(languages.getView(row, null, parent)));
            }
            // A single page, instantiated into the bare parent.
            check(config + "PagerFeedAdapter", () -> new PagerFeedAdapter(Arrays.asList(new PagerFeedItem(R.drawable.intro_back_2, "Play", "Welcome"))).instantiateItem(parent, 0));
        });
    }
}
