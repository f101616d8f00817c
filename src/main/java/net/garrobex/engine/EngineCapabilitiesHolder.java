package net.garrobex.engine;

import attributes.AttributeKey;

import features.DefaultCapability;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import runtime.ClassReference;
import runtime.Reflection;
import runtime.ReflectionFactory;
import runtime.TypeReference;

import typeinfo.TypeInfo;

import types.TypeProjection;

import typeutil.TypeUtils;

/**
 * Holds the attribute key under which an engine's capability map is stored.
 */
public abstract class EngineCapabilitiesHolder {
    public static final AttributeKey ENGINE_CAPABILITIES;

    static {
        ClassReference mapClass = Reflection.classOf(Map.class);
        TypeReference mapType = null;
        // The full generic type is built for type info; any reflection failure leaves it null and
        // the key keeps only the raw Map class.
        try {
            TypeProjection[] argTypes = new TypeProjection[2];
            TypeProjection star = TypeProjection.STAR;
            ClassReference capabilityClass = Reflection.classOf(ActivityListFragment.class);
            List capabilityArgs = Collections.singletonList(star);
            argTypes[0] = TypeUtils.invariant(ReflectionFactory.createType(capabilityClass, capabilityArgs, false));
            argTypes[1] = TypeUtils.invariant(Reflection.typeOf(Object.class));
            ClassReference mainClass = Reflection.classOf(Map.class);
            List mainArgs = Arrays.asList(argTypes);
            TypeReference baseType = ReflectionFactory.createType(mainClass, mainArgs, false);
            // Same classifier and arguments, with one extra flag bit set on the type.
            mapType = new TypeReference(baseType.classifier, baseType.arguments, baseType.flags | 2);
        } catch (Throwable ignored) {
        }
        TypeInfo typeInfo = new TypeInfo(mapClass, mapType);
        ENGINE_CAPABILITIES = new AttributeKey("EngineCapabilities", typeInfo);
        // Runs once, when this class is first initialised.
        TypeUtils.register(DefaultCapability.INSTANCE);
    }
}
