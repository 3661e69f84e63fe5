/*
 * Holds a named callable built from a JSON definition. The constructor reads the parameter names
 * and the body, tokenizes the body with ArgParser, and parses it into a CompositeNode through
 * ExpressionParser. invoke binds the caller's arguments to parameter names by position in a fresh
 * VariableStore rooted at the caller's root, then runs the parsed handler in it. JSON keys and log
 * text come from decodeText, which rebuilds characters from keyChars while holding
 * DecodeState.lock. The static counters opIndex and opCounter are rewritten along the way, but no
 * branch in this class reads them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Binding
{
    /**
     * Static counters rewritten by invoke and getAdName; their values decide nothing in this
     * class.
     */
    public static int opIndex;
    public static int opCounter = 1;
    public final String adName;
    public final String[] paramNames;
    /**
     * Null when tokenizing or parsing threw in the constructor, and invoke checks this before
     * executing.
     */
    public final CompositeNode handler;
    /**
     * Source table for decodeText, which copies decodeParams[1] chars starting at index
     * decodeParams[0].
     */
    public static final char[] keyChars = {};

    public Binding(String s, String adName,
                   JSONObject node) {
        // Canonicalize the name so equal names share one String instance.
        this.adName = NameNormalizer.intern(adName);

        // Load the declared parameter names from the binding definition.
        List<String> paramList = JsonHelper.toList(
                node.optJSONArray(decodeText(
                "", true, new int[]{}).intern()), new BindingFilter());

        // The array is sized from the list so toArray fills it in place, keeping the declared
        // order that invoke relies on for positional binding.
        paramNames = new String[paramList.size()];
        paramList.toArray(paramNames);

        // Tokenize and parse the binding body; on failure the handler stays null.
        CompositeNode parsed = null;
        // Any Throwable, including Errors, is logged with the binding name appended, and
        // construction still completes.
        try {
            String bindingBody =
                node.optString(decodeText(
                    "", true, new int[]{}).intern());
            List<Argument> tokens = ArgParser.parseArgs(s, adName,
                    bindingBody);
            ExpressionParser parser = new ExpressionParser(s, adName);
            parsed = parser.parseBlock(tokens);
        } catch (Throwable t) {
            Logger.logError(s,
                    decodeText(
                    "", true, new int[]{}).intern() +
                    this.adName, t);
        }
        this.handler = parsed;
    }

    public final Result invoke(VariableStore parentVars, Resolver resolver,
                               List<Object> args) {
        // Validate the call: argument count must match the declared parameter list.
        List<String> declaredParams = Arrays.asList(this.paramNames);
        opCounter = (opIndex + 79) % 128;
        String nameForLog = this.adName;
        Map<String, Object> initialVars = null;

        // Binding happens only on an exact count match; for example, two declared names and three
        // arguments skip binding entirely.
        if (args.size() == declaredParams.size()) {
            // Build the initial variable map by binding each declared parameter
            // name to the corresponding actual argument value.
            initialVars = new HashMap<>();
            for (int idx = 0; idx < args.size(); ++idx) {
                opCounter = (opIndex + 75) % 128;
                // Binding is positional, so args.get(0) lands under paramNames[0]; a repeated
                // parameter name keeps the later argument because put overwrites.
                initialVars.put(declaredParams.get(idx), args.get(idx));
                opCounter = (opIndex + 91) % 128;
            }
        } else {
            // Argument count is wrong: log a diagnostic and continue with a null
            // variable map.
            Logger.logError(resolver.getTag(),
                    nameForLog +
                    decodeText(
                    "", true, new int[]{}).intern() +
                    declaredParams.size() +
                    decodeText(
                    "", true, new int[]{}).intern() +
                    args.size(),
                    null);
        }

        // Scope for the body, built from the bound arguments and the caller's store.
        VariableStore bindingScope = new VariableStore(initialVars,
                parentVars.getRoot());

        if (this.handler == null) {
            // No handler is available (e.g. parsing failed).
            // Log it and return a null result.
            Logger.logError(resolver.getTag(),
                    decodeText(
                    "", false, new int[]{}).intern() +
                    nameForLog +
                    decodeText(
                    "", false, new int[]{}).intern(),
                    null);
            opCounter = (opIndex + 41) % 128;
            return null;
        }

        opIndex = (opCounter + 111) % 128;
        // The result comes straight from the handler, run in a scope seeded with the bound
        // arguments (or a null map after a count mismatch) under parentVars' root.
        return this.handler.execute(bindingScope, resolver);
    }

    public final String getAdName() {
        int var = opIndex;
        opCounter = (var + 5) % 128;
        opCounter = (var + 35) % 128;
        return this.adName;
    }

    /**
     * Copies length chars of keyChars from offset. If the input bytes are non-null, each char
     * becomes twice the key char minus the previous output char, plus one where the matching byte
     * equals 1. The result is then rotated left by rotation, reversed when flag is set, and each
     * char is lowered by cipherKey. decodeParams needs at least four entries, and the input needs
     * at least length bytes.
     */
    public static String decodeText(String input, boolean flag, int[] decodeParams) {
        try {
            byte[] byteData = input.getBytes("");

            String result;
            // DecodeState.index is static and shared, so the whole decode runs under
            // DecodeState.lock to keep concurrent calls from interleaving their index updates.
            synchronized (DecodeState.lock) {
                int offset = decodeParams[0];
                int length = decodeParams[1];
                int cipherKey = decodeParams[2];
                int rotation = decodeParams[3];

                char[] secretKey = keyChars;
                char[] keyCopy = new char[length];
                System.arraycopy(secretKey, offset, keyCopy, 0, length);

                char[] working = keyCopy;
                if (byteData != null) {
                    char[] buffer = new char[length];
                    DecodeState.index = 0;
                    char prev = 0;
                    while (DecodeState.index < length) {
                        // Example: key chars 3 and 5 with bytes 1 and 0, starting from prev 0,
                        // give 3*2+1-0 = 7 and then 5*2-7 = 3.
                        if (byteData[DecodeState.index] == 1) {
                            buffer[DecodeState.index] =
                                    (char)((working[DecodeState.index] << 1) + 1 - prev);
                        } else {
                            buffer[DecodeState.index] =
                                    (char)((working[DecodeState.index] << 1) - prev);
                        }
                        prev = buffer[DecodeState.index];
                        ++DecodeState.index;
                    }
                    working = buffer;
                }

                // Left rotation: with length 5 and rotation 2, abcde becomes cdeab, since the
                // first two chars are copied to positions 3 and 4.
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(working, 0, temp, 0, length);
                    System.arraycopy(temp, 0, working, length - rotation, rotation);
                    System.arraycopy(temp, rotation, working, 0, length - rotation);
                }

                if (flag) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = working[length - DecodeState.index - 1];
                        ++DecodeState.index;
                    }
                    working = reversed;
                }

                // Subtraction wraps within char range; for example, 'd' minus 3 gives 'a'.
                if (cipherKey > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        working[DecodeState.index] -= decodeParams[2];
                        ++DecodeState.index;
                    }
                }

                result = new String(working);
            }

            return result;
        } catch (Throwable t) {
            // Checked exceptions, such as a charset failure from getBytes, leave through
            // rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
