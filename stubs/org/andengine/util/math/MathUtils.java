/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
    /**
     * AndEngine's MathUtils also has many helpers.
     */
    public static final Random RANDOM = new Random();

    private MathUtils() {
    }
}
