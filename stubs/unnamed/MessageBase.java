// Compile-time stand-in for a library type that the leftover SessionConfig extends: a protobuf-lite message.
package unnamed;

public abstract class MessageBase extends GeneratedMessageLite {
}
