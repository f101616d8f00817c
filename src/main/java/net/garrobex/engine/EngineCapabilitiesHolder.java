/*
 * Defines the attribute key under which an engine's capability map is stored. The key is typed as
 * a mutable Map from star-projected HttpClientEngineCapability to Any. The static block builds
 * that Kotlin type by reflection. If any step inside the try throws, the type stays null and the
 * key is described by the Map class alone.
 */
package net.garrobex.engine;

import io.ktor.util.AttributeKey;

import io.ktor.client.plugins.HttpTimeoutCapability;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import io.ktor.util.reflect.TypeInfo;

import kotlin.reflect.KTypeProjection;

import kotlin.collections.SetsKt;

public abstract class EngineCapabilitiesHolder {
    public static final AttributeKey ENGINE_CAPABILITIES;

    static {
        KClass mapClass = Reflection.getOrCreateKotlinClass(Map.class);
        KType mapType = null;
        try {
            KTypeProjection[] argTypes = new KTypeProjection[2];
            KTypeProjection star = KTypeProjection.star;
            KClass capabilityClass = Reflection.getOrCreateKotlinClass(io.ktor.client.engine.HttpClientEngineCapability.class);
            List capabilityArgs = Collections.singletonList(star);
            // The key type is HttpClientEngineCapability<*> and the value type is Any, both
            // invariant. Together they describe Map<HttpClientEngineCapability<*>, Any>.
            argTypes[0] = KTypeProjection.invariant(Reflection.typeOf(io.ktor.client.engine.HttpClientEngineCapability.class, star));
            argTypes[1] = KTypeProjection.invariant(Reflection.typeOf(Object.class));
            KClass mainClass = Reflection.getOrCreateKotlinClass(Map.class);
            List mainArgs = Arrays.asList(argTypes);
            KType baseType = Reflection.typeOf(Map.class, argTypes);
            // mutableCollectionType turns the read-only Map type into MutableMap, matching a map
            // that engines fill in.
            mapType = Reflection.mutableCollectionType(baseType);
        } catch (Throwable ignored) {
        }
        // TypeInfo always holds the Map class, even when the reflective type is null.
        TypeInfo typeInfo = new TypeInfo(mapClass, mapType);
        ENGINE_CAPABILITIES = new AttributeKey("EngineCapabilities", typeInfo);
        SetsKt.setOf(HttpTimeoutCapability.INSTANCE);
    }
}
