/*
 * A named page and its path; dashboard is the only one.
 */
package co.belvirex.commondomain.models.customnotifications

enum class DestinationPage(val pathName: String) {
    DASHBOARD("dashboard")
}
