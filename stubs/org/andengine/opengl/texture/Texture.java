/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture;

/** What every texture has: a size, and the TextureManager that load() hands it to. */
public abstract class Texture implements ITexture {
    private final TextureManager mTextureManager;
    protected int mWidth;
    protected int mHeight;

    protected Texture(final TextureManager pTextureManager) {
        this.mTextureManager = pTextureManager;
    }

    @Override
    public int getWidth() {
        return this.mWidth;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
    }

    @Override
    public void load() {
        // Only records the texture for reloads; AndEngine's manager also queues it to be loaded to
        // the GPU.
        this.mTextureManager.loadTexture(this);
    }
}
