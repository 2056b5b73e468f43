/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
    /**
     * AndEngine also has RGB_565, RGBA_4444 and A_8.
     */
    RGBA_8888
}
