package com.selsadex.echamber.android.ui;

import static org.junit.Assert.assertEquals;

import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.modules.feedback.FeedbackFragment;
import com.selsadex.brodie.android.modules.feedback.FeedbackFragmentTest;

import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The All tab's first page is all issues of the club, even when its task runs at once. */
public class IssueListFragmentTest extends AppTest {

	@Test
	public void allTabsFirstPageIsTheClubsIssuesOfEveryone() {
		// Each page task runs as soon as it is started: it sees only what the list was given before.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FeedbackFragment feedback = FeedbackFragmentTest.openFeedback("c1", FeedbackFragmentTest.ANNA);
		assertEquals(Set.of("Anna Fox Central", "Ivan Petrov Central"),
				FeedbackFragmentTest.reportersAndClubs(FeedbackFragmentTest.list(feedback, 0)));
	}
}
