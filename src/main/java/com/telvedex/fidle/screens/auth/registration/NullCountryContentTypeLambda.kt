/*
 * Gives every Country the same null content type, so all rows share one type.
 */
package com.telvedex.fidle.screens.auth.registration

import com.telvedex.fidle.data.dataModels.Country

object NullCountryContentTypeLambda :
    Function1<Country, Any?> {
    override fun invoke(item: Country): Any? = null
}
