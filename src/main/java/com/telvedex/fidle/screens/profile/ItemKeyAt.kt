package com.telvedex.fidle.screens.profile

/**
 * It turns an index into the key computed for the item at that index; an out-of-range index
 * throws.
 */
class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(it: Int): Any {
        return key(items[it])
    }
}
