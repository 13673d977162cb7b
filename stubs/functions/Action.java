// Stands in for kotlin.jvm.functions.Function0 under the name the string tables implement.
package functions;

public interface Action extends kotlin.jvm.functions.Function0<Object> {}
