/*
 * Host stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which
 * android-all 15 lacks; without it, attaching a wallpaper engine fails. Nothing uses it.
 */
package android.app.wallpaper;

/**
 * It has no fields or methods, so only the class name is ever resolved.
 */
public final class WallpaperDescription {
}
