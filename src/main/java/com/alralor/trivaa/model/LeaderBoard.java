/*
 * One leaderboard: a list of UserRank entries plus a type and a period; type and period have
 * setters, while the list can only be read.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class LeaderBoard {

    private int type;
    private String period;
    private List<UserRank> list;

    public int getType() {
        return type;
    }

    public String getPeriod() {
        return period;
    }

    public List<UserRank> getList() {
        return list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

}
