/*
 * Holds the game's state in static fields shared by the whole app: stage, target score, misses
 * left, coins, score, best score and power-up flags. The static block does a full reset when the
 * class loads, and initializeParameters repeats that reset later. advanceStage moves to the next
 * stage while keeping coins, scores and sound. Egg and other classes read and write these fields
 * through plain getters and setters that assign without checks.
 */
package com.pelvadex.eggcatcher.core;

import android.util.Log;

public final class GameParameters {
	
	private static int stage;
	private static int targetScore;
	/**
	 * maxMisses counts the misses left in the stage. Egg lowers it by one for each miss of types 2
	 * to 4 and sets it to 0 on a type 1 miss.
	 */
	private static int maxMisses, lives = 2;
	private static int coins, score, bestScore;
	private static int counter;
	/**
	 * secondBasket, shield and slow can only be switched on, through the enable methods; only the
	 * two resets switch them off.
	 */
	private static boolean secondBasketActive, slowActive, fastFallActive,
		magnetActive, shieldActive, soundMuted, powerUpActive;
	
	static{
		// Makes sure every field holds its stage 1 value before any getter is used.
		initializeParameters();
	}
	
	/**
	 * Full reset to stage 1, including the coins, both scores and soundMuted, which advanceStage
	 * leaves alone.
	 */
	public static void initializeParameters() {
		try{
			Log.i("[GameParameters] : ", "initializeParameters() called ");
			
			stage = 1;
			targetScore = 20;
			maxMisses = 5;
			coins = 0;
			score = 0;
			bestScore = 0;
			counter = 0;
			secondBasketActive = false;
			magnetActive = false;
			fastFallActive = false;
			powerUpActive = false;
			shieldActive = false;
			slowActive = false;
			soundMuted = false;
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
	 * but coins, score, bestScore and soundMuted carry over.
	 */
	public static void advanceStage(){
		try{
			stage++;
			// Stage 5 gives 10*4 + 20 = 60.
			targetScore = 10*(stage - 1) + 20;
			maxMisses = 5;
			counter = 0;
			secondBasketActive = false;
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
	
	
	public static void setCoins(int amount){
		coins = amount;
	}

	
	public static void setPowerUpActive(boolean active){
		powerUpActive = active;
	}
	
	
	public static int getTargetScore(){
		return targetScore;
	}

	
	public static void setSoundMuted(boolean active){
		soundMuted = active;
	}
	
	
	public static void setScore(int points){
		score = points;
	}
	
	
	public static int getCounter(){
		return counter;
	}
	
	
	public static void setBestScore(int points){
		bestScore = points;
	}

	
	public static int getMaxMisses(){
		return maxMisses;
	}
	
	
	public static int getCoins(){
		return coins;
	}
	
	
	public static int getScore(){
		return score;
	}
	
	
	public static int getBestScore(){
		return bestScore;
	}

	
	public static boolean isSecondBasketActive(){
		return secondBasketActive;
	}
	
	
	public static void enableSecondBasket(){
		secondBasketActive = true;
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
	
	
	public static boolean isSoundMuted(){
		return soundMuted;
	}
	
	
	
}
