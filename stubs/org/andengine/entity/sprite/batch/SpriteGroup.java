/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Holds sprites drawn in one batch from one texture; here only their parent. */
public class SpriteGroup extends Entity {
    /**
     * Ignores the texture and capacity, which AndEngine's SpriteGroup batches its sprites with.
     */
    public SpriteGroup(final float pX, final float pY, final ITexture pTexture, final int pCapacity,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
    }
}
