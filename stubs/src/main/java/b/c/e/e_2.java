// Stand-in for protobuf-lite's CodedInputStream under its shrunk name: hands on to protobuf-javalite's.
package b.c.e;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class e_2 {
    public final CodedInputStream a;

    public e_2(CodedInputStream input) {
        a = input;
    }

    /** The next tag, 0 at the end. */
    public int i() throws IOException {
        return a.readTag();
    }

    public String h() throws IOException {
        return a.readStringRequireUtf8();
    }

    public long e() throws IOException {
        return a.readInt64();
    }

    public int d() throws IOException {
        return a.readInt32();
    }

    /** Skips the field of that tag; false at an end-group tag. */
    public boolean e(int tag) throws IOException {
        return a.skipField(tag);
    }

    /** A length-delimited message. */
    public <T> T a(p<T> parser, g_2 extensionRegistry) throws IOException {
        // No recursion depth is counted here, unlike CodedInputStream.readMessage, which throws
        // once nesting passes its limit.
        int limit = a.pushLimit(a.readRawVarint32());
        T message = parser.a(this, extensionRegistry);
        a.checkLastTagWas(0);
        a.popLimit(limit);
        return message;
    }
}
