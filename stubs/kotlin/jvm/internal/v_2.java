// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its short name.
package kotlin.jvm.internal;

public final class v_2 {
    public Object element;
}
