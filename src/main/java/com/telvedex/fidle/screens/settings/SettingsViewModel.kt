/*
 * Exposes the settings screen's state as LiveData: biometric and PIN lock flags mirrored from the
 * injected Settings flows, and the current user from AuthManager, all wired once in init.
 */
package com.telvedex.fidle.screens.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import javax.inject.Inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsViewModel @Inject constructor() : ViewModel(), KoinComponent {
    val settings: Settings by inject()
    val user = MutableLiveData<User>()
    val biometricEnable = MutableLiveData<Boolean>()
    val pinLockEnable = MutableLiveData<Boolean>()
    private val biometricSource = settings.biometricEnabledFlow.asLiveData()
    private val pinLockSource = settings.pinLockEnabledFlow.asLiveData()
    private val biometricObserver = Observer<Boolean> { biometricEnable.value = it }
    private val pinLockObserver = Observer<Boolean> { pinLockEnable.value = it }

    init {
        biometricSource.observeForever(biometricObserver)
        pinLockSource.observeForever(pinLockObserver)
        // Only a successful result fills user; until then, or if the task fails, user holds no
        // value.
        AuthManager.user.addOnSuccessListener {
            user.value = it
        }
    }

    override fun onCleared() {
        biometricSource.removeObserver(biometricObserver)
        pinLockSource.removeObserver(pinLockObserver)
        super.onCleared()
    }
}
