/*
 * Prints every log line of one launch for reading by eye. Its single test asserts nothing and
 * fails only if creating MyApp or launching MainActivity throws.
 */
package com.velraria.fusion;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, the app's Android host here, creates MyApp from the manifest, then MainActivity is launched
 * (create, start, resume) with the log on standard output. The normal test run leaves this class out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @BeforeClass
    public static void logToStdout() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
