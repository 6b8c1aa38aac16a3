/*
 * Issue creation screen that adds the current club's name as an "Instance" field to the fields the
 * base activity builds. It also re-evaluates the create button after every description edit and
 * once when the screen is created.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.crashlytics.android.Crashlytics;
import com.selsadex.brodie.model.Club;
import com.selsadex.echamber.android.activity.CreateIssueActivity;
import com.selsadex.common.core.params.NameValue;

import java.util.List;

import me.melritec.app.AppPreferences;
import me.melritec.app.database.DatabaseHelperFactory;

public class FeedbackCreateIssueActivity extends CreateIssueActivity {
	
	/**
	 * Reads the current club id from preferences and looks the club up in the database. Returns
	 * null when no id is stored, which also logs a non-fatal report, or when no club has that id.
	 */
	private String getClubName() {
		String clubId = AppPreferences.getCurrentClubId(this);
		if (clubId != null) {
			Club entity = DatabaseHelperFactory.getHelper().getClubDao().findById(clubId);
			return entity != null ? entity.getName() : null;
		}
		Crashlytics.logException(new Exception("Club id must be presented in 'create issue' fragment"));
		return null;
	}
	
	@Override
	protected List<NameValue> buildIssueFields() {
		List<NameValue> fields = super.buildIssueFields();
		String instance = getClubName();
		if (instance != null) {
			fields.add(new NameValue("Instance", instance));
		} else {
			Crashlytics.logException(new Exception("Club name must be presented in 'create issue' fragment"));
		}
		return fields;
	}
	
	@Override
	protected boolean hasDescription() {
		return descriptionField.getText().length() != 0 ;
	}
	
	private void setupActionBar() {
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			bar.setDisplayHomeAsUpEnabled(true);
			bar.setDisplayUseLogoEnabled(true);
			bar.setDisplayShowCustomEnabled(true);
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar();
		descriptionField.addTextChangedListener(new IssueTextWatcher(this));
		// Sets the button state before any text is typed, since the watcher only fires on edits.
		updateCreateButton();
	}
}
