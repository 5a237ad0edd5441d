package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.binding.ActivityProfileBinding;
import com.alralor.trivaa.helper.PlayerHelper;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.activity.FaqActivity;
import com.alralor.trivaa.view.activity.HistoryActivity;
import com.alralor.trivaa.view.activity.HowToPlayActivity;
import com.alralor.trivaa.view.activity.LanguageActivity;
import com.alralor.trivaa.view.activity.ProfileActivity;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.view.activity.SupportActivity;
import com.alralor.trivaa.view.activity.TermsAndPrivacyActivity;
import com.alralor.trivaa.view.activity.WalletActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.yalantis.ucrop.UCrop;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 4-9: phone login, profile, language, the others menu, the rate dialog and the invite. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndMenuTest {
    private Backend backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        backend.calls.clear();
    }

    @After
    public void tearDown() {
        app.close();
        // Lets the answers still on their way land in this test, not in the next one's application.
        waitFor(() -> false, 500);
    }

    @Test
    public void phoneLoginStoresTheProfilesAndUpdatesTheScreen() {
        Activity main = main();
        assertTrue(main.findViewById(R.id.nextOtp).isShown());

        signIn(main, "+90 555 000 0001");

        assertTrue(waitFor(() -> !profile().getNickname().isEmpty(), 5000));
        assertTrue(backend.calls.contains("POST api/profile/login"));
        assertEquals(0, profile().getVisitor_id());
        View otp = main.findViewById(R.id.nextOtp);
        assertTrue(otp == null || !otp.isShown());
        assertTrue(app.describe().contains(profile().getNickname()));
    }

    @Test
    public void profileSavesNicknameReferralCountryAndPhoto() throws Exception {
        AppCompatActivity screen = signedInProfile("+90 555 000 0002");
        ActivityProfileBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(form.referenceCodeInput.isEnabled());
        form.nicknameInput.setText("Ada");
        form.referenceCodeInput.setText("Grace");

        screen.findViewById(R.id.changeCountry).performClick();
        Activity countries = launchForResult(screen, app.awaitStart(1000));
        assertTrue(waitFor(() -> ((AdapterView<?>) countries.findViewById(R.id.languagesList)).getChildCount() > 0, 5000));
        tapRow(countries.findViewById(R.id.languagesList), "Deutschland");
        returnResult(screen, countries);
        assertTrue(app.describe().contains("Deutschland"));

        // PickImage's helper: true shows a view, false hides it.
        View shown = new View(screen);
        com.vansuita.pickimage.h.a.a(shown, false);
        assertEquals(View.GONE, shown.getVisibility());
        com.vansuita.pickimage.h.a.a(shown, true);
        assertEquals(View.VISIBLE, shown.getVisibility());

        form.profileImage.performClick();
        idle(300);
        Dialog picker = ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).getDialog();
        withText(picker.getWindow().getDecorView(), "Gallery").performClick();
        idle(300);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(new File(screen.getCacheDir(), "picked.jpg")))));
        idle(300);
        // The crop screen's part (its crop needs real view geometry): the cropped file goes back as UCrop returns it.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The media store refuses the crop's copy (no storage permission): the photo is taken all the same.
        Robolectric.buildContentProvider(RefusingMediaStore.class).create(MediaStore.AUTHORITY);
        Uri cropped = Uri.fromFile(jpeg(new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath())));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertFalse(screen.isFinishing());

        form.saveButton.performClick();

        assertTrue(waitFor(screen::isFinishing, 5000));
        assertEquals("Ada", profile().getNickname());
        assertEquals("Grace", profile().getReferralNick_Name());
        assertEquals("DE", profile().getCountry_code());
        assertNotNull(profile().getProfile_image_medium());
        AppCompatActivity again = (AppCompatActivity) app.launch(new Intent(screen, ProfileActivity.class));
        ActivityProfileBinding reopened = DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(reopened.referenceCodeInput.isEnabled());
        assertEquals(View.VISIBLE, reopened.referenceCodeLocked.getVisibility());
    }

    /** The privacy page: a tapped link opens in the browser. */
    @Test
    public void policyLinksOpen() throws Exception {
        main();
        Activity page = app.launch(new Intent(RuntimeEnvironment.getApplication(), TermsAndPrivacyActivity.class));
        TextView text = page.findViewById(R.id.terms);
        assertTrue(waitFor(() -> text.getText().toString().contains("Privacy policy"), 5000));
        tapLink(text, "https://quizapp.example/contact");
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://quizapp.example/contact", open.getDataString());
    }

    @Test
    public void languageChangeFetchesTheStaticKeysAndChangesTheTexts() {
        Activity others = others(main());
        assertTrue(app.describe().contains("Faq"));
        others.findViewById(R.id.languageConstraintLayout).performClick();
        Activity languages = app.settle(500);

        tapRow(languages.findViewById(R.id.languagesList), "Türkçe");

        assertTrue(waitFor(languages::isFinishing, 5000));
        assertTrue(backend.calls.contains("PUT api/statickeys"));
        idle(300);
        String texts = describe(others);
        assertTrue(texts, texts.contains("|SSS|") && texts.contains("|Türkçe|") && !texts.contains("|Faq|"));
    }

    @Test
    public void othersMenuOpensEachEntryKeepsTheSoundSettingAndLogsOut() {
        Activity main = main();
        backend.devices.get(PrizeApplication.getInstance().getPreferences().getDeviceId()).isPremium = 1;
        signIn(main, "+90 555 000 0004");
        assertTrue(waitFor(() -> profile().getVisitor_id() == 0, 5000));
        Activity others = others(main);
        assertTrue(waitFor(() -> others.findViewById(R.id.manageSubscripitions).isShown(), 5000));

        Object[][] entries = {{R.id.walletConstraintLayout, WalletActivity.class}, {R.id.profileConstraintLayout, ProfileActivity.class},
                {R.id.languageConstraintLayout, LanguageActivity.class}, {R.id.FaqConstraint, FaqActivity.class},
                {R.id.contactUsConstraintLayout, SupportActivity.class}, {R.id.howToPlayConstraintLayout, HowToPlayActivity.class},
                {R.id.historyConstraintLayout, HistoryActivity.class}, {R.id.terms, TermsAndPrivacyActivity.class},
                {R.id.privacy, TermsAndPrivacyActivity.class}, {R.id.manageSubscripitions, TermsAndPrivacyActivity.class}};
        for (Object[] entry : entries) {
            others.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted().getComponent().getClassName());
        }
        others.findViewById(R.id.privacy).performClick();
        assertTrue(nextStarted().getBooleanExtra("isPrivacy", false));
        others.findViewById(R.id.introConstraintLayout).performClick();
        Activity intro = app.launch(nextStarted());
        for (int page = 0; page < 3; page++) intro.findViewById(R.id.txtSkipIntro).performClick();
        assertTrue(intro.isFinishing());
        assertNull(nextStarted());
        others.findViewById(R.id.facebookConstraint).performClick();
        assertEquals("https://www.facebook.com/sampleprofile", nextStarted().getDataString());
        others.findViewById(R.id.instagramConstraint).performClick();
        assertEquals("http://instagram.com/_u/sampleprofile", nextStarted().getDataString());

        Switch sound = others.findViewById(R.id.checkbox);
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(others).build();
        PlayerHelper.getInstance().playMedia(player, backend.url() + "media/click", others, false);
        assertTrue(sound.isChecked() && player.getMediaItemCount() == 1);
        player.clearMediaItems();
        sound.performClick();
        assertTrue(PrizeApplication.getInstance().getPreferences().isMediaDisabled());
        PlayerHelper.getInstance().playMedia(player, backend.url() + "media/click", others, false);
        assertEquals(0, player.getMediaItemCount());
        player.release();
        assertFalse(((Switch) others(main).findViewById(R.id.checkbox)).isChecked());

        others.findViewById(R.id.login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logout).performClick();
        assertTrue(waitFor(() -> profile().getVisitor_id() != 0, 5000));
        assertTrue(backend.calls.contains("POST api/profile/logout"));
        idle(300);
        assertTrue(describe(others).contains("|Login"));
    }

    @Test
    public void rateDialogSendsTheStarsAndOpensTheStoreOrTheSupportForm() {
        Activity others = others(main());
        String device = PrizeApplication.getInstance().getPreferences().getDeviceId();

        others.findViewById(R.id.rateUsConstraintLayout).performClick();
        star(5);
        Intent store = nextStarted();
        assertEquals("market://details?id=com.alralor.trivaa", store.getDataString());
        assertTrue(waitFor(() -> backend.devices.get(device).rate == 5, 3000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        others.findViewById(R.id.rateUsConstraintLayout).performClick();
        star(3);
        Intent support = nextStarted();
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        assertTrue(support.getBooleanExtra("formPage", false));
        assertTrue(waitFor(() -> backend.devices.get(device).rate == 3, 3000));
    }

    @Test
    public void inviteAsksAVisitorToSignInThenSharesTheImageAndLink() {
        Activity main = main();
        main.findViewById(R.id.share).performClick();
        signIn(main, "+90 555 000 0006");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_button) != null, 5000));
        String nickname = profile().getNickname();

        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_button).performClick();

        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("nickname=" + nickname));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.alralor.trivaa.provider", image.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("image/png", main.getContentResolver().getType(image));
        assertTrue(new File(main.getExternalCacheDir(), image.getLastPathSegment()).length() > 0);
    }

    // Rules and error paths the jobs rest on.

    @Test
    public void cancelledSignInClosesAProfileScreenButNotMain() {
        Activity main = main();
        main.findViewById(R.id.gear).performClick();
        Activity others = app.settle(500);
        others.findViewById(R.id.login).performClick();
        Activity profileScreen = app.launch(nextStarted());
        profileScreen.findViewById(R.id.nextOtp).performClick();
        Intent kit = app.awaitStart(2000);
        Activity signInScreen = Robolectric.buildActivity(AccountKitActivity.class, kit).setup().get();

        signInScreen.onBackPressed();
        returnResult(profileScreen, signInScreen);

        assertTrue(profileScreen.isFinishing());
        assertFalse(main.isFinishing());
        assertFalse(backend.calls.contains("POST api/profile/login"));
        assertTrue(profile().getVisitor_id() != 0);
    }

    @Test
    public void aNicknameAnotherPlayerHasIsRefusedWithTheServersMessage() {
        Backend.Account other = new Backend.Account();
        other.profile.addProperty("nickname", "Taken");
        backend.accounts.add(other);
        AppCompatActivity screen = signedInProfile("+90 555 000 0008");
        ActivityProfileBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        String nickname = profile().getNickname();

        form.nicknameInput.setText("taken");
        form.saveButton.performClick();

        assertTrue(waitFor(() -> app.describe().contains("Profile nickname taken alert"), 5000));
        assertFalse(screen.isFinishing());
        assertEquals(nickname, profile().getNickname());
        backend.accounts.remove(other);
    }

    @Test
    public void aLanguageTapWhileOfflineIsIgnored() {
        Activity others = others(main());
        others.findViewById(R.id.languageConstraintLayout).performClick();
        Activity languages = app.settle(500);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        tapRow(languages.findViewById(R.id.languagesList), "Türkçe");
        idle(500);

        assertFalse(languages.isFinishing());
        assertFalse(backend.calls.contains("PUT api/statickeys"));
    }

    // Helpers: the user's way through the app, and what the host system does for it.

    private Activity main() {
        PrizeApplication.getInstance().getPreferences().setIntroShown(true);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return app.settle(3000);
    }

    private Activity others(Activity main) {
        main.findViewById(R.id.gear).performClick();
        return app.settle(500);
    }

    private AppCompatActivity signedInProfile(String phone) {
        Activity main = main();
        signIn(main, phone);
        assertTrue(waitFor(() -> profile().getVisitor_id() == 0, 5000));
        main.findViewById(R.id.profileImage).performClick();
        return (AppCompatActivity) app.settle(1000);
    }

    private static UserProfile profile() {
        return PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
    }

    /** Taps the OTP screen's button, types the number into the sign-in screen and hands its result back. */
    private void signIn(Activity host, String phone) {
        host.findViewById(R.id.nextOtp).performClick();
        Intent kit = app.awaitStart(2000);
        Activity screen = Robolectric.buildActivity(AccountKitActivity.class, kit).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        form.getChildAt(1).performClick();
        returnResult(host, screen);
    }

    /** Starts the language screen as started for a result by the caller (so it sees its calling activity). */
    private static Activity launchForResult(Activity caller, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(LanguageActivity.class, intent);
        shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        return controller.setup().get();
    }

    private static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(100);
    }

    /**
     * Taps the link to that address: the text view's movement method dispatches the click on its
     * span, as it does for a finger's down and up over it (Robolectric's legacy text layout cannot
     * place a touch on a character, so the dispatch is called directly).
     */
    private static void tapLink(TextView view, String url) throws Exception {
        Spanned text = (Spanned) view.getText();
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            if (!link.getURL().equals(url)) continue;
            Method dispatch = BetterLinkMovementMethod.class.getDeclaredMethod("dispatchUrlClick", TextView.class, ClickableSpan.class);
            dispatch.setAccessible(true);
            dispatch.invoke(view.getMovementMethod(), view, link);
            return;
        }
        throw new AssertionError("no link to " + url + " in " + text);
    }

    /** A media store that refuses every insert, as one does without storage permission. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void star(int stars) {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.starsContainer)).getChildAt(stars - 1).performClick();
    }

    private static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Intent nextStarted() {
        idle(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper and gives the network threads time until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition, long maxMillis) {
        return AppDriver.runUntil(condition, maxMillis);
    }

    private static void tapRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of an activity that is not the driver's current one, joined by "|". */
    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('|').append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
