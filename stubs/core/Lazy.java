// Stands in for kotlin.Lazy under the name ServiceLocator keeps (one thing with lazy.LazyValue).
package core;

public interface Lazy extends lazy.LazyValue {}
