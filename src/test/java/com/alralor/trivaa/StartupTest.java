/*
 * Drives the app from SplashActivity through AppDriver and checks where startup leads, using the
 * shared Backend, which records each request as "METHOD path" in calls and answers according to
 * metaSettings and replies. Each test launches the splash, waits for the next started Intent with
 * awaitStart, and then checks that Intent's target and extras along with the requests the Backend
 * saw. The Backend outlives a single test, so setUp clears its call log and tearDown closes the
 * app and undoes force_update and any scripted replies.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.backend.ShadowAdvertisingIdClient;
import com.alralor.trivaa.model.DeepLink;
import com.google.gson.JsonObject;
import com.alralor.trivaa.view.activity.IntroActivity;
import com.alralor.trivaa.view.activity.MainActivity;
import com.alralor.trivaa.view.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Splash, device register, init, deep link, first run to Intro, later runs to Main, force update. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Shared by every test through Backend.shared(), so anything set on it must be reset or it
     * carries into the next test.
     */
    private Backend backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // Cleared so the order checks built on indexOf see only this test's requests.
        backend.calls.clear();
    }

    @After
    public void tearDown() {
        app.close();
        // Only force_update is removed; other metaSettings entries stay as they were.
        backend.metaSettings.remove("force_update");
        backend.replies.clear();
    }

    private Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void firstRunRegistersInitsAndOpensIntroWithTheDeepLink() {
        // The host resolves an outside link to the app's screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("trivaa://gift/SPRING")).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity finds the activity declared to handle the link, and setting its class
        // name on the intent launches that screen the way the host would. With no handler it
        // returns null and this line throws.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        app.launch(link.setClassName(target.packageName, target.name));
        // awaitStart gives the next started Intent or null if none came within the 20 seconds,
        // which the message below reports together with the recorded calls.
        Intent next = app.awaitStart(20000);

        assertNotNull("no screen after splash; backend saw " + backend.calls, next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("shouldUserSeeIntro", false));
        assertTrue(next.hasExtra("showLandingPage"));
        assertEquals("SPRING", ((DeepLink.Message) next.getSerializableExtra("deepLink")).getDeeplink());
        // Register must be recorded before init.
        assertTrue(backend.calls.indexOf("POST api/register") < backend.calls.indexOf("POST api/init"));
        assertTrue(backend.calls.contains("POST api/getdeeplink"));
    }

    @Test
    public void laterRunSkipsRegisterAndOpensMain() {
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        // With the intro marked as shown, the second launch takes the returning player's path.
        PrizeApplication.getInstance().getPreferences().setIntroShown(true);
        // Cleared so the checks below see only the second launch's requests.
        backend.calls.clear();

        app.launch(splash());
        Intent next = app.awaitStart(20000);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.calls.contains("POST api/init"));
        assertTrue(!backend.calls.contains("POST api/register"));
    }

    @Test
    public void forceUpdateShowsTheDialogAndGoesNoFurther() {
        backend.metaSettings.addProperty("force_update", true);
        app.launch(splash());

        // A null here means the splash started no screen within 8 seconds.
        assertNull(app.awaitStart(8000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void startupGoesOnWithoutAnAdvertisingIdAndReportsAnUnreadableInit() {
        // A static switch, so it is reset in finally even when the wait fails.
        ShadowAdvertisingIdClient.unavailable = true;
        try {
            app.launch(splash());
            // runUntil returns true once register is recorded, so startup did not stop for the
            // missing advertising id.
            assertTrue(AppDriver.runUntil(() -> backend.calls.contains("POST api/register"), 5000));
        } finally {
            ShadowAdvertisingIdClient.unavailable = false;
        }
        // The first launch is closed before the second starts.
        app.close();

        JsonObject unreadable = new JsonObject();
        unreadable.addProperty("plain", "not an encrypted answer");
        // The init answer becomes an object the app cannot read; tearDown clears replies
        // afterwards.
        backend.replies.put("api/init", unreadable);
        ServicesTest.Events events = new ServicesTest.Events();
        // Registered before launch so it collects the keys of events posted while init is handled.
        EventBus.getDefault().register(events);
        try {
            app.launch(splash());
            assertNull(app.awaitStart(5000));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(backend.calls.contains("POST api/init"));
        // Key 1002 must be among the collected ones.
        assertTrue(events.keys.contains(1002));
    }
}
