/*
 * Same index-to-item adapter as the key version, but for content types. An out-of-range index
 * throws when items is read.
 */
package com.telvedex.fidle.screens.post

import com.telvedex.fidle.data.dataModels.Location

internal class NewPostFlowItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Location>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
