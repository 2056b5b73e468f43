/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.vbo;

/**
 * Empty; AndEngine's manager tracks and frees vertex buffers.
 */
public class VertexBufferObjectManager {
}
