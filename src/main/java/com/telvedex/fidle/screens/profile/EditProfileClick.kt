/*
 * Named no-argument function object that forwards each call to the wrapped edit-profile callback.
 */
package com.telvedex.fidle.screens.profile

class EditProfileClick(private val onEditProfile: () -> Unit) : () -> Unit {
    override fun invoke() = onEditProfile()
}
