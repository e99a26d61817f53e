/*
 * Collects candidate e-mail addresses for suggestions from two sources: the names of the device's
 * accounts, read through AccountManager, and a history set kept in the default SharedPreferences
 * under the key in SUGGESTION_EMAILS. addEmailToHistory grows that set and getEmailsFromHistory
 * reads it back. getEmailsSuggestion merges both sources into one list without duplicates.
 */
package com.solranex.util;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmailSuggestionUtil {

	static final String SUGGESTION_EMAILS = "suggestion";

	public static
	@Nullable
	@RequiresPermission(Manifest.permission.GET_ACCOUNTS)
	List<String> getDeviceAccountEmails(Context context) {
		// Every account name is taken as it stands, whatever its account type; with no accounts
		// the result is null, not an empty list.
		AccountManager manager = AccountManager.get(context);
		Account[] accounts = manager.getAccounts();
		List<String> possibleEmails = null;
		if (accounts.length > 0) {
			possibleEmails = new ArrayList<>();
			for (Account account : accounts) {
				possibleEmails.add(account.name);
			}
		}
		return possibleEmails;
	}

	public static
	@Nullable
	void addEmailToHistory(Context context, String email) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> storedSuggestion = prefs.getStringSet(SUGGESTION_EMAILS, new HashSet<String>());
		// A duplicate address returns early, so no write happens.
		if (!storedSuggestion.contains(email)) {
			// the set returned by the preferences must not be modified, so store a copy
			Set<String> updatedSuggestion = new HashSet<>(storedSuggestion);
			updatedSuggestion.add(email);
			SharedPreferences.Editor editor = prefs.edit().putStringSet(SUGGESTION_EMAILS, updatedSuggestion);
			// apply commits the edit in memory at once and writes it to disk in the background.
			SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
		}
	}

	public static
	@Nullable
	List<String> getEmailsFromHistory(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> storedSuggestion = prefs.getStringSet(SUGGESTION_EMAILS, new HashSet<String>());
		// An empty stored set gives null, in the same way getDeviceAccountEmails does for no
		// accounts.
		return !storedSuggestion.isEmpty() ? new ArrayList<String>(storedSuggestion) : null;
	}

	public static
	@NonNull
	@RequiresPermission(Manifest.permission.GET_ACCOUNTS)
	List<String> getEmailsSuggestion(Context context) {
		List<String> deviceEmails = getDeviceAccountEmails(context);
		List<String> emailsFromHistory = getEmailsFromHistory(context);
		// The HashSet drops an address found in both sources, so the returned order is
		// unspecified; the list is empty rather than null when both sources return null.
		Set<String> emails = new HashSet<>();
		if (deviceEmails != null) {
			emails.addAll(deviceEmails);
		}
		if (emailsFromHistory != null) {
			emails.addAll(emailsFromHistory);
		}
		return new ArrayList<>(emails);
	}
}
