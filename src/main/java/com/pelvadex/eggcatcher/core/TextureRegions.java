package com.pelvadex.eggcatcher.core;

import android.util.Log;

import java.util.TreeMap;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Texture regions shared through static fields; they must be assigned before the getters are
 * called.
 */
public final class TextureRegions {
	
	public static TiledTextureRegion eggTiles;
	
	public static TiledTextureRegion basketTiles;
	
	public static TiledTextureRegion splashTiles;
	
	public static TiledTextureRegion bonusTiles;
	
	
	//TextureRegions registered by id
	private static TreeMap regionsById = null;

	
	/**
	 * Returns a deep copy, so each caller animates its own tiles without affecting the others.
	 */
	public static TiledTextureRegion getEggTiles(){
		return eggTiles.deepCopy();
	}
	
	
	/**
	 * Returns null when nothing is registered yet or the key is missing.
	 */
	public static TextureRegion getTextureRegion2(int key){
		try{
			if(regionsById == null || regionsById.isEmpty())
				return null;
			else
				return (TextureRegion) regionsById.get(new Integer(key));
		}catch(Exception ex){
			Log.e("[TextureRegionModes] : " , "Exception in getTextureRegion(), ex : " + ex, ex);
			return null;
		}
	}
		
	
	/**
	 * Creates the map on the first add; adding with an existing key replaces the earlier region.
	 */
	public static void addTextureRegion2(int key, TextureRegion region){
		try{
			
			if(regionsById == null)
				regionsById = new TreeMap();
			
			regionsById.put(new Integer(key), region);
		}catch(Exception ex){
			Log.e("[TextureRegionModes] : " , "Exception in addTextureRegion(), ex : " + ex, ex);
		}
	}
	
	
	public static TiledTextureRegion getBasketTiles(){
		return basketTiles.deepCopy();
	}
	
	
	public static TiledTextureRegion getSplashTiles(){
		return splashTiles.deepCopy();
	}
	
	
	public static TiledTextureRegion getBonusTiles(){
		return bonusTiles.deepCopy();
	}
	
	
}
