/*
 * Holds competition lists keyed "current" and "next", a server timestamp in seconds and a minimum
 * completion time. setTimeDifferenceToCompetitions turns the server time into a clock offset and
 * stores it in every non-empty current competition, whose countdown then uses it. userTimestamp
 * records when this object was created, so passedTime can report the milliseconds elapsed since
 * then.
 */
package com.alralor.trivaa.model;

import androidx.collection.ArrayMap;

import java.util.List;

public class MainPage {

    private ArrayMap<String, List<Competition>> competitions;
    private int minimumCompletionTimeForCompetitions;
    private long timestamp;
    private long secondTimeTimestamp;
    private long userTimestamp = System.currentTimeMillis();


    public long passedTime() {
        secondTimeTimestamp = System.currentTimeMillis();
        return secondTimeTimestamp - userTimestamp;
    }

    /**
     * The server timestamp is in seconds and is multiplied by 1000 so it can be compared with
     * currentTimeMillis; e.g. 5 becomes 5000.
     */
    private long getTimestamp() { return timestamp * 1000; }

    public ArrayMap<String, List<Competition>> getCompetitions() {
        return competitions;
    }

    public int getMinimumCompletionTimeForCompetitions() {
        return minimumCompletionTimeForCompetitions;
    }

    /**
     * Returns null when the key is absent, and both loops below then throw when they iterate it.
     */
    public List<Competition> firstCompetitionSet() {
        return competitions.get("current");
    }

    public List<Competition> secondCompetitionSet() {
        return competitions.get("next");
    }

    /**
     * Takes the largest stored start countdown among non-empty current competitions and adds the
     * minimum completion time; e.g. 30 and 90 with a minimum of 20 give 110, while an all-empty
     * list gives 20.
     */
    public long latestCompetitionRemainingTime() {
        long latest = 0;
        for(Competition competition : firstCompetitionSet()) {
            if(competition.isEmpty()) {
                continue;
            }
            if(latest < competition.getDefault_Remaining_start_date_time_in_seconds()) {
                latest = competition.getDefault_Remaining_start_date_time_in_seconds();
            }
        }
        return latest + minimumCompletionTimeForCompetitions;
    }

    public void setTimeDifferenceToCompetitions() {
        // Positive when the server clock is ahead of the device; e.g. a server time of 5000 ms and
        // a device time of 3000 ms give 2000.
        long timestampDiff = getTimestamp() - System.currentTimeMillis();
        for(Competition competition : firstCompetitionSet()) {

            if(competition.isEmpty()) {
                continue;
            }
            competition.setTimestampDiff(timestampDiff);
            competition.setTimestamp(getTimestamp());
        }

    }
}
