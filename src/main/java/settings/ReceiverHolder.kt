package settings

import channels.EventChannel

/** Sends the settings screen's navigation commands. */
class ReceiverHolder(val navCommands: EventChannel<Any?>)
