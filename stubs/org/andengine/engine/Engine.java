/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;
    private long mLastFrameNanos = System.nanoTime();

    /**
     * The options are ignored here; AndEngine's Engine takes its camera and other settings from
     * them.
     */
    public Engine(final EngineOptions pEngineOptions) {
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public synchronized void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public void onReloadResources() {
        this.mTextureManager.reloadTextures();
    }

    /** One frame: the scene advances by the real time since the last frame. */
    public synchronized void onDrawFrame() {
        final long now = System.nanoTime();
        final float secondsElapsed = (now - this.mLastFrameNanos) / 1e9f;
        this.mLastFrameNanos = now;
        if (this.mScene != null) {
            this.mScene.onUpdate(secondsElapsed);
        }
    }
}
