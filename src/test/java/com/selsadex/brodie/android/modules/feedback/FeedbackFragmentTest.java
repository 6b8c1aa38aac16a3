/*
 * Covers the feedback screen's two-tab pager against the issue tracker. The all tab pages through
 * a club's issues with a load-more adapter, and the my tab lists the user's own; logging in and
 * out swaps the my tab between an issue list and the login providers. The public helpers are
 * shared with the create-issue test. openFeedback stores an optional session cookie before
 * starting the app so the screen can open logged in, and tracker builds a client with the app's
 * URL and project. tab, list and tap reach pager fragments, loaded lists and menu items.
 */
package com.selsadex.brodie.android.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.alexfitness.android.R;
import com.selsadex.adapter.LoadMoreAdapter;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.modules.ClubScreens;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.echamber.android.ECIssueListView;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.echamber.android.activity.LFWebActivity;
import com.selsadex.echamber.android.ui.IssueListFragment;
import com.selsadex.model.ModelData;
import com.selsadex.rest.IssueRestClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** The feedback screen's issue lists, log in and log out. */
public class FeedbackFragmentTest extends AppTest {

	/** The session of anna.fox (fb) on the tracker. */
	public static final String ANNA = "YTSESSION=fb-anna-5f3a";

	/** The app's tracker client for project CLUBFB with the given cookie. */
	public static IssueApiClient tracker(String cookie) {
		// Uses the yt_url string resource and project CLUBFB, the same project id the application
		// test expects, so this client sees the app's issues.
		return new IssueApiClient(IssueRestClient.create(RuntimeEnvironment.getApplication().getString(R.string.yt_url), cookie), "CLUBFB");
	}

	/** Starts the app, stores the club as picking it does once the club screen has the clubs, opens feedback (3). */
	public static FeedbackFragment openFeedback(String clubId, String cookie) {
		// A null cookie skips storing, so whatever session was stored before stays.
		if (cookie != null) {
			SerpaPreferencesStorage.setUserAuthCookie(cookie, RuntimeEnvironment.getApplication());
		}
		ApplicationActivity activity = ClubScreens.start();
		ClubScreens.open(activity, ClubScreens.club(clubId), 3);
		// The cast below happens only after main_container holds a FeedbackFragment.
		AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FeedbackFragment);
		return (FeedbackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
	}

	/** The fragment of the pager's tab (0 all, 1 my). */
	public static Fragment tab(FeedbackFragment feedback, int position) {
		ViewPager pager = (ViewPager) feedback.getView().findViewById(R.id.pager);
		// Asks the pager's adapter for the item at this position, which here is the tab's
		// fragment.
		return (Fragment) pager.getAdapter().instantiateItem(pager, position);
	}

	/** The issue list of a tab, once its first page has come. */
	public static ListView list(FeedbackFragment feedback, int position) {
		ListView list = (ListView) tab(feedback, position).getView().findViewById(R.id.issue_list);
		LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();
		// Done when the first page has rows, or when the adapter reports nothing more, which
		// covers an empty list.
		AppHost.waitFor(() -> adapter.getSize() > 0 || !adapter.hasMore());
		return list;
	}

	/** Taps the item with this title in the activity's options menu; it must be shown. */
	public static void tap(Activity activity, int title) {
		RoboMenu menu = new RoboMenu(activity);
		// onCreatePanelMenu fills the RoboMenu as the activity's options menu would be built.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		RoboMenuItem item = menu.findMenuItem(activity.getString(title));
		assertTrue(item.isVisible());
		item.click();
	}

	public static List<ModelData> items(ListView list) {
		return ((LoadMoreAdapter) list.getAdapter()).getItems();
	}

	/** "reporter club" of each issue of the list. */
	public static Set<String> reportersAndClubs(ListView list) {
		// A set, so order and repeats do not matter: the asserts compare which reporter and club
		// pairs appear.
		Set<String> rows = new HashSet<>();
		for (ModelData issue : items(list)) {
			rows.add(issue.getReporterFullName() + " " + issue.getAttributeValue("Instance"));
		}
		return rows;
	}

	@Test
	public void allTabPagesThroughTheClubsIssuesAndMyTabListsMine() throws Exception {
		IssueApiClient api = tracker(ANNA);
		List<NameValue> riverside = List.of(new NameValue("Instance", "Riverside"));
		// Tops Riverside up to at least 16 issues so the all tab, which loads 15 at first, needs a
		// second page; for example, with 10 existing issues, n runs from 10 to 15 and creates 6
		// fillers.
		for (int n = api.loadAllIssues(16, 0, riverside).size(); n < 16; n++) {
			api.executeCommand(api.createIssue("summary", "Page filler " + n), riverside);
		}
		// Club c2 is the one whose issues carry Riverside in the Instance field.
		FeedbackFragment feedback = openFeedback("c2", ANNA);
		ECIssueListView all = (ECIssueListView) list(feedback, 0);
		LoadMoreAdapter adapter = (LoadMoreAdapter) all.getAdapter();
		assertEquals(15, adapter.getSize());
		// Pointing the list at an unknown project makes the next page load fail, so the retry row
		// appears.
		all.setCurrentProjectId("NOPE");
		all.setSelection(adapter.getSize() - 1);
		AppHost.waitFor(adapter::isLoadFailed);
		// The retry control is taken as the last visible child, the footer row of the failed load.
		View retry = all.getChildAt(all.getChildCount() - 1);
		assertTrue(retry.hasOnClickListeners());
		// The project is restored before the retry click, so the retried load succeeds.
		all.setCurrentProjectId("CLUBFB");
		retry.performClick();
		// Scrolls to the last row and waits for each new page until the adapter reports no more
		// pages.
		while (adapter.hasMore()) {
			int loaded = adapter.getSize();
			all.setSelection(adapter.getSize() - 1);
			AppHost.waitFor(() -> adapter.getSize() > loaded || !adapter.hasMore());
		}
		assertTrue(adapter.getSize() > 15);
		// Across every page only two reporter and club pairs appear, both for Riverside.
		assertEquals(Set.of("Anna Fox Riverside", "Ivan Petrov Riverside"), reportersAndClubs(all));
		// The my tab shows only the session user's own Riverside issues.
		assertEquals(Set.of("Anna Fox Riverside"), reportersAndClubs(list(feedback, 1)));
	}

	@Test
	public void logInWithAProviderShowsMyIssues() throws Exception {
		FeedbackFragment feedback = openFeedback("c1", null);
		// The button on the logged-out my tab starts LFWebActivity by intent, and that activity is
		// then built from the same intent.
		tab(feedback, 1).getView().findViewById(R.id.fb_button).performClick();
		Intent login = shadowOf(feedback.getActivity()).getNextStartedActivity();
		LFWebActivity web = Robolectric.buildActivity(LFWebActivity.class, login).setup().get();
		// The test is the WebView's browser: it opens the page the WebView loads, keeps the page's cookie
		// under the page's own URL, follows its redirect and tells the client where it lands.
		WebView view = (WebView) web.findViewById(R.id.webViewAuth);
		String pageUrl = shadowOf(view).getLastLoadedUrl();
		HttpURLConnection page = (HttpURLConnection) new URL(pageUrl).openConnection();
		// Redirects are not followed, so the page's own Set-Cookie and Location headers can be
		// read.
		page.setInstanceFollowRedirects(false);
		CookieManager.getInstance().setCookie(pageUrl, page.getHeaderField("Set-Cookie"));
		HttpURLConnection landing = (HttpURLConnection) new URL(page.getHeaderField("Location")).openConnection();
		assertEquals(200, landing.getResponseCode());
		WebViewClient client = shadowOf(view).getWebViewClient();
		// The client is told about the landing URL as if the WebView had loaded it, and the test
		// then waits for the activity to finish.
		client.onPageStarted(view, landing.getURL().toString(), null);
		client.onPageFinished(view, landing.getURL().toString());
		AppHost.waitFor(web::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
		// The full name stored after login must be the session user's.
		assertEquals("Anna Fox", SerpaPreferencesStorage.getInstance().getString("user_full_name", web));
		// The login result is handed back to the feedback activity by hand, after which the my tab
		// lists the user's issues.
		shadowOf(feedback.getActivity()).receiveResult(login, Activity.RESULT_OK, null);
		assertEquals(Set.of("Anna Fox Central"), reportersAndClubs(list(feedback, 1)));
	}

	@Test
	public void logOutClearsTheCookieAndShowsTheLoginButtons() {
		FeedbackFragment feedback = openFeedback("c1", ANNA);
		// While logged in, the my tab is an issue list.
		assertTrue(tab(feedback, 1) instanceof IssueListFragment);
		tap(feedback.getActivity(), R.string.button_logout_title);
		// The tab turns into the provider picker asynchronously; the login state is checked only
		// after that.
		AppHost.waitFor(() -> tab(feedback, 1) instanceof FeedbackAuthProviderFragment);
		assertFalse(SerpaPreferencesStorage.isLoggedIn(feedback.getActivity()));
	}
}
