/*
 * Runs the whole new-issue flow for club c1 with a stored session: the create-issue form, a
 * gallery pick, and a submit. It then queries the issue tracker to confirm what was saved. The
 * test plays both the user and the gallery app: it writes a small JPEG to the cache directory and
 * registers a cursor row for a content URI that points to that file. The description includes
 * System.nanoTime, which ties the tracker query to this run's issue.
 */
package com.selsadex.brodie.android.modules.feedback;

import static com.selsadex.brodie.android.modules.feedback.FeedbackFragmentTest.ANNA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.model.ModelData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A new issue with a category, a description and a photo from the gallery. */
public class FeedbackCreateIssueActivityTest extends AppTest {

	@Test
	public void createsTheIssueWithItsFieldsAndPhoto() throws Exception {
		FeedbackFragment feedback = FeedbackFragmentTest.openFeedback("c1", ANNA);
		// The options item starts FeedbackCreateIssueActivity by intent. The recorded intent is
		// then used to build that activity, so it gets whatever the fragment put in it.
		FeedbackFragmentTest.tap(feedback.getActivity(), R.string.action_create_issue);
		Intent newIssue = shadowOf(feedback.getActivity()).getNextStartedActivity();
		FeedbackCreateIssueActivity activity = Robolectric.buildActivity(FeedbackCreateIssueActivity.class, newIssue).setup().get();
		Spinner categories = (Spinner) activity.findViewById(R.id.spinnerCategory);
		// The categories arrive asynchronously, so the spinner is empty until this wait ends.
		AppHost.waitFor(() -> categories.getCount() > 0);
		int staff = 0;
		while (!categories.getItemAtPosition(staff).equals("Staff")) {
			staff++;
		}
		categories.setSelection(staff);
		View create = activity.findViewById(R.id.buttonCreateIssue);
		// With a category but no description, the create button is disabled; typing text enables
		// it.
		assertFalse(create.isEnabled());
		String description = "No towels after noon, " + System.nanoTime();
		((EditText) activity.findViewById(R.id.editTextDescription)).setText(description);
		assertTrue(create.isEnabled());

		View photos = activity.findViewById(R.id.gridView);
		ViewGroup form = (ViewGroup) photos.getParent();
		// The add-photo control is found by position rather than id: it is the view just before
		// the grid in their shared parent.
		form.getChildAt(form.indexOfChild(photos) - 1).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The pick intent is recorded only after the dialog click is handled, so the test waits
		// for it.
		AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// The test is the gallery: it has a small photo and answers with its content URI.
		File photo = new File(activity.getCacheDir(), "towels.jpg");
		try (FileOutputStream file = new FileOutputStream(photo)) {
			// An 8 by 8 bitmap compressed as JPEG at quality 90 gives a real image file to attach.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		Uri picked = Uri.parse("content://gallery/photos/7");
		RoboCursor row = new RoboCursor();
		// A query on the picked URI returns this file's path under MediaStore's DATA column.
		row.setColumnNames(List.of(MediaStore.Images.Media.DATA));
		row.setResults(new Object[][] {{photo.getPath()}});
		shadowOf(activity.getContentResolver()).setCursor(picked, row);
		// Delivers RESULT_OK with the picked URI back to the activity, as a gallery app would.
		shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

		create.performClick();
		// The activity finishing marks the issue as sent; a toast with a custom view is shown.
		AppHost.waitFor(activity::isFinishing);
		assertNotNull(ShadowToast.getLatestToast().getView());
		// On the tracker: anna's issue for the club with this description, its fields and photo.
		IssueApiClient tracker = FeedbackFragmentTest.tracker(ANNA);
		ModelData created = null;
		// Searches up to 100 of the user's issues for instance Central. The last one whose
		// description matches is fetched in full.
		for (ModelData issue : tracker.loadMyIssues(100, 0, List.of(new NameValue("Instance", "Central")))) {
			created = description.equals(issue.getDescription()) ? tracker.fetchIssue(issue.getIssueId()) : created;
		}
		assertNotNull(created);
		// Three attributes are joined with spaces so one assert covers category, state and
		// instance.
		assertEquals("Staff Submitted Central", created.getAttributeValue("Subsystem") + " " + created.getAttributeValue("State") + " "
				+ created.getAttributeValue("Instance"));
		assertEquals(1, created.getAttachments().size());
		// Exactly one attachment, keeping the cache file's name.
		assertEquals("towels.jpg", created.getAttachments().get(0).getName());
	}
}
