// Stand-in for the object mapping of Cloud Firestore (com.google.firebase.firestore.util.CustomClassMapper;
// Firestore is not served here), used by the in-memory FirebaseFirestore of stubs/. Objects become
// documents by their public getters (getX/isX) and public fields, skipping @Exclude; documents become
// objects through a no-argument constructor (a Kotlin class whose parameters all have defaults has one),
// then each field is set by its setter, or else straight into the field of that name (so Kotlin `val`
// properties are filled too). Whole numbers are kept as Long, others as Double, as Firestore does.
package com.google.firebase.firestore;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {

    private CustomClassMapper() {
    }

    /** The value as Firestore stores it: null, String, Boolean, Long, Double, Map or List. */
    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double) {
            return o;
        }
        // Short and Byte become Long here, while Firestore refuses to serialize them and accepts
        // only int, long, float and double numbers.
        if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Float) {
            return ((Float) o).doubleValue();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                map.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) o) list.add(serialize(item));
            return list;
        }
        if (o.getClass().isArray() || o instanceof Character || o instanceof Number) {
            throw new IllegalArgumentException("Serializing " + o.getClass().getName() + " is not supported");
        }
        // Every other object becomes a map of its getters and public fields, including Date,
        // Timestamp, GeoPoint, DocumentReference and FieldValue, which Firestore stores as their
        // own types. @PropertyName is also ignored here, while Firestore uses it to rename
        // properties.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method method : o.getClass().getMethods()) {
            String name = getterProperty(method);
            if (name == null || method.isAnnotationPresent(Exclude.class)) continue;
            try {
                map.put(name, serialize(method.invoke(o)));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        for (Field field : o.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                    || field.isAnnotationPresent(Exclude.class) || map.containsKey(field.getName())) continue;
            try {
                map.put(field.getName(), serialize(field.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) serialize(data);
    }

    static Object copyValue(Object value) {
        return serialize(value);
    }

    /** The value at a dotted field path. */
    static Object get(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    static boolean has(Map<String, Object> data, String fieldPath) {
        int dot = fieldPath.lastIndexOf('.');
        Object parent = dot < 0 ? data : get(data, fieldPath.substring(0, dot));
        return parent instanceof Map && ((Map<?, ?>) parent).containsKey(fieldPath.substring(dot + 1));
    }

    /** Sets the value at a dotted field path, making the maps on the way. */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> map = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = map.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                map.put(parts[i], next);
            }
            map = (Map<String, Object>) next;
        }
        map.put(parts[parts.length - 1], value);
    }

    static <T> T convertToCustomClass(Object data, Class<T> clazz) {
        return clazz.cast(deserialize(data, clazz));
    }

    private static Object deserialize(Object value, Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (List.class.isAssignableFrom(raw) && value instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) value) list.add(deserialize(item, arguments[0]));
                return list;
            }
            if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) entry.getKey(), deserialize(entry.getValue(), arguments[1]));
                }
                return map;
            }
            type = raw;
        }
        if (!(type instanceof Class)) {
            return value;
        }
        Class<?> clazz = (Class<?>) type;
        if (value == null) {
            if (clazz.isPrimitive()) throw error(value, clazz);
            return null;
        }
        if (clazz == Object.class || clazz.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // intValue and shortValue silently wrap values out of range. Firestore throws when a
            // number does not fit in an int and does not deserialize to short at all.
            if (clazz == Integer.class || clazz == int.class) return number.intValue();
            if (clazz == Long.class || clazz == long.class) return number.longValue();
            if (clazz == Double.class || clazz == double.class) return number.doubleValue();
            if (clazz == Float.class || clazz == float.class) return number.floatValue();
            if (clazz == Short.class || clazz == short.class) return number.shortValue();
        }
        if (value instanceof Boolean && clazz == boolean.class) {
            return value;
        }
        if (value instanceof String && clazz.isEnum()) {
            for (Object constant : clazz.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new RuntimeException("Could not find enum value of " + clazz.getName() + " for value \"" + value + "\"");
        }
        if (value instanceof Map && !clazz.isPrimitive() && !clazz.getName().startsWith("java.")) {
            return toBean((Map<?, ?>) value, clazz);
        }
        throw error(value, clazz);
    }

    private static Object toBean(Map<?, ?> data, Class<?> clazz) {
        Object bean;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + clazz.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String name = (String) entry.getKey();
            try {
                Method setter = setter(clazz, name);
                if (setter != null) {
                    setter.invoke(bean, deserialize(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = field(clazz, name);
                if (field != null) {
                    // Private fields are written here too, which is how Kotlin val properties get
                    // filled. Firestore writes only public fields or setters and logs a warning
                    // for other properties.
                    field.setAccessible(true);
                    field.set(bean, deserialize(entry.getValue(), field.getGenericType()));
                } else if (!clazz.isAnnotationPresent(IgnoreExtraProperties.class)) {
                    Log.w("Firestore", "No setter/field for " + name + " found on class " + clazz.getName());
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return bean;
    }

    /** The property name of a public getter, or null if the method is none. */
    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) return propertyName(name.substring(3));
        if (name.startsWith("is") && name.length() > 2) return propertyName(name.substring(2));
        return null;
    }

    /** "PhotoUrl" gives "photoUrl", "URL" gives "url", as Firestore names properties. */
    private static String propertyName(String rest) {
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Method setter(Class<?> clazz, String property) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().startsWith("set") && method.getName().length() > 3
                    && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())
                    && !method.isAnnotationPresent(Exclude.class)
                    && propertyName(method.getName().substring(3)).equals(property)) {
                return method;
            }
        }
        return null;
    }

    /** The instance field of that name, unless it or its Kotlin getter is marked @Exclude. */
    private static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!field.getName().equals(name) || Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                if (field.isAnnotationPresent(Exclude.class)) return null;
                String getter = name.startsWith("is") ? name
                        : "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                try {
                    if (clazz.getMethod(getter).isAnnotationPresent(Exclude.class)) return null;
                } catch (NoSuchMethodException ignored) {
                    // a field without a getter
                }
                return field;
            }
        }
        return null;
    }

    private static RuntimeException error(Object value, Class<?> clazz) {
        return new RuntimeException("Failed to convert value of type "
                + (value == null ? "null" : value.getClass().getName()) + " to " + clazz.getName());
    }
}
