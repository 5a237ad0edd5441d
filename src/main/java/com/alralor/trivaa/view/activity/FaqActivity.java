/*
 * Shows the FAQ screen. It posts a loading event and requests the FAQ list from the API, sending
 * the encrypted result of Utils.createDummyObject. The reply is decrypted and parsed into a
 * FaqResponse, and each entry is shown as an expandable group. It extends AppCompatActivity rather
 * than BaseActivity, so it does not subscribe to the EventBus itself.
 */
package com.alralor.trivaa.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityFaqBinding;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Faq;
import com.alralor.trivaa.model.FaqExpandable;
import com.alralor.trivaa.model.FaqResponse;
import com.alralor.trivaa.view.adapter.FaqAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FaqActivity extends AppCompatActivity {
    private ActivityFaqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);

        binding.toolbarBinding.titleText.setText(Utils.getPreferenceValue("OTHERS_SCREEN_FAQ_LABEL"));
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClick);

        // This activity is not a subscriber, so the event reaches only BaseActivity instances that
        // are still alive beneath it.
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        ApiClient.getInstance().getService()
                .getFaq(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        // The body goes through Crypto.decryptDefault before Gson reads it,
                        // matching the encryptDefault call used to build the request.
                        String json = Crypto.decryptDefault(response.body());
                        FaqResponse faqResponse = new Gson().fromJson(json, FaqResponse.class);
                        showFaqResponse(faqResponse);
                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void showFaqResponse(FaqResponse faqResponse) {
        // An empty list leaves the RecyclerView without an adapter.
        if (!faqResponse.getList().isEmpty()) {
            showFaqList(faqResponse.getList());
        }
    }

    private void showFaqList(List<Faq> faqs) {
        List<FaqExpandable> expandables = new ArrayList<>();
        // Each Faq becomes its own group, titled with its title, whose only child is that same
        // Faq. Three FAQs therefore give three groups of one child each.
        for (Faq faq : faqs) {
            List<Faq> faqList = new ArrayList<>();
            faqList.add(faq);
            expandables.add(new FaqExpandable(faq.getTitle(), faqList));
        }

        // The adapter is built once per response from the finished group list.
        binding.recyclerView.setAdapter(new FaqAdapter(expandables));
    }
}
