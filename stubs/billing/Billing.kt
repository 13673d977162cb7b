// Stands in for the billing service: whether a report template is paid for; unpaid unless a test's own call adds it to paid.
package billing

class Billing {
    val paid = mutableSetOf<String?>()

    /** The answer to a billing form submitted for [templateId]. */
    fun submit(templateId: String?) = if (templateId in paid) "paid" else "unpaid"
}
