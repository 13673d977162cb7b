/*
 * An empty type, held by SchoolEventsHandler and SchoolDataCoordinator.
 */
package app.session

class AccountEvents
