/*
 * Maps this app's layout resources to the binding classes that wrap their inflated views, for the
 * data-binding runtime's DataBinderMapper contract. A static SparseIntArray turns each R.layout id
 * into a local constant from 1 to 57, and getDataBinder switches on that constant and then
 * compares the root view's tag string to choose the exact binding class, including the
 * layout-h550dp variants of four layouts. getLayoutId goes the other way, from tag string to
 * R.layout id, and convertBrIdToString turns numeric binding-variable ids into names. All tables
 * are static, filled once, and must be kept in step when a layout is added or removed.
 */
package com.alralor.trivaa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.alralor.trivaa.binding.ActivityProfileBindingImpl;
import com.alralor.trivaa.binding.ActivityResultBindingImpl;
import com.alralor.trivaa.binding.ActivitySupportBindingImpl;
import com.alralor.trivaa.binding.ActivityTermsAndPrivacyBindingImpl;
import com.alralor.trivaa.binding.ActivityTransactionsBindingImpl;
import com.alralor.trivaa.binding.ActivityTrialGameBindingH550dpImpl;
import com.alralor.trivaa.binding.ActivityTrialGameBindingImpl;
import com.alralor.trivaa.binding.ActivityWalletBindingImpl;
import com.alralor.trivaa.binding.BuyLifeDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.BuyLifeRowBindingImpl;
import com.alralor.trivaa.binding.CashoutDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.ComingMessageLayoutBindingImpl;
import com.alralor.trivaa.binding.CompetitionSliderLayoutBindingImpl;
import com.alralor.trivaa.binding.ConnectionErrorDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.CustomTabLayoutBindingImpl;
import com.alralor.trivaa.binding.FragmentGameResultBindingImpl;
import com.alralor.trivaa.binding.FragmentLanguageBindingImpl;
import com.alralor.trivaa.binding.FragmentOtpBindingImpl;
import com.alralor.trivaa.binding.FragmentPaymentProfileBindingImpl;
import com.alralor.trivaa.binding.FragmentSupportBindingImpl;
import com.alralor.trivaa.binding.FragmentSupportFormBindingImpl;
import com.alralor.trivaa.binding.FragmentSupprtMessagesBindingImpl;
import com.alralor.trivaa.binding.GameLanguageChangeDialogBindingImpl;
import com.alralor.trivaa.binding.GameNotStartedDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.HistoryRowLayoutBindingImpl;
import com.alralor.trivaa.binding.IconicInputLayoutBindingImpl;
import com.alralor.trivaa.binding.InviteDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.LandingButtonLayoutBinding;
import com.alralor.trivaa.binding.LanguageRowLayoutBindingImpl;
import com.alralor.trivaa.binding.LeaderBoardRowLayoutBindingImpl;
import com.alralor.trivaa.binding.LifeLayoutRowBindingImpl;
import com.alralor.trivaa.binding.LivesRowBindingImpl;
import com.alralor.trivaa.binding.LogoutDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.NoCashoutDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.NotificationPermissionDialogBinding;
import com.alralor.trivaa.binding.OtpDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.PagerLayoutBindingH550dpImpl;
import com.alralor.trivaa.binding.PagerLayoutBindingImpl;
import com.alralor.trivaa.binding.PaymentHistoryRowLayoutBindingImpl;
import com.alralor.trivaa.binding.PaymentInfoEntryLayoutBindingImpl;
import com.alralor.trivaa.binding.QuitDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.ActivityHistoryBindingImpl;
import com.alralor.trivaa.binding.RateDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.SentMessageLayoutBindingImpl;
import com.alralor.trivaa.binding.SupportRowLayoutBindingImpl;
import com.alralor.trivaa.binding.ToolbarLayoutBindingImpl;
import com.alralor.trivaa.binding.WalletTabLayoutBindingImpl;
import com.alralor.trivaa.binding.WinnersRowLayoutBindingImpl;
import com.alralor.trivaa.binding.YouAreLateDialogLayoutBindingImpl;
import com.alralor.trivaa.binding.ActivityHowToPlayBindingImpl;
import com.alralor.trivaa.binding.ActivityIntroBindingH550dpImpl;
import com.alralor.trivaa.binding.ActivityIntroBindingImpl;
import com.alralor.trivaa.binding.ActivityLandingBindingImpl;
import com.alralor.trivaa.binding.ActivityLanguageBindingImpl;
import com.alralor.trivaa.binding.ActivityLeaderBoardBindingImpl;
import com.alralor.trivaa.binding.ActivityLobyBindingH550dpImpl;
import com.alralor.trivaa.binding.ActivityLobyBindingImpl;
import com.alralor.trivaa.binding.ActivityMainBindingImpl;
import com.alralor.trivaa.binding.ActivityMarketBindingImpl;
import com.alralor.trivaa.binding.ActivityOthersBindingImpl;
import com.alralor.trivaa.binding.ActivityFaqBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables below, so separate instances
 * behave identically and can be shared across threads once the class is loaded.
 */
public class TriviaDataBinderMapper extends DataBinderMapper {
  
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that belongs to no entry here.
   */
  private static final int LAYOUT_ACTIVITYFAQ = 1;

  private static final int LAYOUT_ACTIVITYHISTORY = 2;

  private static final int LAYOUT_ACTIVITYHOWTOPLAY = 3;

  /**
   * activity_intro is one of four layouts with two binding classes; this single constant covers
   * both, and the tag decides which class is built.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYLANDING = 5;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 6;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 7;

  /**
   * Like activity_intro, activity_loby has a default and a layout-h550dp binding behind one local
   * id.
   */
  private static final int LAYOUT_ACTIVITYLOBY = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMARKET = 10;

  private static final int LAYOUT_ACTIVITYOTHERS = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYRESULT = 13;

  private static final int LAYOUT_ACTIVITYSUPPORT = 14;

  private static final int LAYOUT_ACTIVITYTERMSANDPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYTRANSACTIONS = 16;

  /**
   * activity_trial_game also has two binding classes sharing this one local id.
   */
  private static final int LAYOUT_ACTIVITYTRIALGAME = 17;

  private static final int LAYOUT_ACTIVITYWALLET = 18;

  private static final int LAYOUT_BUYLIFEDIALOGLAYOUT = 19;

  private static final int LAYOUT_BUYLIFEROW = 20;

  private static final int LAYOUT_CASHOUTDIALOGLAYOUT = 21;

  private static final int LAYOUT_COMINGMESSAGELAYOUT = 22;

  private static final int LAYOUT_COMPETITIONSLIDERLAYOUT = 23;

  private static final int LAYOUT_CONNECTIONERRORDIALOGLAYOUT = 24;

  private static final int LAYOUT_CUSTOMTABLAYOUT = 25;

  private static final int LAYOUT_FRAGMENTGAMERESULT = 26;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 27;

  private static final int LAYOUT_FRAGMENTOTP = 28;

  private static final int LAYOUT_FRAGMENTPAYMENTPROFILE = 29;

  private static final int LAYOUT_FRAGMENTSUPPORT = 30;

  private static final int LAYOUT_FRAGMENTSUPPORTFORM = 31;

  private static final int LAYOUT_FRAGMENTSUPPRTMESSAGES = 32;

  private static final int LAYOUT_GAMELANGUAGECHANGEDIALOG = 33;

  private static final int LAYOUT_GAMENOTSTARTEDDIALOGLAYOUT = 34;

  private static final int LAYOUT_HISTORYROWLAYOUT = 35;

  private static final int LAYOUT_ICONICINPUTLAYOUT = 36;

  private static final int LAYOUT_INVITEDIALOGLAYOUT = 37;

  /**
   * The landing_button_layout case builds LandingButtonLayoutBinding itself rather than a class
   * with an Impl suffix.
   */
  private static final int LAYOUT_LANDINGBUTTONLAYOUT = 38;

  private static final int LAYOUT_LANGUAGEROWLAYOUT = 39;

  private static final int LAYOUT_LEADERBOARDROWLAYOUT = 40;

  private static final int LAYOUT_LIFELAYOUTROW = 41;

  private static final int LAYOUT_LIVESROW = 42;

  private static final int LAYOUT_LOGOUTDIALOGLAYOUT = 43;

  private static final int LAYOUT_NOCASHOUTDIALOGLAYOUT = 44;

  /**
   * As with landing_button_layout, this case constructs NotificationPermissionDialogBinding
   * directly.
   */
  private static final int LAYOUT_NOTIFICATIONPERMISSIONDIALOG = 45;

  private static final int LAYOUT_OTPDIALOGLAYOUT = 46;

  /**
   * pager_layout is the fourth layout with a layout-h550dp binding sharing this local id.
   */
  private static final int LAYOUT_PAGERLAYOUT = 47;

  private static final int LAYOUT_PAYMENTHISTORYROWLAYOUT = 48;

  private static final int LAYOUT_PAYMENTINFOENTRYLAYOUT = 49;

  private static final int LAYOUT_QUITDIALOGLAYOUT = 50;

  private static final int LAYOUT_RATEDIALOGLAYOUT = 51;

  private static final int LAYOUT_SENTMESSAGELAYOUT = 52;

  private static final int LAYOUT_SUPPORTROWLAYOUT = 53;

  private static final int LAYOUT_TOOLBARLAYOUT = 54;

  private static final int LAYOUT_WALLETTABLAYOUT = 55;

  private static final int LAYOUT_WINNERSROWLAYOUT = 56;

  /**
   * 57 is the highest local id and also the number of distinct layouts, which matches the capacity
   * given to the lookup below.
   */
  private static final int LAYOUT_YOURELATEDIALOGLAYOUT = 57;

  /**
   * The capacity of 57 is only a starting size; the array grows if more entries are put, so a new
   * layout needs only a constant, a put and a case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Keys are the resource ids from R.layout and values are the local constants above; a layout
    // put here without a matching case in getDataBinder would fall through the switch and yield
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_play, LAYOUT_ACTIVITYHOWTOPLAY);
        // Only one entry per layout name is needed even for layouts with h550dp variants, because
        // both variants share a single R.layout id and differ only by their tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board, LAYOUT_ACTIVITYLEADERBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loby, LAYOUT_ACTIVITYLOBY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_others, LAYOUT_ACTIVITYOTHERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_privacy, LAYOUT_ACTIVITYTERMSANDPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transactions, LAYOUT_ACTIVITYTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trial_game, LAYOUT_ACTIVITYTRIALGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_life_dialog_layout, LAYOUT_BUYLIFEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_life_row, LAYOUT_BUYLIFEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashout_dialog_layout, LAYOUT_CASHOUTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coming_message_layout, LAYOUT_COMINGMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.competition_slider_layout, LAYOUT_COMPETITIONSLIDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_error_dialog_layout, LAYOUT_CONNECTIONERRORDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_layout, LAYOUT_CUSTOMTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_result, LAYOUT_FRAGMENTGAMERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_profile, LAYOUT_FRAGMENTPAYMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_form, LAYOUT_FRAGMENTSUPPORTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supprt_messages, LAYOUT_FRAGMENTSUPPRTMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_language_change_dialog, LAYOUT_GAMELANGUAGECHANGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_not_started_dialog_layout, LAYOUT_GAMENOTSTARTEDDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_row_layout, LAYOUT_HISTORYROWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iconic_input_layout, LAYOUT_ICONICINPUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_dialog_layout, LAYOUT_INVITEDIALOGLAYOUT);
        // The same pairing rule holds here; the constant on the right must be the one whose case
        // builds the matching binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_button_layout, LAYOUT_LANDINGBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_row_layout, LAYOUT_LANGUAGEROWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leader_board_row_layout, LAYOUT_LEADERBOARDROWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.life_layout_row, LAYOUT_LIFELAYOUTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lives_row, LAYOUT_LIVESROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_dialog_layout, LAYOUT_LOGOUTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_cashout_dialog_layout, LAYOUT_NOCASHOUTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_permission_dialog, LAYOUT_NOTIFICATIONPERMISSIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_dialog_layout, LAYOUT_OTPDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_layout, LAYOUT_PAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_history_row_layout, LAYOUT_PAYMENTHISTORYROWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_info_entry_layout, LAYOUT_PAYMENTINFOENTRYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quit_dialog_layout, LAYOUT_QUITDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog_layout, LAYOUT_RATEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sent_message_layout, LAYOUT_SENTMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_row_layout, LAYOUT_SUPPORTROWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_tab_layout, LAYOUT_WALLETTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winners_row_layout, LAYOUT_WINNERSROWLAYOUT);
        // This is the 57th and last put, so every constant from 1 to 57 appears exactly once as a
        // value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.you_are_late_dialog_layout, LAYOUT_YOURELATEDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block comes back as 0, including ids of layouts that have
    // no binding classes at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled; 0 skips straight to the final return null without
    // touching the view, so a view lacking a tag is not an error for unknown layouts.
    if(localizedLayoutId > 0) {
      // The root view's tag names the resource folder and layout, such as "layout/activity_faq_0"
      // or "layout-h550dp/activity_intro_0", and is what tells variants of the same layout apart.
      final Object tag = view.getTag();
      if(tag == null) {
        // An unchecked exception here stops binding outright; a known layout with an untagged root
        // has no way to pick a binding class.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a local id without a case would end at return null rather
      // than throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAQ: {
          // Calling equals on the literal keeps the check valid for any tag object; a tag that is
          // not a String never matches and so reaches the exception below.
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          // The message carries the tag actually received, which shows whether it came from
          // another layout or a folder not listed in this case.
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOPLAY: {
          if ("layout/activity_how_to_play_0".equals(tag)) {
            return new ActivityHowToPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          // For activity_intro the h550dp tag is tested first; since both tests are exact string
          // equality and the two tags differ, the order does not change the result.
          if ("layout-h550dp/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingH550dpImpl(component, view);
          }
          // The default-folder tag builds the plain ActivityIntroBindingImpl; any third tag falls
          // through to the exception.
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          // Reached when the tag is neither of the two activity_intro forms, for example a tag
          // left over from a different layout.
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leader_board_0".equals(tag)) {
            return new ActivityLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOBY: {
          // For activity_loby the default tag is tested before the h550dp one, the reverse of
          // activity_intro, which again has no effect because the match is exact.
          if ("layout/activity_loby_0".equals(tag)) {
            return new ActivityLobyBindingImpl(component, view);
          }
          if ("layout-h550dp/activity_loby_0".equals(tag)) {
            // The layout-h550dp variant gets its own binding class, ActivityLobyBindingH550dpImpl,
            // even though both share R.layout.activity_loby.
            return new ActivityLobyBindingH550dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKET: {
          if ("layout/activity_market_0".equals(tag)) {
            return new ActivityMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERS: {
          if ("layout/activity_others_0".equals(tag)) {
            return new ActivityOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_others is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSANDPRIVACY: {
          if ("layout/activity_terms_and_privacy_0".equals(tag)) {
            return new ActivityTermsAndPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONS: {
          if ("layout/activity_transactions_0".equals(tag)) {
            return new ActivityTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transactions is invalid. Received: " + tag);
        }
        // Two variants again. The default tag yields ActivityTrialGameBindingImpl and the
        // layout-h550dp tag yields ActivityTrialGameBindingH550dpImpl, both for
        // R.layout.activity_trial_game.
        case  LAYOUT_ACTIVITYTRIALGAME: {
          if ("layout/activity_trial_game_0".equals(tag)) {
            return new ActivityTrialGameBindingImpl(component, view);
          }
          if ("layout-h550dp/activity_trial_game_0".equals(tag)) {
            return new ActivityTrialGameBindingH550dpImpl(component, view);
          }
          // Any tag other than the two activity_trial_game forms, such as
          // "layout/activity_main_0", ends here.
          throw new IllegalArgumentException("The tag for activity_trial_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYLIFEDIALOGLAYOUT: {
          if ("layout/buy_life_dialog_layout_0".equals(tag)) {
            return new BuyLifeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_life_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYLIFEROW: {
          if ("layout/buy_life_row_0".equals(tag)) {
            return new BuyLifeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_life_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHOUTDIALOGLAYOUT: {
          if ("layout/cashout_dialog_layout_0".equals(tag)) {
            return new CashoutDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashout_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMINGMESSAGELAYOUT: {
          if ("layout/coming_message_layout_0".equals(tag)) {
            return new ComingMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coming_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPETITIONSLIDERLAYOUT: {
          if ("layout/competition_slider_layout_0".equals(tag)) {
            return new CompetitionSliderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for competition_slider_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTIONERRORDIALOGLAYOUT: {
          if ("layout/connection_error_dialog_layout_0".equals(tag)) {
            return new ConnectionErrorDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connection_error_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABLAYOUT: {
          if ("layout/custom_tab_layout_0".equals(tag)) {
            return new CustomTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMERESULT: {
          if ("layout/fragment_game_result_0".equals(tag)) {
            return new FragmentGameResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTPROFILE: {
          if ("layout/fragment_payment_profile_0".equals(tag)) {
            return new FragmentPaymentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTFORM: {
          if ("layout/fragment_support_form_0".equals(tag)) {
            return new FragmentSupportFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPRTMESSAGES: {
          if ("layout/fragment_supprt_messages_0".equals(tag)) {
            return new FragmentSupprtMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supprt_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELANGUAGECHANGEDIALOG: {
          if ("layout/game_language_change_dialog_0".equals(tag)) {
            return new GameLanguageChangeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_language_change_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMENOTSTARTEDDIALOGLAYOUT: {
          if ("layout/game_not_started_dialog_layout_0".equals(tag)) {
            return new GameNotStartedDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_not_started_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYROWLAYOUT: {
          if ("layout/history_row_layout_0".equals(tag)) {
            return new HistoryRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONICINPUTLAYOUT: {
          if ("layout/iconic_input_layout_0".equals(tag)) {
            return new IconicInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iconic_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEDIALOGLAYOUT: {
          if ("layout/invite_dialog_layout_0".equals(tag)) {
            return new InviteDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGBUTTONLAYOUT: {
          if ("layout/landing_button_layout_0".equals(tag)) {
            // Unlike most cases, the class constructed here has no Impl suffix; the call still
            // passes the same component and view pair.
            return new LandingButtonLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEROWLAYOUT: {
          if ("layout/language_row_layout_0".equals(tag)) {
            return new LanguageRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADERBOARDROWLAYOUT: {
          if ("layout/leader_board_row_layout_0".equals(tag)) {
            return new LeaderBoardRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leader_board_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFELAYOUTROW: {
          if ("layout/life_layout_row_0".equals(tag)) {
            return new LifeLayoutRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_layout_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESROW: {
          if ("layout/lives_row_0".equals(tag)) {
            return new LivesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lives_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTDIALOGLAYOUT: {
          if ("layout/logout_dialog_layout_0".equals(tag)) {
            return new LogoutDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCASHOUTDIALOGLAYOUT: {
          if ("layout/no_cashout_dialog_layout_0".equals(tag)) {
            return new NoCashoutDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_cashout_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPERMISSIONDIALOG: {
          if ("layout/notification_permission_dialog_0".equals(tag)) {
            // This case likewise constructs a class without the Impl suffix,
            // NotificationPermissionDialogBinding, using the same two arguments.
            return new NotificationPermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPDIALOGLAYOUT: {
          if ("layout/otp_dialog_layout_0".equals(tag)) {
            return new OtpDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_dialog_layout is invalid. Received: " + tag);
        }
        // pager_layout also has a layout-h550dp variant. The default tag yields PagerLayoutBindingImpl
        // and the h550dp tag yields PagerLayoutBindingH550dpImpl.
        case  LAYOUT_PAGERLAYOUT: {
          if ("layout/pager_layout_0".equals(tag)) {
            return new PagerLayoutBindingImpl(component, view);
          }
          if ("layout-h550dp/pager_layout_0".equals(tag)) {
            return new PagerLayoutBindingH550dpImpl(component, view);
          }
          // Reached when the tag is neither "layout/pager_layout_0" nor
          // "layout-h550dp/pager_layout_0".
          throw new IllegalArgumentException("The tag for pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTHISTORYROWLAYOUT: {
          if ("layout/payment_history_row_layout_0".equals(tag)) {
            return new PaymentHistoryRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_history_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTINFOENTRYLAYOUT: {
          if ("layout/payment_info_entry_layout_0".equals(tag)) {
            return new PaymentInfoEntryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_info_entry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUITDIALOGLAYOUT: {
          if ("layout/quit_dialog_layout_0".equals(tag)) {
            return new QuitDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quit_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDIALOGLAYOUT: {
          if ("layout/rate_dialog_layout_0".equals(tag)) {
            return new RateDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENTMESSAGELAYOUT: {
          if ("layout/sent_message_layout_0".equals(tag)) {
            return new SentMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sent_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTROWLAYOUT: {
          if ("layout/support_row_layout_0".equals(tag)) {
            return new SupportRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETTABLAYOUT: {
          if ("layout/wallet_tab_layout_0".equals(tag)) {
            return new WalletTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WINNERSROWLAYOUT: {
          if ("layout/winners_row_layout_0".equals(tag)) {
            return new WinnersRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winners_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_YOURELATEDIALOGLAYOUT: {
          if ("layout/you_are_late_dialog_layout_0".equals(tag)) {
            return new YouAreLateDialogLayoutBindingImpl(component, view);
          }
          // Last case; together with the other 56 it covers every local id from 1 to 57.
          throw new IllegalArgumentException("The tag for you_are_late_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for layoutId, which happens for ids missing
    // from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes first so that views[0] below is never read from a zero-length
    // array, which would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method; unknown layouts give 0 and go to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first root lacks a tag throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front, since HashMap accepts a null key and would just miss.
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer so a missing tag can be seen as null; unboxing a null
    // straight into int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the answer for unknown tags, matching how 0 means an unknown layout elsewhere in this
    // class.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested class means its static block runs on the first read of sKeys,
   * during the first convertBrIdToString call, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 72 is the starting capacity; the block below puts 71 entries with ids 0 through 70, one name
     * per id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(72);

    static {
      // Id 0 holds the name "_all"; every other entry pairs an id from 1 to 70 with a binding
      // variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonName");
      sKeys.put(2, "secondRank");
      sKeys.put(3, "lifeButtonDesc");
      sKeys.put(4, "showRanks");
      sKeys.put(5, "sound");
      sKeys.put(6, "language");
      sKeys.put(7, "supportViewModel");
      sKeys.put(8, "profileImage");
      sKeys.put(9, "instagram");
      sKeys.put(10, "button1CoinFeeVisibility");
      sKeys.put(11, "gameSchedule");
      sKeys.put(12, "firstRank");
      sKeys.put(13, "terms");
      sKeys.put(14, "contact");
      sKeys.put(15, "faq");
      sKeys.put(16, "intro");
      sKeys.put(17, "others");
      sKeys.put(18, "standardAccount");
      sKeys.put(19, "fagButton");
      sKeys.put(20, "lives");
      sKeys.put(21, "formViewModel");
      sKeys.put(22, "profile");
      sKeys.put(23, "thirdRank");
      sKeys.put(24, "history");
      sKeys.put(25, "logIn");
      sKeys.put(26, "referenceCodeHint");
      sKeys.put(27, "lifeButton");
      sKeys.put(28, "button3CoinFeeVisibility");
      sKeys.put(29, "expiredVisibility");
      sKeys.put(30, "market");
      sKeys.put(31, "howToPlay");
      sKeys.put(32, "jokerButtonText");
      sKeys.put(33, "buyLife");
      sKeys.put(34, "hint");
      // convertBrIdToString(35) finds this entry and returns "viewModel".
      sKeys.put(35, "viewModel");
      sKeys.put(36, "emailLabelVisibility");
      sKeys.put(37, "countryName");
      sKeys.put(38, "visitor");
      sKeys.put(39, "referenceCode");
      sKeys.put(40, "coin");
      sKeys.put(41, "startingIn");
      sKeys.put(42, "countryLabel");
      sKeys.put(43, "referenceLabel");
      sKeys.put(44, "competitionName");
      sKeys.put(45, "privacy");
      sKeys.put(46, "prize");
      sKeys.put(47, "soundSwitch");
      sKeys.put(48, "premiumEndDate");
      sKeys.put(49, "leaderBoard");
      sKeys.put(50, "emailTabVisibility");
      sKeys.put(51, "countryFlag");
      sKeys.put(52, "rate");
      sKeys.put(53, "howPlayGame");
      sKeys.put(54, "showThirdRank");
      sKeys.put(55, "watchText");
      sKeys.put(56, "nextQuestionText");
      sKeys.put(57, "share");
      sKeys.put(58, "showSecondRank");
      sKeys.put(59, "usedJokerCommonLabel");
      sKeys.put(60, "manageSubscriptions");
      sKeys.put(61, "usedJokerCommonDesc");
      sKeys.put(62, "wallet");
      sKeys.put(63, "newMessageText");
      sKeys.put(64, "facebook");
      sKeys.put(65, "staticKeys");
      sKeys.put(66, "userName");
      sKeys.put(67, "button2CoinFeeVisibility");
      sKeys.put(68, "money");
      sKeys.put(69, "trialGame");
      // 70 is the highest id, so any localId above it, or any negative id, returns null from
      // convertBrIdToString.
      sKeys.put(70, "joker");
    }
  }

  /**
   * Loaded lazily on the first getLayoutId call with a non-null tag, just as InnerBrLookup waits
   * for convertBrIdToString.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 61 entries go in: one tag for each of the 57 layouts plus four layout-h550dp tags. With
     * HashMap's default 0.75 load factor the requested 61 rounds to 64 buckets with a threshold of
     * 48, so the table resizes once while the block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      sKeys.put("layout/activity_faq_0", com.alralor.trivaa.R.layout.activity_faq);
      sKeys.put("layout/activity_history_0", com.alralor.trivaa.R.layout.activity_history);
      sKeys.put("layout/activity_how_to_play_0", com.alralor.trivaa.R.layout.activity_how_to_play);
      // Two tags, here the h550dp and default ones, map to the same R.layout.activity_intro value;
      // getLayoutId cannot separate them, while getDataBinder can.
      sKeys.put("layout-h550dp/activity_intro_0", com.alralor.trivaa.R.layout.activity_intro);
      sKeys.put("layout/activity_intro_0", com.alralor.trivaa.R.layout.activity_intro);
      sKeys.put("layout/activity_landing_0", com.alralor.trivaa.R.layout.activity_landing);
      sKeys.put("layout/activity_language_0", com.alralor.trivaa.R.layout.activity_language);
      sKeys.put("layout/activity_leader_board_0", com.alralor.trivaa.R.layout.activity_leader_board);
      sKeys.put("layout/activity_loby_0", com.alralor.trivaa.R.layout.activity_loby);
      // Second tag for activity_loby, again mapped to the one shared resource id.
      sKeys.put("layout-h550dp/activity_loby_0", com.alralor.trivaa.R.layout.activity_loby);
      sKeys.put("layout/activity_main_0", com.alralor.trivaa.R.layout.activity_main);
      sKeys.put("layout/activity_market_0", com.alralor.trivaa.R.layout.activity_market);
      sKeys.put("layout/activity_others_0", com.alralor.trivaa.R.layout.activity_others);
      sKeys.put("layout/activity_profile_0", com.alralor.trivaa.R.layout.activity_profile);
      sKeys.put("layout/activity_result_0", com.alralor.trivaa.R.layout.activity_result);
      sKeys.put("layout/activity_support_0", com.alralor.trivaa.R.layout.activity_support);
      sKeys.put("layout/activity_terms_and_privacy_0", com.alralor.trivaa.R.layout.activity_terms_and_privacy);
      sKeys.put("layout/activity_transactions_0", com.alralor.trivaa.R.layout.activity_transactions);
      sKeys.put("layout/activity_trial_game_0", com.alralor.trivaa.R.layout.activity_trial_game);
      // activity_trial_game follows the same two-tags-to-one-id pattern.
      sKeys.put("layout-h550dp/activity_trial_game_0", com.alralor.trivaa.R.layout.activity_trial_game);
      sKeys.put("layout/activity_wallet_0", com.alralor.trivaa.R.layout.activity_wallet);
      sKeys.put("layout/buy_life_dialog_layout_0", com.alralor.trivaa.R.layout.buy_life_dialog_layout);
      sKeys.put("layout/buy_life_row_0", com.alralor.trivaa.R.layout.buy_life_row);
      sKeys.put("layout/cashout_dialog_layout_0", com.alralor.trivaa.R.layout.cashout_dialog_layout);
      sKeys.put("layout/coming_message_layout_0", com.alralor.trivaa.R.layout.coming_message_layout);
      sKeys.put("layout/competition_slider_layout_0", com.alralor.trivaa.R.layout.competition_slider_layout);
      sKeys.put("layout/connection_error_dialog_layout_0", com.alralor.trivaa.R.layout.connection_error_dialog_layout);
      sKeys.put("layout/custom_tab_layout_0", com.alralor.trivaa.R.layout.custom_tab_layout);
      sKeys.put("layout/fragment_game_result_0", com.alralor.trivaa.R.layout.fragment_game_result);
      sKeys.put("layout/fragment_language_0", com.alralor.trivaa.R.layout.fragment_language);
      sKeys.put("layout/fragment_otp_0", com.alralor.trivaa.R.layout.fragment_otp);
      sKeys.put("layout/fragment_payment_profile_0", com.alralor.trivaa.R.layout.fragment_payment_profile);
      sKeys.put("layout/fragment_support_0", com.alralor.trivaa.R.layout.fragment_support);
      sKeys.put("layout/fragment_support_form_0", com.alralor.trivaa.R.layout.fragment_support_form);
      sKeys.put("layout/fragment_supprt_messages_0", com.alralor.trivaa.R.layout.fragment_supprt_messages);
      sKeys.put("layout/game_language_change_dialog_0", com.alralor.trivaa.R.layout.game_language_change_dialog);
      sKeys.put("layout/game_not_started_dialog_layout_0", com.alralor.trivaa.R.layout.game_not_started_dialog_layout);
      sKeys.put("layout/history_row_layout_0", com.alralor.trivaa.R.layout.history_row_layout);
      sKeys.put("layout/iconic_input_layout_0", com.alralor.trivaa.R.layout.iconic_input_layout);
      sKeys.put("layout/invite_dialog_layout_0", com.alralor.trivaa.R.layout.invite_dialog_layout);
      sKeys.put("layout/landing_button_layout_0", com.alralor.trivaa.R.layout.landing_button_layout);
      sKeys.put("layout/language_row_layout_0", com.alralor.trivaa.R.layout.language_row_layout);
      sKeys.put("layout/leader_board_row_layout_0", com.alralor.trivaa.R.layout.leader_board_row_layout);
      sKeys.put("layout/life_layout_row_0", com.alralor.trivaa.R.layout.life_layout_row);
      sKeys.put("layout/lives_row_0", com.alralor.trivaa.R.layout.lives_row);
      sKeys.put("layout/logout_dialog_layout_0", com.alralor.trivaa.R.layout.logout_dialog_layout);
      sKeys.put("layout/no_cashout_dialog_layout_0", com.alralor.trivaa.R.layout.no_cashout_dialog_layout);
      sKeys.put("layout/notification_permission_dialog_0", com.alralor.trivaa.R.layout.notification_permission_dialog);
      sKeys.put("layout/otp_dialog_layout_0", com.alralor.trivaa.R.layout.otp_dialog_layout);
      sKeys.put("layout/pager_layout_0", com.alralor.trivaa.R.layout.pager_layout);
      // The fourth and last h550dp tag, making 61 entries in total once every layout's default tag
      // is counted.
      sKeys.put("layout-h550dp/pager_layout_0", com.alralor.trivaa.R.layout.pager_layout);
      sKeys.put("layout/payment_history_row_layout_0", com.alralor.trivaa.R.layout.payment_history_row_layout);
      sKeys.put("layout/payment_info_entry_layout_0", com.alralor.trivaa.R.layout.payment_info_entry_layout);
      sKeys.put("layout/quit_dialog_layout_0", com.alralor.trivaa.R.layout.quit_dialog_layout);
      sKeys.put("layout/rate_dialog_layout_0", com.alralor.trivaa.R.layout.rate_dialog_layout);
      sKeys.put("layout/sent_message_layout_0", com.alralor.trivaa.R.layout.sent_message_layout);
      sKeys.put("layout/support_row_layout_0", com.alralor.trivaa.R.layout.support_row_layout);
      sKeys.put("layout/toolbar_layout_0", com.alralor.trivaa.R.layout.toolbar_layout);
      sKeys.put("layout/wallet_tab_layout_0", com.alralor.trivaa.R.layout.wallet_tab_layout);
      sKeys.put("layout/winners_row_layout_0", com.alralor.trivaa.R.layout.winners_row_layout);
      // Last entry; each tag that getDataBinder accepts appears in this map, so getLayoutId and
      // getDataBinder agree on which tags are valid.
      sKeys.put("layout/you_are_late_dialog_layout_0", com.alralor.trivaa.R.layout.you_are_late_dialog_layout);
    }
  }
}
