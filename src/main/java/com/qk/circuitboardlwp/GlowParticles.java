/*
 * A sprite that drifts from right to left at a random height and scale while its alpha pulses. The
 * constructor sets the scale and starts the first path and fade. Each frame then maps the orb
 * speed preference onto MainActivity's shared static speed, restarts the fade when alpha reaches
 * zero, and picks a new path once x reaches -250.
 */
package com.qk.circuitboardlwp;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class GlowParticles extends Sprite
{
   /**
    * Holds the current looping move so that reloadPath can remove it before it registers the next
    * one.
    */
   private LoopEntityModifier mPathModifier;

   public GlowParticles(float pX, float pY, ITextureRegion pTextureRegion,
		   VertexBufferObjectManager pVertexBufferObjectManager) {
	   super(pX,pY,pTextureRegion, pVertexBufferObjectManager);
	   randomSize();
	   reloadPath();
	   alphaMod();
	}
    private void alphaMod(){
    	 
	 	  // Whole-second fade length. With the glowing speed at 5 it runs from 1 to 6.
	 	  float fadeDuration = (int) (Math.random() * ((MainActivity.glowOrbGlowingSpeed - 1) + 1) +
	     		    MathUtils.RANDOM.nextFloat()) + 1;
	 	  
         final SequenceEntityModifier alternatingAlphaMod = new SequenceEntityModifier(
        		                   new AlphaModifier(fadeDuration, 0, 1), new AlphaModifier(fadeDuration, 1, 0));
       
          this.registerEntityModifier(alternatingAlphaMod);
    }
    public void reloadPath(){
    // Height y is a whole number from 200 to 600. Duration is 5 to just under 41 seconds per
    // crossing.
    float y = (int) (Math.random() * (600-200+1)) + 200;
      // For example, Math.random() of 0.5 gives (int) 18 + 5 = 23, plus a random fraction.
      float duration = (int) (Math.random() * (40-5+1)) + 5
     			 + MathUtils.RANDOM.nextFloat();
      
      // Drift from the right edge to off-screen left at a random height, in place of the last path
      this.unregisterEntityModifier(mPathModifier);
      // The assignment inside the call keeps the field pointing at the loop that was just
      // registered. onManagedUpdate calls this method again once x has reached -250.
      this.registerEntityModifier(
     		 mPathModifier = new LoopEntityModifier(
     		new MoveModifier(duration, 1200, y, -250, y)));
    }
    private void randomSize() {
    	  // nextFloat is below 1, so an orb is never drawn larger than its texture.
    	  setScale(MathUtils.RANDOM.nextFloat());
    	
    }
    @Override
	protected void onManagedUpdate(float pSecondsElapsed) {
    	
    	// Preference values 1, 2 and 3 give speeds 2, 3 and 5, and other values keep the old
    	// speed. A change only affects fades started later.
    	if(MainActivity.setGlowOrbGlowingSpeed.equals(1))
    		MainActivity.glowOrbGlowingSpeed = 2;
    	else if(MainActivity.setGlowOrbGlowingSpeed.equals(2))
    		MainActivity.glowOrbGlowingSpeed = 3;
    	else if(MainActivity.setGlowOrbGlowingSpeed.equals(3))
    		MainActivity.glowOrbGlowingSpeed = 5;
    	
    	if(getAlpha() == 0)
    		alphaMod();
    	
    	// This is checked before super moves the sprite, so the new path starts on the frame after
    	// x has reached -250.
    	if(mX <= -250)
    		reloadPath();
		super.onManagedUpdate(pSecondsElapsed);
	}
};
