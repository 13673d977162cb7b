// Stands in for the Compose runtime's ComposableLambdaImpl under its short name.
package f0

typealias f_2 = lambdas.ComposeLambda
