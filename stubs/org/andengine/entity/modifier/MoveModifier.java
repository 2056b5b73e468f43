/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveModifier extends DurationEntityModifier {
    private final float mFromX;
    private final float mFromY;
    private final float mToX;
    private final float mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
        super(pDuration);
        this.mFromX = pFromX;
        this.mFromY = pFromY;
        this.mToX = pToX;
        this.mToY = pToY;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
        pEntity.setPosition(interpolate(this.mFromX, this.mToX, pPercentageDone),
                interpolate(this.mFromY, this.mToY, pPercentageDone));
    }
}
