package app.analytics;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Holds the app's one Json reader for server data and intent extras: unknown keys are skipped. */
public final class Analytics {

    public static final Analytics Companion = new Analytics();

    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    private Analytics() {
    }
}
