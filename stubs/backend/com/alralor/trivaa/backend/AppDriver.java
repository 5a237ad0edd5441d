/*
 * Part of the start command (AppStart) and used by the tests: runs the app under Robolectric, its
 * host here. It lets the main looper run (with the clock moving, so animations end and timers
 * fire), starts each activity the app asks for, and describes the screen reached.
 */
package com.alralor.trivaa.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public final class AppDriver {
    private Activity current;
    /** Every activity launched and not yet closed, across drivers: a new driver closes those an earlier test left. */
    private static final java.util.List<ActivityController<? extends Activity>> controllers = new java.util.ArrayList<>();

    public AppDriver() {
        close();
    }

    private static android.app.Application providersInstalled;

    /**
     * Creates the manifest's content providers once per application, as Android does when the
     * process starts (Robolectric creates them only when first asked for). ProcessLifecycleOwner's
     * initializer is left out: its owner lives once per process, while Robolectric makes a new
     * application for each test, so tests drive that owner themselves.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void installProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (providersInstalled == app) return;
        providersInstalled = app;
        // FileProvider keeps its roots per process; each test's application has new folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            if (provider.name.equals("androidx.lifecycle.ProcessLifecycleOwnerInitializer")) continue;
            Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) {
        try {
            installProviders();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            current = controller.get();
            return current;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (the clock moving with it) until the app starts an activity; null if none within maxMillis. */
    public Intent awaitStart(long maxMillis) {
        Intent[] next = new Intent[1];
        runUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) next[0] = started;
            return next[0] != null;
        }, maxMillis);
        return next[0];
    }

    /**
     * Runs the main looper (its clock moving 100 ms a step) and gives the network threads real time
     * between steps, until done holds or maxMillis pass; returns whether done holds.
     */
    public static boolean runUntil(java.util.function.BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** Follows the activities the app starts until none is started for quietMillis; returns the last one. */
    public Activity settle(long quietMillis) {
        for (Intent next = awaitStart(quietMillis); next != null; next = awaitStart(quietMillis)) {
            launch(next);
        }
        return current;
    }

    /**
     * Pauses, stops and destroys every activity launched, then lets answers already on their way
     * land, so no timer or answer of one test runs into the next. The next test stands for a new
     * process, so the event log's buffer (a static of the app) starts empty again.
     */
    public void close() {
        if (!controllers.isEmpty()) {
            for (int i = controllers.size() - 1; i >= 0; i--) {
                try {
                    controllers.get(i).pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already paused, stopped or finished
                }
            }
            controllers.clear();
            awaitStart(500);
        }
        try {
            java.lang.reflect.Field instance = com.alralor.trivaa.helper.EventLogger.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return current;
    }

    /** The activity's name, then the visible texts of its views and of a dialog showing on top. */
    public String describe() {
        StringBuilder out = new StringBuilder(current == null ? "(no activity)" : current.getClass().getSimpleName());
        if (current != null) texts(current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n[dialog]");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
