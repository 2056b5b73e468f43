/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /** Adds the asset to the atlas; its region gets its place when the atlas is built. */
    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
            final AssetManager pAssetManager, final String pAssetPath) throws IOException {
        // Reads the asset's size through a texture with no manager; AndEngine wraps the asset in
        // an AssetBitmapTextureAtlasSource instead.
        final ITexture source = new AssetBitmapTexture(null, pAssetManager, pAssetPath, TextureOptions.BILINEAR);
        final TextureRegion textureRegion = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, source.getWidth(), source.getHeight());
        pBuildableBitmapTextureAtlas.addSource(source, textureRegion);
        return textureRegion;
    }
}
