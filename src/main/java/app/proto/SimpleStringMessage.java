/*
 * Defines a protobuf-lite message with one string field, text, dispatched through method a like
 * RecordMessage. RecordMessage parses its items with this class's DEFAULT_INSTANCE. Parsing reads
 * field 1 into text and passes any other tag to input.e. Merging picks text according to whether
 * each side is non-empty, and the parser is built once, on first request.
 */
package app.proto;

import b.c.e.i;
import b.c.e.p;

import java.io.IOException;

/**
 * Protobuf-lite message holding a single string field.
 */
@SuppressWarnings("unused")
public final class SimpleStringMessage extends
        i<SimpleStringMessage, SimpleStringMessage.Builder> implements
        SimpleStringMessageOrBuilder {
    /**
     * Created once at class load with d() called on it; returned for IS_INITIALIZED and
     * GET_DEFAULT_INSTANCE and used to seed Builder and the parser.
     */
    public static final SimpleStringMessage DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile p<SimpleStringMessage> PARSER;

    static {
        DEFAULT_INSTANCE = new SimpleStringMessage();
        DEFAULT_INSTANCE.d();
    }

    public SimpleStringMessage() {
    }

    public static final class Builder extends
            i.b_2<SimpleStringMessage, Builder> implements SimpleStringMessageOrBuilder {
        /**
         * Private, so builders come only from NEW_BUILDER.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object a(i.j methodToInvoke, Object arg0,
                          Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new SimpleStringMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is no list to freeze, so nothing changes here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                i.k v = (i.k) arg0;
                SimpleStringMessage other = (SimpleStringMessage) arg1;
                // An empty string on either side counts as absent to v.a, whose result replaces
                // text.
                text = v.a(
                        !text.isEmpty(),
                        text,
                        !other.text.isEmpty(),
                        other.text);
                return this;
            }
            case MERGE_FROM_STREAM: {
                b.c.e.e_2 input = (b.c.e.e_2) arg0;
                b.c.e.g_2 extensionRegistry = (b.c.e.g_2) arg1;
                boolean done=false;
                while (!done) {
                    try {
                        int tag = input.i();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is 1*8+2, field 1 length-delimited; a repeated occurrence
                            // overwrites the earlier one, so the last value wins.
                            case 10: {
                                text = input.h();
                                break;
                            }
                            default: {
                                // A false result from input.e(tag) ends the loop with text as read
                                // so far.
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (b.c.e.k e) {
                        // Rethrown unchecked because a declares no checked exceptions; an
                        // IOException keeps only its message inside a b.c.e.k.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new b.c.e.k(e.getMessage()));
                    }
                }
            }
            // Reached also by falling through after the parsing loop, so MERGE_FROM_STREAM returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked under the class lock so only one parser is created even when
                // threads race.
                if (PARSER == null) {
                    synchronized (SimpleStringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new i.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Starts as "" so the isEmpty checks in VISIT never meet null on a new instance.
     */
    public String text = "";

}
