/*
 * Keeps a per-day count of viewed answers and a rated flag in a private SharedPreferences file.
 * Initialize must run first, since it sets the context and loads the stored values. The other
 * methods change only these in-memory copies until SaveSettings commits them.
 */
package com.cyrara.answersbyswamy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class Settings {

	public static final int MAX_ATTEMPTS = 3;
	private SharedPreferences mPrefs = null;
	private Context mContext = null;
	
	private boolean isAppRated = false;
	private long lastUpdatedData = 0;
	private int numAttempts = 0;
	
	public void Initialize(Context context)
	{
		mContext = context;
		mPrefs = mContext.getSharedPreferences("women_safety_app_db.db", Context.MODE_PRIVATE);
		isAppRated = mPrefs.getBoolean("isAppRated", false);
		lastUpdatedData = mPrefs.getLong("lastUpdatedData", 0);
		numAttempts = mPrefs.getInt("numAttempts", 0);
	}
	
	public void SaveSettings()
	{
		mPrefs = mContext.getSharedPreferences("women_safety_app_db.db", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean("isAppRated", isAppRated);
		editor.putLong("lastUpdatedData", lastUpdatedData);
		editor.putInt("numAttempts", numAttempts);
		editor.commit();
	}
	
	public void setAppRated(boolean isRated)
	{
		isAppRated = isRated;
	}
	public boolean getAppRated()
	{
		return isAppRated;
	}
	
	/**
	 * If the last stamp is earlier than today, the count restarts at 1 and the stamp moves to now;
	 * a count of 3 from yesterday becomes 1.
	 */
	public void incrementAnAnswerView()
	{
		if(IsItToday(lastUpdatedData))
		{
			numAttempts++;
		}
		else
		{
			numAttempts = 1;
			lastUpdatedData = System.currentTimeMillis();
		}
	}
	
	public int getNumAttemptsLeftForTheDay()
	{
		if(IsItToday(lastUpdatedData))
		{
			return MAX_ATTEMPTS - numAttempts;
		}
		else
		{
			return MAX_ATTEMPTS;
		}
	}
	
	private boolean IsItToday(long date)
	{
		// 0 means no answer has been recorded, so every attempt is available.
		if(date == 0) return false;
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);
		
		Calendar today = Calendar.getInstance();
		return today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
				&& today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
	}
}
