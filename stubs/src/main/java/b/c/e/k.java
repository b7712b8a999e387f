// Stand-in for protobuf-lite's InvalidProtocolBufferException under its shrunk name.
package b.c.e;

import java.io.IOException;

public class k extends IOException {
    public k(String message) {
        super(message);
    }
}
