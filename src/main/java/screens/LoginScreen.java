package screens;

import world.respect.shared.navigation.Acknowledgement;

/** The name ProviderFactory gives the Acknowledgement route. */
public final class LoginScreen {
    public static final Acknowledgement INSTANCE = Acknowledgement.INSTANCE;
}
