// Stand-in for protobuf-lite's AbstractProtobufList under its shrunk name: changes throw once it
// is made immutable.
package b.c.e;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements j.a_2<E> {
    /** Whether it is mutable. */
    public boolean b = true;

    protected void c() {
        if (!b) throw new UnsupportedOperationException();
    }
}
