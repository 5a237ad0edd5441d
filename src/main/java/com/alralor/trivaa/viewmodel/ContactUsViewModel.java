/*
 * Gathers a contact form's name, email and message through bindable fields and sends them as an
 * encrypted support request. submit checks the fields in a fixed order and passes the first
 * failure to the callback as localized text, without sending anything. Only when all three checks
 * pass does it fill request and call sendRequest. sendRequest posts SHOW_LOADING on the EventBus,
 * and onSendResponse hides the loading state and publishes the HTTP outcome through submitSuccess.
 */
package com.alralor.trivaa.viewmodel;

import android.util.Patterns;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.Callbacks;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.RequestForm;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ContactUsViewModel extends BaseObservable{

    /**
     * Rebuilt on each valid submit and read by sendRequest, so sendRequest must run only after
     * submit has filled it.
     */
    private RequestForm request;
    /**
     * Receives the localized alert text for whichever validation check fails first.
     */
    private Callbacks.StringCallback callback;

    public ObservableField<String> name;
    public ObservableField<String> email;
    public ObservableField<String> message;
    /**
     * Holds no value until a response arrives, so observers see nothing before the first send
     * completes.
     */
    public MutableLiveData<Boolean> submitSuccess;

    /**
     * The fields start as empty strings, so submit's length checks on an untouched form fail with
     * an alert instead of calling length() on null.
     */
    public ContactUsViewModel(Callbacks.StringCallback callback) {
        this.callback = callback;
        submitSuccess = new MutableLiveData<>();
        name = new ObservableField<>("");
        email = new ObservableField<>("");
        message = new ObservableField<>("");
    }

    private void sendRequest() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        ApiClient.getInstance().getService().createSupport(Crypto.encryptDefault(request))
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onResponseSuccess(Call<Object> call, Response<Object> response) {
                        onSendResponse(response);
                    }
                });
    }

    /**
     * HIDE_LOADING goes out for every response that reaches here. submitSuccess then carries the
     * HTTP outcome, which is true only for a 2xx status.
     */
    private void onSendResponse(Response<Object> response) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));
        if(response.isSuccessful()) {
            submitSuccess.setValue(true);
        } else {
            submitSuccess.setValue(false);
        }
    }

    public void submit() {
        // A name of "A" has length 1 and triggers the alert, while "Al" passes. Checks stop at the
        // first failure, so a short name hides a bad email.
        if(name.get().length() < 2) {
            callback.onValue(Utils.getPreferenceValue("CONTACT_US_NAME_SURNAME_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"));
        } else if(!isValidEmail(email.get())) {
            callback.onValue(Utils.getPreferenceValue("CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION"));
        } else if(message.get().length() < 2) {
            callback.onValue(Utils.getPreferenceValue("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"));
        } else {
            // A fresh RequestForm is built on every valid submit, so values from an earlier send
            // never carry over.
            request = new RequestForm();
            request.setEmail(email.get());
            request.setMessage(message.get());
            request.setName(name.get());
            sendRequest();
        }
    }

    private boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
