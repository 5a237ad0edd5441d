/*
 * Robolectric tests of the list screens (leaderboard, history, game schedule), the help pages
 * (FAQ, how to play, terms and privacy) and support tickets, run against the shared fake Backend.
 * Each test starts from Main through splash with the intro marked shown. The tap helpers click a
 * view, wait for the activity it starts and launch it, so app.current() follows the navigation.
 * Backend fixtures such as accounts, device tickets and canned replies are changed in place and
 * put back in finally blocks or tearDown. Most assertions compare the texts of visible TextViews,
 * collected in layout order.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.MainActivity;
import com.alralor.trivaa.view.activity.OthersActivity;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.view.activity.SupportActivity;
import com.alralor.trivaa.view.activity.TermsAndPrivacyActivity;
import com.alralor.trivaa.view.adapter.SupportAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/** Leaderboard, history and game schedule, FAQ / how to play / terms, support. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndSupportTest {
    /**
     * The Backend is shared across tests, so every fixture changed on it has to be undone.
     */
    private Backend backend;
    private final AppDriver app = new AppDriver();
    /**
     * Accounts added by player(), so that tearDown removes only those from the shared backend.
     */
    private final List<Backend.Account> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // Marking the intro as shown makes splash lead to Main instead of the intro.
        PrizeApplication.getInstance().getPreferences().setIntroShown(true);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Every test starts with Main as the current screen.
        assertTrue(app.settle(3000) instanceof MainActivity);
    }

    @After
    public void tearDown() {
        app.close();
        // removeAll only drops the accounts this test added.
        backend.accounts.removeAll(players);
    }

    /** Taps the view on the current screen and opens the screen it starts. */
    private Activity tap(View view) {
        view.performClick();
        Intent next = app.awaitStart(3000);
        // Fails with a description of the current screen when the click started nothing within 3
        // s.
        assertNotNull("nothing started from " + app.describe(), next);
        return app.launch(next);
    }

    private Activity tap(int id) {
        // The id is looked up on whichever screen is current at call time.
        return tap(app.current().findViewById(id));
    }

    /** Lets the main looper and OkHttp's threads run for a while. */
    private void idle(long millis) {
        // The condition is never true, so this always runs for the full time.
        AppDriver.runUntil(() -> false, millis);
    }

    /** Idles until the condition holds; false if it does not within 5 s. */
    private boolean until(BooleanSupplier condition) {
        return AppDriver.runUntil(condition, 5000);
    }

    /** Idles until a text on the screen holds that text. */
    private boolean shows(String text) {
        // Rebuilds the text list on every poll and matches substrings of visible TextViews
        // anywhere in the current window.
        return until(() -> texts(app.current().getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(t -> t.contains(text)));
    }

    private String screen() {
        return app.describe();
    }

    /** Another player who has played, with money won this week and in all. */
    private void player(String nickname, float weekly, float won) {
        // Each new account has id 0, the given nickname, a fixed flag and one empty history entry;
        // weekly and won set its two leaderboard amounts.
        Backend.Account account = new Backend.Account();
        account.profile.addProperty("id", 0);
        account.profile.addProperty("nickname", nickname);
        account.profile.addProperty("country_flag", "tr.png");
        account.history.add(new JsonObject());
        account.weekly = weekly;
        account.won = won;
        players.add(account);
        backend.accounts.add(account);
    }

    /** The backend account of the signed-in profile. */
    private Backend.Account me() {
        // The signed-in profile is the first stored profile; its id selects the backend account,
        // and a missing one fails the test.
        long id = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getId();
        for (Backend.Account account : backend.accounts) {
            if (account.profile.get("id").getAsLong() == id) return account;
        }
        throw new AssertionError("no account " + id);
    }

    /** The OTP screen's sign-in: the phone screen, the number typed, its result handed back. */
    private void signIn(String phone) {
        // Kept before the tap, because tap makes the phone screen current and the result has to go
        // back to this one.
        Activity screen = app.current();
        Activity kit = tap(R.id.nextOtp);
        // Child 0 of the content root's first child is the number field, child 1 the submit
        // button.
        ViewGroup form = (ViewGroup) ((ViewGroup) kit.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        form.getChildAt(1).performClick();
        shadowOf(screen).receiveResult(kit.getIntent(), shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        // The OTP container is hidden once the sign-in has been accepted, so this waits for that.
        assertTrue(until(() -> screen.findViewById(R.id.otpContainer).getVisibility() == View.GONE));
    }

    private static List<String> texts(View view, List<String> out) {
        // EditTexts count too, since they are TextViews. Visibility is only checked on the
        // TextView itself, so texts under a hidden parent are still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void leaderboardShowsWeeklyThenTotalWithTheUsersOwnRank() {
        String myName = "Visitor " + PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getVisitor_id();
        Backend.Account me = me();
        // The account is shared, so its own amounts are saved here and put back in finally.
        float[] mine = {me.weekly, me.won};
        try {
            me.weekly = 3e6f;
            me.won = 1e6f;
            player("Ada", 5e6f, 9e6f);
            player("Bob", 1e6f, 8e6f);
            player("Cem", 0.5e6f, 7e6f);
            Activity board = tap(R.id.leaderBoard);
            assertTrue(screen(), shows("Ada"));
            // Amounts show as "$" and the float's string form, so 5e6f becomes "$5000000.0".
            assertEquals(List.of("Ada", "$5000000.0"), texts(board.findViewById(R.id.firstPlace), new ArrayList<>()));
            assertEquals(List.of(myName, "$3000000.0"), texts(board.findViewById(R.id.secondPlace), new ArrayList<>()));
            assertEquals(List.of("Bob", "$1000000.0"), texts(board.findViewById(R.id.thirdPlace), new ArrayList<>()));

            ((TabLayout) board.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
            // Waits for the total tab's data, since its top amount, $9000000.0, differs from the
            // weekly one.
            assertTrue(screen(), shows("$9000000.0"));
            assertEquals(List.of("Ada", "$9000000.0"), texts(board.findViewById(R.id.firstPlace), new ArrayList<>()));
            assertEquals(List.of("Cem", "$7000000.0"), texts(board.findViewById(R.id.thirdPlace), new ArrayList<>()));
            List<String> rows = texts(board.findViewById(R.id.rankRV), new ArrayList<>());
            // The first row of the rank list is place 4: rank, name, then amount.
            assertEquals(screen(), List.of("4", myName, "$1000000.0"), rows.subList(0, 3));
        } finally {
            me.weekly = mine[0];
            me.won = mine[1];
        }
    }

    @Test
    public void historyAfterSignInAndTheGameSchedule() {
        tap(R.id.gameSchedule);
        // Waits until the schedule data has arrived before counting rows.
        assertTrue(screen(), shows("$100,000"));
        List<String> schedule = texts(app.current().findViewById(R.id.historyRV), new ArrayList<>());
        // 18 visible texts in all. Text 2 is the prize and text 0 a date in dd.MM.yyyy form.
        assertEquals(screen(), 3 * 6, schedule.size());
        assertEquals("$1,000", schedule.get(2));
        assertTrue(schedule.get(0), schedule.get(0).matches("\\d\\d\\.\\d\\d\\.\\d{4}"));

        app.launch(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class));
        tap(R.id.historyConstraintLayout);
        // History needs a signed-in profile, so the phone screen appears first.
        signIn("5550101");
        JsonObject game = new JsonObject();
        game.addProperty("join_date_time", "2024-05-01 20:00:00");
        game.addProperty("correct_answers", 7);
        game.addProperty("total_questions", 10);
        game.addProperty("award", 2.5);
        // Added to the signed-in account's history after the sign-in, so it shows once history is
        // opened again.
        me().history.add(game);

        app.launch(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class));
        tap(R.id.historyConstraintLayout);
        assertTrue(screen(), shows("7/10"));
        // Join time, correct over total answers, then the award as "$" and the number; 2.5 shows
        // as "$2.5".
        assertEquals(screen(), List.of("2024-05-01 20:00:00", "7/10", "$2.5"), texts(app.current().findViewById(R.id.historyRV), new ArrayList<>()));
    }

    @Test
    public void faqHowToPlayWithItsContactLinkAndTermsWithLinks() {
        tap(R.id.others);
        Activity faq = tap(R.id.FaqConstraint);
        assertTrue(screen(), shows("How do I play?"));
        RecyclerView list = faq.findViewById(R.id.faqRView);
        assertEquals(List.of("How do I play?", "What is a life?", "When can I cash out?"), texts(list, new ArrayList<>()));
        // Clicking the third question opens its answer, which then shows as the fourth text in the
        // list.
        list.getChildAt(2).performClick();
        idle(300);
        assertEquals(screen(), "You can cash out from $10.", texts(list, new ArrayList<>()).get(3));

        app.launch(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class));
        Activity howTo = tap(R.id.howToPlayConstraintLayout);
        // The page must hold a TextView whose whole text is exactly this.
        assertTrue(screen(), texts(howTo.getWindow().getDecorView(), new ArrayList<>()).contains("Cash out from $10"));
        Activity support = tap(R.id.contactUs);
        idle(500);
        // The contact link opens support straight on its form page through the formPage extra.
        assertTrue(support.getIntent().getBooleanExtra("formPage", false));
        assertNotNull(support.findViewById(R.id.nameField));

        app.launch(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class));
        Activity terms = tap(R.id.terms);
        assertTrue(screen(), shows("This page is a sample text."));
        TextView page = terms.findViewById(R.id.terms);
        URLSpan[] links = ((Spanned) page.getText()).getSpans(0, page.getText().length(), URLSpan.class);
        // The first link in the terms text must point to the contact page.
        assertEquals("https://quizapp.example/contact", links[0].getURL());
        assertTrue(page.getMovementMethod() instanceof BetterLinkMovementMethod);
    }

    @Test
    public void historyClosesWhenSignInIsCancelledAndPrivacyIsThePageWithoutTheExtra() {
        tap(R.id.others);
        Activity history = tap(R.id.historyConstraintLayout);
        Activity kit = tap(R.id.nextOtp);
        // Backing out of the phone screen gives a cancel result, which is handed back to history.
        kit.onBackPressed();
        shadowOf(history).receiveResult(kit.getIntent(), shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        // Without a sign-in, history closes itself.
        assertTrue(history.isFinishing());

        app.launch(new Intent(RuntimeEnvironment.getApplication(), TermsAndPrivacyActivity.class));
        // Opened without an extra, this screen shows the privacy policy.
        assertTrue(screen(), shows("Privacy policy"));
    }

    /** The first view of that type under the view, in layout order. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself counts, and children are searched depth first in index order.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private View formSendButton() {
        // The send button is the first Button under the name field's parent.
        return find((View) app.current().findViewById(R.id.nameField).getParent(), android.widget.Button.class);
    }

    private void fillForm(String name, String email, String message) {
        ((EditText) app.current().findViewById(R.id.nameField)).setText(name);
        ((EditText) app.current().findViewById(R.id.emailField)).setText(email);
        ((EditText) app.current().findViewById(R.id.messageField)).setText(message);
    }

    /** Types the reply into the ticket's message field and taps send. */
    private void reply(String text) {
        // Child 0 of the input layout is the text field, child 1 the send button.
        ViewGroup input = app.current().findViewById(R.id.messageInputLayout);
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
    }

    @Test
    public void supportNewTicketThenItsMessagesAndAReply() {
        tap(R.id.others);
        Activity support = tap(R.id.contactUsConstraintLayout);
        support.findViewById(R.id.newFormButton).performClick();
        idle(300);
        fillForm("Ada Lovelace", "ada@quizapp.example", "My lives are gone");
        formSendButton().performClick();
        // The backend answers a new ticket at once with this text.
        assertTrue(screen(), shows("Thanks, we got your message."));

        RecyclerView tickets = support.findViewById(R.id.requestsRecyclerView);
        // Row 0 shows the backend's answer, not the user's message, as its first text.
        assertEquals(screen(), "Thanks, we got your message.", texts(tickets.getChildAt(0), new ArrayList<>()).get(0));
        tickets.getChildAt(0).performClick();
        assertTrue(screen(), shows("My lives are gone"));
        reply("Still gone");
        RecyclerView messages = support.findViewById(R.id.messagesRecyclerView);
        // The original message, the backend's answer and the reply make three items.
        assertTrue(screen(), until(() -> messages.getAdapter().getItemCount() == 3));
        idle(100);
        List<String> thread = texts(messages, new ArrayList<>());
        // Each message row yields two visible texts, so the message bodies are at indices 0, 2 and
        // 4.
        assertEquals(screen(), List.of("My lives are gone", "Thanks, we got your message.", "Still gone"),
                List.of(thread.get(0), thread.get(2), thread.get(4)));
    }

    @Test
    public void supportFormRefusesShortOrWrongFieldsInOrderAndBackClosesTheFormPage() {
        tap(R.id.howPlayGame);
        Activity support = tap(R.id.contactUs);
        idle(500);
        // Cleared so the final check only covers the refused submits.
        backend.calls.clear();
        // Each row holds a name, an email, a message and the key of the expected alert. The second
        // row has both a bad address and an empty message but expects the address alert, so the
        // address is checked before the message.
        String[][] refused = {
                {"", "ada@quizapp.example", "Hello", "CONTACT_US_NAME_SURNAME_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"},
                {"Ada", "ada@", "", "CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION"},
                {"Ada", "ada@quizapp.example", "x", "CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"}};
        for (String[] form : refused) {
            fillForm(form[0], form[1], form[2]);
            formSendButton().performClick();
            assertTrue(screen(), shows(Utils.getPreferenceValue(form[3])));
        }
        // None of the refused forms may reach the backend.
        assertTrue(backend.calls.toString(), !backend.calls.contains("POST api/supports"));

        support.onBackPressed();
        assertTrue(support.isFinishing());
    }

    /** A ticket as the backend keeps it, with its messages as (text, from the user) pairs. */
    private JsonObject ticket(long id, boolean expired, int read, Object... messages) {
        // Messages come as (String text, Integer from-user flag) pairs, and a different type fails
        // the cast. Message i gets id id×10+i and a time whose single minute digit is i, which
        // stays well formed only while i is below 10.
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", id);
        ticket.addProperty("name", "Ada");
        ticket.addProperty("is_open", 1);
        ticket.addProperty("created_at", "2024-05-01 20:00:00");
        ticket.addProperty("is_expired", expired);
        ticket.addProperty("is_client_read", read);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < messages.length; i += 2) {
            JsonObject message = new JsonObject();
            message.addProperty("id", id * 10 + i);
            message.addProperty("message", (String) messages[i]);
            message.addProperty("is_user_message", (Integer) messages[i + 1]);
            message.addProperty("created_at", "2024-05-01 20:0" + i + ":00");
            list.add(message);
        }
        ticket.add("messages", list);
        return ticket;
    }

    @Test
    public void supportRowsAnExpiredTicketAndRefusedReplies() {
        Backend.Device device = null;
        // The device that belongs to the signed-in account; its tickets are the ones the support
        // screen loads.
        for (Backend.Device d : backend.devices.values()) if (d.account == me()) device = d;
        // More than 50 characters, so its row shows the first 50 followed by "...".
        String answer = "We looked into it and added one life to your account, see you in tonight's game!";
        // An unread open ticket and an expired one already read.
        JsonObject open = ticket(90001, false, 0, "Hi", 1, "Hello, how can we help?", 0);
        device.tickets.add(open);
        device.tickets.add(ticket(90002, true, 1, "Lives?", 1, answer, 0));

        tap(R.id.others);
        Activity support = tap(R.id.contactUsConstraintLayout);
        assertTrue(screen(), shows("Hello, how can we help?"));
        RecyclerView tickets = support.findViewById(R.id.requestsRecyclerView);
        TextView unread = tickets.getChildAt(0).findViewById(R.id.messageText);
        // The unread ticket's text is bold.
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, unread.getTypeface());
        assertEquals(answer.substring(0, 50) + "...", ((TextView) tickets.getChildAt(1).findViewById(R.id.messageText)).getText());
        // The expired ticket's status icon is hidden.
        assertEquals(View.INVISIBLE, tickets.getChildAt(1).findViewById(R.id.statusIcon).getVisibility());

        // Each row's view bound to the other ticket, as recycling while scrolling does, then back.
        SupportAdapter rows = (SupportAdapter) tickets.getAdapter();
        // Binding each row to the other ticket checks that the adapter resets bold text and icon
        // visibility rather than keeping the earlier row's values. Binding them back restores the
        // rows for the clicks below.
        RecyclerView.ViewHolder first = tickets.getChildViewHolder(tickets.getChildAt(0)), second = tickets.getChildViewHolder(tickets.getChildAt(1));
        rows.onBindViewHolder(first, 1);
        rows.onBindViewHolder(second, 0);
        assertEquals(android.graphics.Typeface.DEFAULT, unread.getTypeface());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.statusIcon).getVisibility());
        rows.onBindViewHolder(first, 0);
        rows.onBindViewHolder(second, 1);

        tickets.getChildAt(1).performClick();
        assertTrue(screen(), shows("Lives?"));
        // An expired ticket cannot be answered, so its input is gone.
        assertEquals(View.GONE, support.findViewById(R.id.messageInputLayout).getVisibility());
        support.findViewById(R.id.newTicket).performClick();
        idle(500);
        assertNotNull(support.findViewById(R.id.nameField));

        support.onBackPressed();
        // Back returns from the form to the ticket list.
        idle(500);
        ((RecyclerView) support.findViewById(R.id.requestsRecyclerView)).getChildAt(0).performClick();
        assertTrue(until(() -> support.findViewById(R.id.messageInputLayout) != null
                && support.findViewById(R.id.messageInputLayout).getVisibility() == View.VISIBLE));
        backend.calls.clear();
        // A one-character reply is refused before any request is sent.
        reply("k");
        assertTrue(screen(), shows(Utils.getPreferenceValue("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION")));
        assertTrue(!backend.calls.contains("POST api/supports/addmessage"));

        // With the ticket gone from the backend, the reply fails: the try again alert shows and
        // the thread stays at its two messages.
        device.tickets.remove(open);
        reply("Are you there?");
        assertTrue(screen(), shows(Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION")));
        assertEquals(2, ((RecyclerView) support.findViewById(R.id.messagesRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void supportTicketWithoutItsDataAndAnEmptyReply() {
        Backend.Device device = null;
        for (Backend.Device d : backend.devices.values()) if (d.account == me()) device = d;
        JsonObject open = ticket(90003, false, 1, "Hi", 1, "Hello, how can we help?", 0);
        device.tickets.add(open);
        // The show request for this ticket gets an empty object, so no messages arrive and the
        // messages list never gets an adapter.
        backend.replies.put("api/supports/show/90003", new JsonObject());
        try {
            tap(R.id.others);
            Activity support = tap(R.id.contactUsConstraintLayout);
            assertTrue(screen(), shows("Hello, how can we help?"));
            ((RecyclerView) support.findViewById(R.id.requestsRecyclerView)).getChildAt(0).performClick();
            // Waits for the show request itself before checking that the list is still empty.
            assertTrue(until(() -> backend.calls.contains("POST api/supports/show/90003")));
            idle(300);
            assertEquals(null, ((RecyclerView) support.findViewById(R.id.messagesRecyclerView)).getAdapter());

            // Send tapped with nothing typed.
            backend.calls.clear();
            ((ViewGroup) support.findViewById(R.id.messageInputLayout)).getChildAt(1).performClick();
            assertTrue(screen(), shows(Utils.getPreferenceValue("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION")));
            assertTrue(!backend.calls.contains("POST api/supports/addmessage"));
        } finally {
            // The canned reply and the ticket are removed even when an assertion fails, since the
            // backend is shared.
            backend.replies.remove("api/supports/show/90003");
            device.tickets.remove(open);
        }
    }

    @Test
    public void supportFormPageIsNotStackedAgainWhenTheScreenRotates() {
        // Built outside the driver, so it is torn down here in finally.
        ActivityController<SupportActivity> controller = Robolectric.buildActivity(SupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class).putExtra("formPage", true)).setup();
        try {
            // Recreating the activity stands in for a rotation. One back stack entry and one
            // fragment mean the form page was not added a second time.
            controller.recreate();
            idle(300);
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            assertEquals(1, fragments.getBackStackEntryCount());
            assertEquals(1, fragments.getFragments().size());
            assertNotNull(controller.get().findViewById(R.id.nameField));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
