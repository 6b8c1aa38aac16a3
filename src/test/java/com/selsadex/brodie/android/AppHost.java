package com.selsadex.brodie.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import me.melritec.app.api.MelriTecService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the device does for the app and Robolectric does not: the two stand-in servers on loopback,
 * the binding of the RoboSpice service, and time for requests to come back to the main thread.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void start() {
        stubs.ClubApiServer.start();
        stubs.TrackerServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Service service = Robolectric.setupService(MelriTecService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MelriTecService.class),
                service.onBind(new Intent(app, MelriTecService.class)));
    }

    /**
     * Robolectric makes a new application for each test in the same process: what the app keeps in
     * statics (the database helper, Parse's plugins, the default event bus) goes with the old one.
     */
    public static void stop() throws Exception {
        // A SpiceManager binds from its own thread: one still starting binds while this test's binding stands.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("SpiceManagerThread")
                && t.getState() == Thread.State.RUNNABLE));
        OpenHelperManager.releaseHelper();
        Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until done holds; throws after a minute. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
