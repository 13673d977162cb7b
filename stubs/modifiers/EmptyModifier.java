// Stands in for compose-ui's Modifier companion, the empty modifier (INSTANCE).
package modifiers;

public final class EmptyModifier {
    public static final androidx.compose.ui.Modifier INSTANCE = androidx.compose.ui.Modifier.Companion;

    private EmptyModifier() {}
}
