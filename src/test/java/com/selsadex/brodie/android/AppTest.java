package com.selsadex.brodie.android;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests: the app as Robolectric starts it, beside the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startHost() {
        AppHost.start();
    }

    @After
    public void stopHost() throws Exception {
        AppHost.stop();
    }
}
