/*
 * Static store of texture regions shared by the sprites. Plain regions are registered and fetched
 * by integer key, and four tiled broken-egg regions sit in public fields. The tiled getters return
 * deep copies, so each broken-egg sprite gets its own tiled region.
 */
package com.pelvadex.eggcatcher.core;

import android.util.Log;

import java.util.TreeMap;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class TextureRegions {
	
	public static TiledTextureRegion eggBreakTiles;
	
	public static TiledTextureRegion brownBreakTiles;
	
	public static TiledTextureRegion solidBreakTiles;
	
	public static TiledTextureRegion goldenBreakTiles;
	
	
	//TextureRegions registered by id
	private static TreeMap regionsById = null;

	
	public static TiledTextureRegion getEggBreakTiles(){
		return eggBreakTiles.deepCopy();
	}
	
	
	/**
	 * Returns null when nothing is registered, when the key is missing, or when the lookup throws.
	 */
	public static TextureRegion getTextureRegion(int key){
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
	 * Creates the map on first use; putting the same key again replaces the earlier region.
	 */
	public static void addTextureRegion(int key, TextureRegion region){
		try{
			
			if(regionsById == null)
				regionsById = new TreeMap();
			
			regionsById.put(new Integer(key), region);
		}catch(Exception ex){
			Log.e("[TextureRegionModes] : " , "Exception in addTextureRegion(), ex : " + ex, ex);
		}
	}
	
	
	public static TiledTextureRegion getBrownBreakTiles(){
		return brownBreakTiles.deepCopy();
	}
	
	
	public static TiledTextureRegion getSolidBreakTiles(){
		return solidBreakTiles.deepCopy();
	}
	
	
	public static TiledTextureRegion getGoldenBreakTiles(){
		return goldenBreakTiles.deepCopy();
	}
	
	
}
