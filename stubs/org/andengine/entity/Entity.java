/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity {
    protected float mX;
    protected float mY;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    /** Nothing is drawn, so the scale is not kept. */
    public void setScale(final float pScale) {
    }

    public float getRed() {
        return this.mRed;
    }

    public float getGreen() {
        return this.mGreen;
    }

    public float getBlue() {
        return this.mBlue;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    /** Nothing is drawn, so nothing is culled. */
    public void setCullingEnabled(final boolean pCullingEnabled) {
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    /**
     * No parent is set or checked here, so a child can be attached twice; AndEngine's attachChild
     * throws when the child already has a parent.
     */
    public void attachChild(final Entity pEntity) {
        this.mChildren.add(pEntity);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        return this.mEntityModifiers.remove(pEntityModifier);
    }

    public int getEntityModifierCount() {
        return this.mEntityModifiers.size();
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    public final void onUpdate(final float pSecondsElapsed) {
        this.onManagedUpdate(pSecondsElapsed);
    }

    /** Runs the update handlers, then the entity modifiers (dropping finished ones), then the children. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
            this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
        }
        for (int i = 0; i < this.mEntityModifiers.size(); i++) {
            this.mEntityModifiers.get(i).onUpdate(pSecondsElapsed, this);
        }
        this.mEntityModifiers.removeIf(IEntityModifier::isFinished);
        for (int i = 0; i < this.mChildren.size(); i++) {
            this.mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }
}
