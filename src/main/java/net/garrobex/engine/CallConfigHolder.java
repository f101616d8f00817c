/*
 * Holds two constants that the client shares: a coroutine name for call contexts and an attribute
 * key typed as a star-projected HttpClientConfig. The static block builds the key's Kotlin type by
 * reflection. If anything inside the try throws, the type stays null and the key carries only the
 * class.
 */
package net.garrobex.engine;

import io.ktor.util.AttributeKey;

import io.ktor.client.HttpClientConfig;

import kotlinx.coroutines.CoroutineName;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import io.ktor.util.reflect.TypeInfo;

import kotlin.reflect.KTypeProjection;

public abstract class CallConfigHolder {
    public static final CoroutineName CALL_CONTEXT_KEY = new CoroutineName("call-context");
    public static final AttributeKey CLIENT_CONFIG;

    static {
        KClass configClass = Reflection.getOrCreateKotlinClass(HttpClientConfig.class);
        KType configType = null;
        try {
            // The star projection stands for HttpClientConfig<*>, so the key accepts a config of
            // any engine type.
            KTypeProjection star = KTypeProjection.star;
            KClass classRef = Reflection.getOrCreateKotlinClass(HttpClientConfig.class);
            List typeArgs = Collections.singletonList(star);
            configType = Reflection.typeOf(HttpClientConfig.class, star);
        } catch (Throwable ignored) {
        }
        // TypeInfo always gets the class and receives a KType only when the reflective build
        // succeeded.
        TypeInfo typeInfo = new TypeInfo(configClass, configType);
        CLIENT_CONFIG = new AttributeKey("client-config", typeInfo);
    }
}
