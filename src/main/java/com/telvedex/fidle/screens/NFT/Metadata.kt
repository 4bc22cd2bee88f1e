/*
 * One name/value row of the metadata the create-NFT form collects; the row's text fields write
 * into name and value as the user types.
 */
package com.telvedex.fidle.screens.NFT

/**
 * A plain class, so rows are equal only to themselves: removing a row removes that row even when
 * another holds the same text (two new rows are both ("", "")).
 */
class Metadata(
    var name: String,
    var value: String
) {
    override fun toString() = "Metadata(name=$name, value=$value)"
}
