// Stands for the Ktor client's internal "client closed" event (an io.ktor.events.EventDefinition<HttpClient>), which Ktor keeps private
package events;

import io.ktor.client.HttpClient;
import io.ktor.events.EventDefinition;

public final class ClientEvents extends EventDefinition<HttpClient> {
    public static final ClientEvents CLOSED = new ClientEvents();
}
