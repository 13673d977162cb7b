// Stands in for a navigation library static the app reads as a provider value (set by its owner).
package navigation;

public final class Providers {
    public static Object value;
}
