package screens;

import world.respect.shared.navigation.Report;

/** The name ProviderFactory gives the Report route. */
public final class CalendarScreen {
    public static final Report INSTANCE = Report.INSTANCE;
}
