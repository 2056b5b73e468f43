/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.engine.camera;

/** The easing toward a new centre is not rebuilt: setCenter moves at once. */
public class SmoothCamera extends Camera {
    /**
     * The velocity and zoom limits are ignored, unlike AndEngine.
     */
    public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
            final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
    }
}
