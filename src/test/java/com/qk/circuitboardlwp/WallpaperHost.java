/*
 * Stands in for the system side of a live wallpaper under Robolectric: it marks the default
 * display on, binds MainActivity through its IWallpaperService, attaches an engine through a
 * connection that keeps the engine wrapper, and then shows the engine. Later calls all go through
 * that wrapper, so the constructor must finish before setVisible, swipe or close. Each step that
 * posts work to the main looper is followed by idle, because Robolectric's paused looper runs
 * nothing until told.
 */
package com.qk.circuitboardlwp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Binder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplayManagerGlobal;

/** Does Android's part for a live wallpaper: binds MainActivity and attaches an engine as the system does. */
final class WallpaperHost {
    /**
     * The bound service itself, which the tests read for its scene, camera and preferences.
     */
    final MainActivity service;
    /**
     * Set only by the connection's attachEngine callback, which arrives when the main looper is
     * idled after attach.
     */
    private IWallpaperEngine engineWrapper;

    WallpaperHost(final boolean preview) throws Exception {
        // Visibility and offsets reach an engine only while the display is on.
        final DisplayInfo info = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY);
        info.committedState = Display.STATE_ON;
        // changeDisplay is not public on the shadow, so it is reached by reflection and given the
        // edited info so the display is reported as on.
        final Method changeDisplay = ShadowDisplayManagerGlobal.class.getDeclaredMethod("changeDisplay", int.class, DisplayInfo.class);
        changeDisplay.setAccessible(true);
        changeDisplay.invoke(Shadow.extract(DisplayManagerGlobal.getInstance()), Display.DEFAULT_DISPLAY, info);

        // setupService creates the service and runs its onCreate before it is bound.
        service = Robolectric.setupService(MainActivity.class);
        // Only attachEngine keeps anything; the other callbacks are left empty and setWallpaper
        // returns null.
        final IWallpaperConnection connection = new IWallpaperConnection.Stub() {
            @Override public void attachEngine(IWallpaperEngine engine, int displayId) { engineWrapper = engine; }
            @Override public void engineShown(IWallpaperEngine engine) { }
            @Override public android.os.ParcelFileDescriptor setWallpaper(String name) { return null; }
            @Override public void onWallpaperColorsChanged(android.app.WallpaperColors colors, int displayId) { }
            @Override public void onLocalWallpaperColorsChanged(android.graphics.RectF area, android.app.WallpaperColors colors, int displayId) { }
        };
        // The arguments are the connection, a window token, a window type, the preview flag, a
        // requested size of 480 by 800, empty padding, the default display, a which value of 1 and
        // no extra info.
        IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
                .attach(connection, new Binder(), 2013, preview, 480, 800, new Rect(), Display.DEFAULT_DISPLAY, 1, null);
        // Attaching queues the engine's creation on the main looper; without this idle
        // engineWrapper would still be null below.
        idle();
        // Attaching reports the engine visible, then hidden until the system shows its window.
        setVisible(true);
    }

    void setVisible(final boolean visible) throws Exception {
        // The wrapper posts the change to the main looper, so idle is what delivers it to the
        // engine.
        engineWrapper.setVisibility(visible);
        idle();
    }

    /** A home-screen swipe: the engine window's wallpaper offsets. */
    void swipe(final float xOffset) throws Exception {
        // The wrapper keeps its engine in mEngine and the engine keeps its window in mWindow; both
        // are private, hence the reflection.
        final Field engineField = engineWrapper.getClass().getDeclaredField("mEngine");
        engineField.setAccessible(true);
        final Field windowField = WallpaperService.Engine.class.getDeclaredField("mWindow");
        windowField.setAccessible(true);
        final Object window = windowField.get(engineField.get(engineWrapper));
        // After x come y 0.5, x step 0.25 for five home-screen pages, y step 0, zoom 1 and no
        // sync; only xOffset changes between swipes.
        window.getClass().getMethod("dispatchWallpaperOffsets", float.class, float.class, float.class, float.class, float.class, boolean.class)
                .invoke(window, xOffset, 0.5f, 0.25f, 0f, 1f, false);
        idle();
    }

    /** Hides the wallpaper, which ends its render threads, and detaches the engine. */
    void close() throws Exception {
        setVisible(false);
        // Destroying after hiding keeps the order the constructor's state needs; idle then runs
        // the queued teardown.
        engineWrapper.destroy();
        idle();
    }

    static void idle() {
        // Runs every task already queued on the main looper, including ones those tasks post for
        // now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
