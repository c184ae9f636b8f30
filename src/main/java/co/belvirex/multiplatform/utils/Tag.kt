package co.belvirex.multiplatform.utils

/**
 * The simple name of the receiver's class; a companion object's TAG is its outer class's.
 */
val Any.TAG: String
    get() = javaClass.run { if (simpleName == "Companion") enclosingClass?.simpleName ?: simpleName else simpleName }
