/*
 * Callbacks the host activity provides for RankingFragment: moving between weeks or months,
 * loading a numbered page of a daily, weekly or monthly ranking, and opening a member's profile.
 */
package com.privalia.tara.profile;

import com.privalia.tara.data.Member;

public interface RankingFragmentListener {

    public void goPrevWeek();

    public void goPrevMonth();

    public void goNextWeek();

    public void goNextMonth();

    public void loadWeeklyRanking(int page);

    public void loadMonthlyRanking(int page);

    public void loadDailyRanking(int page);

    public void showProfile(Member member);
}
