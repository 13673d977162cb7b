package screens;

import world.respect.shared.navigation.AccountList;

/** The name ProviderFactory gives the AccountList route. */
public final class AboutScreen {
    public static final AccountList INSTANCE = AccountList.INSTANCE;
}
