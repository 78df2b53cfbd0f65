// Part of the Firebase Realtime Database stand-in (not in the real SDK): turns what the app writes
// into tree values (sorted maps and String, Long, Double, Boolean leaves) and tree values back into
// the types the app asks for, beans through their getters and setters.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    /**
     * An Integer or a List is not a leaf here and, having no getters, comes out empty and is
     * dropped, unlike the Firebase SDK, which stores both.
     */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(e.getKey()), e.getValue());
            }
        } else {
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                if (m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers())
                        && name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                    put(node, Character.toLowerCase(name.charAt(3)) + name.substring(4), invoke(m, value));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(TreeMap<String, Object> node, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) {
            node.put(key, tree);
        }
    }

    static Object copy(Object tree) {
        if (!(tree instanceof Map)) {
            return tree;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) tree).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /**
     * A stored Long asked for as int or Integer throws IllegalStateException here, unlike the
     * Firebase SDK, which converts it.
     */
    static <T> T toType(Object tree, Class<T> type) {
        if (tree == null) {
            return null;
        }
        Object plain = copy(tree);
        if (type.isInstance(plain)) {
            return type.cast(plain);
        }
        if (!(plain instanceof Map) || type.getName().startsWith("java.")) {
            throw new IllegalStateException("Cannot convert " + plain.getClass().getName() + " to " + type.getName());
        }
        try {
            T bean = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) {
                String key = (String) e.getKey();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                        m.invoke(bean, toType(e.getValue(), m.getParameterTypes()[0]));
                        break;
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }

    private static Object invoke(Method m, Object target) {
        try {
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + m.getName(), e);
        }
    }
}
