/*
 * Defines a protobuf-lite record with twelve scalar fields and a repeated items list. Every
 * operation goes through the single method a, which switches on the requested operation.
 * MERGE_FROM_STREAM fills fields from encoded input by tag, and VISIT combines this instance with
 * another field by field. A shared DEFAULT_INSTANCE seeds builders and the lazily built PARSER.
 * MAKE_IMMUTABLE clears the list flag that parsing checks before it adds items.
 */
package app.proto;

import b.c.e.i;
import b.c.e.p;
import b.c.e.q;

import java.io.IOException;

/**
 * Protobuf-lite message with scalar fields and a repeated list of
 * {@link SimpleStringMessage} items.
 */
@SuppressWarnings("unused")
public final class RecordMessage extends
        i<RecordMessage, RecordMessage.Builder> implements
        RecordMessageOrBuilder {
    /**
     * Created once at class load, with d() called on it before use; returned by
     * GET_DEFAULT_INSTANCE and IS_INITIALIZED, and passed to each Builder and to the parser.
     */
    public static final RecordMessage DEFAULT_INSTANCE;
    /**
     * volatile so a parser assigned by one thread under the class lock is seen by others on the
     * unlocked first check.
     */
    public static volatile p<RecordMessage> PARSER;

    static {
        DEFAULT_INSTANCE = new RecordMessage();
        DEFAULT_INSTANCE.d();
    }

    public RecordMessage() {
        // Starts from the shared q.d list; the field-13 parsing branch replaces it before its
        // first addition when its b flag is false.
        items = (b.c.e.j.a_2<SimpleStringMessage>) (b.c.e.j.a_2) q.d;
    }

    public static final class Builder extends
            i.b_2<RecordMessage, Builder> implements RecordMessageOrBuilder {
        /**
         * Private, so a Builder comes only from the NEW_BUILDER case, seeded with
         * DEFAULT_INSTANCE.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object a(i.j methodToInvoke, Object arg0,
                          Object arg1) {
        // Any operation without a case here ends at the UnsupportedOperationException below.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecordMessage();
            }
            case IS_INITIALIZED: {
                // Answers with DEFAULT_INSTANCE whatever the field values; no field is checked.
                return DEFAULT_INSTANCE;
            }
            // Clearing b means that the next field-13 addition first replaces the list with a copy
            // instead of adding to this one.
            case MAKE_IMMUTABLE: {
                ((b.c.e.c_2)items).b=false;
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                i.k v = (i.k) arg0;
                RecordMessage other = (RecordMessage) arg1;
                // Each scalar goes to v.a with a presence flag: non-empty for strings, non-zero
                // for numbers. An empty string or 0 on either side therefore counts as unset, and
                // v.a's result becomes the new value.
                title = v.a(!title.isEmpty(), title,
                        !other.title.isEmpty(), other.title);
                subtitle = v.a(!subtitle.isEmpty(), subtitle,
                        !other.subtitle.isEmpty(), other.subtitle);
                createdAt = v.a(createdAt != 0L, createdAt,
                        other.createdAt != 0L, other.createdAt);
                description = v.a(!description.isEmpty(), description,
                        !other.description.isEmpty(), other.description);
                updatedAt = v.a(updatedAt != 0L, updatedAt,
                        other.updatedAt != 0L, other.updatedAt);
                sizeBytes = v.a(sizeBytes != 0L, sizeBytes,
                        other.sizeBytes != 0L, other.sizeBytes);
                url = v.a(!url.isEmpty(), url,
                        !other.url.isEmpty(), other.url);
                thumbnailUrl = v.a(!thumbnailUrl.isEmpty(), thumbnailUrl,
                        !other.thumbnailUrl.isEmpty(), other.thumbnailUrl);
                author = v.a(!author.isEmpty(), author,
                        !other.author.isEmpty(), other.author);
                category = v.a(!category.isEmpty(), category,
                        !other.category.isEmpty(), other.category);
                tag = v.a(!tag.isEmpty(), tag,
                        !other.tag.isEmpty(), other.tag);
                count = v.a(count != 0, count,
                        other.count != 0, other.count);
                // Lists go to v.a without presence flags.
                items = v.a(items, other.items);
                // bitField is OR-ed in only when v is the instance i.i_2.a; with any other visitor
                // it keeps its own value.
                if (v == i.i_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                b.c.e.e_2 input = (b.c.e.e_2) arg0;
                b.c.e.g_2 extensionRegistry = (b.c.e.g_2) arg1;
                // The loop runs until a zero tag arrives or input.e(tag) returns false for a tag
                // with no case.
                boolean done=false;
                while (!done) {
                    try {
                        int tag = input.i();
                        // Tags use the protobuf key layout field*8 + wire type. So 10 = 1*8+2 is
                        // field 1, length-delimited; 24 = 3*8+0 is field 3, varint; and 106 =
                        // 13*8+2 is field 13. A repeated scalar tag overwrites the earlier value,
                        // so the last one wins.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                title = input.h();
                                break;
                            }
                            case 18: {
                                subtitle = input.h();

                                break;
                            }
                            case 24: {
                                createdAt = input.e();
                                break;
                            }
                            case 34: {
                                description = input.h();
                                break;
                            }
                            case 40: {
                                updatedAt = input.e();
                                break;
                            }
                            case 48: {
                                sizeBytes = input.e();
                                break;
                            }
                            case 58: {
                                url = input.h();
                                break;
                            }
                            case 66: {
                                thumbnailUrl = input.h();
                                break;
                            }
                            case 74: {
                                author = input.h();
                                break;
                            }
                            case 82: {
                                category = input.h();
                                break;
                            }
                            case 90: {
                                // this. is needed because the local int tag shadows the String
                                // field.
                                this.tag = input.h();
                                break;
                            }
                            case 96: {
                                // Tag 96 = 12*8+0; count is read with input.d(), unlike the three
                                // longs, which use input.e().
                                count = input.d();
                                break;
                            }
                            case 106: {
                                // Copy the shared list before the first addition
                                if (!((b.c.e.c_2)items).b) {
                                    items = i.a(items);
                                }
                                // Each field-13 occurrence appends one element, so three such
                                // entries in the input give three items.
                                items.add(
                                        input.a(SimpleStringMessage.DEFAULT_INSTANCE.c(), extensionRegistry));

                                break;
                            }
                            default: {
                                // If input.e(tag) returns false, parsing stops, and fields already
                                // read keep their values.
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (b.c.e.k e) {
                        // a declares no checked exceptions, so both failures are rethrown
                        // unchecked; an IOException is first turned into a b.c.e.k carrying only
                        // its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new b.c.e.k(e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so once its loop ends control falls into
            // this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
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
     * Parsing never sets this; only VISIT with i.i_2.a changes it.
     */
    public int bitField;
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String url = "";
    public String thumbnailUrl = "";
    public String author = "";
    public String category="";
    public String tag= "";
    /**
     * The longs and count start at 0, which VISIT treats as unset.
     */
    public long createdAt;
    public long updatedAt;
    public long sizeBytes;
    /**
     * Holds the field-13 elements; it may be the shared initial list until the first parsed
     * element triggers a copy.
     */
    public b.c.e.j.a_2<SimpleStringMessage> items;
    public int count;

}
