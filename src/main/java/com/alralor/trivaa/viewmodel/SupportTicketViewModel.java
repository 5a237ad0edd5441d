package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.Callbacks;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.NewMessage;
import com.alralor.trivaa.model.SupportDetail;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Thread of one support ticket. Loading starts in the constructor. Replies are addressed with the
 * constructor's id until a detail has loaded, then with the id taken from the loaded detail.
 */
public class SupportTicketViewModel extends BaseObservable {

    public ObservableField<String> messageText;
    public MutableLiveData<SupportDetail> supportDetail;
    private Callbacks.StringCallback callback;
    private boolean editable;
    /**
     * The constructor's id until a detail has loaded.
     */
    private int supportId;

    /**
     * The supportId argument is used for the first load and for replies sent before it ends.
     * isEscalated is exposed unchanged through isEditable.
     */
    public SupportTicketViewModel(int supportId, Callbacks.StringCallback callback, boolean isEscalated) {
        messageText = new ObservableField<>();
        supportDetail = new MutableLiveData<>();
        this.callback = callback;
        this.editable = isEscalated;
        this.supportId = supportId;
        loadSupportDetail(supportId);
    }

    private void loadSupportDetail(int supportId) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        // The ticket id is passed separately; the encrypted body is only the object from
        // Utils.createDummyObject.
        ApiClient.getInstance().getService().getSupportTicket(supportId, Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        Type listType = new TypeToken<Map<String, SupportDetail>>() {}.getType();
                        Map<String, SupportDetail> result = new Gson().fromJson(decryptedData, listType);
                        onSupportDetailLoaded(result);
                    }
                });
    }

    /**
     * HIDE_LOADING goes out before either branch. A null result publishes null so observers can
     * show an empty state.
     */
    private void onSupportDetailLoaded(Map<String, SupportDetail> result) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));
        if(result != null) {
            SupportDetail detail = result.get("data");
            supportDetail.setValue(detail);
            // Later replies use the id the server returned, not the constructor argument.
            if (detail != null) supportId = detail.getId();
        } else {
            supportDetail.setValue(null);
        }
    }

    private void sendMessage(NewMessage newMessage) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        ApiClient.getInstance().getService().addSupportMessage(Crypto.encryptDefault(newMessage))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        Type listType = new TypeToken<Map<String, SupportDetail>>() {}.getType();
                        Map<String, SupportDetail> result = new Gson().fromJson(decryptedData, listType);
                        onMessageSent(result);
                    }
                });
    }

    /**
     * The response replaces the whole detail, so the thread shown is the server's copy including
     * the new reply.
     */
    private void onMessageSent(Map<String, SupportDetail> result) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));
        if(result != null) {
            supportDetail.setValue(result.get("data"));
        } else {
            supportDetail.setValue(null);
        }
    }

    @Bindable
    public String getMessagePlaceholder() {
        return Utils.getPreferenceValue("COMMON_MESSAGE_PLACEHOLDER_TEXT");
    }

    @Bindable
    public String getCreateButtonText() {
        return Utils.getPreferenceValue("CONTACT_US_CREATE_SUPPORT_BUTTON");
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    /**
     * messageText is created without an initial value, so nothing typed counts as too short. At
     * least two characters are required, and a shorter message gets the same alert text as the
     * contact form.
     */
    public void submitMessage() {
        if(messageText.get() == null || messageText.get().length() < 2) {
            callback.onValue(Utils.getPreferenceValue("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"));
        } else {
            NewMessage newMessage = new NewMessage();
            newMessage.setId(supportId);
            newMessage.setMessage(messageText.get());
            sendMessage(newMessage);
        }
    }
}
