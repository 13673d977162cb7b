// Stands in for the type runtime-saveable's compiled code gives a composable content lambda (lambdas.ComposeLambda is one).
package compose;

public interface Modifier {}
