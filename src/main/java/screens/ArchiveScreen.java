package screens;

import world.respect.shared.navigation.ReportTemplateList;

/** The name ProviderFactory gives the ReportTemplateList route. */
public final class ArchiveScreen {
    public static final ReportTemplateList INSTANCE = ReportTemplateList.INSTANCE;
}
