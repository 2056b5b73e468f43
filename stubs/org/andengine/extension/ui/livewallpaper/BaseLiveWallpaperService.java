/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/** The WallpaperService that joins AndEngine to Android. */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface, IRendererListener {
    // Named in full: inside a WallpaperService, Engine means WallpaperService.Engine.
    protected org.andengine.engine.Engine mEngine;
    private boolean mGameCreated;

    @Override
    public void onCreate() {
        super.onCreate();
        this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
    }

    public org.andengine.engine.Engine getEngine() {
        return this.mEngine;
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    /** The first surface creates the resources, the scene and its population; a later one reloads the resources. */
    @Override
    public void onSurfaceCreated(final GLState pGLState) {
        if (this.mGameCreated) {
            this.mEngine.onReloadResources();
            return;
        }
        this.mGameCreated = true;
        try {
            this.onCreateResources(() -> this.onCreateScene(pScene -> {
                this.mEngine.setScene(pScene);
                this.onPopulateScene(pScene, () -> { });
            }));
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Android's wallpaper offsets, handed on by the engine. */
    public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep,
            final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
    }

    protected class BaseWallpaperGLEngine extends WallpaperService.Engine {
        private final IRendererListener mRendererListener;

        public BaseWallpaperGLEngine(final IRendererListener pRendererListener) {
            this.mRendererListener = pRendererListener;
        }

        /** Frames run only when requested, whatever the mode. */
        public void setRenderMode(final int pRenderMode) {
        }

        /** Runs one frame at once; nothing is drawn. */
        public void requestRender() {
            // Runs the frame at once on the caller's thread, unlike AndEngine, where this only
            // signals its GL thread to draw.
            BaseLiveWallpaperService.this.mEngine.onDrawFrame();
        }

        @Override
        public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
            super.onSurfaceCreated(pSurfaceHolder);
            this.mRendererListener.onSurfaceCreated(new GLState());
        }

        @Override
        public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep,
                final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
            BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
        }
    }
}
