/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.view;

import org.andengine.opengl.util.GLState;

/**
 * AndEngine's listener also has onSurfaceChanged.
 */
public interface IRendererListener {
    void onSurfaceCreated(GLState pGLState);
}
