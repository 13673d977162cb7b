package screens;

import world.respect.shared.navigation.RespectAppLauncher;

/** The name ProviderFactory gives the RespectAppLauncher route. */
public final class SyncScreen {
    public static final RespectAppLauncher INSTANCE = RespectAppLauncher.INSTANCE;
}
