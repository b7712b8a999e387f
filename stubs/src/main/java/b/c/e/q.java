// Stand-in for protobuf-lite's ProtobufArrayList under its shrunk name.
package b.c.e;

import java.util.ArrayList;
import java.util.List;

public final class q<E> extends c_2<E> {
    /** The shared empty immutable list. */
    public static final q<Object> d = new q<>(new ArrayList<>());

    static {
        d.b = false;
    }

    public final List<E> a;

    public q(List<E> items) {
        a = items;
    }

    @Override
    public E get(int index) {
        return a.get(index);
    }

    @Override
    public int size() {
        return a.size();
    }

    @Override
    public void add(int index, E element) {
        c();
        a.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        c();
        // modCount stays as it was, whereas ProtobufArrayList.set counts a set as a change.
        return a.set(index, element);
    }

    @Override
    public E remove(int index) {
        c();
        modCount++;
        return a.remove(index);
    }
}
