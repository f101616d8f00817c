/*
 * Holds a url, token and topic as a value object whose equality, hash and text form all use the
 * three fields.
 */
package app.sync;

import text.StringFormatter;
import app.keys.KeyBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SseConfig {
    public final String token;
    public final String topic;
    public final String url;

    public SseConfig(String url, String token, String topic) {
        // Only the url goes through ServerRedirect.rewrite before being stored, so equals,
        // hashCode and toString all see the rewritten url. Two configs built from different raw
        // urls are equal when the rewrite gives the same url.
        this.url = ServerRedirect.rewrite(url);
        this.token = token;
        this.topic = topic;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SseConfig)) {
            return false;
        }
        SseConfig sseConfig = (SseConfig) other;
        // Intrinsics.areEqual compares two values that may be null, so a null token or topic still
        // compares without throwing.
        if (Intrinsics.areEqual(this.url, sseConfig.url) && Intrinsics.areEqual(this.token, sseConfig.token) && Intrinsics.areEqual(this.topic, sseConfig.topic)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // topic and url have hashCode called on them directly, so both must be non-null here,
        // while token is handed to combineHash together with the url hash times 31.
        return this.topic.hashCode() + StringFormatter.combineHash(this.url.hashCode() * 31, 31, this.token);
    }

    @Override
    public final String toString() {
        String url = this.url;
        String token = this.token;
        String topic = this.topic;
        StringBuilder sb = new StringBuilder("SseConfig(url=");
        sb.append(url);
        sb.append(", token=");
        sb.append(token);
        sb.append(", topic=");
        return KeyBuilder.appendAndBuild(sb, topic, ")");
    }
}
