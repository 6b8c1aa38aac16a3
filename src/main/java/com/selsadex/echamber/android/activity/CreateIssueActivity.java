/*
 * Screen for filing a new issue: the user types a description, picks a subsystem from a spinner
 * filled from the server, and may attach photos from the gallery or camera, shown as grid
 * thumbnails. Categories are loaded by LoadCategoriesTask from onStart until categoriesLoaded is
 * set. Creation runs CreateIssueTask. Both tasks use a rest client built from the stored auth
 * cookie. Photo adds and removes go through PhotoAdapter, whose listener re-evaluates the Create
 * button.
 */
package com.selsadex.echamber.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.alexfitness.android.R;
import com.selsadex.adapter.SampledBitmapLoader;
import com.selsadex.app.settings.SerpaConfigurationUtil;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.echamber.android.util.ExpandableHeightGridView;
import com.selsadex.rest.IssueRestClient;

import java.util.ArrayList;
import java.util.List;

public class CreateIssueActivity extends BaseActionBarActivity {

    protected PhotoAdapter photoAdapter;
    protected Button createButton;
    protected EditText descriptionField;
    protected Spinner categorySpinner;
    /**
     * Set true in LoadCategoriesTask.afterDeliver; while it is false, every onStart starts another
     * load.
     */
    Boolean categoriesLoaded = false;
    protected String projectId;
    /**
     * Holds one entry per server field whose suggestions fill a spinner; onCreate adds only the
     * Subsystem entry.
     */
    protected List<CategoryEntry> categoryEntries = new ArrayList<>();
    /**
     * Destination for a camera capture. PickCameraClickListener sets it before the camera starts,
     * and it is read back when request 13 returns.
     */
    protected Uri photoUri;

    private void handlePickedImage(Uri uri) {
        // A null path means the picked URI could not be resolved to a file, which is reported with
        // a toast.
        String path = SampledBitmapLoader.getPathFromUri(uri, this);

        if (path == null) {
            showImageError();
        } else {
            addPhotoFromPath(path);
        }
    }

    private void addPhotoFromPath(String path) {
        // A null bitmap shows the image error instead of adding a photo. Adding goes through the
        // adapter, so the change listener fires.
        Bitmap bitmap = SampledBitmapLoader.decodeSampled(path, 400);
        if (bitmap == null) {
            showImageError();
        } else {
            Photo photo = new Photo(path, bitmap);
            photoAdapter.addItem(photo);
        }
    }

    private void loadCategories() {
        // Without a stored auth cookie nothing is loaded and categoriesLoaded stays false, so the
        // next onStart tries again.
        String sessionToken = SerpaPreferencesStorage.getUserAuthCookie(this);
        if (sessionToken != null) {
            IssueRestClient restClient = IssueRestClient.create(SerpaConfigurationUtil.getYtUrl(this), sessionToken, new NameValue[0]);
            LoadCategoriesTask task = new LoadCategoriesTask(this, this, getString(R.string.common_loading_message));
            task.execute(restClient);
        }
    }

    void recycleBitmaps() {
        // CreateIssueTask calls this right before the activity finishes; recycled bitmaps must not
        // be drawn again.
        for (Photo photo : photoAdapter.getItems()) {
            photo.getBitmap().recycle();
        }
    }

    final void showIssueCreatedToast() {
        LayoutInflater inflater = getLayoutInflater();
        View issueCreatedToast = inflater.inflate(R.layout.issue_created_toast_layout, null, false);

        Toast toast = new Toast(getApplicationContext());
        // The toast is shown at the top of the screen, offset 10 pixels down.
        toast.setGravity(Gravity.TOP, 0, 10);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(issueCreatedToast);
        toast.show();
    }

    private void showImageError() {
        String errorMessage = getString(R.string.cant_open_image_message);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    protected List<NameValue> buildIssueFields() {
        List<NameValue> issueFields = new ArrayList<>();
        String defaultState = getString(R.string.default_state);
        // The selected spinner text becomes the Subsystem value; getSelectedItem returns null when
        // nothing is selected.
        issueFields.add(new NameValue("Subsystem", (String) categorySpinner.getSelectedItem()));
        // Every new issue gets the state named by the default_state resource.
        issueFields.add(new NameValue("State", defaultState));
        return issueFields;
    }

    protected boolean hasDescription() {
        // Only an empty description counts as missing; whitespace-only text counts as a
        // description.
        return descriptionField.getText().length() != 0;
    }

    protected void createIssue() {
        String sessionToken = SerpaPreferencesStorage.getUserAuthCookie(this);
        List<NameValue> issueFields = buildIssueFields();

        // Without a stored auth cookie the click does nothing.
        if (sessionToken != null) {

            IssueRestClient restClient = IssueRestClient.create(SerpaConfigurationUtil.getYtUrl(this), sessionToken, new NameValue[0]);
            CreateIssueTask task = new CreateIssueTask(this, this, R.string.create_issue_progress_title, issueFields);
            task.execute(restClient);
        }
    }

    public void updateCreateButton() {
        // PhotosChangedRefresher calls this after each photo add or remove.
        createButton.setEnabled(hasDescription());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the gallery request sent by PickGalleryClickListener, and 13 is the camera request
        // from PickCameraClickListener.
        if (requestCode == 12) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                Uri selectedImageUri = data.getData();
                handlePickedImage(selectedImageUri);
            }
        } else if (requestCode == 13) {
            // A camera result does not carry the image, so the file path is taken from photoUri,
            // which was saved before the capture.
            if (resultCode == Activity.RESULT_OK && photoUri != null) {
                addPhotoFromPath(photoUri.getPath());
            }
        }
    }

    public void onAttachPhotoClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.attach_photo_dialog_title));

        // The positive button opens the camera and the negative button the gallery; both report
        // back through onActivityResult.
        DialogInterface.OnClickListener cameraClickListener = new PickCameraClickListener(this);
        builder.setPositiveButton(getString(R.string.attach_photo_from_camera_title), cameraClickListener);

        DialogInterface.OnClickListener galleryClickListener = new PickGalleryClickListener(this);
        builder.setNegativeButton(getString(R.string.attach_photo_from_gallery_title), galleryClickListener);

        AlertDialog attachPhotoDialog = builder.create();
        attachPhotoDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_issue_layout);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.new_issue);
        // This is the default result, so leaving with Back or Up reports cancellation.
        setResult(Activity.RESULT_CANCELED);

        createButton = (Button) findViewById(R.id.buttonCreateIssue);
        descriptionField = (EditText) findViewById(R.id.editTextDescription);
        categorySpinner = (Spinner) findViewById(R.id.spinnerCategory);
        // The project id is read once here; LoadCategoriesTask and CreateIssueTask read this
        // field.
        projectId = SerpaPreferencesStorage.getCurrentProjectId(this);

        CategoryAdapter categoryAdapter = new CategoryAdapter(this);
        categorySpinner.setAdapter(categoryAdapter);

        ExpandableHeightGridView gridView = (ExpandableHeightGridView) findViewById(R.id.gridView);
        // The refresher ties photo list changes to updateCreateButton.
        photoAdapter = new PhotoAdapter(this, new PhotosChangedRefresher(this));
        gridView.setAdapter(photoAdapter);

        // Subsystem is the same field name buildIssueFields sends. The loading message is shown in
        // the progress dialog while this entry's suggestions are fetched.
        categoryEntries.add(new CategoryEntry("Subsystem", getString(R.string.loading_category_message), categoryAdapter));
    }

    public void onCreateIssueClicked(View view) {
        createIssue();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start until a load has been delivered, so a load skipped for lack of
        // a cookie is retried when the screen returns.
        if (!categoriesLoaded) {
            loadCategories();
        }
    }
}
