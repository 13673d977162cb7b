package screens;

import world.respect.shared.navigation.Assignment;

/** The name ProviderFactory gives the Assignment route. */
public final class ProfileScreen {
    public static final Assignment INSTANCE = Assignment.INSTANCE;
}
