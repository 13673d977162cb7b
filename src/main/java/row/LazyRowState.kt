/*
 * Makes panel.LazyPanelState available here under the name LazyRowState.
 */
package row

typealias LazyRowState = panel.LazyPanelState
