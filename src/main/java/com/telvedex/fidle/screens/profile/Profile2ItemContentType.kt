package com.telvedex.fidle.screens.profile

/**
 * Finds an index's content type by passing items[index] to the supplied function.
 */
private class Profile2ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie within the items list, or the lookup throws.
     */
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
