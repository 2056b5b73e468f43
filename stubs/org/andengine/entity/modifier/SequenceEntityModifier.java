/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Runs its modifiers one after another. */
public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    /**
     * An empty list makes a sequence that is finished at once; AndEngine's SequenceModifier throws
     * on one.
     */
    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0 && !this.isFinished()) {
            final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
            secondsLeft -= current.onUpdate(secondsLeft, pEntity);
            if (current.isFinished()) {
                this.mCurrentIndex++;
            }
        }
        return pSecondsElapsed - secondsLeft;
    }

    @Override
    public boolean isFinished() {
        return this.mCurrentIndex == this.mEntityModifiers.length;
    }

    @Override
    public void reset() {
        this.mCurrentIndex = 0;
        for (final IEntityModifier entityModifier : this.mEntityModifiers) {
            entityModifier.reset();
        }
    }
}
