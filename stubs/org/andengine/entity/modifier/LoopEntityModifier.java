/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Restarts its modifier each time it ends, for ever. */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mEntityModifier;

    /**
     * Only the endless form exists here; AndEngine's LoopEntityModifier also takes a loop count.
     */
    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifier = pEntityModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0) {
            secondsLeft -= this.mEntityModifier.onUpdate(secondsLeft, pEntity);
            if (this.mEntityModifier.isFinished()) {
                this.mEntityModifier.reset();
            }
        }
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        this.mEntityModifier.reset();
    }
}
