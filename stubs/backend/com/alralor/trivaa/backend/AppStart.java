/*
 * The start command (see README): starts the backend stand-in, launches the manifest's LAUNCHER
 * activity under Robolectric, lets the main looper run until the app settles and prints the
 * screen reached. Run through surefire: mvn -q test -Dtest=AppStart
 */
package com.alralor.trivaa.backend;

import android.content.Intent;

import com.alralor.trivaa.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.shared();
        AppDriver app = new AppDriver();
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        app.settle(5000);
        System.out.println("Backend stand-in at " + backend.url() + " answered: " + backend.calls);
        System.out.println("Screen reached: " + app.describe());
    }
}
