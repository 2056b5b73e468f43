/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.engine.camera;

public class Camera {
    /**
     * Only the centre is kept; AndEngine's Camera also keeps its bounds and size.
     */
    private float mCenterX;
    private float mCenterY;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mCenterX = pX + pWidth / 2;
        this.mCenterY = pY + pHeight / 2;
    }

    public float getCenterX() {
        return this.mCenterX;
    }

    public float getCenterY() {
        return this.mCenterY;
    }

    public void setCenter(final float pCenterX, final float pCenterY) {
        this.mCenterX = pCenterX;
        this.mCenterY = pCenterY;
    }

    /** No surface is drawn to, so there is nothing to resize. */
    public void setResizeOnSurfaceSizeChanged(final boolean pResizeOnSurfaceSizeChanged) {
    }
}
