/*
 * Models a chain of configuration nodes, each holding one info object and an optional parent, and
 * offers reflection lookups of methods by filter. The list getters gather this node's entries
 * first and then every ancestor's. The find methods walk from this node upward and return the
 * nearest hit. The static method search builds a fresh MethodMatcher per call and gathers
 * candidate methods from the class, plus its superclasses when the filter is recursive. It then
 * keeps, in gathering order, those the matcher accepts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassNode {
    public AdConfig2 info;
    /**
     * Null marks the root; every chained getter and finder stops there.
     */
    public ClassNode parent;

    public ClassNode(AdConfig2 fieldInfoSet, ClassNode node) {
        this.info = fieldInfoSet;
        this.parent = node;
    }

    public ClassNode() {
    }

    /**
     * The name comes from this node's info uid alone; ancestors are not consulted.
     */
    public final String getName() {
        return this.info.getUid();
    }

    /**
     * Result order is child first: a node with tags [a] whose parent has [b] gives [a, b].
     * Duplicates across levels are kept, and each call builds a new list that the caller may
     * change.
     */
    public final List<String> getNames() {
        ArrayList names = new ArrayList(this.info.getTags());
        if (this.parent != null) {
            names.addAll(this.parent.getNames());
        }

        return names;
    }

    /**
     * Same child-first concatenation as getNames, over each node's ad entries.
     */
    public final List<AdEntry> getFieldInfos() {
        ArrayList infos = new ArrayList(this.info.getAds());
        if (this.parent != null) {
            infos.addAll(this.parent.getFieldInfos());
        }

        return infos;
    }

    /**
     * Returns the entry from the closest node whose items hold the key, so a child's entry hides
     * an ancestor's under the same name. If no node has it the result is null, since the last
     * lookup before the chain ended returned null.
     */
    public final RemoteCall findFieldInfo(String fieldName) {
        ClassNode current = this;

        RemoteCall fieldInfo;
        do {
            // The cast requires every stored item to be a RemoteCall.
            fieldInfo = (RemoteCall)current.info.getItems().get(fieldName);
            if (fieldInfo != null) {
                return fieldInfo;
            }

            current = current.parent;
        } while(current != null);

        return fieldInfo;
    }

    /**
     * Same nearest-wins walk as findFieldInfo, over each node's flags and cast to Flag.
     */
    public final Flag findMethodInfo(String methodName) {
        ClassNode current = this;

        Flag methodInfo;
        do {
            methodInfo = (Flag)current.info.getFlags().get(methodName);
            if (methodInfo != null) {
                return methodInfo;
            }

            current = current.parent;
        } while(current != null);

        return methodInfo;
    }

    public final ClassNode getParent() {
        return this.parent;
    }

    /**
     * Returns the first accepted method in gathering order, or null when none is accepted. Because
     * the matcher skips matches first, this is the first match after the skip count from
     * getMinDepth.
     */
    public static Method findMethod(Class clazz, ClassFilter classFilter) {
        ArrayList methods = new ArrayList();
        collectMethods(clazz, classFilter, methods);
        if (!methods.isEmpty()) {
            return (Method)methods.get(0);
        }
        return null;
    }

    /**
     * Returns every accepted method in a new list, empty when none match.
     */
    public static List<Method> findMethods(Class clazz, ClassFilter classFilter) {
        ArrayList<Method> methods = new ArrayList<>();
        collectMethods(clazz, classFilter, methods);
        return methods;
    }

    public static void collectMethods(Class clazz, ClassFilter classFilter, ArrayList<Method> methods) {
        // A new matcher per call means its skip count starts again from the filter's getMinDepth
        // each time.
        MethodMatcher matcher = new MethodMatcher();
        matcher.setCriteria(classFilter);
        List<Method> allMethods;
        FilterOptions criteria = matcher.getCriteria();
        // Only a recursive filter reaches the superclass walk; otherwise just the class's own
        // declared methods, of any visibility, are checked.
        if (criteria != null && criteria.isRecursive()) {
            boolean recursive = criteria.isRecursive();
            // Holds getMaxDepth, the count of superclasses the loop below visits; -1 never equals
            // the counter, so it walks to the top of the hierarchy.
            int classFilterMinDepth = criteria.getMaxDepth();

            Method[] methodArray = new Method[0];
            // A null class leaves the empty array, so nothing is matched.
            if (clazz != null) {
                // Declared methods cover every visibility in this class; public methods add
                // inherited public ones.
                methodArray = ReflectUtils.concatMethods(clazz.getDeclaredMethods(), clazz.getMethods());
                if (!recursive) {
                    allMethods = Arrays.asList(methodArray);
                } else {
                    int i = 0;
                    Class superClazz = clazz.getSuperclass();

                    // Example: depth 2 on C extends B extends A adds B's then A's methods and
                    // stops; depth 0 adds none.
                    while (superClazz != null && i != classFilterMinDepth) {
                        methodArray = ReflectUtils.concatMethods(
                                ReflectUtils.concatMethods(methodArray, superClazz.getDeclaredMethods()),
                                superClazz.getMethods()
                        );

                        superClazz = superClazz.getSuperclass();
                        ++i;
                    }

                    allMethods = Arrays.asList(methodArray);
                }
            } else {
                allMethods = Arrays.asList(methodArray);
            }
        } else {
            allMethods = Arrays.asList(clazz.getDeclaredMethods());
        }

        // Matches are appended to the caller's list, which is not cleared first.
        for (Method method : allMethods) {
            if (matcher.matches(method)) {
                methods.add(method);
            }
        }

    }

    /**
     * Stateful test of one method against a ClassFilter; the skip counter is consumed across
     * calls, so one instance serves a single scan.
     */
    public static final class MethodMatcher {
        public ClassFilter criteria;
        /**
         * Matching methods still to be skipped; counts down to zero and then stays there.
         */
        public int remaining;

        public final void setCriteria(ClassFilter filter) {
            this.criteria = filter;
            this.remaining = filter.getMinDepth();
        }

        public final ClassFilter getCriteria() {
            return this.criteria;
        }

        // Matching methods are skipped until the remaining count reaches zero
        public final boolean matches(Method method) {
            // Every include bit must be set and no exclude bit may be set; an include mask of 0
            // requires nothing.
            if (this.criteria != null && (method.getModifiers() & this.criteria.getIncludeFlags()) == this.criteria.getIncludeFlags() && (method.getModifiers() & this.criteria.getExcludeFlags()) == 0) {
                if (this.criteria.getExcludedClasses().contains(method.getReturnType())) {
                    return false;
                }
                Class[] parameterTypes = method.getParameterTypes();
                // -1 turns off the parameter-count check; any other value must equal the exact
                // number of parameters.
                if (this.criteria.getMinVersion() != -1 && this.criteria.getMinVersion() != parameterTypes.length) {
                    return false;
                }
                List<Class> parameterClasses = this.criteria.getClasses();
                // A non-null class list must match the parameter types one for one, in order, with
                // no subtype leeway.
                if (parameterClasses != null) {
                    if (parameterClasses.size() != parameterTypes.length) {
                        return false;
                    }

                    for(int index = 0; index < parameterClasses.size(); ++index) {
                        if (!parameterClasses.get(index).equals(parameterTypes[index])) {
                            return false;
                        }
                    }
                }

                // With no target class any return type passes; otherwise isEnabled picks exact
                // equality over assignability, e.g. a target of Object accepts a String return
                // only when isEnabled is false.
                if (this.criteria.getTargetClass() != null
                        ? this.criteria.isEnabled() ? method.getReturnType().equals(this.criteria.getTargetClass())
                        : this.criteria.getTargetClass().isAssignableFrom(method.getReturnType()) : true) {
                    // Example: starting at 2, the first two full matches drop the count to 1 and 0
                    // and return false; the third and every later match returns true.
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
