// Stand-in for protobuf-lite's Internal under its shrunk name.
package b.c.e;

import java.util.List;

public final class j {
    /** A repeated field's list. */
    public interface a_2<E> extends List<E> {
    }
}
