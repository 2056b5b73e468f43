/*
 * Drives the settings screen under Robolectric while a wallpaper engine is attached, and checks
 * that each change reaches the live scene or MainActivity's static speed fields. Each test opens a
 * fresh WallpaperHost and settings activity, changes preferences through the screen's
 * CheckBoxPreference and ListPreference objects, idles the main looper, then waits for the scene's
 * timers before reading positions, colours and alphas. It borrows orbGroup, assertColour and the
 * child indices from WallpaperTest, so both tests depend on the same order of scene children.
 */
package com.qk.circuitboardlwp;

import static com.qk.circuitboardlwp.WallpaperTest.assertColour;
import static com.qk.circuitboardlwp.WallpaperTest.orbGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import org.andengine.entity.Entity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, and each setting reaching the running wallpaper's scene. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private WallpaperHost host;
    private PreferenceActivity settings;

    @Before
    public void open() throws Exception {
        // The wallpaper is attached before the settings activity starts, so it is already running
        // when the first preference changes.
        host = new WallpaperHost(false);
        settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
    }

    @After
    public void hide() throws Exception {
        // Hiding and destroying the engine after each test ends its render threads before the next
        // test builds another host.
        host.close();
    }

    /**
     * setValue persists the value to the preference file; idling the main looper then runs any
     * change callbacks posted to it before the caller goes on. A key that is not a ListPreference
     * fails the cast.
     */
    private void choose(final String key, final String value) {
        ((ListPreference) settings.findPreference(key)).setValue(value);
        WallpaperHost.idle();
    }

    /** Lets the scene's 0.1 s and 0.5 s timers apply the settings. */
    private static void tick() throws InterruptedException {
        // 700 ms outlasts the longer 0.5 s timer with time to spare, so both timers have fired at
        // least once.
        Thread.sleep(700);
    }

    /**
     * A group counts as parked only when every child sits at x 1200; an empty group is parked at
     * once because the loop never runs.
     */
    private static boolean parked(final Entity group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildByIndex(i).getX() != 1200) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void changedSettingsReachTheScene() throws Exception {
        ((CheckBoxPreference) settings.findPreference("showBackground")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("showCircuit")).setChecked(false);
        choose("changeCircuitBoardColor", "Medium Green");
        choose("changeParticleColor", "Dark Orange");
        choose("changeColor", "Dark Red");
        tick();
        final MainActivity wallpaper = host.service;
        // Children 0, 1 and 2 of the scene are the coloured background, the black-and-white
        // background and the circuit, in the order the scene attaches them.
        final Entity coloured = wallpaper.mScene.getChildByIndex(0), blackWhite = wallpaper.mScene.getChildByIndex(1);
        final Entity circuit = wallpaper.mScene.getChildByIndex(2);
        // With Dark Red chosen the coloured texture is moved off to 1800 and the black-and-white
        // one is shown at 450 and tinted; showBackground being off leaves its alpha at 0.
        assertEquals(1800, coloured.getX(), 0);
        assertEquals(450, blackWhite.getX(), 0);
        assertColour(0.698f, 0.133f, 0.133f, blackWhite);
        assertEquals(0, blackWhite.getAlpha(), 0);
        // showCircuit being off both moves the circuit to 1800 and sets its alpha to 0, yet it
        // still takes the circuit colour.
        assertEquals(1800, circuit.getX(), 0);
        assertEquals(0, circuit.getAlpha(), 0);
        assertColour(0.196f, 0.804f, 0.196f, circuit);
        // The first glow point takes the circuit board colour too, while the first orb of the low
        // group takes the particle colour.
        assertColour(0.196f, 0.804f, 0.196f, wallpaper.mScene.getChildByIndex(WallpaperTest.FIRST_GLOW_POINT));
        assertColour(1, 0.549f, 0, orbGroup(wallpaper, 2).getChildByIndex(0));

        // Each step up in numParticles releases one more orb group: 10 moves only group 0, 100
        // adds group 1, and 200 adds group 2, with the other groups kept at x 1200.
        choose("numParticles", "10");
        tick();
        assertFalse(parked(orbGroup(wallpaper, 0)));
        assertTrue(parked(orbGroup(wallpaper, 1)));
        assertTrue(parked(orbGroup(wallpaper, 2)));
        choose("numParticles", "100");
        tick();
        assertFalse(parked(orbGroup(wallpaper, 1)));
        assertTrue(parked(orbGroup(wallpaper, 2)));
        choose("numParticles", "200");
        tick();
        assertFalse(parked(orbGroup(wallpaper, 2)));

        // Choosing a colour again swaps the two backgrounds back: coloured at 450 and
        // black-and-white at 1800.
        choose("changeColor", "Medium Blue");
        tick();
        assertEquals(450, coloured.getX(), 0);
        assertEquals(1800, blackWhite.getX(), 0);
    }

    @Test
    public void speedCodesMapToSpeedsAndAnotherCodeKeepsTheLast() throws Exception {
        // Index code - 1 gives the expected speeds, so code 2 must give a circuit speed of 10 and
        // an orb speed of 5.
        final int[] circuitSpeeds = {5, 10, 15}, orbSpeeds = {2, 3, 5};
        for (int code = 1; code <= 3; code++) {
            choose("CircuitLineGlowSpeed", String.valueOf(code));
            choose("GlowOrbGlowingSpeed", String.valueOf(code));
            // The 100 ms gives the change time to be applied before the static fields are read.
            Thread.sleep(100);
            assertEquals(circuitSpeeds[code - 1], MainActivity.circuitGlowLineSpeed);
            assertEquals(orbSpeeds[code - 1], MainActivity.glowOrbGlowingSpeed);
        }
        // Code 4 is committed straight to the wallpaper's preferences, bypassing the list, and the
        // speeds must stay at code 3's values, 15 and 5.
        host.service.mPrefs.edit().putString("CircuitLineGlowSpeed", "4").putString("GlowOrbGlowingSpeed", "4").commit();
        WallpaperHost.idle();
        Thread.sleep(100);
        assertEquals(15, MainActivity.circuitGlowLineSpeed);
        assertEquals(5, MainActivity.glowOrbGlowingSpeed);
    }
}
