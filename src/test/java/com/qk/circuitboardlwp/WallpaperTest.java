/*
 * Attaches MainActivity through WallpaperHost and checks the scene it builds, how orbs and glow
 * points move over real time, how swipes and rotations move the camera and scene, and how hiding
 * pauses the motion. It also exposes the scene layout to SettingsTest and StartWallpaper through
 * its index constants, orbGroup and assertColour. Tests that need the engine set host, and the
 * After method closes it so each test ends with the engine hidden and destroyed.
 */
package com.qk.circuitboardlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import org.andengine.entity.Entity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallpaper as Android drives it: attached, shown, swiped, rotated and hidden. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The scene holds the backgrounds and circuit at 0 to 2, the 23 glow points at 3 to 25 and the
     * three orb groups at 26 to 28, so 26 is 3 + 23.
     */
    static final int FIRST_GLOW_POINT = 3, FIRST_ORB_GROUP = 26;
    private WallpaperHost host;

    @After
    public void hide() throws Exception {
        // host stays null in the test that builds a GlowParticles directly without an engine.
        if (host != null) host.close();
    }

    /**
     * group 0, 1 and 2 select the default, medium and low orb groups.
     */
    static Entity orbGroup(final MainActivity wallpaper, final int group) {
        return wallpaper.mScene.getChildByIndex(FIRST_ORB_GROUP + group);
    }

    /**
     * The delta is 0, so each channel must match the float exactly.
     */
    static void assertColour(final float r, final float g, final float b, final Entity entity) {
        assertEquals(r, entity.getRed(), 0);
        assertEquals(g, entity.getGreen(), 0);
        assertEquals(b, entity.getBlue(), 0);
    }

    private void rotate(final int orientation) {
        // The current configuration is copied, so only the copy passed to onConfigurationChanged
        // has the new orientation.
        final Configuration config = new Configuration(host.service.getResources().getConfiguration());
        config.orientation = orientation;
        host.service.onConfigurationChanged(config);
    }

    /**
     * Reads the x of every orb in the default group, in child order, so two calls can be compared
     * index by index.
     */
    private float[] orbX() {
        final Entity orbs = orbGroup(host.service, 0);
        final float[] x = new float[orbs.getChildCount()];
        for (int i = 0; i < x.length; i++) {
            x[i] = orbs.getChildByIndex(i).getX();
        }
        return x;
    }

    @Test
    public void startsInPortraitWithTheDefaultSettings() throws Exception {
        host = new WallpaperHost(false);
        // 700 ms lets the 0.1 s and 0.5 s timers apply the default settings before the scene is
        // read.
        Thread.sleep(700);
        final MainActivity wallpaper = host.service;
        assertEquals(0, MainActivity.MODE);
        // A 480 by 800 portrait request gives a camera centred at (240, 400).
        assertEquals(240, wallpaper.mCamera.getCenterX(), 0);
        assertEquals(400, wallpaper.mCamera.getCenterY(), 0);
        // 29 children: the two backgrounds and the circuit, the 23 glow points and the three orb
        // groups.
        assertEquals(3 + 23 + 3, wallpaper.mScene.getChildCount());
        assertEquals(100, orbGroup(wallpaper, 0).getChildCount());
        assertEquals(50, orbGroup(wallpaper, 1).getChildCount());
        assertEquals(50, orbGroup(wallpaper, 2).getChildCount());
        // "Medium Blue" shows the coloured texture and parks the black-and-white one.
        final Entity coloured = wallpaper.mScene.getChildByIndex(0), blackWhite = wallpaper.mScene.getChildByIndex(1);
        assertEquals(450, coloured.getX(), 0);
        assertEquals(1, coloured.getAlpha(), 0);
        assertEquals(1800, blackWhite.getX(), 0);
        assertEquals(0, blackWhite.getAlpha(), 0);
        assertColour(0, 0.749f, 1, wallpaper.mScene.getChildByIndex(2));
        assertColour(0, 0.749f, 1, orbGroup(wallpaper, 0).getChildByIndex(0));
    }

    @Test
    public void glowPointsFadeInThenOutAndOrbsDriftLeft() throws Exception {
        host = new WallpaperHost(false);
        final float[] before = orbX();
        Thread.sleep(200);
        final float[] after = orbX();
        int movedLeft = 0;
        for (int i = 0; i < before.length; i++) {
            movedLeft += after[i] < before[i] ? 1 : 0;
        }
        // More than 90 of the 100 default-group orbs must have a smaller x after 200 ms; the rest
        // may not have moved left.
        assertTrue(movedLeft > 90);

        final float[] last = new float[23];
        final boolean[] rose = new boolean[23];
        boolean fell = false;
        // Starting alphas are recorded so the first poll has something to compare with.
        for (int i = 0; i < 23; i++) {
            last[i] = host.service.mScene.getChildByIndex(FIRST_GLOW_POINT + i).getAlpha();
        }
        // Polls every 50 ms for up to 20 s and stops as soon as a glow point that rose later
        // falls.
        for (final long end = System.currentTimeMillis() + 20000; !fell && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            for (int i = 0; i < 23; i++) {
                final float alpha = host.service.mScene.getChildByIndex(FIRST_GLOW_POINT + i).getAlpha();
                // fell is checked before rose is updated, so the fall must come on a later poll
                // than the rise of the same point.
                fell |= rose[i] && alpha < last[i];
                rose[i] |= alpha > last[i];
                last[i] = alpha;
            }
        }
        assertTrue(fell);
    }

    @Test
    public void anOrbAtTheLeftLimitSwapsItsPathForANewOne() {
        final GlowParticles orb = new GlowParticles(1100, 0, null, null);
        final int modifiers = orb.getEntityModifierCount();
        orb.setPosition(-250, 300);
        // An update at x -250 must leave the modifier count unchanged, so a path removed there has
        // to be replaced by exactly one new one.
        orb.onUpdate(0.1f);
        assertEquals(modifiers, orb.getEntityModifierCount());
    }

    @Test
    public void swipingPansTheCamera() throws Exception {
        host = new WallpaperHost(false);
        host.swipe(0.5f);
        // A half-way offset moves the centre from 240 to 480, and y stays at 400.
        assertEquals(480, host.service.mCamera.getCenterX(), 0);
        assertEquals(400, host.service.mCamera.getCenterY(), 0);
    }

    @Test
    public void rotatingShiftsTheSceneAndTheSwipeFormula() throws Exception {
        host = new WallpaperHost(false);
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        // Turning to landscape shifts the whole scene 240 to the left, and the same half-way swipe
        // then centres the camera at 280 instead of 480.
        assertEquals(-240, host.service.mScene.getX(), 0);
        host.swipe(0.5f);
        assertEquals(280, host.service.mCamera.getCenterX(), 0);
        rotate(Configuration.ORIENTATION_PORTRAIT);
        // Back in portrait the shift is undone and the half-way swipe gives 480 again.
        assertEquals(0, host.service.mScene.getX(), 0);
        host.swipe(0.5f);
        assertEquals(480, host.service.mCamera.getCenterX(), 0);
    }

    @Test
    @Config(qualifiers = "land")
    public void aLandscapeDisplayGetsTheLandscapeCameraAndFormulas() throws Exception {
        host = new WallpaperHost(false);
        // A landscape start sets MODE to 1, centres the camera at (400, 390), and a half-way swipe
        // moves x to 520 while y stays.
        assertEquals(1, MainActivity.MODE);
        assertEquals(400, host.service.mCamera.getCenterX(), 0);
        assertEquals(390, host.service.mCamera.getCenterY(), 0);
        host.swipe(0.5f);
        assertEquals(520, host.service.mCamera.getCenterX(), 0);
        assertEquals(390, host.service.mCamera.getCenterY(), 0);
        // Rotating to portrait after a landscape start gives 440 for the same swipe, not the 480
        // of a portrait start.
        rotate(Configuration.ORIENTATION_PORTRAIT);
        host.swipe(0.5f);
        assertEquals(440, host.service.mCamera.getCenterX(), 0);
    }

    @Test
    public void hidingStopsRenderingAndShowingRestartsIt() throws Exception {
        host = new WallpaperHost(false);
        host.setVisible(false);
        // The 50 ms lets any frame already in progress finish before the frozen positions are
        // read.
        Thread.sleep(50);
        final float[] hidden = orbX();
        Thread.sleep(200);
        // No orb may move while hidden, checked on the first orb of the default group.
        assertEquals(hidden[0], orbX()[0], 0);
        host.setVisible(true);
        Thread.sleep(200);
        // Once shown again the first orb must have moved within 200 ms.
        assertNotEquals(hidden[0], orbX()[0], 0);
    }

    @Test
    public void aPreviewKeepsReloadWhileTheHomeScreenClearsIt() throws Exception {
        host = new WallpaperHost(false);
        // A home-screen attach leaves isReload false; after closing, a preview attach must leave
        // it true.
        assertFalse(MainActivity.isReload());
        host.close();
        host = new WallpaperHost(true);
        assertTrue(MainActivity.isReload());
    }
}
