package app.pipeline;

import app.pipeline.message.Message;
import app.pipeline.message.MessageType;
import app.pipeline.message.Reply;

/** A stage of the image pipeline: the message type it takes, and what it does with a message. */
public interface RequestHandler {
    MessageType getInputType();

    void handleRequest(Message message, Reply reply);
}
