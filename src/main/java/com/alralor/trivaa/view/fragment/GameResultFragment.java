package com.alralor.trivaa.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.GameResultBaseBinding;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.PlayerHelper;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.CompetitionResult;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.activity.MarketActivity;
import com.alralor.trivaa.view.adapter.WinnersAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one result screen, chosen by the "type" int argument. Each show method makes only its own
 * layout visible.
 */
public class GameResultFragment extends Fragment {

    private GameResultBaseBinding binding;
    private SimpleExoPlayer player;
    private Bundle arguments;
    /**
     * Groups thousands and keeps at most two decimals: 1234.5 becomes "1,234.5" and 1000 becomes
     * "1,000".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#,##0.##");

    public static GameResultFragment newInstance(Bundle args) {
        GameResultFragment fragment = new GameResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_result, container, false);
        // Paired with the unregister call in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(Object event) {
        // Because the subscriber takes Object, every event posted on the default bus arrives here
        // and is cast to EventbusObject.
        EventbusObject object = (EventbusObject) event;
        // player is set only by the celebration and final-result screens; on other screens a
        // LEAVE_GAME does nothing here.
        if (object.getKey() == EventCodes.LEAVE_GAME) {
            if (player != null) {
                player.stop();
                player.release();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        showResultByType();

        binding.lifeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    // The "competition" argument must be present. Its source is set to "2" before
                    // it is passed to MarketActivity.
                    Competition competition = (Competition) getArguments().getSerializable("competition");
                    competition.setSource("2");
                    Intent intent = new Intent(getContext(), MarketActivity.class);
                    intent.putExtra("competition", competition);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    // The "type" argument selects which result layout is shown.
    private void showResultByType() {
        // Kept in a field because the show methods read "number", "count", "roll" and "result"
        // from it.
        arguments = getArguments();
        int type = arguments.getInt("type");
        // Any unlisted type hits default, and no result layout is made visible.
        switch (type) {
            case 6000:
                showEliminated(R.drawable.sadness_icon, Utils.getPreferenceValue("COMMON_WRONG_ELEMINATED_LABEL"));
                break;
            case 6001:
                showNoAnswerEliminated();
                break;
            case 6004:
                showFinalResult();
                break;
            case 6006:
                showWrongAnswerGameEnd();
                break;
            case 6007:
                showNoAnswerGameEnd();
                break;
            case 6008:
                showCelebration();
                break;
            case 6009:
                showWinners();
                break;
            case 6011:
                showPrizeRolls();
                break;
            default:
                break;
        }
    }

    private void showCelebration() {
        binding.celebrationLayout.setVisibility(View.VISIBLE);
        playConfetti();
        // A new player is created with each view and released in onDestroyView, or earlier by
        // onEvent when the player leaves the game.
        player = new SimpleExoPlayer.Builder(getContext()).build();
        PlayerHelper.getInstance().playMedia(player, getLottieUrl("applause"), getContext(), false);
    }

    private void showNoAnswerGameEnd() {
        showGameEnd(Utils.getPreferenceValue("COMMON_NO_ANSWER_ELEMINATED_LABEL"), R.drawable.sand_watch);
    }

    private void showGameEnd(String message, int iconRes) {
        binding.gameEndLayout.setVisibility(View.VISIBLE);
        binding.gameEndMessageText.setText(message);
        binding.gameEndIcon.setImageResource(iconRes);
        // Example: number 7 and count 12 give "7/12", which replaces {x} in the title.
        String progress = arguments.getInt("number") + "/" + arguments.getInt("count");
        String title = Utils.getPreferenceValue("COMMON_END_GAME_TITLE").replace("{x}", progress);
        binding.gameEndTitleText.setText(title);
    }

    private void showWrongAnswerGameEnd() {
        showGameEnd(Utils.getPreferenceValue("COMMON_WRONG_ELEMINATED_LABEL"), R.drawable.sadness_icon);
    }

    private void showPrizeRolls() {
        binding.prizeRollsLayout.setVisibility(View.VISIBLE);
        binding.prizeRollsIcon.setImageResource(R.drawable.man_icon);
        // Example: roll 50 fills {x} with "50$".
        binding.prizeRollsText.setText(Utils.getPreferenceValue("COMMON_PRIZE_ROLLS_DESCRIPTION").replace("{x}", arguments.getInt("roll") + "$"));
    }

    private void showWinners() {
        // Needs a CompetitionResult parcelable under "result". If it is null, the next lines
        // throw.
        CompetitionResult result = arguments.getParcelable("result");
        binding.winnersLayout.setVisibility(View.VISIBLE);
        binding.winnersMoneyText.setText("$" + moneyFormat.format(result.getMoneyAwardPerParticipant()));
        binding.winnersCountText.setText(Utils.getPreferenceValue("GAME_SCREENS_X_PLAYER_WON_DESCRIPTION").replace("{x}", result.getWinnerParticipantsCount() + ""));
        binding.winnersList.setAdapter(new WinnersAdapter(result));
    }

    @SuppressLint("SetTextI18n")
    private void showPrizeWithAnimation() {
        CompetitionResult result = arguments.getParcelable("result");
        binding.finalResultLayout.setVisibility(View.VISIBLE);
        playConfetti();
        player = new SimpleExoPlayer.Builder(getContext()).build();
        PlayerHelper.getInstance().playMedia(player, getLottieUrl("applause"), getContext(), false);
        binding.finalMoneyText.setText("$" + moneyFormat.format(result.getMoneyAwardPerParticipant()));
        // The award is added to the stored balance once per result: the arguments (kept when the
        // view or the activity is recreated) remember that it was.
        if (!arguments.getBoolean("winningsAdded")) {
            arguments.putBoolean("winningsAdded", true);
            addWinnings(result.getMoneyAwardPerParticipant());
        }
        binding.finalMoneyText.setText("$" + moneyFormat.format(result.getMoneyAwardPerParticipant()));
        binding.finalWinnersText.setText(Utils.getPreferenceValue("GAME_SCREENS_X_PLAYER_WON_DESCRIPTION").replace("{x}", result.getWinnerParticipantsCount() + ""));
        binding.finalWinnersList.setAdapter(new WinnersAdapter(result));
    }

    private void showNoAnswerEliminated() {
        showEliminated(R.drawable.sand_watch, Utils.getPreferenceValue("COMMON_NO_ANSWER_ELEMINATED_LABEL"));
    }

    private void showEliminated(int iconRes, String message) {
        binding.eliminatedLayout.setVisibility(View.VISIBLE);
        binding.eliminatedMessageText.setText(message);
        binding.coinWonLabel.setVisibility(View.GONE);
        binding.eliminatedDetailView.setVisibility(View.GONE);
        binding.endGameDescription.setVisibility(View.GONE);
        String progress = arguments.getInt("number") + "/" + arguments.getInt("count");
        String title = Utils.getPreferenceValue("COMMON_END_GAME_TITLE").replace("{x}", progress);
        binding.eliminatedTitleText.setText(title);
        binding.eliminatedIcon.setImageResource(iconRes);
    }

    private void addWinnings(float prize) {
        // Only the first profile is updated. saveProfile then replaces the stored list with that
        // single profile.
        UserProfile profile = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
        profile.setMoney(profile.getMoney() + prize);
        saveProfile(profile);
    }

    private void saveProfile(UserProfile profile) {
        List<UserProfile> profiles = new ArrayList<>();
        profiles.add(profile);
        PrizeApplication.getInstance().getPreferences().setUserProfiles(profiles);
        // Posted after the save, so subscribers that read preferences see the new balance.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusObject(1000));
    }

    private String getLottieUrl(String name) {
        // Throws if no lottie item is stored under the given name.
        return PrizeApplication.getInstance().getPreferences().getLottieItems().get(name).getUrl();
    }

    private void playConfetti() {
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonStringSync(Utils.readCachedLottieJson("confetti"), "confetti");
        // The confetti is skipped when the cached JSON produces no composition.
        if (result.getValue() != null) {
            binding.confettiView.setComposition(result.getValue());
            binding.confettiView.playAnimation();
        }
    }

    private void showFinalResult() {
        showPrizeWithAnimation();
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView, so a recreated view registers again.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The celebration and final-result screens make a player with each view; it goes with it.
        if (player != null)
            player.release();
        super.onDestroyView();
    }

}
