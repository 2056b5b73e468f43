/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Its build takes the atlas size and regions, where AndEngine's takes the atlas and its sources.
 */
public interface ITextureAtlasBuilder<T extends TextureRegion> {
    /** Places each region in a pWidth x pHeight atlas, or fails when one does not fit. */
    void build(int pWidth, int pHeight, List<T> pTextureRegions) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
