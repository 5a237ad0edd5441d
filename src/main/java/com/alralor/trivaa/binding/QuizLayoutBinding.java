package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.viewmodel.MainViewModel;

import me.grantland.widget.AutofitTextView;

/**
 * Abstract holder for the quiz layout's views and its MainViewModel variable. Every view field is
 * final and assigned once in the constructor; subclasses supply the binding logic and
 * setViewModel.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RelativeLayout firstContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout secondContainer;
    @NonNull
    public final AutofitTextView firstAutofitText;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final RelativeLayout thirdContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final AutofitTextView secondAutofitText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RelativeLayout fourthContainer;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final ImageView seventhImage;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ImageView eighthImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button sixthButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RelativeLayout fifthContainer;
    @NonNull
    public final AutofitTextView thirdAutofitText;
    @NonNull
    public final LinearLayout answersLayout;
    @NonNull
    public final ImageView ninthImage;
    @NonNull
    public final ImageView tenthImage;
    @NonNull
    public final RelativeLayout sixthContainer;
    @NonNull
    public final RelativeLayout seventhContainer;
    @NonNull
    public final TextView remainingTimeText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final AutofitTextView fourthAutofitText;
    @NonNull
    public final RelativeLayout eighthContainer;
    @NonNull
    public final ImageView eleventhImage;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RelativeLayout ninthContainer;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final RelativeLayout tenthContainer;
    @NonNull
    public final Button seventhButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final RelativeLayout eleventhContainer;
    @NonNull
    public final AutofitTextView fifthAutofitText;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final RelativeLayout twelfthContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AutofitTextView sixthAutofitText;
    @NonNull
    public final ImageView twelfthImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView thirteenthImage;
    @NonNull
    public final Button eighthButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button ninthButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final Button tenthButton;
    @NonNull
    public final TextView footnoteText;
    // variables
    @Bindable
    protected MainViewModel viewModel;

    /**
     * Views arrive by position, and each argument is stored in the field of the same name. A
     * subclass must pass them in exactly this order, since swapping two views of the same type
     * still compiles but binds the wrong view. localFieldCount is only forwarded and must equal
     * the number of observable slots the subclass registers.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , Button primaryButton
        , ImageView firstImage
        , ImageView secondImage
        , RelativeLayout firstContainer
        , ConstraintLayout rootLayout
        , RelativeLayout secondContainer
        , AutofitTextView firstAutofitText
        , LinearLayout firstLinearLayout
        , LinearLayout secondLinearLayout
        , RelativeLayout thirdContainer
        , TextView subtitleText
        , TextView captionText
        , AutofitTextView secondAutofitText
        , TextView footerText
        , ImageView thirdImage
        , ConstraintLayout contentLayout
        , ImageView fourthImage
        , ImageView fifthImage
        , ImageView sixthImage
        , Button secondButton
        , TextView valueText
        , RelativeLayout fourthContainer
        , Button thirdButton
        , ImageView seventhImage
        , Button fourthButton
        , TextView labelText
        , Button fifthButton
        , ConstraintLayout bodyLayout
        , ImageView eighthImage
        , ScrollView scrollView
        , Button sixthButton
        , TextView hintText
        , ConstraintLayout headerLayout
        , LinearLayout statsLayout
        , TextView statusText
        , RelativeLayout fifthContainer
        , AutofitTextView thirdAutofitText
        , LinearLayout answersLayout
        , ImageView ninthImage
        , ImageView tenthImage
        , RelativeLayout sixthContainer
        , RelativeLayout seventhContainer
        , TextView remainingTimeText
        , TextView summaryText
        , AutofitTextView fourthAutofitText
        , RelativeLayout eighthContainer
        , ImageView eleventhImage
        , TextView counterText
        , TextView countText
        , RelativeLayout ninthContainer
        , TextView timerText
        , RelativeLayout tenthContainer
        , Button seventhButton
        , FrameLayout contentFrame
        , TextView descriptionText
        , LinearLayout thirdLinearLayout
        , RelativeLayout eleventhContainer
        , AutofitTextView fifthAutofitText
        , LinearLayout fourthLinearLayout
        , RelativeLayout twelfthContainer
        , TextView nameText
        , AutofitTextView sixthAutofitText
        , ImageView twelfthImage
        , View divider
        , ImageView thirteenthImage
        , Button eighthButton
        , TextView messageText
        , Button ninthButton
        , TextView infoText
        , Button tenthButton
        , TextView footnoteText
        ) {
        // The base constructor runs first and sizes the observer slots from localFieldCount before
        // any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstContainer = firstContainer;
        this.rootLayout = rootLayout;
        this.secondContainer = secondContainer;
        this.firstAutofitText = firstAutofitText;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdContainer = thirdContainer;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.secondAutofitText = secondAutofitText;
        this.footerText = footerText;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.secondButton = secondButton;
        this.valueText = valueText;
        this.fourthContainer = fourthContainer;
        this.thirdButton = thirdButton;
        this.seventhImage = seventhImage;
        this.fourthButton = fourthButton;
        this.labelText = labelText;
        this.fifthButton = fifthButton;
        this.bodyLayout = bodyLayout;
        this.eighthImage = eighthImage;
        this.scrollView = scrollView;
        this.sixthButton = sixthButton;
        this.hintText = hintText;
        this.headerLayout = headerLayout;
        this.statsLayout = statsLayout;
        this.statusText = statusText;
        this.fifthContainer = fifthContainer;
        this.thirdAutofitText = thirdAutofitText;
        this.answersLayout = answersLayout;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.sixthContainer = sixthContainer;
        this.seventhContainer = seventhContainer;
        this.remainingTimeText = remainingTimeText;
        this.summaryText = summaryText;
        this.fourthAutofitText = fourthAutofitText;
        this.eighthContainer = eighthContainer;
        this.eleventhImage = eleventhImage;
        this.counterText = counterText;
        this.countText = countText;
        this.ninthContainer = ninthContainer;
        this.timerText = timerText;
        this.tenthContainer = tenthContainer;
        this.seventhButton = seventhButton;
        this.contentFrame = contentFrame;
        this.descriptionText = descriptionText;
        this.thirdLinearLayout = thirdLinearLayout;
        this.eleventhContainer = eleventhContainer;
        this.fifthAutofitText = fifthAutofitText;
        this.fourthLinearLayout = fourthLinearLayout;
        this.twelfthContainer = twelfthContainer;
        this.nameText = nameText;
        this.sixthAutofitText = sixthAutofitText;
        this.twelfthImage = twelfthImage;
        this.divider = divider;
        this.thirteenthImage = thirteenthImage;
        this.eighthButton = eighthButton;
        this.messageText = messageText;
        this.ninthButton = ninthButton;
        this.infoText = infoText;
        this.tenthButton = tenthButton;
        this.footnoteText = footnoteText;
    }
    public abstract void setViewModel(@Nullable com.alralor.trivaa.viewmodel.MainViewModel viewModel);

}
