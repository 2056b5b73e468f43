/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A rectangle of a texture. */
public class TextureRegion implements ITextureRegion {
    private final ITexture mTexture;
    private float mTextureX;
    private float mTextureY;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY,
            final float pWidth, final float pHeight) {
        this.mTexture = pTexture;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    /**
     * Only stores the position; AndEngine's region also recomputes its texture coordinates.
     */
    public void setTexturePosition(final float pTextureX, final float pTextureY) {
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
    }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(this.mTexture, this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);
    }
}
