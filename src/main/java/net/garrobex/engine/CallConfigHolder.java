package net.garrobex.engine;

import attributes.AttributeKey;

import client.HttpClientConfig;

import coroutines.CoroutineName;

import java.util.Collections;
import java.util.List;

import runtime.ClassReference;
import runtime.Reflection;
import runtime.ReflectionFactory;
import runtime.TypeReference;

import typeinfo.TypeInfo;

import types.TypeProjection;

public abstract class CallConfigHolder {
    /**
     * Fixed name used as the call-context marker.
     */
    public static final CoroutineName CALL_CONTEXT_KEY = new CoroutineName("call-context");
    public static final AttributeKey CLIENT_CONFIG;

    static {
        ClassReference configClass = Reflection.classOf(HttpClientConfig.class);
        TypeReference configType = null;
        try {
            TypeProjection star = TypeProjection.STAR;
            ClassReference classRef = Reflection.classOf(HttpClientConfig.class);
            List typeArgs = Collections.singletonList(star);
            configType = ReflectionFactory.createType(classRef, typeArgs, false);
        } catch (Throwable ignored) {
        }
        TypeInfo typeInfo = new TypeInfo(configClass, configType);
        // One shared key, so every lookup of the client config uses this instance.
        CLIENT_CONFIG = new AttributeKey("client-config", typeInfo);
    }
}
