package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for PickImage's PickImageDialog: a dialog with "Camera" and "Gallery" buttons that
 * start ACTION_IMAGE_CAPTURE / ACTION_GET_CONTENT. The picked image (a camera thumbnail is saved
 * to the cache dir first) goes back as a PickResult to the activity, which must implement
 * IPickResult; then the dialog closes.
 */
public class PickImageDialog extends DialogFragment {
    private static final String SETUP_TAG = "SETUP_TAG";
    private static final int CAMERA = 1;
    private static final int GALLERY = 2;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(SETUP_TAG, setup);
        dialog.setArguments(args);
        return dialog;
    }

    public PickImageDialog show(FragmentActivity context) {
        show(context.getSupportFragmentManager(), PickImageDialog.class.getSimpleName());
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PickSetup setup = (PickSetup) getArguments().getSerializable(SETUP_TAG);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(setup.getBackgroundColor());
        if (setup.getTitle() != null && !setup.getTitle().isEmpty()) {
            TextView title = new TextView(getContext());
            title.setText(setup.getTitle());
            title.setTextColor(setup.getTitleColor());
            layout.addView(title);
        }
        Button camera = new Button(getContext());
        camera.setText("Camera");
        camera.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA));
        layout.addView(camera);
        Button gallery = new Button(getContext());
        gallery.setText("Gallery");
        gallery.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY));
        layout.addView(gallery);
        return new AlertDialog.Builder(getContext()).setView(layout).setNegativeButton("Cancel", null).create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result ends here with no callback and the dialog stays open; the library's
        // PickImageDialog can also report cancellation through setOnPickCancel.
        if (resultCode != Activity.RESULT_OK || (requestCode != CAMERA && requestCode != GALLERY)) {
            return;
        }
        PickResult result = new PickResult();
        try {
            Uri uri;
            Bitmap bitmap;
            if (requestCode == CAMERA) {
                bitmap = (Bitmap) data.getExtras().get("data");
                File file = new File(requireContext().getCacheDir(), "pickImageResult.jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                uri = Uri.fromFile(file);
            } else {
                uri = data.getData();
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) {
                throw new IOException("No image at " + uri);
            }
            result.setUri(uri).setBitmap(bitmap);
        } catch (Exception e) {
            result.setError(e);
        }
        // Only an activity that implements IPickResult hears the result here; the library also
        // accepts a listener through setOnPickResult, which this stub lacks.
        if (getActivity() instanceof IPickResult) {
            ((IPickResult) getActivity()).onPickResult(result);
        }
        dismissAllowingStateLoss();
    }
}
