/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * AndEngine also has the two FIXED orientations.
     */
    LANDSCAPE_SENSOR, PORTRAIT_SENSOR
}
