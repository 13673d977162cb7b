package holders

import entities.Config

/** Holds a person's configuration. */
class Holder(val config: Config?)
