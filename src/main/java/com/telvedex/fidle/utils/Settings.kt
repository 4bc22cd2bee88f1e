/*
 * Persists the app's preferences in a Preferences DataStore named "settings" and exposes each key
 * as its own Flow. Each flow wraps the store's shared data stream and hands every snapshot to a
 * per-key collector class. That collector reads the key back through this object and substitutes a
 * default when the key is absent. Writes go through suspend setters, each running one edit
 * transaction on the same store.
 */
package com.telvedex.fidle.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class Settings(private val context: Context) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    /**
     * Keys are internal so the collector classes can look them up through the Settings reference
     * they hold. Changing a key's string orphans values already stored under the old name.
     */
    internal val token = stringPreferencesKey("token")
    internal val pin = stringPreferencesKey("pin")
    internal val firstRun = booleanPreferencesKey("firstRun")
    internal val biometricEnabled = booleanPreferencesKey("biometricEnabled")
    internal val pinLockEnabled = booleanPreferencesKey("pinLockEnabled")
    internal val postWarningDisabled = booleanPreferencesKey("postWarningDisabled")
    internal val chatCount = intPreferencesKey("chatCount")

    /**
     * Each flow is cold: nothing is read until it is collected. Every DataStore snapshot then
     * yields one mapped value, even when only another key changed.
     */
    val tokenFlow: Flow<String> = TokenFlow(context.dataStore.data, this)
    val chatCountFlow: Flow<Int> = ChatCountFlow(context.dataStore.data, this)
    val firstRunFlow: Flow<Boolean> = FirstRunFlow(context.dataStore.data, this)
    val pinFlow: Flow<String> = PinFlow(context.dataStore.data, this)
    val biometricEnabledFlow: Flow<Boolean> = BiometricEnabledFlow(context.dataStore.data, this)
    val pinLockEnabledFlow: Flow<Boolean> = PinLockEnabledFlow(context.dataStore.data, this)
    val showPostWarningDisabled: Flow<Boolean> = ShowPostWarningDisabledFlow(context.dataStore.data, this)

    /**
     * A null token is stored as an empty string. tokenFlow also emits an empty string when no
     * token was ever set, so the two cases read the same.
     */
    suspend fun setToken(newToken: String?) {
        context.dataStore.edit {
            it[token] = newToken ?: ""
        }
    }

    suspend fun setShowPostWaringDisabled() {
        context.dataStore.edit {
            it[postWarningDisabled] = true
        }
    }

    suspend fun setPinEnabled(state: Boolean) {
        context.dataStore.edit {
            it[pinLockEnabled] = state
        }
    }

    suspend fun setBiometricEnabled(newBiometricEnabled: Boolean = false) {
        context.dataStore.edit {
            it[biometricEnabled] = newBiometricEnabled
        }
    }

    suspend fun setFirstRun() {
        context.dataStore.edit {
            it[firstRun] = true
        }
    }

    suspend fun setPin(newPin: String?) {
        context.dataStore.edit {
            it[pin] = newPin ?: ""
        }
    }

    /**
     * The token as a flow, for callers that ask for it by function; the same flow as tokenFlow. The
     * JVM name keeps it apart from tokenFlow's getter.
     */
    @JvmName("tokenFlowOf")
    fun getTokenFlow(): Flow<String> = tokenFlow

    /**
     * Removes the signed-in session's preferences (token, PIN, flags, chat count), as on log out;
     * the onboarding stays done, so the app goes on to the start screen that log out opens. It
     * blocks until the store is written, so that the next read sees the defaults; AuthManager.logOut
     * calls it from its response callback.
     */
    fun clear() {
        runBlocking {
            context.dataStore.edit {
                val onboarded = it[firstRun]
                it.clear()
                if (onboarded != null) it[firstRun] = onboarded
            }
        }
    }

    suspend fun setChatCount(count: Int) {
        context.dataStore.edit { it[chatCount] = count }
    }
}
