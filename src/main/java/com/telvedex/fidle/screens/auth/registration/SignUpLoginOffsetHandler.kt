/*
 * Turns a click offset on annotated text into a call to onLogin, and can be passed wherever an
 * (Int) -> Unit handler is expected.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.ui.text.AnnotatedString

internal class SignUpLoginOffsetHandler(private val annotatedString: AnnotatedString, private val onLogin: () -> Unit) : (Int) -> Unit
{
    override fun invoke(offset: Int)
    {
        if (annotatedString.getStringAnnotations("login", offset, offset).isNotEmpty())
            onLogin()
    }
}
