package screens;

import world.respect.shared.navigation.IndicatorList;

/** The name ProviderFactory gives the IndicatorList route. */
public final class MenuScreen {
    public static final IndicatorList INSTANCE = IndicatorList.INSTANCE;
}
