// Stands in for kotlin.Lazy under its short name (one thing with lazy.LazyValue).
package O5;

public interface o_2 extends lazy.LazyValue {}
