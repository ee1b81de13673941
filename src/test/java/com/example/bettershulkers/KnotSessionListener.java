package com.example.bettershulkers;

import net.fabricmc.loader.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the mod once; JUnit then loads the tests through Knot, so the mixins apply.
public class KnotSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Tests load through this class loader, so the mixins apply to them; if Knot fails to
            // start, the whole session stops.
            Thread.currentThread().setContextClassLoader(Knot.start());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
