/*
 * Stand-in for com.gowtham.library.utils.TrimType, which no registry here serves: how the trimmer
 * bounds the kept clip. The app asks only for MIN_MAX_DURATION (a clip between the minimum and the
 * maximum that setMinToMax gives).
 */
package com.gowtham.library.utils

enum class TrimType {
    MIN_MAX_DURATION
}
