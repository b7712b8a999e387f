// Stand-in for protobuf-lite's Parser under its shrunk name.
package b.c.e;

import com.google.protobuf.CodedInputStream;

public abstract class p<T> {
    public abstract T a(e_2 input, g_2 extensionRegistry);

    public T a(byte[] bytes) {
        // No checkLastTagWas(0) or initialization check follows, unlike Parser.parseFrom on bytes.
        return a(new e_2(CodedInputStream.newInstance(bytes)), g_2.a);
    }
}
