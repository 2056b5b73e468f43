/*
 * Attaches the wallpaper as the home screen does through WallpaperHost, lets it run for three
 * seconds, then prints the camera size, mode and centre, and the position, colour and alpha of the
 * first entity in each part of the scene. It reads the scene through the same child indices and
 * orbGroup helper as WallpaperTest, and closes the host afterwards so the render threads stop.
 */
package com.qk.circuitboardlwp;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: sets the wallpaper the way Android does, lets it render for a few seconds and prints
 * what its scene holds. Run it with: mvn -B test -Dtest=StartWallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
    @Test
    public void start() throws Exception {
        final WallpaperHost host = new WallpaperHost(false);
        // Three seconds leaves time for the scene's timers to fire and its modifiers to move the
        // entities.
        Thread.sleep(3000);
        final MainActivity wallpaper = host.service;
        final Entity scene = wallpaper.mScene;
        System.out.println("Camera " + MainActivity.CAMERA_WIDTH + "x" + MainActivity.CAMERA_HEIGHT + ", MODE " + MainActivity.MODE
                + ", centre (" + wallpaper.mCamera.getCenterX() + ", " + wallpaper.mCamera.getCenterY() + ")");
        print("Coloured background", scene.getChildByIndex(0), 1);
        print("Black-and-white background", scene.getChildByIndex(1), 1);
        print("Circuit", scene.getChildByIndex(2), 1);
        // Only the first of the 23 glow points is printed; the count is given as a literal.
        print("Glow points, first", scene.getChildByIndex(WallpaperTest.FIRST_GLOW_POINT), 23);
        // Group names follow the orbGroup index order: 0 is default, 1 medium and 2 low.
        final String[] groups = {"default", "medium", "low"};
        for (int i = 0; i < groups.length; i++) {
            final Entity group = WallpaperTest.orbGroup(wallpaper, i);
            print("Orbs, " + groups[i] + " group, first", group.getChildByIndex(0), group.getChildCount());
        }
        host.close();
    }

    /**
     * count only labels the line; the entity printed is the single one passed in.
     */
    private static void print(final String name, final Entity entity, final int count) {
        System.out.printf("%s of %d: at (%.0f, %.0f), colour (%.3f, %.3f, %.3f), alpha %.2f%n", name, count,
                entity.getX(), entity.getY(), entity.getRed(), entity.getGreen(), entity.getBlue(), entity.getAlpha());
    }
}
