package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.InviteDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.UserProfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share dialog for the referral invite. All texts come from preference keys, and the user's
 * nickname doubles as the referral code.
 */
public class InviteDialog extends BindingDialog {
    private View.OnClickListener onShareClickListener = this::onShareButtonClick;

    public InviteDialog(final Context context) {
        super(context);
    }

    public InviteDialog(final Context context, final BindingDialogListener listener) {
        super(context, listener);
    }

    /**
     * Called with the binding inflated from getLayoutId(), so the cast holds only while that
     * layout generates InviteDialogLayoutBinding.
     */
    @Override
    protected void bindViews(final ViewDataBinding dialogBinding) {
        InviteDialogLayoutBinding bindingBase = (InviteDialogLayoutBinding) dialogBinding;
        bindingBase.titleText.setText(Utils.getPreferenceValue("SHARE_SCREEN_TITLE"));
        bindingBase.descriptionText.setText(Utils.getPreferenceValue("SHARE_SCREEN_DESCRIPTION"));
        bindingBase.referralLabel.setText(Utils.getPreferenceValue("COMMON_REFERRAL_CODE_LABEL"));
        // Requires at least one stored user profile; the first one is taken as the current user.
        bindingBase.nicknameText.setText(((UserProfile) PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0)).getNickname());
        bindingBase.shareButton.setText(Utils.getPreferenceValue("SHARE_BUTTON_MESSAGE_DESCRIPTION"));
        bindingBase.shareButton.setOnClickListener(onShareClickListener);
    }

    /**
     * Only the share button's id triggers sharing; clicks from any other view are ignored.
     */
    private void onShareButtonClick(final View view) {
        if (view.getId() == R.id.share_dialog_button) {
            shareInvite();
        }
    }

    /**
     * Renders the invite image, writes it to the external cache and opens a chooser that sends the
     * image with the nickname link as text.
     */
    private void shareInvite() {
        String nickName = ((UserProfile) PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0)).getNickname();
        String shareTitle = Utils.getPreferenceValue("REFERRAL_SOCIAL_MEDIA_SHARE_IMAGE_TITLE");
        String shareMessage = Utils.getPreferenceValue("REFERRAL_SHARE_ANDROID_DESCRIPTION");
        String codeLabel = Utils.getPreferenceValue("COMMON_REFERRAL_CODE_LABEL");
        // The nickname is appended to the link unencoded, the same value drawn as the referral
        // code below.
        String shareLink = "https://www.quizapp.example/getapp?nickname=" + nickName;
        // The nickname is passed as refCode, so the code printed on the image is the nickname.
        Bitmap bitmap = createShareImage(
                getContext(),
                R.drawable.sharebackground,
                shareTitle,
                shareMessage,
                codeLabel,
                nickName
        );
        // One fixed file name, so each share overwrites the previous image.
        File file = new File(getContext().getExternalCacheDir(), "trivaa.png");
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // external cache, otherwise getUriForFile throws IllegalArgumentException. The URI depends
        // only on the path, so it can be built before the file is written.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.alralor.trivaa.provider", file);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 80 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();
            file.setReadable(true, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Lets the app picked in the chooser read the content URI without holding storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The provider derives the MIME type from the file extension, here image/png.
        shareIntent.setDataAndType(uri, getContext().getContentResolver().getType(uri));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        getContext().startActivity(Intent.createChooser(shareIntent, "Choose an app"));
    }

    /**
     * Draws the title, description, referral code label and referral code
     * onto a mutable copy of the given drawable.
     *
     * @return the drawn bitmap, or null if drawing fails
     */
    private Bitmap createShareImage(final Context context, final int resourceId, final String title,
                                    final String titleDescription, final String shareCodeLabel, final String refCode) {
        try {
            final Resources resources = context.getResources();
            // Density turns the dp-like constants below into pixels, e.g. at density 2.0 a size of
            // 32 gives 64 px text.
            final float scale = resources.getDisplayMetrics().density;
            Bitmap backgroundBitmap = BitmapFactory.decodeResource(resources, resourceId);
            Bitmap.Config bitmapConfig = backgroundBitmap.getConfig();
            // set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            backgroundBitmap = backgroundBitmap.copy(bitmapConfig, true);
            final Canvas canvas = new Canvas(backgroundBitmap);
            // new antialiased Paint
            final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            //---------------------Title-------------------------------
            paint.setColor(Color.rgb(255, 255, 255));
            // text size in pixels
            paint.setTextSize((int) (32 * scale));
            // Typeface.create falls back to the default family with the bold style when no family
            // of this name is found.
            paint.setTypeface(Typeface.create("Heritage", Typeface.BOLD));
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
            // Title wraps 16 units narrower than the bitmap, e.g. 1080 - 32 = 1048 px at density
            // 2.0.
            final int canvasWidth = canvas.getWidth() - (int) (16 * scale);
            final StaticLayout titleLayout = new StaticLayout(title, paint, canvasWidth,
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            final int titleHeight = titleLayout.getHeight(); // height in pixels
            // Get the xPos of canvas from center
            final float xPos = (canvas.getWidth() - canvasWidth) / 25.5f;
            // Get the yPos of text
            final float yPos = (canvas.getHeight() - titleHeight) / 4.5f;
            // Each block saves and restores around its translate so the next block's offsets start
            // from the canvas origin again instead of adding up.
            canvas.save();
            canvas.translate(xPos, yPos); // The xPos and yPos using to position the static layout
            titleLayout.draw(canvas);
            canvas.restore();
            //---------------------Description-------------------------------
            final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            int descriptionColor = Color.rgb(255, 255, 255);
            descriptionPaint.setColor(descriptionColor);
            // text size in pixels
            descriptionPaint.setTextSize((int) (26 * scale));
            descriptionPaint.setTypeface(Typeface.create("Heritage", Typeface.BOLD));
            descriptionPaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
            // Description, label and code wrap to almost the full width (1 unit less), so their x
            // offsets come out below one pixel, e.g. (1080 - 1078) / 6 ≈ 0.33 px at density 2.0.
            final int descriptionCanvasWidth = canvas.getWidth() - (int) (1 * scale);
            final StaticLayout descriptionLayout = new StaticLayout(titleDescription, descriptionPaint, descriptionCanvasWidth,
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            final int descriptionHeight = descriptionLayout.getHeight(); // height in pixels
            // Get the xPos of canvas from center
            final float descriptionXPos = (canvas.getWidth() - descriptionCanvasWidth) / 6f;
            // Vertical placement is a fixed fraction of the free height, e.g. (1920 - 200) / 2.3 ≈
            // 748 px.
            final float descriptionYPos = (canvas.getHeight() - descriptionHeight) / 2.3f;

            canvas.save();
            canvas.translate(descriptionXPos, descriptionYPos); // The xPos and yPos using to position the static layout
            descriptionLayout.draw(canvas);
            canvas.restore();
            //-----------------------Referral Code Label---------------------------------

            final TextPaint codeLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            codeLabelPaint.setColor(Color.rgb(255, 255, 255));
            // text size in pixels
            codeLabelPaint.setTextSize((int) (26 * scale));
            codeLabelPaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
            codeLabelPaint.setTypeface(Typeface.create("Heritage", Typeface.BOLD));

            final int canvasWidthForLabel = canvas.getWidth() - (int) (1 * scale);
            final StaticLayout referralCodeLabelLayout = new StaticLayout(shareCodeLabel, codeLabelPaint, canvasWidthForLabel,
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            final int codelabelHeight = descriptionLayout.getHeight(); // height in pixels
            // Get the xPos of canvas from center
            final float codeLabelXPos = (canvas.getWidth() - canvasWidthForLabel) / 3.3f;
            // Dividing by 1.4 puts the label above the code, which divides by 1.3, e.g. 1720 / 1.4
            // ≈ 1229 px versus 1720 / 1.3 ≈ 1323 px.
            final float codeLabelYPos = (canvas.getHeight() - codelabelHeight) / 1.4f;

            canvas.save();
            canvas.translate(codeLabelXPos, codeLabelYPos); // The xPos and yPos using to position the static layout
            referralCodeLabelLayout.draw(canvas);
            canvas.restore();
            //-----------------------Referral Code-------------------------------

            final TextPaint referralCodePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            referralCodePaint.setColor(Color.rgb(255, 255, 255));
            // text size in pixels
            referralCodePaint.setTextSize((int) (32 * scale));
            referralCodePaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
            referralCodePaint.setTypeface(Typeface.create("Heritage", Typeface.BOLD));

            final int canvasWidthForSenderName = canvas.getWidth() - (int) (1 * scale);
            final StaticLayout senderNameLayout = new StaticLayout(refCode, referralCodePaint, canvasWidthForSenderName,
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            final int codeHeight = descriptionLayout.getHeight(); // height in pixels
            // Get the xPos of canvas from center
            final float codextPos = (canvas.getWidth() - canvasWidthForSenderName) / 3.3f;
            final float codeYPos = (canvas.getHeight() - codeHeight) / 1.3f;

            canvas.save();
            canvas.translate(codextPos, codeYPos); // The xPos and yPos using to position the static layout
            senderNameLayout.draw(canvas);
            canvas.restore();
            return backgroundBitmap;

        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_dialog_layout;
    }
}
