/*
 * Supplies schema info for protobuf-lite message classes through one shared instance. isSupported
 * accepts only subclasses of GeneratedMessageLite, and messageInfoFor repeats that check before
 * asking the class for its info.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public class LiteMessageInfoFactory implements MessageInfoProvider {
    public static final LiteMessageInfoFactory INSTANCE = new LiteMessageInfoFactory();

    public static LiteMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override // unnamed.MessageInfoProvider
    public boolean isSupported(Class messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override // unnamed.MessageInfoProvider
    public MessageSchemaInfo messageInfoFor(Class messageType) {
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            try {
                // Any exception from these calls or the cast becomes a RuntimeException naming the
                // class; an unsupported class fails earlier with IllegalArgumentException.
                return (MessageSchemaInfo) GeneratedMessageLite.o(messageType.asSubclass(GeneratedMessageLite.class)).h();
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
    }
}
