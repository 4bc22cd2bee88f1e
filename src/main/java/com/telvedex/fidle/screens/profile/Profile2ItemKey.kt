package com.telvedex.fidle.screens.profile

/**
 * Turns a per-item key function into an index-based one using items[index].
 */
private class Profile2ItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside the list throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
