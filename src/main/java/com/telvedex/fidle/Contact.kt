/*
 * Mutable pair of a contact's display name and phone number, both nullable.
 */
package com.telvedex.fidle

data class Contact(
    var name: String?,
    var phoneNumber: String?,
)
