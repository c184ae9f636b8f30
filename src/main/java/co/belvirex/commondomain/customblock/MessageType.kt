/*
 * The kind of a posted message; Action is its only value.
 */
package co.belvirex.commondomain.customblock

enum class MessageType {
    Action
}
