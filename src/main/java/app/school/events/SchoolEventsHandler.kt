/*
 * Holds the account's AccountEvents for the school scope.
 */
package app.school.events

import app.session.AccountEvents

class SchoolEventsHandler(val events: AccountEvents)
