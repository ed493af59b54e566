// Compile-time stand-in for a library type that the leftovers KeyTemplateMessage and the other protobuf-lite leftovers use.
package unnamed;

public interface MessageParser {
}
