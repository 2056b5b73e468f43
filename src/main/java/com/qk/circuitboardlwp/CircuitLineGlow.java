/*
 * A sprite that pulses its alpha from transparent to opaque and back. Each fade length is drawn
 * from the shared static glow speed in MainActivity. Every frame it starts a new pulse when alpha
 * is zero, maps the speed preference onto that shared speed, and retints itself.
 */
package com.qk.circuitboardlwp;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class CircuitLineGlow extends Sprite{

     public CircuitLineGlow(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// Starts the first pulse, then tints with r, g, b; every frame later replaces this tint
		// with cr, cg, cb.
		randomGlow();
		setColor(MainActivity.r, MainActivity.g, MainActivity.b);
	}


	/**
	 * Fades in, then out, over fadeDuration seconds each way. With speed 5 the cast gives a whole
	 * number from 1 to 6.
	 */
	private void randomGlow()
     {
    	
    	 float fadeDuration;
    	
    	 // Random fade duration between 1 and the current glow speed setting
    	 fadeDuration = (int) (Math.random() * ((MainActivity.circuitGlowLineSpeed - 1) + 1) +
		  		    MathUtils.RANDOM.nextFloat()) + 1;
    	  
     final SequenceEntityModifier alternatingAlphaMod = new SequenceEntityModifier(
     		                   new AlphaModifier(fadeDuration, 0, 1), new AlphaModifier(fadeDuration, 1, 0));
           
           this.registerEntityModifier(alternatingAlphaMod);
     	 
     }
     
     @Override
 	protected void onManagedUpdate(float pSecondsElapsed) {
    	 // This runs before super applies the modifiers, so a pulse with a fresh random length
    	 // begins whenever alpha sits at exactly zero.
    	 if(getAlpha() == 0)
    		 randomGlow();
    	 
    	 // Preferences changes
    	
         if(MainActivity.setCircuitLineGlowSpeed.equals(1)){
      	   // Preference values 1, 2 and 3 give speeds 5, 10 and 15, and other values keep the old
      	   // speed. The field is static, so it only shapes pulses started later.
      	   MainActivity.circuitGlowLineSpeed = 5;
         }
         else if(MainActivity.setCircuitLineGlowSpeed.equals(2)){
      	   MainActivity.circuitGlowLineSpeed = 10;
         }
         else if(MainActivity.setCircuitLineGlowSpeed.equals(3)){
      	   MainActivity.circuitGlowLineSpeed = 15;
         }
         
         setColor(MainActivity.cr, MainActivity.cg, MainActivity.cb);
    	
    	 super.onManagedUpdate(pSecondsElapsed);
     }

}
