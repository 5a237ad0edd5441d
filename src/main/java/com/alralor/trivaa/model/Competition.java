/*
 * Holds one competition's schedule, fee and prize values, together with transient data-binding
 * observables that a screen can bind to. Remaining time is computed on demand:
 * getRemaining_start_date_time_in_seconds parses start_date_time in the preferences time zone,
 * then subtracts the device clock and the offset stored through setTimestampDiff. As a side effect
 * it updates enterLobby, so canEnterLobby reflects the latest call to that method.
 * MainPage.setTimeDifferenceToCompetitions supplies the offset for the current competitions.
 */
package com.alralor.trivaa.model;

import android.graphics.Color;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alralor.trivaa.PrizeApplication;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Competition extends BaseObservable implements Serializable {

    private long id;
    private int type = 0;
    private String description;
    private int price;
    private int coin_fee;
    private String start_date_time;
    private String readable_start_date_time;
    private String promotion_date_time;
    private long remaining_promotion_date_time_in_seconds;
    private long remaining_start_date_time_in_seconds;
    private long timestamp;
    private long timestampDiff;
    private boolean enterLobby;
    /**
     * The binding observables are transient, so Java serialization of a Competition carries only
     * the plain fields.
     */
    private transient ObservableInt gameBackground = new ObservableInt();
    private transient ObservableInt gameButtonColor = new ObservableInt(Color.parseColor("#ffffff"));
    private transient ObservableBoolean gameButtonStartAnimation = new ObservableBoolean(false);
    private transient ObservableBoolean isCompetitionActive = new ObservableBoolean(false);
    private transient ObservableField<String> competitionTitle = new ObservableField<>();
    private transient ObservableField<String> competitionGameDate = new ObservableField<>();
    private transient ObservableField<String> competitionGameEntryFee = new ObservableField<>();
    private transient ObservableField<String> competitionGamePrize = new ObservableField<>();
    private transient ObservableField<String> competitionRemainingTime = new ObservableField<>();
    private transient ObservableBoolean competitionGameTimerVisibility = new ObservableBoolean();
    private String source;


    public long getId() {
        return id;
    }

    public ObservableBoolean getIsCompetitionActive() {
        return isCompetitionActive;
    }

    public ObservableField<String> getCompetitionTitle() { return competitionTitle; }

    public ObservableField<String> getCompetitionGameDate() { return competitionGameDate; }

    public ObservableField<String> getCompetitionGameEntryFee() { return competitionGameEntryFee; }

    public ObservableField<String> getCompetitionGamePrize() { return competitionGamePrize; }

    public ObservableField<String> getCompetitionRemainingTime() { return competitionRemainingTime; }

    public ObservableBoolean getCompetitionGameTimerVisibility() { return competitionGameTimerVisibility;}

    public ObservableInt getGameBackground() {
        return this.gameBackground;
    }

    public ObservableInt getGameButtonColor() {
        return this.gameButtonColor;
    }

    public ObservableBoolean getGameButtonStartAnimation() {
        return this.gameButtonStartAnimation;
    }

    public String getReadable_start_date_time() {
        return readable_start_date_time;
    }

    public long getTimestampDiff() {
        return timestampDiff;
    }

    public void setTimestampDiff(long timestampDiff) {
        this.timestampDiff = timestampDiff;
    }

    /**
     * Maps description to a numeric code: DAILY_PRO 1, WEEKLY_PRO 3, MONTHLY_PRO 4, anything else
     * 0; description must be non-null because equals is called on it.
     */
    public int getType() {

        if(description.equals("DAILY_PRO")) {
            return 1;
        } else if(description.equals("MONTHLY_PRO")) {
            return 4;
        } else if(description.equals("WEEKLY_PRO")) {
            return 3;
        } else {
            return 0;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public int getCoinFee() {
        return coin_fee;
    }

    public String getStart_date_time() {
        return start_date_time;
    }

    public String getPromotion_date_time() {
        return promotion_date_time;
    }

    /**
     * Returns the stored start countdown minus the stored promotion countdown; e.g. start 3600 and
     * promotion 600 give 3000, the threshold used below for opening the lobby.
     */
    public long getRemaining_promotion_date_time_in_seconds() {
        return remaining_start_date_time_in_seconds - remaining_promotion_date_time_in_seconds;
    }

    public boolean canEnterLobby() {
        return enterLobby;
    }

    public void setEnterLobby(boolean enterLobby) {
        this.enterLobby = enterLobby;
    }

    /**
     * The Default_ getters return the stored countdown values unchanged, without the clock
     * correction applied in getRemaining_start_date_time_in_seconds.
     */
    public long getDefault_Remaining_promotion_date_time_in_seconds() {
        return remaining_promotion_date_time_in_seconds;
    }

    public long getDefault_Remaining_start_date_time_in_seconds() {
        return remaining_start_date_time_in_seconds;
    }

    public long getRemaining_start_date_time_in_seconds() {
        // A new formatter is built on each call; start_date_time must match this pattern or parse
        // throws.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(PrizeApplication.getInstance().getPreferences().getTimeZone()));
        // Stays 0 if parsing fails, which makes the result a large negative number and, with a
        // positive threshold, sets enterLobby to true.
        long sdfTimestamp = 0;
        try {
            sdfTimestamp = sdf.parse(getStart_date_time()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // timestampDiff is server time minus device time, so it is subtracted as well; e.g. start
        // 120000 ms after now and a diff of 20000 give (120000 - 20000) / 1000 = 100 seconds,
        // truncated toward zero.
        long remainingSeconds = (sdfTimestamp - System.currentTimeMillis() - getTimestampDiff()) / 1000;
        // The lobby opens once fewer seconds remain than the start-minus-promotion gap; e.g. a
        // threshold of 3000 with 2999 remaining sets it true.
        setEnterLobby(remainingSeconds < getRemaining_promotion_date_time_in_seconds());
        return remainingSeconds;
    }

    /**
     * An id of 0 marks a placeholder entry; MainPage skips such entries in both of its loops.
     */
    public boolean isEmpty() {
        return id == 0;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
