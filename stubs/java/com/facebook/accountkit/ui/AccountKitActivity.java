package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.internal.AccountKitLoginResultImpl;

/**
 * Stand-in for Facebook AccountKit's phone sign-in screen (the service is discontinued): a plain
 * screen with a phone number field and a button. The button finishes with RESULT_OK and a login
 * result whose access token is "token-" followed by the digits typed; back finishes with a
 * cancelled result.
 */
public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = AccountKitActivity.class.getSimpleName() + ".AccountKitConfiguration";

    public enum ResponseType {
        AUTHORIZATION_CODE,
        TOKEN
    }

    /**
     * Never reads the configuration extra, so every request gets this phone screen and a token;
     * the real screen follows the configuration and verifies the number by SMS code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText phone = new EditText(this);
        phone.setHint("Phone number");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> {
            String digits = phone.getText().toString().replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                finishWith(RESULT_OK, new AccountKitLoginResultImpl(new AccessToken("token-" + digits), false));
            }
        });
        layout.addView(phone);
        layout.addView(next);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new AccountKitLoginResultImpl(null, true));
    }

    private void finishWith(int resultCode, AccountKitLoginResult loginResult) {
        setResult(resultCode, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, loginResult));
        finish();
    }
}
