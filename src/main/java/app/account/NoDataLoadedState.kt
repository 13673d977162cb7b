/*
 * In app.account, NoDataLoadedState names dataload's NoDataLoadedState type.
 */
package app.account

typealias NoDataLoadedState = dataload.NoDataLoadedState
