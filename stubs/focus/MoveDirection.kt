// Stand-in for Compose's FocusDirection (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit).
package focus

@JvmInline
value class MoveDirection(val value: Int)
