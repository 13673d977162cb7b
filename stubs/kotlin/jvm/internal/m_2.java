// Stands in for kotlin.jvm.internal.Lambda under its short name.
package kotlin.jvm.internal;

public abstract class m_2 extends Lambda<Object> {
    public m_2(int arity) { super(arity); }
}
