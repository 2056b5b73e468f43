/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * AndEngine's modifier interface also has deepCopy, duration and listener methods.
 */
public interface IEntityModifier {
    /** Advances the modifier on pEntity and returns the seconds that it used. */
    float onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();

    void reset();
}
