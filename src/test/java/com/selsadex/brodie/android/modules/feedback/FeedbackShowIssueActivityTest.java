/*
 * Checks the issue detail screen in two ways: reached by tapping an issue in the feedback list,
 * and started directly by its id. The detail screen's data arrives asynchronously, so every read
 * of its list goes through detail(), which waits until the header row is on the list. The helpers
 * unwrap the header adapter to reach the comment rows. The second test checks that a comment sent
 * from the comment screen reaches the issue screen once that screen gets the result.
 */
package com.selsadex.brodie.android.modules.feedback;

import static com.selsadex.brodie.android.modules.feedback.FeedbackFragmentTest.ANNA;
import static com.selsadex.brodie.android.modules.feedback.FeedbackFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.echamber.android.activity.SerpaCommentActivity;
import com.selsadex.model.CommentBase;
import com.selsadex.model.ModelData;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The issue screen, and a comment on it. */
public class FeedbackShowIssueActivityTest extends AppTest {

	/** The issue screen's list, once the issue has come and its header is on it. */
	private static ListView detail(Activity activity) {
		// Waiting for a header matters because ListView wraps its adapter in a
		// HeaderViewListAdapter only once a header view is added, and comments() relies on that
		// wrapper.
		ListView list = (ListView) activity.findViewById(R.id.listView);
		AppHost.waitFor(() -> list.getHeaderViewsCount() > 0);
		return list;
	}

	/**
	 * The cast to a generic adapter type cannot be checked at run time because of erasure.
	 */
	@SuppressWarnings("unchecked")
	private static List<CommentBase> comments(ListView detail) {
		// Fails with a ClassCastException if called before detail() has seen the header.
		return ((ArrayListAdapter<CommentBase>) ((HeaderViewListAdapter) detail.getAdapter()).getWrappedAdapter()).getItems();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void tappingAnIssueShowsItsHeaderClubAttachmentsAndComments() {
		FeedbackFragment feedback = FeedbackFragmentTest.openFeedback("c1", null);
		ListView all = FeedbackFragmentTest.list(feedback, 0);
		List<ModelData> issues = FeedbackFragmentTest.items(all);
		int position = 0;
		// Finds the row of CLUBFB-1 by scanning; if no such issue is listed, get() throws
		// IndexOutOfBoundsException and the test fails there.
		while (!issues.get(position).getIssueId().equals("CLUBFB-1")) {
			position++;
		}
		// The id passed is the position itself, so each of position and id is the found index.
		all.performItemClick(all.getAdapter().getView(position, null, all), position, position);
		// The fragment only starts the detail screen; its intent is caught here and replayed to
		// build that activity.
		Intent show = shadowOf(feedback.getActivity()).getNextStartedActivity();
		ActivityController<FeedbackShowIssueActivity> controller = Robolectric.buildActivity(FeedbackShowIssueActivity.class, show).setup();
		ListView detail = detail(controller.get());
		// Position 0 of the wrapped adapter is the header, because header views come before the
		// data rows.
		View header = detail.getAdapter().getView(0, null, detail);
		// Joining the four fields with spaces checks them all in one assertion.
		assertEquals("Equipment In Progress Anna Fox Central", text(header, R.id.textViewCategory) + " " + text(header, R.id.textViewStatus)
				+ " " + text(header, R.id.textViewAuthorName) + " " + text(header, R.id.textViewInstance));
		// The description goes into the WebView through loadDataWithBaseURL, so the shadow's
		// recorded data holds the text.
		assertTrue(shadowOf((WebView) header.findViewById(R.id.webViewDescription)).getLastLoadDataWithBaseURL().data
				.contains("The belt of treadmill 3 slips"));
		GridView attachments = (GridView) header.findViewById(R.id.gridView);
		assertEquals(1, attachments.getAdapter().getCount());
		assertEquals("treadmill.jpg", text(attachments.getAdapter().getView(0, null, attachments), R.id.attachment_name));
		assertEquals("Treadmill 5 does the same.", comments(detail).get(0).getText());
		// Turned, the screen keeps its one issue fragment, which shows the issue again.
		controller.recreate();
		assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
		// The list is looked up again on the recreated activity, because the old list belongs to
		// the destroyed one.
		assertEquals(1, detail(controller.get()).getHeaderViewsCount());
	}

	@Test
	public void aSentCommentShowsWhenTheIssueIsLoadedAgainUnderOneHeader() {
		Context app = RuntimeEnvironment.getApplication();
		// ANNA's cookie is stored before the issue screen is built.
		SerpaPreferencesStorage.setUserAuthCookie(ANNA, app);
		// Starts the issue screen straight from an intent with the issueId extra, without the
		// feedback list.
		Intent show = new Intent(app, FeedbackShowIssueActivity.class).putExtra("issueId", "CLUBFB-3");
		FeedbackShowIssueActivity activity = Robolectric.buildActivity(FeedbackShowIssueActivity.class, show).setup().get();
		ListView detail = detail(activity);
		// New comments are expected at the end, so with before = 2 the sent one must appear at
		// index 2 in a list of 3.
		int before = comments(detail).size();
		tap(activity, R.string.create_content_action);
		// The comment screen is started by the issue screen; its intent is caught and replayed.
		Intent write = shadowOf(activity).getNextStartedActivity();
		SerpaCommentActivity comment = Robolectric.buildActivity(SerpaCommentActivity.class, write).setup().get();
		((EditText) comment.findViewById(R.id.add_comment_text)).setText("Cleaned at 9 pm now.");
		tap(comment, R.string.do_create_comment_action);
		// The comment screen finishes once sending succeeds, and that finish is what is waited for
		// here.
		AppHost.waitFor(comment::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
		assertEquals(comment.getString(R.string.comment_sent), ShadowToast.getTextOfLatestToast());
		// Robolectric does not pass the result back by itself, so RESULT_OK is delivered to the
		// issue screen by hand to make it load again.
		shadowOf(activity).receiveResult(write, Activity.RESULT_OK, null);
		AppHost.waitFor(() -> comments(detail).size() == before + 1);
		assertEquals("Cleaned at 9 pm now.", comments(detail).get(before).getText());
		// Loading again must not add a second header.
		assertEquals(1, detail.getHeaderViewsCount());
	}
}
