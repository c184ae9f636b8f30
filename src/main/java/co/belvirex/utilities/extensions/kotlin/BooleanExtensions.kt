package co.belvirex.utilities.extensions.kotlin

/**
 * A missing value counts as true.
 */
fun Boolean?.orTrue(): Boolean = this ?: true
