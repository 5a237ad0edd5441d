/*
 * Outcome of a join attempt: whether joining is allowed or done, the room id, secret and token,
 * watcher status, and an error text. The one constructor takes only the error, so the other fields
 * start at their defaults until set or filled directly.
 */
package com.alralor.trivaa.model;

import java.io.Serializable;

public class JoinResponse implements Serializable {

    private long competitionId;
    private boolean canJoin;
    private long roomId;
    private String secret;
    private String token;
    private boolean joined;
    /**
     * Defaults to true, so landing stays on unless setShowLanding(false) is called.
     */
    private boolean showLanding = true;
    /**
     * Boxed, so null means the status was never set; unboxing the value returned by isWatcher
     * throws when it is null.
     */
    private Boolean watcher;
    private String joinError;

    public JoinResponse(String error) {
        joinError = error;
    }

    public String getJoinError() {
        return joinError;
    }

    public void setJoinError(String joinError) {
        this.joinError = joinError;
    }

    public Boolean isWatcher() {
        return watcher;
    }

    public void setWatcher(Boolean watcher) {
        this.watcher = watcher;
    }

    public boolean isShowLanding() {
        return showLanding;
    }

    public void setShowLanding(boolean showLanding) {
        this.showLanding = showLanding;
    }

    public long getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(long competitionId) {
        this.competitionId = competitionId;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public boolean isJoined() {
        return joined;
    }

    /**
     * Compares ids only; competition must be non-null.
     */
    public boolean isSameWith(Competition competition) {
        return competition.getId() == competitionId;
    }
}
