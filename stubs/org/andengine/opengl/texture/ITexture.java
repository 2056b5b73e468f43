/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    /** Hands the texture to its TextureManager, which reloads it with the others. */
    void load();

    void reload();
}
