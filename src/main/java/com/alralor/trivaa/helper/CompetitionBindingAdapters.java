/*
 * Static binding adapters that set visibility, backgrounds, icons and a blink animation on the
 * competition card views. Each value comes from a Competition and its numeric type. Every game
 * adapter goes through hasGame first, so for a null or empty competition the game views are hidden
 * or left untouched. Only the no-competition card then decides visibility on its own.
 */
package com.alralor.trivaa.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alralor.trivaa.R;
import com.alralor.trivaa.model.Competition;

/**
 * Binding adapters for the competition cards of the main screen. A null competition means the
 * page is not loaded yet; an empty one is a placeholder card with no game.
 */
public class CompetitionBindingAdapters {

    /**
     * Shows the game card with its current button background, or hides it for a placeholder.
     */
    public static void bindCompetitionBackground(ConstraintLayout layout, Competition competition, int background) {
        layout.setVisibility(hasGame(competition) ? View.VISIBLE : View.GONE);
        // 0 means no background was chosen, so the layout keeps its current one and a zero id
        // never reaches setBackgroundResource.
        if (background != 0)
            layout.setBackgroundResource(background);
    }

    /**
     * Shows the "no competition" card only for a placeholder.
     */
    public static void bindNoCompetitionBackground(RelativeLayout layout, Competition competition) {
        // A null competition hides this card too, so neither card shows while nothing is loaded.
        layout.setVisibility(competition != null && competition.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The join face of the flipping button always carries the active background of its game.
     */
    public static void bindGameJoinBackground(RelativeLayout layout, Competition competition) {
        if (!hasGame(competition))
            return;
        // Type 4 maps to the big, 3 to the mega and 1 to the pro active background. Any other type
        // gives 0, which leaves the background unchanged.
        int background = competition.getType() == 4 ? R.drawable.big_active_game_button_background
                : competition.getType() == 3 ? R.drawable.mega_active_game_button_background
                : competition.getType() == 1 ? R.drawable.pro_active_game_button_background : 0;
        if (background != 0)
            layout.setBackgroundResource(background);
    }

    public static void bindGameButtonIcon(ImageView imageView, Competition competition) {
        bindIcon(imageView, competition);
    }

    /**
     * The back face of the flipping button gets the same icon as the front.
     */
    public static void bindGameButtonBackIcon(ImageView imageView, Competition competition) {
        bindIcon(imageView, competition);
    }

    /**
     * Blinks the text while the game can be joined, and stops it otherwise.
     */
    public static void animateBlink(TextView textView, boolean blink) {
        if (!blink) {
            // Stops a blink started by an earlier binding pass on this view.
            textView.clearAnimation();
            return;
        }
        // Fades between full and 20% opacity, 500 ms each way, reversing forever, so one full
        // blink cycle takes one second.
        Animation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        textView.startAnimation(animation);
    }

    /**
     * Types 3 and 4 (the weekly and monthly games) get their premium icons; the others keep the
     * layout's icon.
     */
    private static void bindIcon(ImageView imageView, Competition competition) {
        if (!hasGame(competition))
            return;
        // Other types never reset the image, so the view keeps whatever icon it already shows.
        if (competition.getType() == 3)
            imageView.setImageResource(R.drawable.premium_game_icon);
        else if (competition.getType() == 4)
            imageView.setImageResource(R.drawable.premium_game_icon2);
    }

    /**
     * Shared guard: true only for a loaded competition that is not a placeholder.
     */
    private static boolean hasGame(Competition competition) {
        return competition != null && !competition.isEmpty();
    }
}
