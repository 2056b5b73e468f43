/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.util;

public class GLState {
    /** Nothing is drawn, so there is nothing to dither. */
    public void enableDither() {
    }
}
