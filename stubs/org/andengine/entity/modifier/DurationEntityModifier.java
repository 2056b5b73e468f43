/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** A modifier that sets values linearly from its start to its end over its duration. */
public abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;

    protected DurationEntityModifier(final float pDuration) {
        this.mDuration = pDuration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        final float secondsLeft = this.mDuration - this.mSecondsElapsed;
        if (pSecondsElapsed >= secondsLeft) {
            this.mSecondsElapsed = this.mDuration;
            this.onSetValue(pEntity, 1);
            return secondsLeft;
        }
        this.mSecondsElapsed += pSecondsElapsed;
        this.onSetValue(pEntity, this.mSecondsElapsed / this.mDuration);
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return this.mSecondsElapsed >= this.mDuration;
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
    }

    protected static float interpolate(final float pFrom, final float pTo, final float pPercentageDone) {
        return pFrom + (pTo - pFrom) * pPercentageDone;
    }

    protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
