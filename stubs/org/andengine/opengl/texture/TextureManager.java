/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> mTexturesLoaded = new LinkedHashSet<>();

    public synchronized void loadTexture(final ITexture pTexture) {
        this.mTexturesLoaded.add(pTexture);
    }

    public synchronized void reloadTextures() {
        for (final ITexture texture : this.mTexturesLoaded) {
            // Reloads at once, where AndEngine requeues textures for the GL thread.
            texture.reload();
        }
    }
}
