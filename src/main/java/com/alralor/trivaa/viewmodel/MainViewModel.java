/*
 * Drives the main screen: it fetches an encrypted competition page, decrypts and parses it with
 * Gson, stores it in preferences and publishes it through mainPageData, then fills two bindable
 * sub-states. CompetitionListState turns the current competition set into card text, colors and
 * backgrounds, and runs a one-second RxJava timer. That timer updates countdowns, pauses
 * interstitial ads close to a game, and swaps to the second competition set once a game has run
 * long enough. MainHeaderState exposes the first stored user profile and localized labels to the
 * header. Loading overlays are driven by EventBus events, and a join reports its outcome through
 * joinResult.
 */
package com.alralor.trivaa.viewmodel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alralor.trivaa.BR;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.FileDownloader;
import com.alralor.trivaa.helper.FileDownloader.DownloadListener;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.JoinRequest;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.MainPage;
import com.alralor.trivaa.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends BaseViewModel {

    /**
     * Read once when the view model is built; MainHeaderState reads the user profile list through
     * this reference.
     */
    private AresPreferences preferences = PrizeApplication.getInstance().getPreferences();

    /**
     * Set on each successful page load, after the page has been given its time differences and
     * saved to preferences.
     */
    public MutableLiveData<MainPage> mainPageData = new MutableLiveData<>();
    /**
     * Receives either the successful join response or a JoinResponse built from the server's
     * "error" message; failed network calls and rejected joins leave it unchanged.
     */
    public MutableLiveData<JoinResponse> joinResult = new MutableLiveData<>();

    //used as subModels
    public CompetitionListState competitionState = new CompetitionListState();
    /**
     * Both sub-states are field initializers, so they exist before the constructor starts the
     * first request that later fills them.
     */
    public MainHeaderState reminderState = new MainHeaderState();

    /**
     * Null until the first successful load; startCountdown treats null as "not loaded yet".
     */
    private MainPage mainPage;
    /**
     * Starts as the page's first competition set and is replaced by the second set in
     * refreshCompetitionsIfReady; prepareCompetitions reads indexes 0 to 2, so the set must hold
     * at least three entries.
     */
    private List<Competition> competitions;

    /**
     * True from the moment a request starts until a page has been parsed, so startCountdown does
     * not start a second request while one is in flight.
     */
    private boolean loading;
    /**
     * Set before the download starts, so the interstitial download is begun at most once per view
     * model.
     */
    private boolean adRequested;
    /**
     * Set by adListener when the download finishes; it also blocks further downloads.
     */
    private boolean adDismissed;

    public MainViewModel() {
        loadMainPage();
    }

    public void loadMainPage() {
        loading = true;
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        // The request body is an encrypted empty helper object, and the response body is decrypted
        // before Gson parses it into a MainPage.
        ApiClient.getInstance().getService().getCompetitions(Crypto.encryptDefault(new Utils.DummyClass())).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String decrypted = Crypto.decryptDefault(response.body());
                MainPage mainPage = new Gson().fromJson(decrypted, MainPage.class);
                onMainPageLoaded(mainPage);
            }
        });
    }

    /**
     * Every path posts HIDE_LOADING after the SHOW_LOADING above. A successful join then posts
     * SHOW_LOADING again from handleJoinResponse. A null competition posts event 1002 without
     * calling the server.
     */
    public void joinCompetition(Competition competition, boolean adless) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        if (competition == null) {
            EventBus.getDefault().post(new EventbusObject(1002));
            EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
        } else {
            // The join request carries the competition id and the adless flag, encrypted as one
            // payload.
            ApiClient.getInstance().getService().joinCompetition(Crypto.encryptDefault(new JoinRequest(competition.getId(), adless))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // HIDE_LOADING is posted first, so it goes out for both successful and error
                    // responses before any body is read.
                    EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                    if (response.isSuccessful()) {
                        String decrypted = Crypto.decryptDefault(response.body());
                        JoinResponse join = new Gson().fromJson(decrypted, JoinResponse.class);
                        handleJoinResponse(join, competition);
                    } else {
                        // A non-2xx response carries its message in the encrypted error body
                        // rather than in body().
                        showJoinError(response);
                    }
                }

                // A network failure posts only HIDE_LOADING and leaves joinResult unchanged.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));

                }
            });
        }
    }

    /**
     * Decrypts the error body and publishes its "error" string. Any failure (a null error body,
     * bad JSON, or a missing key) is printed and swallowed, so joinResult is not updated.
     */
    private void showJoinError(Response response) {
        try {
            String decrypted = Crypto.decryptDefault(response.errorBody().string());
            JSONObject object = new JSONObject(decrypted);
            joinResult.setValue(new JoinResponse(object.getString("error")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null or not-joined response takes the else branch, which posts event 1002 with the
     * localized try-again message instead of touching joinResult.
     */
    private void handleJoinResponse(JoinResponse response, Competition competition) {
        if (response != null && response.isJoined()) {
            EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
            // The competition id and the landing flag are set before the response is saved and
            // published, so the stored copy and observers both see them.
            response.setCompetitionId(competition.getId());
            response.setShowLanding(false);
            PrizeApplication.getInstance().getPreferences().setJoinResponse(response);
            joinResult.setValue(response);
        } else {
            EventBus.getDefault().post(new EventbusObject(1002,
                    Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION")));
        }
    }

    /**
     * Order matters: time differences are applied before the first set is picked, competitions
     * must be set before prepareCompetitions reads it, and mainPageData.setValue requires the main
     * thread, where Retrofit delivers callbacks on Android.
     */
    private void onMainPageLoaded(MainPage mainPage) {
        loading = false;
        this.mainPage = mainPage;
        this.mainPage.setTimeDifferenceToCompetitions();
        competitions = this.mainPage.firstCompetitionSet();
        PrizeApplication.getInstance().getPreferences().setMainPage(this.mainPage);
        mainPageData.setValue(this.mainPage);
        loadInterstitialAd();
        //refresh competitionState
        competitionState.prepareCompetitions();
        // BR._all makes every bindable getter, including the three visibility getters, be read
        // again for the new competitions.
        competitionState.notifyPropertyChanged(BR._all);
    }

    /**
     * Skips when a download was already requested or has finished; since neither flag is ever
     * reset here, later page reloads never start another download.
     */
    private void loadInterstitialAd() {
        if (adRequested || adDismissed)
            return;
        adRequested = true;
        FileDownloader fileDownloader = new FileDownloader();
        fileDownloader.setListener(adListener);
        fileDownloader.execute();
    }

    private DownloadListener adListener = new DownloadListener() {
        @Override
        public void onDownloadFinished() {
            adDismissed = true;
        }
    };

    //BASE METHODS ------------
    @Override
    public void onLanguageChanged() {
        // Reloading fetches the page again; the notifications make bound labels re-read their
        // localized strings right away.
        loadMainPage();
        competitionState.notifyPropertyChanged(BR._all);
        reminderState.notifyPropertyChanged(BR._all);
    }

    /**
     * Holds the three cards shown on screen plus the countdown timer; it reads the outer class's
     * mainPage and competitions, so it only works after a page has loaded.
     */
    public class CompetitionListState extends BaseObservable {
        public Competition firstCompetition;
        public Competition secondCompetition;
        public Competition thirdCompetition;

        //data-bound observables
        public ObservableInt referralVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> remainingTimeLabel = new ObservableField<>();

        /**
         * Threshold in seconds taken from preferences meta at construction; updateAdlessState
         * pauses ads when any non-empty competition is closer to its start than this.
         */
        private int adlessTimeBeforeGame;
        private Disposable timerDisposable;
        private long remainingTime;

        public CompetitionListState() {
            adlessTimeBeforeGame = PrizeApplication.getInstance().getPreferences().getMeta().getAdless_time_before_game();
        }

        /**
         * Throws IndexOutOfBoundsException when the current set has fewer than three competitions.
         * The referral field is shown only when meta enables the referral input.
         */
        void prepareCompetitions() {
            firstCompetition = competitions.get(0);
            secondCompetition = competitions.get(1);
            thirdCompetition = competitions.get(2);
            //Referral State
            referralVisibility.set(!PrizeApplication.getInstance().getPreferences().getMeta().isShow_referral_input() ? View.GONE : View.VISIBLE);
            updateCompetitionCards();
        }

        /**
         * Empty competitions get only the plain button color and an inactive flag. The others get
         * full card text, and the timer is shown while remaining seconds are zero or more.
         */
        private void updateCompetitionCards() {
            for (Competition competition : competitions) {
                if (competition.isEmpty()) {
                    competition.getGameButtonColor().set(Color.parseColor(getButtonColor(competition)));
                    competition.getIsCompetitionActive().set(false);
                    continue;
                }

                competition.getCompetitionGameTimerVisibility().set(0 <= competition.getRemaining_start_date_time_in_seconds());
                competition.getIsCompetitionActive().set(true);
                competition.getCompetitionTitle().set(Utils.getPreferenceValue(competition.getDescription()));
                competition.getGameBackground().set(inactiveButtonBackground(competition));
                // Groups thousands, for example 1500000 formats as "1,500,000" and 250 as "250".
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                String coinFee = formatter.format(competition.getCoinFee());

                // Joins the date parts by dropping the spaces around the line break, so "Mon \n
                // 20:00" becomes "Mon\n20:00".
                competition.getCompetitionGameDate().set(competition.getReadable_start_date_time().replace(" \n ", "\n"));
                // Produces "<entry fee label>: 1,500c" for a fee of 1500.
                competition.getCompetitionGameEntryFee().set(String.format(Locale.getDefault(),"%s: %sc", Utils.getPreferenceValue("COMMON_ENTRY_FEE_DESCRIPTION"), coinFee));

                String gamePrize = formatter.format(competition.getPrice());
                competition.getCompetitionGamePrize().set(String.format(Locale.getDefault(), "$%s %s", gamePrize, Utils.getPreferenceValue("COMMON_PRIZE_DESCRIPTION")));

                // A negative default promotion value selects the plain button color; zero or more
                // selects the text color.
                if (competition.getDefault_Remaining_promotion_date_time_in_seconds() < 0) {
                    competition.getGameButtonColor().set(Color.parseColor(getButtonColor(competition)));
                } else {
                    competition.getGameButtonColor().set(Color.parseColor(getButtonTextColor(competition)));
                }

            }
            remainingTimeLabel.set(Utils.getPreferenceValue("COMMON_REMAINING_TIME_LABEL"));
            // Each card refresh restarts the timer, so switching to the second set also restarts
            // the countdown.
            startCountdown();
        }

        @SuppressLint("DefaultLocale")
        public void startCountdown() {
            // Without a loaded page there is nothing to count; a reload starts only when no
            // request is running.
            if (mainPage == null || competitions == null) {
                if (!loading)
                    loadMainPage();
                return;
            }
            // The tick count is the page's latest remaining time. If that is zero or less, no
            // timer runs and the cards keep the state from updateCompetitionCards.
            remainingTime = mainPage.latestCompetitionRemainingTime();
            if (remainingTime <= 0)
                return;

            // Disposes any running timer first, so that only one interval updates the cards at a
            // time.
            if (timerDisposable != null)
                timerDisposable.dispose();
            // Emits once a second for remainingTime ticks, then completes; results are observed on
            // the Android main thread because the subscriber sets bound observables.
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(remainingTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            updateAdlessState();
                            for (Competition competition : competitions) {
                                if (competition.isEmpty())
                                    continue;

                                // Read again on every tick from the competition itself; this
                                // subscriber does not decrement it.
                                long remSecs = competition.getRemaining_start_date_time_in_seconds();
                                if (remSecs <= 0) {
                                    competition.getGameButtonStartAnimation().set(false);
                                    competition.getGameBackground().set(activeButtonBackground(competition));
                                    competition.getCompetitionGameTimerVisibility().set(false);
                                    competition.getGameButtonColor().set(Color.parseColor(getButtonTextColor(competition)));
                                    // Only started competitions can swap the set; see
                                    // refreshCompetitionsIfReady for the threshold.
                                    refreshCompetitionsIfReady(remSecs);
                                } else {
                                    // A competition not yet started gets the active background and
                                    // a start animation once canEnterLobby allows it, and the
                                    // inactive look otherwise.
                                    if (competition.canEnterLobby()) {
                                        competition.getGameButtonStartAnimation().set(true);
                                        competition.getGameBackground().set(activeButtonBackground(competition));
                                        competition.getGameButtonColor().set(Color.parseColor(getButtonTextColor(competition)));
                                    } else {
                                        competition.getGameBackground().set(inactiveButtonBackground(competition));
                                        competition.getGameButtonColor().set(Color.parseColor(getButtonColor(competition)));
                                    }

                                    // Three formats: under one hour "MM:SS" (125 s gives "02:05");
                                    // one to 24 whole hours "HH:MM:SS" (3725 s gives "01:02:05",
                                    // 86400 s gives "24:00:00"); over 24 hours a day count rounded
                                    // up by one, so 100000 s (27 h, 1 whole day) gives "2"
                                    // followed by the days label.
                                    long hours = TimeUnit.SECONDS.toHours(remSecs);
                                    long days = TimeUnit.HOURS.toDays(hours);
                                    String time;
                                    if (hours == 0)
                                        time = String.format("%02d:%02d",
                                                TimeUnit.SECONDS.toMinutes(remSecs),
                                                remSecs - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(remSecs))
                                        );
                                    else if (hours > 24)
                                        time = String.format("%d " + Utils.getPreferenceValue("COMMON_DAYS_LABEL"), days + 1);
                                    else
                                        time = String.format("%02d:%02d:%02d",
                                                TimeUnit.SECONDS.toHours(remSecs),
                                                TimeUnit.SECONDS.toMinutes(remSecs) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(remSecs)),
                                                remSecs - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(remSecs))
                                        );
                                    competition.getCompetitionRemainingTime().set(time);
                                }
                            }
                        }
                    });
        }

        /**
         * Stops at the first non-empty competition below the threshold. Started competitions have
         * negative remaining seconds, so they also keep ads paused; for example, with a threshold
         * of 300, a remaining time of 120 or of -50 pauses ads.
         */
        private void updateAdlessState() {
            boolean inAdlessMode = false;
            for (Competition competition : competitions) {
                if (competition.isEmpty())
                    continue;
                if (competition.getRemaining_start_date_time_in_seconds() < adlessTimeBeforeGame) {
                    inAdlessMode = true;
                    break;
                }
            }
            InterstitialAdManager.getInstance().setPaused(inAdlessMode);
        }

        /**
         * Does nothing when no timer was started or it is already disposed; startCountdown can
         * start the timer again.
         */
        public void stopCountdown() {
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }

        /**
         * Maps the three known descriptions to their own hex colors; every other description,
         * including an empty one, gets the fallback color.
         */
        private String getButtonColor(Competition currentCompetition) {
            return currentCompetition.getDescription().equals("MONTHLY_PRO") ? "#111848" : currentCompetition.getDescription().equals("WEEKLY_PRO") ? "#77b809" : currentCompetition.getDescription().equals("DAILY_PRO") ? "#7d11bf" : "#ffb946";
        }

        private String getButtonTextColor(Competition currentCompetition) {
            return currentCompetition.getDescription().equals("MONTHLY_PRO") ? "#ffffff" : currentCompetition.getDescription().equals("WEEKLY_PRO") ? "#ffffff" : currentCompetition.getDescription().equals("DAILY_PRO") ? "#ffffff" : "#ffffff";
        }

        /**
         * Fires once the competition has run for the page's minimum completion time. For example,
         * with a minimum of 600, a remaining value of -600 gives 0 and swaps to the second set;
         * -599 does not. prepareCompetitions then replaces the running timer.
         */
        private void refreshCompetitionsIfReady(long remSecs) {
            if (mainPage.getMinimumCompletionTimeForCompetitions() + remSecs <= 0) {
                competitions = mainPage.secondCompetitionSet();
                prepareCompetitions();
                notifyChange();
            }
        }

        /**
         * Returns 0 for descriptions outside the three known ones, just as the inactive variant
         * below does.
         */
        private int activeButtonBackground(Competition currentCompetition) {
            return currentCompetition.getDescription().equals("MONTHLY_PRO") ? R.drawable.big_active_game_button_background : currentCompetition.getDescription().equals("WEEKLY_PRO") ? R.drawable.mega_active_game_button_background : currentCompetition.getDescription().equals("DAILY_PRO") ? R.drawable.pro_active_game_button_background : 0;
        }

        private int inactiveButtonBackground(Competition currentCompetition) {
            return currentCompetition.getDescription().equals("MONTHLY_PRO") ? R.drawable.big_inactive_game_button_background : currentCompetition.getDescription().equals("WEEKLY_PRO") ? R.drawable.mega_inactive_game_button_background : currentCompetition.getDescription().equals("DAILY_PRO") ? R.drawable.pro_inactive_game_button_background : 0;
        }

        public String getNextGameButtonText() {
            return Utils.getPreferenceValue("COMMON_NEXT_GAME_BUTTON_DESCRIPTION");
        }

        public String getJoinButtonText() {
            return Utils.getPreferenceValue("COMMON_JOIN_BUTTON_DESCRIPTION");
        }

        //DATA BINDING
        @Bindable
        public int getFirstVisibility() {
            // A card's extra button is shown only for a free user whose competition is present,
            // non-empty, not yet started, and has a nonzero coin fee; every other case is GONE.
            return firstCompetition == null || firstCompetition.isEmpty() || firstCompetition.getRemaining_start_date_time_in_seconds() < 0 || !Utils.isFreeUser() ? View.GONE : firstCompetition.getCoinFee() != 0 ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getSecondVisibility() {
            return secondCompetition == null || secondCompetition.isEmpty() || secondCompetition.getRemaining_start_date_time_in_seconds() < 0 || !Utils.isFreeUser() ? View.GONE : secondCompetition.getCoinFee() != 0 ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getThirdVisibility() {
            return thirdCompetition == null || thirdCompetition.isEmpty() || thirdCompetition.getRemaining_start_date_time_in_seconds() < 0 || !Utils.isFreeUser() ? View.GONE : thirdCompetition.getCoinFee() != 0 ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public String getWatchLabel() {
            return Utils.getPreferenceValue("COMMON_WATCH_LABEL");
        }
    }

    /**
     * Header data comes from the first stored profile, read at construction and again in
     * refreshUser, so the profile list must not be empty.
     */
    public class MainHeaderState extends BaseObservable {
        public ObservableBoolean reminderEnabled = new ObservableBoolean();
        private UserProfile user;

        MainHeaderState() {
            user = preferences.getUserProfiles().get(0);
            refreshReminderState();
        }

        public String getReminderButtonText() {
            return Utils.getPreferenceValue("MAIN_PAGE_SET_REMINDER_BUTTON");
        }

        /**
         * reminderEnabled is the inverse of the system notification setting: true only when
         * notifications are off for the app.
         */
        public void refreshReminderState() {
            if (NotificationManagerCompat.from(PrizeApplication.getInstance()).areNotificationsEnabled())
                reminderEnabled.set(false);
            else
                reminderEnabled.set(true);
        }

        //BINDABLE START
        @Bindable
        public String getHowToPlayLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_HOW_TO_PLAY_LABEL");
        }

        @Bindable
        public String getProfileImageUrl() {
            return user.getProfile_image_small();
        }

        @Bindable
        public String getCountryFlag() {
            return user.getCountry_flag();
        }

        @Bindable
        public String getJokerText() {
            // String concatenation turns the joker count into text, for example 3 becomes "3".
            return "" + user.getJoker();
        }

        @Bindable
        public String getMoneyText() {
            DecimalFormat formatter = new DecimalFormat("#,###");
            // The cast drops the fraction before grouping, so a balance of 1234.9 shows as
            // "$1,234".
            return "$" + formatter.format((int) user.getMoney());
        }

        @Bindable
        public String getMoreLivesLabel() {
            return Utils.getPreferenceValue("COMMON_GET_MORE_LIVES_BUTTON");
        }

        @Bindable
        public String getGameScheduleLabel() {
            return Utils.getPreferenceValue("COMMON_GAME_SCHEDULE_LABEL");
        }

        @Bindable
        public String getMarketLabel() {
            return Utils.getPreferenceValue("COMMON_MARKET_LABEL");
        }

        @Bindable
        public String getLeaderboardLabel() {
            return Utils.getPreferenceValue("COMMON_LEADERBOARD_LABEL");
        }

        @Bindable
        public String getOthersButtonLabel() {
            return Utils.getPreferenceValue("MAIN_PAGE_OTHERS_SCREEN_BUTTON");
        }

        @Bindable
        public String getShareFriendsLabel() {
            return Utils.getPreferenceValue("MAIN_PAGE_SHARE_FRIENDS_BUTTON");
        }

        @Bindable
        public String getTrialGameLabel() {
            return Utils.getPreferenceValue("COMMON_TRIAL_GAME_BUTTON");
        }

        @Bindable
        public String getReferralPlaceholder() {
            return Utils.getPreferenceValue("REFERRAL_NAME_ENTER_PLACEHOLDER");
        }

        /**
         * Visitors see the localized visitor prefix followed by their visitor id; other users see
         * the stored nickname. Both are read from preferences on each call, not from the cached
         * user.
         */
        @Bindable
        public String getNickname() {
            if (Utils.hasVisitorId()) {
                return Utils.getPreferenceValue("PROFILE_VISITOR_NICKNAME_DESCRIPTION") + preferences.getUserProfiles().get(0).getVisitor_id();
            }
            return preferences.getUserProfiles().get(0).getNickname();
        }

        /**
         * Re-reads the first profile and notifies the listed properties by binding id.
         */
        public void refreshUser() {
            user = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
            this.notifyPropertyChanged(BR.profileImage);
            this.notifyPropertyChanged(BR.userName);
            this.notifyPropertyChanged(BR.countryFlag);
            this.notifyPropertyChanged(BR.money);
            this.notifyPropertyChanged(BR.joker);
        }
    }
}
