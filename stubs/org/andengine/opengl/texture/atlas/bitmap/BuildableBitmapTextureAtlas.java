/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/** A texture that holds several sources, placed by a builder. */
public class BuildableBitmapTextureAtlas extends Texture {
    private final List<ITexture> mSources = new ArrayList<>();
    private final List<TextureRegion> mTextureRegions = new ArrayList<>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final TextureOptions pTextureOptions) {
        super(pTextureManager);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    void addSource(final ITexture pSource, final TextureRegion pTextureRegion) {
        this.mSources.add(pSource);
        this.mTextureRegions.add(pTextureRegion);
    }

    public void build(final ITextureAtlasBuilder<TextureRegion> pTextureAtlasBuilder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        // Only sets region positions and returns nothing, while AndEngine's build also keeps the
        // placed sources to paint in and returns the atlas.
        pTextureAtlasBuilder.build(this.mWidth, this.mHeight, this.mTextureRegions);
    }

    @Override
    public void reload() {
        for (final ITexture source : this.mSources) {
            source.reload();
        }
    }
}
