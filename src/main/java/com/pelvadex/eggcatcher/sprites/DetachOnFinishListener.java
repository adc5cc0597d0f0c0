package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Used by EggSplashSprite. When the modifier finishes, it detaches the splash from its parent.
 */
final class DetachOnFinishListener implements IEntityModifierListener {

	final EggSplashSprite splash;
	
	DetachOnFinishListener(EggSplashSprite parent){
		splash = parent;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
		splash.getParent().detachChild(splash);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
	}

}
