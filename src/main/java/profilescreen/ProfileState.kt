/*
 * Holds the profile screen's config and title, both null by default.
 */
package profilescreen

import entities.Config

data class ProfileState(val config: Config? = null, val title: String? = null) {
    /**
     * copyOf keeps the title from state, ignoring its own title, marker and defaults arguments.
     */
    companion object {
        /** The compiled copy(): only config is given. */
        @JvmStatic
        fun copyOf(state: ProfileState, config: Config?, title: String?, marker: Any?, defaults: Int): ProfileState =
            state.copy(config = config)
    }
}
