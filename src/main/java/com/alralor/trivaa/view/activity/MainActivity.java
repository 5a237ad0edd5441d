/*
 * Home screen of the game. Once onBindingReady receives the binding, it wires MainViewModel, whose
 * main-page data can enter a competition by itself when promotion time is over but the start is
 * still ahead. Button taps either open other activities or set selectedCompetition and call
 * enterSelectedCompetition. That method checks visitor status, lateness and lobby access before it
 * shows the joker dialog. A join result reaches joinObserver, which starts GameActivity. Between
 * onResume and onPause a repeating Rx timer flips the competition buttons. lifePurchaseListener
 * buys one life and then joins.
 */
package com.alralor.trivaa.view.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityMainBinding;
import com.alralor.trivaa.helper.BillingManager;
import com.alralor.trivaa.helper.DialogHelper;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.BillingListener;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.MainPage;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.view.fragment.BindingDialog;
import com.alralor.trivaa.view.fragment.GameNotStartedDialog;
import com.alralor.trivaa.view.fragment.InviteDialog;
import com.alralor.trivaa.view.fragment.LateDialog;
import com.alralor.trivaa.view.fragment.ReminderDialog;
import com.alralor.trivaa.viewmodel.MainViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends ProfileRequiredActivity implements BindingDialog.BindingDialogListener {

	private MainViewModel mainViewModel;
	private BillingManager billingManager;
	/**
	 * Shared by the auto-entry, the button handlers, the life purchase and joinObserver. It is
	 * read again when the join result arrives, so it must still hold the competition that was
	 * joined.
	 */
	private Competition selectedCompetition;
	private Disposable timerDisposable;
	private AnimatorSet outAnimator;
	private AnimatorSet inAnimator;
	/**
	 * Each of these views is disabled while a BindingDialog is showing and enabled again when it
	 * is dismissed.
	 */
	private View[] toggleViews;
	/**
	 * Set when a visitor taps share and must pass the OTP step first. onLoggedIn uses it to choose
	 * between the invite dialog and entering the competition.
	 */
	private boolean shareRequested;
	private ActivityMainBinding binding;
	private Observer<MainPage> mainPageObserver = new Observer<MainPage>() {
		@Override
		public void onChanged(@Nullable MainPage mainPage) {
			onMainPageLoaded(mainPage);
		}

		// Enters the first competition whose promotion is over but which has not started yet
		public void onMainPageLoaded(@Nullable MainPage mainPage) {
			// Stays true unless a competition qualifies, so ads stay paused when nothing is
			// entered automatically.
			boolean paused = true;
			for(Competition competition : mainPage.firstCompetitionSet()) {
				// A competition qualifies when no promotion time is left but the start is still
				// ahead. Promotion 0 with start 120 qualifies, while promotion 10, or start 0,
				// does not.
				if(competition.getDefault_Remaining_promotion_date_time_in_seconds() <= 0 && 0 < competition.getDefault_Remaining_start_date_time_in_seconds()) {
					MainActivity.this.selectedCompetition = competition;
					paused = false;
					// Entry is posted 1500 ms later on this thread's looper. The break means only
					// the first match is used.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							enterSelectedCompetition();
						}
					}, 1500);
					break;
				}
			}
			InterstitialAdManager.getInstance().setPaused(paused);
		}
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_main;
	}

	@Override
	public void onBindingReady(ViewDataBinding viewDataBinding) {

		binding = (ActivityMainBinding) viewDataBinding;

		// The OTP frame stays visible only for a user with a visitor id when the meta setting
		// enables the OTP popup.
		if (!Utils.hasVisitorId() || !PrizeApplication.getInstance().getPreferences().getMeta().isShow_otp_popup()) {
			binding.contentFrame.setVisibility(View.GONE);
		}

		mainViewModel = new MainViewModel();

		binding.setViewModel(mainViewModel);
		mainViewModel.mainPageData.observe(this, mainPageObserver);

		billingManager = BillingManager.getInstance(5);

		DialogHelper.showSoftUpdateDialog(this);
		toggleViews = new View[]{
				binding.ninthContainer,
				binding.eighthContainer,
				binding.tenthContainer,
				binding.contentLayout,
				binding.headerLayout,
				binding.rootLayout
		};

		// Any emission from the app-wide live data reloads the main page.
		PrizeApplication.liveData.observe(this, new Observer() {


			@Override
			public void onChanged(Object o) {
				mainViewModel.loadMainPage();
			}
		});


	}

	private void applyCameraDistance(RelativeLayout fromView, RelativeLayout toView) {
		// The camera distance scales with screen density, so a density of 2.0 gives 12000. This
		// keeps the 3D flip from looking distorted.
		float scale = getResources().getDisplayMetrics().density * 6000;
		fromView.setCameraDistance(scale);
		toView.setCameraDistance(scale);
	}

	private void startRepeatingAnimation() {
		// The first tick comes after 5000 ms, then one every 3500 ms, each delivered on the main
		// thread. onSubscribe keeps the Disposable so cancelTimer can stop the stream. Errors are
		// ignored.
		Observable.interval(5000, 3500, TimeUnit.MILLISECONDS)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						timerDisposable = d;
					}

					@Override
					public void onNext(Long aLong) {
						updateButtons(aLong);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	// Flips between the two faces of a game button
	private void swapAnimatedLayouts (final RelativeLayout fromView, final RelativeLayout toView) {

		// Fresh animator sets are inflated on each call and replace the fields.
		outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(MainActivity.this, R.animator.out_animation);
		inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(MainActivity.this, R.animator.in_animation);
		// If the back face is hidden, it is shown and the faces animate toward it. Otherwise the
		// direction reverses and the back face is hidden once the out animation ends. Successive
		// calls therefore alternate the faces.
		if (toView.getVisibility() == View.INVISIBLE) {
			toView.setVisibility(View.VISIBLE);
			outAnimator.setTarget(fromView);
			inAnimator.setTarget(toView);
			outAnimator.start();
			inAnimator.start();
		} else {
			inAnimator.setTarget(fromView);
			inAnimator.start();
			outAnimator.setTarget(toView);
			outAnimator.start();
			outAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					toView.setVisibility(View.INVISIBLE);
				}
			});
		}

		applyCameraDistance(fromView, toView);
	}

	private void initViews() {
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Ads start paused. Only a main-page load that enters a competition unpauses them.
        InterstitialAdManager.getInstance().setPaused(true);
		setLanguageChangeListener(mainViewModel);
		initViews();
	}

	@Override
	public void onEventReceived(EventbusObject eventbusObject) {
        // Key 1000 is the event MarketActivity posts after it saves fresh profiles.
        if (eventbusObject.getKey() == 1000) {
        	mainViewModel.reminderState.refreshUser();
        }

	}

	public void onButtonClick(View v) {
		switch (v.getId()) {
			case R.id.gear:
				startActivity(new Intent(this, OthersActivity.class));
				break;
			case R.id.leaderBoard:
				startActivity(new Intent(this, LeaderBoardActivity.class));
				break;
			case R.id.buyLife:
			case R.id.market:
				startActivity(new Intent(this, MarketActivity.class));
				break;
			case R.id.share:
				// A tap from a non-visitor opens the invite dialog at once. A visitor is sent to
				// OTP first, and onLoggedIn then opens the invite because shareRequested is set.
				if (!Utils.hasVisitorId()) {
					showInviteDialog();
				} else {
					shareRequested = true;
					binding.contentFrame.setVisibility(View.VISIBLE);
					showOtpFragment();
				}
				break;
			case R.id.others:
				startActivity(new Intent(this, OthersActivity.class));
				break;
			case R.id.megaCompetitionBackground:
				// The mega button selects the third competition, the coin button the second and
				// the plain button the first.
				selectedCompetition = mainViewModel.competitionState.thirdCompetition;
				enterSelectedCompetition();
				break;
			case R.id.entryReferenceCode:
				startActivity(new Intent(this, ProfileActivity.class));
				// The profile screen opens and the soft keyboard is forced up for the
				// reference-code entry.
				InputMethodManager imm = (InputMethodManager)
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
				break;
			case R.id.profileImage:
				startActivity(new Intent(this, ProfileActivity.class));
				break;
			case R.id.trialGame:
				startActivity(new Intent(this, TrialGameActivity.class));
				break;
			case R.id.coinCompetitionBackground:
				selectedCompetition = mainViewModel.competitionState.secondCompetition;
				enterSelectedCompetition();
				break;
			case R.id.competitionBackground:
				selectedCompetition = mainViewModel.competitionState.firstCompetition;
				enterSelectedCompetition();
				break;
			case R.id.reminder:
				showReminderDialog();
				break;
			case R.id.gameSchedule:
				startActivity(new Intent(this, GameScheduleActivity.class));
				break;
			case R.id.noCoinCompetitionBackground:
				showNoCompetitionDialog();
				break;
			case R.id.megaNoCompetitionBackground:
                showNoCompetitionDialog();
                break;
            case R.id.noCompetitionBackground:
				showNoCompetitionDialog();
				break;
			case R.id.howPlayGame:
				Intent intent = new Intent(this,HowToPlayActivity.class);
				startActivity(intent);
				break;

		}

	}

	private void enterSelectedCompetition() {
		// null is checked before isEmpty. showOtpIfVisitor is evaluated last and has side effects:
		// it clears shareRequested and shows OTP for visitors, so a visitor never reaches the
		// checks below.
		if (selectedCompetition == null || selectedCompetition.isEmpty() || showOtpIfVisitor()) {
			return;
		}
		// A negative time to start means the game has already begun, so -5 shows the late dialog.
		if (selectedCompetition.getRemaining_start_date_time_in_seconds() < 0) {
			showLateDialog();
		} else if (!selectedCompetition.canEnterLobby()) {
			showNoCompetitionDialog();
		} else if (selectedCompetition.canEnterLobby()) {
            // Ads are skipped only when lobby entry is allowed and the joker dialog opens.
            InterstitialAdManager.getInstance().setSkipAds(true);
            DialogHelper.showJokerDialog(this,this);

        }
	}

	public void joinSelectedCompetition() {
		// The observer is attached before the join call, so the result is sure to reach
		// handleJoin.
		mainViewModel.joinResult.observe(this, joinObserver);
		mainViewModel.joinCompetition(selectedCompetition, true);
	}

	/**
	 * Returns true when OTP was shown, which tells the caller to stop.
	 */
	private boolean showOtpIfVisitor() {
		// Cleared here so that a later onLoggedIn goes on to enter the competition instead
		// of opening the invite dialog.
		shareRequested = false;
		if (Utils.hasVisitorId()) {
			binding.contentFrame.setVisibility(View.VISIBLE);
			showOtpFragment();
			return true;
		}
		return false;
	}

	private void showReminderDialog() {
		ReminderDialog dialog = new ReminderDialog(this);
		dialog.show();
	}

	private void showNoCompetitionDialog() {
		GameNotStartedDialog dialog = new GameNotStartedDialog(this,this);
		dialog.show();
	}

	private void showLateDialog() {
		LateDialog dialog = new LateDialog(this,this);
		dialog.show();
	}

	private void showInviteDialog() {
		InviteDialog dialog = new InviteDialog(this,this);
		dialog.show();
	}

	private void cancelTimer() {
		// The check allows calls before any timer has started and after it is already disposed.
		if (timerDisposable != null && !timerDisposable.isDisposed()) {
			timerDisposable.dispose();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mainViewModel.reminderState.refreshReminderState();
		// Any earlier timer is disposed first, so resuming never runs two timers at once.
		cancelTimer();
		startRepeatingAnimation();
		mainViewModel.competitionState.startCountdown();
	}

	@Override
	protected void onPause() {
		// The timer and countdown stop before super.onPause, so no tick lands while paused.
		cancelTimer();
		mainViewModel.competitionState.stopCountdown();
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back sends the task to the background instead of finishing the home screen.
		moveTaskToBack(true);
	}

	private void updateButtons(Long time) {
		try {
			// Each pair is flipped when its start-animation flag is set, or while its back face is
			// still showing. That way a turned button returns once the flag clears. Any exception,
			// such as a missing competition, is caught and its message logged when there is one.
			if (mainViewModel.competitionState.secondCompetition.getGameButtonStartAnimation().get() || binding.thirdContainer.getVisibility() != View.INVISIBLE) {
				swapAnimatedLayouts(
						binding.secondContainer,
						binding.thirdContainer
				);
			}
			if (mainViewModel.competitionState.thirdCompetition.getGameButtonStartAnimation().get() || binding.seventhContainer.getVisibility() != View.INVISIBLE) {
				swapAnimatedLayouts(
						binding.fifthContainer,
						binding.seventhContainer
				);
			}
			if (mainViewModel.competitionState.firstCompetition.getGameButtonStartAnimation().get() || binding.twelfthContainer.getVisibility() != View.INVISIBLE) {
				swapAnimatedLayouts(
						binding.eleventhContainer,
						binding.twelfthContainer
				);
			}
		} catch (Exception ex) {
			if (ex.getMessage() != null) {
				Logger.log(ex.getMessage());
			}
		}
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 200 with result 201 reopens the joker dialog. Request PROFILE_REQUEST_CODE goes to
		// the superclass, and all other requests are ignored.
		if(requestCode == 200) {
			if(resultCode == 201) {
				DialogHelper.showJokerDialog(this,this);
			}
		} else if (requestCode == EventCodes.PROFILE_REQUEST_CODE) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Must be called before billing becomes ready, because onClientReady is what starts the life
	 * purchase.
	 */
	public void registerLifePurchaseListener() {
		billingManager.setListener(lifePurchaseListener);
	}

	/**
	 * Once billing is ready a single life is bought. An "inapp" result continues by joining the selected
	 * competition.
	 */
	private BillingListener lifePurchaseListener = new BillingListener() {

		@Override
		public void onClientReady(Object object) {
			addLivesToCart();
		}

		@Override
		public void onPurchaseVerified(boolean purchased, String source) {
			// "inapp" is the source that addLivesToCart passes to launchPurchase. A verified
			// purchase from it goes on to join.
			if (source.equals("inapp")) {
				joinSelectedCompetition();
			}
		}

		@Override
		public void onPurchaseCanceled(String msg) {
			// A cancellation whose message is "inapp" also goes on to join.
			if (msg.equals("inapp")) {
				joinSelectedCompetition();
			}
		}
	};

	private void addLivesToCart() {

		List<Product> lives = PrizeApplication.getInstance().getPreferences().getMeta().getLives();

		// Every configured life of size 1 starts its own purchase, tagged as a pop-up buy for the
		// selected competition.
		for (Product life : lives) {
			if (life.getSize() == 1) {
				life.setSource(Product.POP_UP);
				// The competition id is sent as a string, so 42 becomes "42". selectedCompetition
				// must be set at this point.
				life.setCompetition_id(selectedCompetition.getId() + "");
				billingManager.launchPurchase(life, MainActivity.this, "inapp");
			}
		}
	}

	private Observer<JoinResponse> joinObserver = new Observer<JoinResponse>() {

		@Override
		public void onChanged(@Nullable JoinResponse joinResponse) {
			handleJoin(joinResponse);
		}


		public void handleJoin(@Nullable JoinResponse joinResponse) {
			// A join error is shown as a message and GameActivity is not started.
			if (joinResponse.getJoinError() != null) {
				DialogHelper.showMessageDialog(MainActivity.this, joinResponse.getJoinError());
				return;
			}
			Intent gameIntent = new Intent(MainActivity.this, GameActivity.class);
			// The player joins as a watcher if the game has already started or the server says so.
			// A remaining time of -3 forces watcher to true.
			joinResponse.setWatcher(selectedCompetition.getRemaining_start_date_time_in_seconds() < 0 || joinResponse.isWatcher());
			gameIntent.putExtra("join", joinResponse);
			gameIntent.putExtra("competition", selectedCompetition);
			startActivity(gameIntent);
		}

	};

	public void onLoggedIn() {
		// The OTP frame is hidden once the user has logged in.
		binding.contentFrame.setVisibility(View.GONE);

		// A pending share opens the invite and is cleared. Otherwise the competition entry that
		// triggered OTP is tried again.
		if(shareRequested) {
			showInviteDialog();
			shareRequested = false;
		}
		else {
			enterSelectedCompetition();
		}
	}

	@Override
	public void onShown(BindingDialog dialog) {
		setButtonsEnabled(false);
	}

	@Override
	public void onDismissed(BindingDialog dialog) {
		setButtonsEnabled(true);
	}

	private void setButtonsEnabled(boolean enabled) {
		for(View button: toggleViews) {
			button.setEnabled(enabled);
		}
	}
}
