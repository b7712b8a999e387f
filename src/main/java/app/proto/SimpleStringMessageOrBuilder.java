/*
 * Declares an empty interface with no methods or constants.
 */
package app.proto;

public interface SimpleStringMessageOrBuilder {
}
