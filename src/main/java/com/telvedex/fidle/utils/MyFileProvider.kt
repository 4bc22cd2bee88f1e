/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.telvedex.fidle.utils

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
