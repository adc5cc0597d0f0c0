/*
 * Bonus sprite that Egg creates when a type 4 egg is caught. It rises 40 pixels in 0.5 s, drops
 * 155 pixels in 1 s, waits 5 s and then blinks three times, about 12.5 s in all. The whole
 * sequence reports back to this object, and when the sequence finishes the sprite removes itself
 * unless remove was already called. While it is attached, the scene treats it as a touch area.
 */
package com.pelvadex.eggcatcher.sprites;

import android.opengl.GLES10;

import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

import com.pelvadex.eggcatcher.sprites.detachable.DetachableSprite;

final public class BonusEgg extends DetachableSprite implements IEntityModifierListener {

	/**
	 * Stops the sprite being detached twice when remove runs before the sequence ends.
	 */
	private boolean removed;
	private Scene scene;
	
	public BonusEgg(float pX, float pY, TextureRegion textureRegion, Scene scene, RunnableHandler runnableHandler) {
		super(pX, pY, textureRegion, scene, runnableHandler);
		
		this.scene = scene;
		removed = false;
		
		// Alpha blending lets the alpha modifiers fade the sprite in and out.
		this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		
		MoveModifier bonusMoveMod1 = new MoveModifier(0.5f, pX, pX, 775 - textureRegion.getHeight(), 735 - textureRegion.getHeight());
		MoveModifier bonusMoveMod2 = new MoveModifier(1.0f, pX, pX, 735 - textureRegion.getHeight(), 890 - textureRegion.getHeight());
		DelayModifier dmod = new DelayModifier(5f);
		AlphaModifier bonusAlphaMod1 = new AlphaModifier(1f, 0, 1);
		AlphaModifier bonusAlphaMod2 = new AlphaModifier(1f, 1, 0);
		SequenceEntityModifier alphaSequenceMod = new SequenceEntityModifier(bonusAlphaMod1, bonusAlphaMod2);
		// Each loop fades in over 1 s and out over 1 s, so the three loops take 6 s.
		LoopEntityModifier blinkingEffect = new LoopEntityModifier(alphaSequenceMod, 3);
		SequenceEntityModifier blinkingSequenceMod = new SequenceEntityModifier(this, bonusMoveMod1, bonusMoveMod2, dmod, blinkingEffect);
		
		this.registerEntityModifier(blinkingSequenceMod);
		
		scene.registerTouchArea(this);
		
	}//end of constructor(float, float, TextureRegion, Scene, RunnableHandler)
	
	
	/**
	 * Unregisters the touch area and detaches the sprite; isRemoved reports true from then on.
	 */
	public void remove(){
		
		this.removed = true;
		this.scene.unregisterTouchArea(this);
		this.detachShape(this);
		
	}//end of remove()
	
	
	public boolean isRemoved(){
		return this.removed;
	}//end of isRemoved()

	
	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
		
		if(!this.removed)
			this.remove();
		
	}//end of onModifierFinished(IModifier<IEntity>, IEntity)

	
	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
		
	}//end of onModifierStarted(IModifier<IEntity>, IEntity)
	
}//end of BonusEgg{...}
