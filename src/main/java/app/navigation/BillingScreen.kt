/*
 * Billing destination with an optional template id, compared by value.
 */
package app.navigation

data class BillingScreen(val templateId: String?)
