// Stands in for kotlin.jvm.functions.Function0 under its short name (one thing with functions.Action).
package d6;

public interface a_2 extends functions.Action {}
