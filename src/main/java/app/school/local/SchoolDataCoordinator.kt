/*
 * Pairs the account's SchoolDataSource with the account's AccountEvents.
 */
package app.school.local

import app.school.db.SchoolDataSource
import app.session.AccountEvents

class SchoolDataCoordinator(val dataSource: SchoolDataSource, val events: AccountEvents)
