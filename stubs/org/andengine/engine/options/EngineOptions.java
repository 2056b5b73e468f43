/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    /**
     * All arguments are dropped, unlike AndEngine, which stores them.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
    }
}
