/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    ITextureRegion deepCopy();
}
