/*
 * Checks how j handles the object passed to its one-argument a, using a Controller that implements
 * ara and either records each ase it receives or throws a preset RemoteException. The first test
 * expects a controller set before a j.a object, and one set after it, to receive exactly one call
 * each. The second test expects a failing call to be logged as a warning rather than thrown out of
 * the test.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ara;
import com.google.android.gms.internal.ase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    private static class Controller implements ara {
        final List<ase> received = new ArrayList<>();
        /**
         * When set, a throws this exact object, and the log check compares it by identity.
         */
        RemoteException failure;

        @Override
        public void a(ase callbacks) throws RemoteException {
            if (failure != null) {
                throw failure;
            }
            received.add(callbacks);
        }
    }

    @Test
    public void keepsTheCallbacksForEachControllerSet() {
        j video = new j();
        Controller first = new Controller();
        video.a(first);
        assertSame(first, video.a());

        video.a(new j.a());
        // first is still set when j.a is passed, so it receives exactly one call.
        assertEquals(1, first.received.size());

        Controller second = new Controller();
        video.a(second);
        assertSame(second, video.a());
        // second is set after j.a was passed, yet it receives the object at once, also in exactly
        // one call.
        assertEquals(1, second.received.size());
    }

    @Test
    public void aFailedRemoteCallIsLogged() {
        j video = new j();
        Controller failing = new Controller();
        failing.failure = new RemoteException("gone");
        video.a(failing);

        video.a(new j.a());

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any matching entry sets the flag; the level, the exception and the exact message
            // must all match.
            logged |= item.type == Log.WARN && item.throwable == failing.failure
                    && item.msg.equals("Unable to call setVideoLifecycleCallbacks on video controller.");
        }
        assertTrue(logged);
    }
}
