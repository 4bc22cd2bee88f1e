/*
 * Scales dp values designed for a 360×800 dp reference screen to the current screen, as read from
 * LocalConfiguration. For that reason, calls must run inside composition.
 */
package com.telvedex.fidle.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SizeUtil {
    private val originalWidth = 360.dp
    private val originalHeight = 800.dp

    /**
     * For example, 80.dp on an 880 dp tall screen gives 80 / 800 × 880 = 88.dp.
     */
    @Composable
    fun getHeight(size: Dp) = (size / originalHeight * LocalConfiguration.current.screenHeightDp).dp

    @Composable
    fun getWidth(size: Dp) = (size / originalWidth * LocalConfiguration.current.screenWidthDp).dp

    @Composable
    fun getSize(size: Dp): Dp {
        val ratio = originalHeight / originalWidth
        // Height and width are divided as Floats here. For 800 and 360 that gives about 2.22,
        // matching the reference ratio, so 100.dp stays 100.dp.
        return size / ratio * (LocalConfiguration.current.screenHeightDp.toFloat() / LocalConfiguration.current.screenWidthDp)
    }

}
