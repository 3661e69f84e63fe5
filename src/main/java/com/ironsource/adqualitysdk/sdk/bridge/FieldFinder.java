/*
 * Finds fields of a class by reflection, matching them against a FieldCriteria or a type-name
 * prefix, and makes every matched field accessible. The single-result methods share a cache list,
 * a criteria object and a matcher stored on the instance. Every path that touches them locks on
 * the FieldFinder class, so all instances serialize on one lock. Candidates are the class's
 * declared fields unless the criteria is recursive, which adds superclass fields up to the depth
 * limit. Reflection Errors are absorbed, either by a fallback or by contributing no fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    /**
     * Reused result buffer for the single-result lookups; cleared before each use and read only
     * under the class lock.
     */
    public ArrayList cache;
    /**
     * Single matcher reused by collectFields; setCriteria restarts its skip count on each call.
     */
    public FieldMatcher matcher;
    /**
     * Reused by findFieldByType, which changes only its target type, so other settings carry over
     * between calls.
     */
    public FieldCriteria criteria;

    public final Field findFieldByTypeNamePrefix(Class clazz, final String filter) {
        // This matcher is never given a criteria, so addMatchingFields sees null options and scans
        // only declared fields, and the skip counter plays no part.
        FieldMatcher prefixMatcher = new FieldMatcher() {
            @Override
            public final boolean matches(Field field) {
                // Compares the fully qualified type name case-insensitively, e.g. filter
                // "java.lang.str" matches a String field.
                return field.getType().getName().toLowerCase().startsWith(filter.toLowerCase());
            }
        };
        synchronized(FieldFinder.class) {
            if (this.cache == null) {
                this.cache = new ArrayList();
            }

            this.cache.clear();
            addMatchingFields(clazz, prefixMatcher, this.cache);
            // The first element is taken before the lock is released, since the next call clears
            // the shared list.
            return this.cache.isEmpty() ? null : (Field)this.cache.get(0);
        }
    }

    public final <T> Field findFieldByType(Class clazz, Class<T> cls) {
        synchronized(FieldFinder.class) {
            if (this.criteria == null) {
                this.criteria = new FieldCriteria();
            }

            // With the default exactType of true this matches fields whose type equals cls
            // exactly, and the default skip count of 0 returns the first such field.
            this.criteria.setTargetType(cls);
            return this.getFirstField(clazz, this.criteria);
        }
    }

    public final Field getFirstField(Class clazz, FieldCriteria fieldCriteria) {
        synchronized(FieldFinder.class) {
            if (this.cache == null) {
                this.cache = new ArrayList();
            }

            this.cache.clear();
            this.collectFields(clazz, fieldCriteria, this.cache);
            return this.cache.isEmpty() ? null : (Field)this.cache.get(0);
        }
    }

    /**
     * The result list is fresh and belongs to the caller; the lock is still taken inside
     * collectFields for the shared matcher.
     */
    public final List<Field> getFields(Class clazz, FieldCriteria fieldCriteria) {
        ArrayList<Field> arrayList = new ArrayList<>();
        this.collectFields(clazz, fieldCriteria, arrayList);
        return arrayList;
    }

    public final void collectFields(Class clazz, FieldCriteria fieldCriteria, List<Field> list) {
        synchronized(FieldFinder.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }

            this.matcher.setCriteria(fieldCriteria);
            FieldFinder.addMatchingFields(clazz, this.matcher, list);
        }
    }

    public static void addMatchingFields(Class clazz, FieldMatcher fieldMatcher, List list) {
        FilterOptions options = fieldMatcher.getCriteria();
        Field[] allFields;
        if (options != null && options.isRecursive()) {
            allFields = getDeclaredAndInheritedFields(clazz, options.isRecursive(), options.getMaxDepth(), null);
        } else {
            try {
                allFields = clazz.getDeclaredFields();
            } catch (Error error) {
                allFields = clazz.getFields();
            }
        }

        for(Field field : allFields) {
            if (fieldMatcher.matches(field)) {
                // Lets callers read and write private fields through the returned objects.
                field.setAccessible(true);
                list.add(field);
            }
        }

    }

    public static FieldCriteria.Builder newCriteriaBuilder() {
        return new FieldCriteria.Builder();
    }

    /**
     * First climbs from clazz to the first class ReflectUtils.containsClass accepts for the name
     * list; if none is accepted, the result is an empty array.
     */
    public static Field[] getDeclaredAndInheritedFields(Class clazz, boolean recursive, int maxDepth, List<String> classNames) {
        while(clazz != null && !ReflectUtils.containsClass(clazz, classNames)) {
            clazz = clazz.getSuperclass();
        }

        Field[] fields = new Field[0];
        if (clazz != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];

            // Each reflection call is guarded on its own, so an Error loses only that array rather
            // than the whole result.
            try {
                declaredFields = clazz.getDeclaredFields();
            } catch (Error error) {
            }

            try {
                publicFields = clazz.getFields();
            } catch (Error error) {
            }

            fields = ReflectUtils.concat(declaredFields, publicFields);
            if (!recursive) {
                return fields;
            }

            Class superClass = clazz.getSuperclass();

            // Example: maxDepth 1 adds only the direct superclass; -1 never equals the counter and
            // walks to the root.
            for(int depth = 0; superClass != null && depth != maxDepth; ++depth) {
                try {
                    fields = ReflectUtils.concat(fields, superClass.getDeclaredFields());
                } catch (Error error) {
                }

                try {
                    fields = ReflectUtils.concat(fields, superClass.getFields());
                } catch (Error error) {
                }

                superClass = superClass.getSuperclass();
            }
        }

        return fields;
    }

    /**
     * Stateful field test; setCriteria must run before use, since it reads the skip count from the
     * criteria.
     */
    public class FieldMatcher {
        public FieldCriteria criteria;
        /**
         * Matching fields left to skip; counts down to zero, after which every further match
         * returns true.
         */
        public int remaining;

        public final void setCriteria(FieldCriteria criteria) {
            this.criteria = criteria;
            this.remaining = this.criteria.getMaxMatches();
        }

        public final FieldCriteria getCriteria() {
            return this.criteria;
        }

        // Matching fields are skipped until the remaining count reaches zero
        public boolean matches(Field field) {
            // All include bits are required and no exclude bit is allowed; masks of 0 impose
            // nothing.
            if (this.criteria != null && (field.getModifiers() & this.criteria.getIncludeFlags()) == this.criteria.getIncludeFlags() && (field.getModifiers() & this.criteria.getExcludeFlags()) == 0) {
                if (this.criteria.getExcludedTypes().contains(field.getType())) {
                    return false;
                }
                // Example: target Number with exactType false accepts an Integer field; with
                // exactType true only a field declared as Number passes.
                if (this.criteria.isExactType() ? field.getType().equals(this.criteria.getTargetType()) : this.criteria.getTargetType().isAssignableFrom(field.getType())) {
                    int left = this.remaining;
                    if (left == 0) {
                        return true;
                    }
                    this.remaining = left - 1;
                }
            }
            return false;
        }
    }
}
