/*
 * Stores level locks, per-level star counts and the sound setting in the activity's private
 * SharedPreferences, and seeds defaults on the first run. Levels are numbered 1 to 24 in keys of
 * the form level_N_locked and starForLevelN. Both array getters leave index 0 as an unused slot,
 * so array indices match level numbers.
 */
package com.example.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mulledgame.MulledGame;

public class DataManager {

	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	/**
	 * Shared with callers of getLevelLockData, which overwrites it in place on each call.
	 */
	public boolean isLevelLocked[] = new boolean[25];

	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;

	public DataManager(final MulledGame game) {

		/* Get a reference to the SharedPreferences. */
		gamePreferences = game.getPreferences(Context.MODE_PRIVATE);
		prefEditor = gamePreferences.edit();
		
		/* Check, if this is the first run. */
		if (isFirstRun()) {
			setInitialLevelDetail();
			// The flag is cleared only after seeding, so a run that stops before this point seeds
			// again next time.
			setFirstRun(false);
		}

	}

	private void setFirstRun(boolean pFirstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, pFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {
		// A missing key reads as true, which makes a fresh install count as the first run.
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	private void setInitialLevelDetail() {
		prefEditor.putBoolean("level_1_locked", false).commit();
		
		// First-run seeding leaves level 1 unlocked and locks levels 2 to 24.
		for(int i=2;i<=24;i++)
		{
			prefEditor.putBoolean("level_"+i+"_locked", true).commit();	
		}
		
		for(int i=1;i<25;i++)
		{
			prefEditor.putInt("starForLevel"+i, 0).commit();	
		}
		
		prefEditor.putBoolean("soundOn", true).commit();	
	}

	public boolean[] getLevelLockData() {
		isLevelLocked[0]=false;
		for (int i = 1; i <= 24; i++) {
			// A missing key reads as false, so a level that was never seeded shows as unlocked.
			isLevelLocked[i] = gamePreferences.getBoolean("level_" +i+ "_locked", false);
		}
		return isLevelLocked;
	}
	
	public void unlockLevel(int pLevel) {
		
		/* Mark the level as unlocked. */
		prefEditor.putBoolean("level_" + pLevel + "_locked", false)
				.commit();
	}
	
	public boolean getSoundValue()
	{
			return gamePreferences.getBoolean("soundOn", false);
	}
	
	public void setSoundValue(boolean pValue)
	{
		prefEditor.putBoolean("soundOn", pValue)
		.commit();
	}
	
	public int[] getStarLevelData() {
		
		int starLevel[]=new int[25];
		starLevel[0]=0;
		for (int i = 1; i < 25; i++) {
			starLevel[i] = gamePreferences.getInt("starForLevel" + i, 0);
		}
		return starLevel;
	}
	
	public void setStarLevelData(int pLevelComplete,int pStar) {
		
		prefEditor.putInt("starForLevel"+pLevelComplete, pStar)
				.commit();
	}
}
