package com.pelvadex.eggcatcher.core;

import android.util.Log;

/**
 * Game state held in static fields, so all code in the process shares one copy.
 */
public final class GameParameters {
	
	private static int stage;
	private static int targetScore;
	private static int maxMisses, lives = 2;
	private static int bonusOne, bonusTwo, bonusThree;
	private static int counter;
	private static boolean doubleScoreActive, slowActive, fastFallActive,
		magnetActive, shieldActive, extraLifeActive, powerUpActive;
	
	static{
		// Sets the stage 1 defaults when the class is first loaded.
		initializeParameters2();
	}
	
	/**
	 * Full reset to stage 1, including the bonus values and extraLifeActive, which advanceStage
	 * leaves alone.
	 */
	public static void initializeParameters2() {
		try{
			Log.i("[GameParameters] : ", "initializeParameters() called ");
			
			stage = 1;
			targetScore = 20;
			maxMisses = 5;
			bonusOne = 0;
			bonusTwo = 0;
			bonusThree = 0;
			counter = 0;
			doubleScoreActive = false;
			magnetActive = false;
			fastFallActive = false;
			powerUpActive = false;
			shieldActive = false;
			slowActive = false;
			extraLifeActive = false;
			lives = 2;
		}catch(Exception ex){
			Log.e("[GameParameters] : " , "Exception in initializeParameters(), ex : " + ex, ex);
		}
	}
	
	
	public static void setMagnetActive(boolean active){
		magnetActive = active;
	}
	
	
	public static void setCounter(int count){
		counter = count;
	}
		
	
	/**
	 * The target grows by 10 per stage: stage 2 needs 30, stage 3 needs 40. Misses go back to 5,
	 * but bonusOne to bonusThree and extraLifeActive carry over.
	 */
	public static void advanceStage(){
		try{
			stage++;
			targetScore = 10*(stage - 1) + 20;
			maxMisses = 5;
			counter = 0;
			doubleScoreActive = false;
			magnetActive = false;
			shieldActive = false;
			slowActive = false;
			lives = 2;
			fastFallActive = false;
			powerUpActive = false;
		}catch(Exception ex){
			Log.e("[GameParameters] : " , "Exception in setNextStageParameters(), ex : " + ex, ex);
		}
	}

	
	public static void setMaxMisses(int miss){
		maxMisses = miss;
	}
	
	
	public static void setFastFallActive(boolean active){
		fastFallActive = active;
	}
	
	
	public static int getStage(){
		return stage;
	}
	
	
	/**
	 * Egg keeps the running score in bonusTwo and the best score in bonusThree.
	 */
	public static void setBonusOne(int bOne){
		bonusOne = bOne;
	}

	
	public static void setPowerUpActive(boolean active){
		powerUpActive = active;
	}
	
	
	public static int getTargetScore(){
		return targetScore;
	}

	
	public static void setExtraLifeActive(boolean active){
		extraLifeActive = active;
	}
	
	
	public static void setBonusTwo(int bTwo){
		bonusTwo = bTwo;
	}
	
	
	public static int getCounter(){
		return counter;
	}
	
	
	public static void setBonusThree(int bThree){
		bonusThree = bThree;
	}

	
	public static int getMaxMisses(){
		return maxMisses;
	}
	
	
	public static int getBonusOne(){
		return bonusOne;
	}
	
	
	public static int getBonusTwo(){
		return bonusTwo;
	}
	
	
	public static int getBonusThree(){
		return bonusThree;
	}

	
	public static boolean isDoubleScoreActive(){
		return doubleScoreActive;
	}
	
	
	public static void enableDoubleScore(){
		doubleScoreActive = true;
	}
	
	
	public static boolean isMagnetActive(){
		return magnetActive;
	}
	
	
	public static boolean isFastFallActive(){
		return fastFallActive;
	}
	
	
	public static boolean isPowerUpActive(){
		return powerUpActive;
	}
	
	
	public static boolean isShieldActive(){
		return shieldActive;
	}
	
	public static void enableShield(){
		shieldActive = true;
	}
	
	
	public static boolean isSlowActive(){
		return slowActive;
	}
	
	
	public static void enableSlow(){
		slowActive = true;
	}
	
	
	public static boolean isExtraLifeActive(){
		return extraLifeActive;
	}
	
	
	
}
