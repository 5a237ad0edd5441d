/*
 * Fetches a competition leaderboard and exposes it both as LiveData and as data-binding flags.
 * loadLeaderBoard shows the loading indicator and sends the given LeaderBoard, encrypted, as the
 * request body. On success the reply is decrypted and parsed into a new LeaderBoard, which
 * setBoard publishes.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alralor.trivaa.BR;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.LeaderBoard;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LeaderBoardViewModel extends BaseObservable {

    public MutableLiveData<LeaderBoard> board;

    public LeaderBoardViewModel() {
        board = new MutableLiveData<>();
    }

    /**
     * list only describes the request; the board shown later is the server's reply, not this
     * object.
     */
    public void loadLeaderBoard(LeaderBoard list) {

        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));

        ApiClient.getInstance().getService().getCompetitionLeaders(Crypto.encryptDefault(list)).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String json = Crypto.decryptDefault(response.body());
                Gson gson = new Gson();
                LeaderBoard board = gson.fromJson(json, LeaderBoard.class);
                setBoard(board);

            }
        });
    }

    private void setBoard(LeaderBoard board) {
        // A null parse result is ignored, keeping the previous board and binding values.
        if (board != null) {
            this.board.setValue(board);
            // BR._all makes every @Bindable getter below be re-read.
            notifyPropertyChanged(BR._all);
        }
    }

    /**
     * The three flags test for at least one, two and three entries, so a two-entry list gives
     * true, true, false. getList must not return null once a board is set.
     */
    @Bindable
    public boolean hasEntries() {
        return board.getValue() != null && !board.getValue().getList().isEmpty();
    }

    @Bindable
    public boolean hasMultipleEntries() {
        return board.getValue() != null && board.getValue().getList().size() > 1;
    }

    @Bindable
    public boolean hasMoreThanTwoEntries() {
        return board.getValue() != null && board.getValue().getList().size() > 2;
    }
}
