package co.belvirex.commondomain.integrations

/**
 * Base of the third-party integration settings read from the settings JSON.
 */
abstract class Integration
