// Stands in for kotlin.jvm.internal.Ref.FloatRef under its short name (k is the element).
package kotlin.jvm.internal;

public final class t_2 {
    public float k;
}
