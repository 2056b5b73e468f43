/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    /**
     * The ratios are ignored, unlike AndEngine.
     */
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
