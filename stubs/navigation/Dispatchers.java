// Stands in for a navigation library static the app reads as a dispatcher value (set by its owner).
package navigation;

public final class Dispatchers {
    public static Object value;
}
