/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** A texture read from an asset; only its size is read, and read again on reload. */
public class AssetBitmapTexture extends Texture {
    private final AssetManager mAssetManager;
    private final String mAssetPath;

    public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager,
            final String pAssetPath, final TextureOptions pTextureOptions) throws IOException {
        this(pTextureManager, pAssetManager, pAssetPath, BitmapTextureFormat.RGBA_8888, pTextureOptions);
    }

    public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager,
            final String pAssetPath, final BitmapTextureFormat pBitmapTextureFormat,
            final TextureOptions pTextureOptions) throws IOException {
        // The format and options are dropped, while AndEngine uses them for pixel format and
        // filtering.
        super(pTextureManager);
        this.mAssetManager = pAssetManager;
        this.mAssetPath = pAssetPath;
        this.readSize();
    }

    private void readSize() throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = this.mAssetManager.open(this.mAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        this.mWidth = options.outWidth;
        this.mHeight = options.outHeight;
    }

    @Override
    public void reload() {
        try {
            this.readSize();
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
