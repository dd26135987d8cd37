/*
 * Persists crash reports in a private shared-preferences file named NBSCrashStore, one string
 * entry per crash keyed by its timestamp. saveCrash keeps at most five entries by deleting the
 * oldest key before each write. The oldest key comes from getOldestTimestamp, and the count from
 * getCount. The write, delete, clear and bulk-read methods lock on this instance; getCount and
 * getOldestTimestamp take no lock themselves but run inside saveCrash's lock when it calls them.
 * Every method reopens the preferences through the stored Context rather than caching them.
 */
package com.networkbench.agent.impl.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.networkbench.agent.impl.logging.LogFactory;
import com.networkbench.agent.impl.logging.LogFactoryBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Crash store backed by the "NBSCrashStore" shared preferences.<br>
 * Each crash is saved as a string value keyed by its timestamp.
 */
public class SharedPrefsCrashStore implements CrashStorage {
	private Context context;
	private static final String PREFS_NAME = "NBSCrashStore";

	private static final LogFactoryBase LOG = LogFactory.getLogger();

	public SharedPrefsCrashStore(Context context) {
		this.context = context;
	}

	@Override
	public String getOldestTimestamp() {
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		Map<String, ?> prefEntries = pref.getAll();
		List<String> mapKeys = new ArrayList<String>();
		Iterator<String> iterator = prefEntries.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (key instanceof String) {
				mapKeys.add(key);
			}
		}
		String oldestTimeStamp = null;
		if (mapKeys.size() > 0) {
			// Keys are ordered with String.compareTo, which is lexicographic, so it matches
			// numeric order only when timestamps have equal length, e.g. "100" sorts before "99".
			Collections.sort(mapKeys, new Comparator<String>() {
				@Override
				public int compare(String timeStamp1, String timeStamp2) {
					return timeStamp1.compareTo(timeStamp2);
				}

			});
			oldestTimeStamp = mapKeys.get(0);
		} else {
			// An empty store gives a null result, which callers must handle.
			LOG.d("get the oldest Crash has problem");
		}
		return oldestTimeStamp;
	}

	@Override
	public void deleteCrash(String timeStamp) {
		// deleteCrash is also called from inside saveCrash's lock; Java monitors are reentrant, so
		// that nested lock does not block.
		synchronized (this) {
			Editor edit = context
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.edit();
			edit.remove(timeStamp);
			edit.commit();
			LOG.info("delete crash success, crash timeStamp is " + timeStamp);
		}

	}

	@Override
	public void saveCrash(String timeStamp, String crashJsonInString) {
		synchronized (this) {
			Editor edit = context
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.edit();
			String oldestTimeStamp = null;

			// if too many crashes have occurred, remove the oldest one
			while (getCount() >= 5) {
				LOG.info("Crash count>5");
				oldestTimeStamp = getOldestTimestamp();
				if (oldestTimeStamp != null) {
					deleteCrash(oldestTimeStamp);
					LOG.info("delete the oldest Crash ,oldestTimeStamp is"
							+ oldestTimeStamp);
				}
			}
			// The Editor was opened before the deletions but holds only this put, so committing it
			// does not undo the removals already committed by deleteCrash.
			edit.putString(timeStamp, crashJsonInString);
			edit.commit();
			LOG.info("saved crash,timeStamp is " + timeStamp);
		}

	}

	@Override
	public List<String> getAllCrashes() {
		List<String> crashList = new ArrayList<String>();
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		synchronized (this) {
			Map<String, ?> prefEntries = pref.getAll();
			Iterator<?> iterator = prefEntries.values().iterator();
			while (iterator.hasNext()) {
				Object obj = iterator.next();
				// Only String values are returned, while getCount counts every entry regardless of
				// type.
				if (obj instanceof String) {
					crashList.add((String) obj);
				}
			}
			return crashList;
		}
	}

	@Override
	public Map<String, ?> getAllEntries() {
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		synchronized (this) {
			return pref.getAll();
		}
	}

	@Override
	public int getCount() {
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return pref.getAll().size();
	}

	@Override
	public void clearAll() {
		synchronized (this) {
			Editor edit = context
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.edit();
			edit.clear();
			edit.commit();
		}
	}

}
