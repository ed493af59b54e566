/*
 * Sends the held Message, then clears it and hands itself to HandlerMessenger.recycle; a null
 * message fails before sending.
 */
package unnamed;

import android.os.Message;

public final class MessageHolder {
    public Message message;

    public final void sendAndRelease() {
        this.message.getClass();
        this.message.sendToTarget();
        this.message = null;
        HandlerMessenger.recycle(this);
    }
}
