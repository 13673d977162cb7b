// Stands in for kotlin.Lazy under the name StringResources keeps.
package lazy;

public interface LazyValue extends kotlin.Lazy<Object> {}
