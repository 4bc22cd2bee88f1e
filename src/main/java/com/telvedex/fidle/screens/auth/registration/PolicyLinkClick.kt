/*
 * Turns a tap offset in annotated policy text into opening a link through the UriHandler.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

/** Resolves policy vs. terms annotations to the same URL. */
internal class PolicyLinkClick(
    private val annotatedString: AnnotatedString,
    private val uriHandler: UriHandler
) : (Int) -> Unit {
    /**
     * A zero-length range at the offset matches only annotations covering the tapped character.
     */
    override fun invoke(offset: Int) {
        annotatedString
            .getStringAnnotations(tag = "policy", start = offset, end = offset)
            .firstOrNull()
            ?.let { uriHandler.openUri("https://links.example/policy") }
        // This check runs independently of the one above, so an offset carrying both tags opens
        // the URL twice.
        annotatedString
            .getStringAnnotations(tag = "terms", start = offset, end = offset)
            .firstOrNull()
            ?.let { uriHandler.openUri("https://links.example/policy") }
    }
}
