/*
 * Process-wide keyed object store; pull throws if the key was never put.
 */
package com.telvedex.fidle.utils

object Transformer {
    private val transformerMap = mutableMapOf<String, Any>()

    fun put(key: String, t:Any){
        transformerMap[key] = t
    }

    fun pull(key: String): Any {
        return transformerMap[key]!!
    }

}
