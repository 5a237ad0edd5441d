/*
 * Hosts the support fragments in R.id.container. The first screen is always SupportFragment, and
 * with the "formPage" extra SupportFormFragment replaces it on the back stack. In form mode, Back
 * closes the whole activity until the form's static submitted flag turns true.
 */
package com.alralor.trivaa.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivitySupportBinding;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.view.fragment.BackNavigationFragment;
import com.alralor.trivaa.view.fragment.SupportFormFragment;
import com.alralor.trivaa.view.fragment.SupportFragment;

public class SupportActivity extends BaseActivity {
    @Override
    public void onEventReceived(EventbusObject event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySupportBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_support);
        // SupportFragment is always the bottom screen. With "formPage", the form replaces it on
        // the back stack. A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState != null) return;
        addFragment(SupportFragment.class);
        if (getIntent().hasExtra("formPage")) {
            // The flag is static, so it is reset here; otherwise an earlier submission would
            // change Back behaviour for this new form.
            SupportFormFragment.submitted = false;
            replaceFragment(SupportFormFragment.class, null);
        }
    }

    /**
     * Adds a fragment without a back-stack entry, so Back never pops it. newInstance needs a
     * public no-argument constructor, and any failure is only logged, which leaves the container
     * empty.
     */
    private void addFragment(Class fragment) {
        try {
            BackNavigationFragment baseFragment = (BackNavigationFragment) fragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, baseFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle may be null, in which case the fragment gets no arguments. It is public so that
     * hosted fragments can switch screens through the activity.
     */
    public void replaceFragment(Class fragment, Bundle bundle) {
        try {
            BackNavigationFragment baseFragment = (BackNavigationFragment) fragment.newInstance();
            baseFragment.setArguments(bundle);
            showFragment(baseFragment);
        } catch (InstantiationException | IllegalStateException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each replace is pushed onto the back stack under the fragment's class name, so Back returns
     * to the previous screen.
     */
    private void showFragment(BackNavigationFragment baseFragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, baseFragment)
                .addToBackStack(baseFragment.getClass().getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Example: opened with "formPage" and not yet submitted, Back finishes the activity at
        // once. After submission it pops back to SupportFragment.
        if (!SupportFormFragment.submitted && getIntent().hasExtra("formPage"))
            finish();
        else super.onBackPressed();
    }
}
