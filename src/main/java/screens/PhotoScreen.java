package screens;

import world.respect.shared.navigation.OtherOption;

/** The name ProviderFactory gives the OtherOption route. */
public final class PhotoScreen {
    public static final OtherOption INSTANCE = OtherOption.INSTANCE;
}
