/*
 * Base activity that shows the action-bar Up arrow and makes it behave like the Back button.
 */
package com.selsadex.echamber.android.activity;

import android.os.Bundle;
import android.view.MenuItem;

public class BaseActionBarActivity extends android.support.v7.app.AppCompatActivity
{
    /**
     * This must be false before onCreate is called if a subclass wants no Up arrow, because it is
     * read only there.
     */
    protected boolean homeButtonEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (homeButtonEnabled)
        {
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            // This is null when the theme supplies no action bar; in that case nothing is set.
            if (actionBar != null)
            {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        boolean result;
        switch (menuItem.getItemId())
        {
            // Up presses are consumed here and routed to onBackPressed, so Up behaves exactly like
            // Back.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

}
