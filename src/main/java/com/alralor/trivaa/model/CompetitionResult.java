/*
 * Carries a finished competition's per-participant award totals, the winner count and list, and
 * the competition type, and can pass between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle four floats followed by two ints in the same order. The winners
 * list is not written, so an instance rebuilt from a Parcel has winners set to null.
 */
package com.alralor.trivaa.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompetitionResult implements Parcelable {

    private float coinAwardTotalPerParticipant;
    private float coinAwardFromQuestionsPerParticipant;
    private float moneyAwardPerParticipant;
    private float coinAwardPerParticipant;
    private int winnerParticipantsCount;
    /**
     * Has no setter and is not parceled, so it is filled only by direct field access on the
     * original instance.
     */
    private List<Winner> winners;
    private int competitionType;

    public int getCompetitionType() {
        return competitionType;
    }

    public void setCompetitionType(int competitionType) {
        this.competitionType = competitionType;
    }

    public float getCoinAwardTotalPerParticipant() {
        return coinAwardTotalPerParticipant;
    }

    public float getCoinAwardFromQuestionsPerParticipant() {
        return coinAwardFromQuestionsPerParticipant;
    }

    public float getMoneyAwardPerParticipant() {
        return moneyAwardPerParticipant;
    }

    public float getCoinAwardPerParticipant() {
        return coinAwardPerParticipant;
    }

    public int getWinnerParticipantsCount() {
        return winnerParticipantsCount;
    }

    public List<Winner> getWinners() {
        return winners;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.coinAwardTotalPerParticipant);
        dest.writeFloat(this.coinAwardFromQuestionsPerParticipant);
        dest.writeFloat(this.moneyAwardPerParticipant);
        dest.writeFloat(this.coinAwardPerParticipant);
        dest.writeInt(this.winnerParticipantsCount);
        dest.writeInt(this.competitionType);
    }

    /**
     * Reads in writeToParcel's order; fields not written there keep their defaults.
     */
    protected CompetitionResult(Parcel in) {
        this.coinAwardTotalPerParticipant = in.readFloat();
        this.coinAwardFromQuestionsPerParticipant = in.readFloat();
        this.moneyAwardPerParticipant = in.readFloat();
        this.coinAwardPerParticipant = in.readFloat();
        this.winnerParticipantsCount = in.readInt();
        this.competitionType = in.readInt();
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays of CompetitionResult from a
     * Parcel.
     */
    public static final Parcelable.Creator<CompetitionResult> CREATOR = new Parcelable.Creator<CompetitionResult>() {
        @Override
        public CompetitionResult createFromParcel(Parcel source) {
            return new CompetitionResult(source);
        }

        @Override
        public CompetitionResult[] newArray(int size) {
            return new CompetitionResult[size];
        }
    };

    /**
     * A non-static inner class, so each Winner belongs to an enclosing CompetitionResult; it has
     * getters only and is not Parcelable itself.
     */
    public class Winner {
        private String nickname;
        private String profileImage;
        private String countryFlag;
        private float moneyAward;
        private float coinAward;
        private float coinAwardFromQuestions;
        private float coinAwardTotal;

        public String getNickname() {
            return nickname;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getCountryFlag() {
            return countryFlag;
        }

        public float getMoneyAward() {
            return moneyAward;
        }

        public float getCoinAward() {
            return coinAward;
        }

        public float getCoinAwardFromQuestions() {
            return coinAwardFromQuestions;
        }

        public float getCoinAwardTotal() {
            return coinAwardTotal;
        }
    }
}
