/*
 * Holds a flat set of string fields, all defaulting to empty, that can be passed between Android
 * components as a Parcelable and encoded or decoded with kotlinx.serialization.
 */
package com.telvedex.fidle.data.dataModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional and a missing
 * key decodes to an empty string instead of failing.
 */
@Parcelize
@Serializable
data class Data(
    var additionalProp1: String = "",
    var additionalProp2: String = "",
    var additionalProp3: String = "",


    // FOR COMMENTS
    var type: String = "",
    var comment_id: String = "",
    var post_id: String = "",
    var comment_user_id: String = "",
    var comment_user_username: String = "",
    var comment_user_image: String = "",
    var comment_date_created: String = "",
    var txn_id : String = "",

) : Parcelable
