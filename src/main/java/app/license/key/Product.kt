/*
 * Immutable product record whose price and purchase fields may be null; equality compares all
 * eight properties.
 */
package app.license.key

import java.util.Date

data class Product(
    val id: String,
    val name: String,
    val price: String?,
    val purchaseId: String?,
    val purchaseDate: Date?,
    val isPurchased: Boolean,
    val isSubscription: Boolean,
    val isAutoRenew: Boolean
)
