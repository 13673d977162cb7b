package uitext

/** Text given as it is. */
class DynamicText(@JvmField val d: String) : b7.l_2()
