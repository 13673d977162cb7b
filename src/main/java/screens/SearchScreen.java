package screens;

import world.respect.shared.navigation.ClazzList;

/** The name ProviderFactory gives the ClazzList route. */
public final class SearchScreen {
    public static final ClazzList INSTANCE = ClazzList.INSTANCE;
}
