// Stand-in for protobuf-lite's GeneratedMessageLite under its shrunk name.
package b.c.e;

import java.util.ArrayList;

public abstract class i<M extends i<M, B>, B extends i.b_2<M, B>> {

    public abstract Object a(j method, Object arg0, Object arg1);

    /** Makes this message immutable. */
    public void d() {
        a(j.MAKE_IMMUTABLE, null, null);
    }

    @SuppressWarnings("unchecked")
    public p<M> c() {
        return (p<M>) a(j.GET_PARSER, null, null);
    }

    /** A mutable copy of the list. */
    public static <E> b.c.e.j.a_2<E> a(b.c.e.j.a_2<E> list) {
        return new q<>(new ArrayList<>(list));
    }

    public enum j {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Visits a message's fields beside another's: does each side hold a value, and which. */
    public interface k {
        String a(boolean has, String value, boolean otherHas, String other);

        long a(boolean has, long value, boolean otherHas, long other);

        int a(boolean has, int value, boolean otherHas, int other);

        <T> b.c.e.j.a_2<T> a(b.c.e.j.a_2<T> list, b.c.e.j.a_2<T> other);
    }

    /** The merge visitor: a value the other side holds wins; lists are appended. */
    public static class i_2 implements k {
        public static final i_2 a = new i_2();

        @Override
        public String a(boolean has, String value, boolean otherHas, String other) {
            return otherHas ? other : value;
        }

        @Override
        public long a(boolean has, long value, boolean otherHas, long other) {
            return otherHas ? other : value;
        }

        @Override
        public int a(boolean has, int value, boolean otherHas, int other) {
            return otherHas ? other : value;
        }

        @Override
        public <T> b.c.e.j.a_2<T> a(b.c.e.j.a_2<T> list, b.c.e.j.a_2<T> other) {
            // An empty own list is copied and filled, whereas protobuf-lite's merge visitor hands
            // back the other list itself.
            if (other.isEmpty()) return list;
            b.c.e.j.a_2<T> merged = ((b.c.e.c_2<T>) list).b ? list : i.a(list);
            merged.addAll(other);
            return merged;
        }
    }

    /** The parser made from a default instance. */
    public static class c_2<T extends i<T, ?>> extends p<T> {
        public final T a;

        public c_2(T defaultInstance) {
            a = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a(e_2 input, g_2 extensionRegistry) {
            T message = (T) a.a(j.NEW_MUTABLE_INSTANCE, null, null);
            message.a(j.MERGE_FROM_STREAM, input, extensionRegistry);
            message.d();
            return message;
        }
    }

    public abstract static class b_2<M extends i<M, B>, B extends b_2<M, B>> {
        public final M a;

        protected b_2(M defaultInstance) {
            a = defaultInstance;
        }
    }
}
