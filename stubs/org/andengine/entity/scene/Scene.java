/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

/**
 * Empty here, unlike AndEngine's Scene, which has backgrounds and touch areas.
 */
public class Scene extends Entity {
}
