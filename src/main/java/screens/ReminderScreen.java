package screens;

import world.respect.shared.navigation.PersonList;

/** The name ProviderFactory gives the PersonList route. */
public final class ReminderScreen {
    public static final PersonList INSTANCE = PersonList.INSTANCE;
}
