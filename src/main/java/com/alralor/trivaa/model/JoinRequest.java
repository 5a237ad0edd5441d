/*
 * Pairs a competition id with a join flag; both can be given at construction or set later.
 */
package com.alralor.trivaa.model;

public class JoinRequest {

    private long competition_id;
    private boolean join;

    /**
     * Leaves competition_id at 0 and join at false until the setters are called.
     */
    public JoinRequest(){}

    public JoinRequest(long competition_id, boolean join) {
        this.competition_id = competition_id;
        this.join = join;
    }

    public long getCompetition_id() {
        return competition_id;
    }

    public void setCompetition_id(long competition_id) {
        this.competition_id = competition_id;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
