package com.alralor.trivaa.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityProfileBinding;
import com.alralor.trivaa.helper.CircleImageTransformation;
import com.alralor.trivaa.helper.DialogHelper;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Language;
import com.alralor.trivaa.viewmodel.ProfileEditViewModel;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Binding and view model are set only in onBindingReady. For a visitor that runs after phone login
 * succeeds, so until then both are null.
 */
public class ProfileActivity extends ProfileRequiredActivity implements IPickResult {

    private ActivityProfileBinding binding;

    private ProfileEditViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and binding are handled by ProfileRequiredActivity through
        // getLayoutResId and onBindingReady.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public void onBindingReady(ViewDataBinding binding) {

        this.binding = (ActivityProfileBinding) binding;
        this.binding.hiddenSection.setVisibility(View.GONE);
        // Must exist before configureInputs, which reads the reference code from it.
        viewModel = new ProfileEditViewModel();
        configureInputs();
        this.binding.setViewModel(viewModel);
        bindBackButton(this.binding.toolbarBinding.backButton);


    }

    /**
     * Applies only to non-visitors. A reference code that is already set locks the field and shows
     * the lock marker, so it can't be changed.
     */
    private void configureInputs() {
        if (!Utils.hasVisitorId()) {
            binding.referenceCodeInput.requestFocus();
            // Block the text-selection menu on the nickname field
            binding.nicknameInput.setCustomSelectionActionModeCallback(
                    new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            // Returning false from onCreateActionMode aborts the action mode, so
                            // no copy/paste menu appears on the nickname.
                            menu.clear();
                            return false;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            menu.clear();
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            item.setVisible(false);
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {

                        }
                    });
            binding.nicknameInput.setLongClickable(false);
            binding.nicknameInput.setCursorVisible(false);
            if (viewModel.getReferralNickName() != null) {
                binding.referenceCodeInput.setEnabled(false);
                binding.referenceCodeInput.setClickable(false);
                binding.referenceCodeLocked.setVisibility(View.VISIBLE);
                binding.referenceCodeLayout.setClickable(false);
            }

        }
    }

    @Override
    public void onEventReceived(EventbusObject event) {
        switch (event.getKey()) {
            // Key 1001 closes this screen.
            case 1001:
                finish();
                break;
        }
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.changeProfile:
            case R.id.profileImage:

                PickImageDialog.build(new PickSetup().setFlip(true).setTitleColor((getResources().getColor(R.color.colorPrimary))).setProgressText("")).show(this);
                break;

            case R.id.changeCountry:
                // 2000 is the request code matched in onActivityResult to read the chosen country.
                startActivityForResult(new Intent(this, LanguageActivity.class), 2000);
                break;

            case R.id.editNickname:
                focusNickname();
                break;
            case R.id.imgInfoReferenceCode:
                DialogHelper.showReferralDialog(this);
                break;
        }
    }

    private void focusNickname() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        binding.nicknameInput.requestFocus();
        // Places the cursor after the last character, e.g. at 5 for a five-letter nickname.
        binding.nicknameInput.setSelection(binding.nicknameInput.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only data is checked here, not resultCode. The "country" extra must be a serializable
        // Language.
        if (requestCode == 2000 && data != null) {
            viewModel.selectCountry((Language) data.getSerializableExtra("country"));
        }

        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            Uri result = UCrop.getOutput(data);
            Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 100. NO_WRAP keeps the Base64 text on one line with no line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            String image64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);

            // Also inserts the image into MediaStore as a new gallery entry, and loads that Uri
            // into the round profile image. When the media store refuses the insert (no storage
            // permission, for example), the cropped file itself is shown.
            Uri saved = saveImageToMediaStore(getApplicationContext(), bitmap);
            Picasso.with(this).load(saved != null ? saved : result).transform(new CircleImageTransformation()).into(binding.profileImage);

            viewModel.setProfileImage(image64);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            // The crop failed: the image stays as it was, and the user is told.
            Toast.makeText(this, Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onPickResult(PickResult listener) {
        if (listener.getError() == null) {
            Bitmap bitmap = listener.getBitmap();
            // The crop goes to the fixed cache file profileImage.jpg, which is overwritten on each
            // pick. It is square (1:1) and capped at the picked bitmap's width and height.
            UCrop.of(listener.getUri(), Uri.fromFile(new File(getCacheDir(), "profileImage.jpg"))).withAspectRatio(1.0F, 1.0F).withMaxResultSize(bitmap.getWidth(), bitmap.getHeight()).start(ProfileActivity.this);

        }
    }

    /**
     * Each call adds a new "Profile" image to the shared media store; null when the store refuses it.
     */
    public Uri saveImageToMediaStore(Context context, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Profile", null);
        // insertImage answers null when the insert fails.
        return path == null ? null : Uri.parse(path);
    }
}
