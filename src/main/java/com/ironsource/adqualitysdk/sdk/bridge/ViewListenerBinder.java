/*
 * Adapts Android objects and argument lists for callers that pass lists of loosely typed values.
 * They use it to build listeners for WebView, view, MediaPlayer, broadcast, attach, layout and
 * frame events. The create methods wrap a RemoteCall from slot 0 in a listener. On each event,
 * that listener assembles [listener, event objects..., extras...] with buildArgs and invokes the
 * call with the captured Environment and Context2. The bind methods attach a callback to a view or
 * player through TouchBinder. They attach it unchanged when a boolean flag in slot 2 is true, and
 * otherwise wrap it so it runs later on TaskRunner. Many methods also rewrite the shared callIndex
 * and stateIndex counters, and in some the counter's parity picks which slot is read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListenerBinder extends Args {

    /**
     * Shared with stateIndex. A method adds a constant to one counter and stores the sum modulo
     * 128 in the other. Where a branch tests the sum's parity, that parity can change which list
     * slot is read.
     */
    public static int callIndex = 1;
    /**
     * Paired with callIndex and starts at 0. Because every update keeps it modulo 128, its value
     * stays between 0 and 127.
     */
    public static int stateIndex;
    /**
     * Pool of chars that decodeString copies from. keyShifts[0] gives the start position and
     * keyShifts[1] gives the number of chars taken.
     */
    public static final char[] encodedChars = {};

    /**
     * Returns the WebViewClient that WebViewClientAccessor gives for a WebView in the list. The
     * parity of callIndex + 115 picks the slot. With callIndex 1 the sum is 116, which is even, so
     * slot 0 is read; an odd sum reads slot 1.
     */
    public static WebViewClient createWebViewClient(List<Object> source) {
        int index = callIndex + 115;
        stateIndex = index % 128;
        return WebViewClientAccessor.clientFor(get(source, index % 2 != 0 ? 1 : 0, WebView.class));
    }

    /**
     * Same lookup as createWebViewClient, but for the WebChromeClient. With stateIndex 0 the sum
     * is 99, which is odd, so slot 0 is read. An even sum would read slot 1.
     */
    public static WebChromeClient createChromeClient(List<Object> source) {
        int index = stateIndex + 99;
        callIndex = index % 128;
        WebView view;
        if (index % 2 != 0) {
            view = get(source, 0, WebView.class);
        } else {
            view = get(source, 1, WebView.class);
        }
        return WebViewClientAccessor.chromeClientFor(view);
    }

    /**
     * Reads slot 0 as a plain Object, so a value of any type is accepted.
     * ReflectionHelper.isTruthy then decides whether it counts as true.
     */
    public static boolean evaluateBoolean(List<Object> source) {
        int index = stateIndex + 5;
        callIndex = index % 128;
        return ReflectionHelper.isTruthy(get(source, 0, Object.class));
    }

    /**
     * Resets the chrome client of the WebViewBridge2 in the list and returns null, so the caller
     * gets no value back. With callIndex 1 the sum is 96, which is even, so slot 0 holds the
     * bridge.
     */
    public static Object disposeHandle(List<Object> source) {
        int index = callIndex + 95;
        stateIndex = index % 128;
        WebViewBridge2 bridge;
        if (index % 2 != 0) {
            bridge = get(source, 1, WebViewBridge2.class);
        } else {
            bridge = get(source, 0, WebViewBridge2.class);
        }
        bridge.resetChromeClient();
        int index2 = callIndex + 113;
        stateIndex = index2 % 128;
        return null;
    }

    /**
     * Returns the WebViewBridge2 that getInstance yields for a WebView. getInstance is also given
     * a name built by decodeStringWithKey. The branch taken chooses both the slot for the view and
     * the two key inputs.
     */
    public static WebViewBridge2 createWebViewHandle(List<Object> source) {
        int index = callIndex + 47;
        stateIndex = index % 128;
        WebView view;
        char size;
        int blue;
        if (index % 2 == 0) {
            view = get(source, 0, WebView.class);
            // A measure spec of 0 is UNSPECIFIED, so View.resolveSize returns its first argument:
            // 0 here and 1 in the other branch. Color.blue takes the low byte of its argument,
            // which is likewise 0 or 1.
            size = (char) View.resolveSize(0, 0);
            blue = Color.blue(0);
        } else {
            view = get(source, 1, WebView.class);
            size = (char) View.resolveSize(1, 0);
            blue = Color.blue(1);
        }
        WebViewBridge2 bridge = WebViewBridge2.getInstance(view,
                decodeStringWithKey(size, blue + 722742947, "", "").intern());
        int index2 = stateIndex + 7;
        callIndex = index2 % 128;
        return bridge;
    }

    /**
     * Resets the page client of the WebViewBridge2 in the list and returns null. With stateIndex 0
     * the sum is 23, which is odd, so slot 0 is used; an even sum uses slot 1.
     */
    public static Object finishHandle(List<Object> source) {
        int index = stateIndex + 23;
        callIndex = index % 128;
        get(source, index % 2 == 0 ? 1 : 0, WebViewBridge2.class).resetPageClient();
        return null;
    }

    /**
     * Returns the ad name of the GroupTokenizer in slot 0. An empty slot yields null instead of a
     * failed call.
     */
    public static Object getValue(List<Object> source) {
        GroupTokenizer tokenizer = get(source, 0, GroupTokenizer.class);
        if (tokenizer != null) {
            int index = callIndex + 105;
            stateIndex = index % 128;
            Object value = tokenizer.getAdName();
            int index2 = callIndex + 103;
            stateIndex = index2 % 128;
            if (index2 % 2 != 0) {
                throw null;
            }
            return value;
        }
        return null;
    }

    /**
     * Returns the OnTouchListener that TouchBinder reports for a view. The view comes from slot 0
     * when callIndex + 115 is even and from slot 1 when it is odd.
     */
    public static View.OnTouchListener createTouchListener(List<Object> source) {
        int index = callIndex + 115;
        stateIndex = index % 128;
        View view;
        if (index % 2 == 0) {
            view = get(source, 0, View.class);
        } else {
            view = get(source, 1, View.class);
        }
        View.OnTouchListener listener = TouchBinder.getTouchListener(view);
        int index2 = stateIndex + 51;
        callIndex = index2 % 128;
        return listener;
    }

    /**
     * Despite its name, this removes the FrameListener in slot 0 from the FrameDispatcher
     * singleton. addFrameListener performs the matching registration.
     */
    public static Object registerCallback(List<Object> source) {
        int index = stateIndex + 79;
        callIndex = index % 128;
        FrameListener listener = get(source, 0, FrameListener.class);
        FrameDispatcher.getInstance().removeListener(listener);
        return null;
    }

    /**
     * Returns the OnClickListener that TouchBinder reports for the view in slot 0, without
     * changing the view.
     */
    public static View.OnClickListener createClickListener(List<Object> source) {
        int index = stateIndex + 5;
        callIndex = index % 128;
        View.OnClickListener listener = TouchBinder.getClickListener(get(source, 0, View.class));
        int index2 = callIndex + 113;
        stateIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int fault = 85 / 0;
        }
        return listener;
    }

    /**
     * Builds a new list with the base values in order, followed by every element of extra. When
     * extra is null, only the base values are kept. For base {this, view} and extra [a, b] the
     * result is [this, view, a, b]. Every listener calls this once per event, so each invocation
     * gets its own list.
     */
    public static ArrayList buildArgs(List extra, Object[] base) {
        int index = callIndex + 47;
        stateIndex = index % 128;
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would reject
        // addAll. The copy also leaves base and extra unchanged.
        ArrayList itemsA = new ArrayList<>(Arrays.asList(base));
        if (extra != null) {
            itemsA.addAll(extra);
            int index2 = stateIndex + 117;
            callIndex = index2 % 128;
        }
        int current = callIndex;
        int index3 = current + 57;
        stateIndex = index3 % 128;
        int index4 = current + 55;
        stateIndex = index4 % 128;
        if (index4 % 2 != 0) {
            int fault = 33 / 0;
        }
        return itemsA;
    }

    /**
     * Registers a FrameListener with the FrameDispatcher singleton and returns null. With
     * callIndex 1 the sum is 30, which is even, so slot 0 is read.
     */
    public static Object addFrameListener(List<Object> source) {
        int index = callIndex + 29;
        stateIndex = index % 128;
        FrameListener listener = get(source, index % 2 != 0 ? 1 : 0, FrameListener.class);
        FrameDispatcher.getInstance().addListener(listener);
        int index2 = stateIndex + 125;
        callIndex = index2 % 128;
        if (index2 % 2 == 0) {
            int fault = 3 / 0;
        }
        return null;
    }

    /**
     * Sets an error callback on a MediaPlayer: slot 0 is the player, slot 1 the callback and slot
     * 2 an optional flag. When the flag is true the callback is installed as is and runs on the
     * player's own thread. Otherwise a wrapper is installed that hands each error to TaskRunner.
     */
    public final Object bindErrorListener(List<Object> source) {
        int index = callIndex + 67;
        stateIndex = index % 128;
        MediaPlayer player = get(source, 0, MediaPlayer.class);
        final ErrorListenerWrapper.ErrorCallback binding = get(source, 1, ErrorListenerWrapper.ErrorCallback.class);
        if (!hasBooleanArg(2, source)) {
            TouchBinder.setErrorListener(player, new ErrorListenerWrapper.ErrorCallback() {
                @Override
                public boolean handleError(final ErrorListenerWrapper wrapper, final MediaPlayer mp, final int what,
                                           final int extra) {
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.handleError(wrapper, mp, what, extra);
                        }
                    });
                    // Returns at once, because the real callback runs later on TaskRunner and its
                    // boolean result is never waited for. The wrapper therefore reports false for
                    // every error.
                    return false;
                }
            });
            int index2 = callIndex + 11;
            stateIndex = index2 % 128;
        } else {
            int index2 = callIndex + 93;
            stateIndex = index2 % 128;
            TouchBinder.setErrorListener(player, binding);
            if (index2 % 2 != 0) {
                int fault = 78 / 0;
            }
        }
        return null;
    }

    /**
     * Builds a LayoutChangeListener from the RemoteCall in slot 0, the list from slot 1 onward as
     * extras, and the flag in slot 2. Any exception while reading the slots is logged under the
     * context's name, and null is returned instead of a listener.
     */
    public final Object createLayoutChangeListener(Context2 context, List<Object> source, Environment environment) {
        LayoutChangeListener listener;
        try {
            RemoteCall binding = get(source, 0, RemoteCall.class);
            List extra = sublist(1, source);
            boolean direct = hasBooleanArg(2, source);
            listener = new LayoutChangeListener(context, binding, environment, extra, direct);
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(), decodeString("", false, new int[]{}).intern(), ex);
            return null;
        }
        int index = callIndex + 89;
        stateIndex = index % 128;
        return listener;
    }

    /**
     * Wraps the RemoteCall in slot 0 in a seek-complete callback. On each event the call receives
     * [callback, wrapper, player, extras...]. A failure while reading the slots is logged and the
     * method returns null.
     */
    public final Object createSeekListener(final Context2 context, List<Object> source, final Environment environment) {
        SeekCompleteListenerWrapper.SeekCompleteCallback callback;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            callback = new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mp) {
                    // A fresh list per event, so changes a call makes to its argument list never
                    // carry into the next event or into extra.
                    ArrayList args = buildArgs(extra, new Object[]{this, wrapper, mp});
                    binding.invoke(environment, context, args);
                }
            };
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(),
                    decodeStringWithKey((char) (-1 - TextUtils.lastIndexOf("", '0')),
                            ExpandableListView.getPackedPositionType(0L), "", "").intern(), ex);
            return null;
        }
        int index = callIndex + 47;
        stateIndex = index % 128;
        return callback;
    }

    /**
     * Same pattern as createSeekListener, for playback completion. Each completion invokes the
     * RemoteCall with [callback, wrapper, player, extras...] on the thread that delivers the
     * event.
     */
    public final Object createCompletionListener(final Context2 context, List<Object> source,
                                                 final Environment environment) {
        CompletionListenerWrapper.CompletionCallback callback;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            callback = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer mp) {
                    ArrayList args = buildArgs(extra, new Object[]{this, wrapper, mp});
                    binding.invoke(environment, context, args);
                }
            };
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(),
                    decodeStringWithKey((char) TextUtils.getTrimmedLength(""),
                            ExpandableListView.getPackedPositionGroup(0L), "", "").intern(), ex);
            return null;
        }
        int index = stateIndex + 47;
        callIndex = index % 128;
        return callback;
    }

    /**
     * Sets a click callback on the view in slot 0 through TouchBinder. When the flag in slot 2 is
     * true, the callback from slot 1 is used unchanged. Otherwise each click is queued on
     * TaskRunner and handled later.
     */
    public final Object bindViewListener(List<Object> source) {
        View view = get(source, 0, View.class);
        final ClickListenerWrapper.ClickCallback binding = get(source, 1, ClickListenerWrapper.ClickCallback.class);
        if (hasBooleanArg(2, source)) {
            int index = callIndex + 53;
            stateIndex = index % 128;
            TouchBinder.setClickListener(view, binding);
            if (index % 2 != 0) {
                throw null;
            }
            int index2 = callIndex + 85;
            stateIndex = index2 % 128;
        } else {
            // The wrapper returns at once, leaving the callback to run on TaskRunner with the same
            // wrapper and view it received.
            TouchBinder.setClickListener(view, new ClickListenerWrapper.ClickCallback() {
                @Override
                public void handleClick(final ClickListenerWrapper wrapper, final View v) {
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.handleClick(wrapper, v);
                        }
                    });
                }
            });
        }
        return null;
    }

    /**
     * Slots 0 and 1 hold the RemoteCalls for attach and detach. Extras come from slot 2 onward,
     * and slot 3 is the flag for direct dispatch. A failure while reading them is logged and null
     * is returned.
     */
    public final Object createAttachListener(Context2 context, List<Object> source, Environment environment) {
        AttachStateListener listener;
        try {
            RemoteCall attachBinding = get(source, 0, RemoteCall.class);
            RemoteCall detachBinding = get(source, 1, RemoteCall.class);
            List extra = sublist(2, source);
            boolean direct = hasBooleanArg(3, source);
            listener = new AttachStateListener(attachBinding, detachBinding, extra, direct, environment, context);
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(),
                    decodeStringWithKey((char) (14063 - MotionEvent.axisFromString("")),
                            ViewConfiguration.getTouchSlop() >> 8, "", "").intern(), ex);
            return null;
        }
        int index = callIndex + 103;
        stateIndex = index % 128;
        return listener;
    }

    /**
     * Same pattern as the other media wrappers, for the prepared event. The RemoteCall receives
     * [callback, wrapper, player, extras...] each time the player becomes ready.
     */
    public final Object createPreparedListener(final Context2 context, List<Object> source,
                                               final Environment environment) {
        PreparedListenerWrapper.PreparedCallback callback;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            callback = new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer mp) {
                    ArrayList args = buildArgs(extra, new Object[]{this, wrapper, mp});
                    binding.invoke(environment, context, args);
                }
            };
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(), decodeString("", false, new int[]{}).intern(), ex);
            return null;
        }
        int index = callIndex + 45;
        stateIndex = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Unlike the void media wrappers, this callback returns the RemoteCall's result converted with
     * asBoolean. That answer decides what handleError reports.
     */
    public final Object createErrorListener(final Context2 context, List<Object> source,
                                            final Environment environment) {
        ErrorListenerWrapper.ErrorCallback callback;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            callback = new ErrorListenerWrapper.ErrorCallback() {
                @Override
                public boolean handleError(ErrorListenerWrapper wrapper, MediaPlayer mp, int what, int extraCode) {
                    // The ints what and extraCode are boxed by the array initializer, giving
                    // [callback, wrapper, player, what, extraCode, extras...].
                    ArrayList args = buildArgs(extra, new Object[]{this, wrapper, mp, what, extraCode});
                    return binding.invoke(environment, context, args).asBoolean();
                }
            };
        } catch (Exception ex) {
            String name = context.getName();
            char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24462);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.logError(name,
                    decodeStringWithKey(key, 1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1), "", "").intern(),
                    ex);
            return null;
        }
        int index = stateIndex + 15;
        callIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Wraps the RemoteCall in slot 0 in a click callback that passes [callback, wrapper, view,
     * extras...]. Slot read failures are logged and null is returned.
     */
    public final Object createClickCallback(final Context2 context, List<Object> source,
                                            final Environment environment) {
        ClickListenerWrapper.ClickCallback callback;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            callback = new ClickListenerWrapper.ClickCallback() {
                @Override
                public void handleClick(ClickListenerWrapper wrapper, View v) {
                    ArrayList args = buildArgs(extra, new Object[]{this, wrapper, v});
                    binding.invoke(environment, context, args);
                }
            };
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(), decodeString(null, true, new int[]{}).intern(), ex);
            return null;
        }
        int index = callIndex + 71;
        stateIndex = index % 128;
        return callback;
    }

    /**
     * Sets a prepared callback on the MediaPlayer in slot 0. When the flag in slot 2 is true, the
     * callback from slot 1 is installed directly. Otherwise each prepared event is queued on
     * TaskRunner.
     */
    public final Object bindPreparedListener(List<Object> source) {
        MediaPlayer player = get(source, 0, MediaPlayer.class);
        final PreparedListenerWrapper.PreparedCallback binding =
                get(source, 1, PreparedListenerWrapper.PreparedCallback.class);
        if (hasBooleanArg(2, source)) {
            int index = callIndex + 13;
            stateIndex = index % 128;
            TouchBinder.setPreparedListener(player, binding);
            int index2 = stateIndex + 11;
            callIndex = index2 % 128;
        } else {
            TouchBinder.setPreparedListener(player, new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public void handlePrepared(final PreparedListenerWrapper wrapper, final MediaPlayer mp) {
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.handlePrepared(wrapper, mp);
                        }
                    });
                }
            });
        }
        return null;
    }

    /**
     * Sets a completion callback on the MediaPlayer in slot 0. A false or missing flag in slot 2
     * installs a wrapper that queues each completion on TaskRunner. A true flag installs the
     * callback from slot 1 directly.
     */
    public final Object bindCompletionListener(List<Object> source) {
        MediaPlayer player = get(source, 0, MediaPlayer.class);
        final CompletionListenerWrapper.CompletionCallback binding =
                get(source, 1, CompletionListenerWrapper.CompletionCallback.class);
        if (!hasBooleanArg(2, source)) {
            TouchBinder.setCompletionListener(player, new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public void handleCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer mp) {
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.handleCompletion(wrapper, mp);
                        }
                    });
                }
            });
            int index2 = callIndex + 83;
            stateIndex = index2 % 128;
        } else {
            TouchBinder.setCompletionListener(player, binding);
        }
        int index = callIndex + 77;
        stateIndex = index % 128;
        return null;
    }

    /**
     * Differs from the other create methods: slot 1, if present, must hold a whole List of extras.
     * No exception is caught, and a null RemoteCall in slot 0 returns null.
     */
    public final FrameListener createFrameListener(final Context2 context, List<Object> source,
                                                   final Environment environment) {
        final RemoteCall binding = get(source, 0, RemoteCall.class);
        final ArrayList extra = new ArrayList<>();
        if (source.size() > 1) {
            int index = stateIndex + 69;
            callIndex = index % 128;
            // The elements are copied, so later changes to the caller's list do not reach this
            // listener.
            extra.addAll(get(source, 1, List.class));
            int index2 = callIndex + 15;
            stateIndex = index2 % 128;
        }
        if (binding != null) {
            return new FrameListener() {
                @Override
                public void onFrame() {
                    // Reuses one list on every frame: the listener is inserted at index 0, the
                    // call runs, then it is removed so the list again holds only the extras.
                    List args = extra;
                    args.add(0, this);
                    binding.invoke(environment, context, args);
                    args.remove(0);
                }
            };
        }
        return null;
    }

    /**
     * Sets a seek-complete callback on the MediaPlayer in slot 0. A true flag in slot 2 installs
     * the callback from slot 1 directly; otherwise each event is queued on TaskRunner.
     */
    public final Object bindSeekListener(List<Object> source) {
        int index = stateIndex + 37;
        callIndex = index % 128;
        MediaPlayer player = get(source, 0, MediaPlayer.class);
        final SeekCompleteListenerWrapper.SeekCompleteCallback binding =
                get(source, 1, SeekCompleteListenerWrapper.SeekCompleteCallback.class);
        if (!hasBooleanArg(2, source)) {
            TouchBinder.setSeekListener(player, new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public void handleSeekComplete(final SeekCompleteListenerWrapper wrapper, final MediaPlayer mp) {
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.handleSeekComplete(wrapper, mp);
                        }
                    });
                }
            });
            int index2 = stateIndex + 67;
            callIndex = index2 % 128;
        } else {
            TouchBinder.setSeekListener(player, binding);
        }
        return null;
    }

    /**
     * Builds a string from a slice of encodedChars under DecodeState3.lock. The lock guards the
     * static loop index that the steps share. keyShifts holds four ints in this order: start,
     * length, subtraction amount and rotation distance. The steps run in a fixed order: a
     * running-difference pass driven by the bytes of encoded, a left rotation, an optional
     * reversal, then a subtraction.
     */
    public static String decodeString(String encoded, boolean reverse, int[] keyShifts) {
        try {
            byte[] src = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (DecodeState3.lock) {
                int offset = keyShifts[0];
                int length = keyShifts[1];
                int wrapMark = keyShifts[2];
                int rotateDistance = keyShifts[3];

                char[] masks = encodedChars;
                char[] buf = new char[length];
                System.arraycopy(masks, offset, buf, 0, length);

                if (src != null) {
                    char[] filtered = new char[length];
                    DecodeState3.index = 0;
                    char prev = 0;
                    while (DecodeState3.index < length) {
                        int position = DecodeState3.index;
                        // Each char becomes twice the pooled char minus the previous output char,
                        // plus one when the matching byte is 1. For example, a pooled 5 with
                        // previous 3 gives 7, or 8 when the byte is 1.
                        if (src[position] == 1) {
                            filtered[position] = (char) (((buf[position] << 1) + 1) - prev);
                        } else {
                            filtered[position] = (char) ((buf[position] << 1) - prev);
                        }
                        prev = filtered[position];
                        DecodeState3.index = position + 1;
                    }
                    buf = filtered;
                }

                // Rotates left by rotateDistance using a copy. For length 5 and distance 2, ABCDE
                // becomes CDEAB.
                if (rotateDistance > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(buf, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, buf, length - rotateDistance, rotateDistance);
                    System.arraycopy(tmp, rotateDistance, buf, 0, length - rotateDistance);
                }

                // Reversal reads from the end through a separate buffer, so no char is overwritten
                // before it is read.
                if (reverse) {
                    char[] tmp = new char[length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < length) {
                        int position = DecodeState3.index;
                        tmp[position] = buf[length - position - 1];
                        DecodeState3.index = position + 1;
                    }
                    buf = tmp;
                }

                // Runs only when keyShifts[2] is positive and subtracts that same value from every
                // char. The subtraction wraps within the 16-bit char range.
                if (wrapMark > 0) {
                    DecodeState3.index = 0;
                    while (DecodeState3.index < length) {
                        int position = DecodeState3.index;
                        buf[position] -= keyShifts[2];
                        DecodeState3.index = position + 1;
                    }
                }

                result = new String(buf);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions, such as the one getBytes can throw, leave this
            // method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the RemoteCall in slot 0 in a BroadcastReceiver that passes [receiver, context,
     * intent, extras...]. When the flag in slot 2 is true, onReceive invokes the call on the
     * receiving thread. Otherwise the call is queued on TaskRunner.
     */
    public final Object createBroadcastReceiver(final Context2 context, List<Object> source,
                                                final Environment environment) {
        BroadcastReceiver receiver;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            final boolean direct = hasBooleanArg(2, source);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context receiverContext, final Intent intent) {
                    if (direct) {
                        ArrayList args = buildArgs(extra, new Object[]{this, receiverContext, intent});
                        binding.invoke(environment, context, args);
                        return;
                    }
                    // Captured because inside the SafeRunnable, this refers to the runnable, not
                    // the receiver that must head the argument list.
                    final BroadcastReceiver self = this;
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            ArrayList args = buildArgs(extra, new Object[]{self, receiverContext, intent});
                            binding.invoke(environment, context, args);
                        }
                    });
                }
            };
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(), decodeString(null, true, new int[]{}).intern(), ex);
            return null;
        }
        int index = stateIndex + 47;
        callIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return receiver;
    }

    /**
     * Builds a touch callback that returns asBoolean of the RemoteCall's result, so the call
     * decides whether a touch counts as handled. Its arguments are [callback, wrapper, view,
     * event, extras...].
     */
    public final Object createTouchCallback(final Context2 context, List<Object> source,
                                            final Environment environment) {
        TouchListenerWrapper.TouchCallback callback;
        try {
            final RemoteCall binding = get(source, 0, RemoteCall.class);
            final List extra = sublist(1, source);
            callback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public boolean handleTouch(TouchListenerWrapper wrapper, View v, MotionEvent event) {
                    ArrayList args = buildArgs(extra, new Object[]{this, wrapper, v, event});
                    return binding.invoke(environment, context, args).asBoolean();
                }
            };
        } catch (Exception ex) {
            ErrorLogger.logError(context.getName(),
                    decodeStringWithKey((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            KeyEvent.normalizeMetaState(0), "", "").intern(), ex);
            return null;
        }
        int index = callIndex + 115;
        stateIndex = index % 128;
        return callback;
    }

    /**
     * Sets a touch callback on the view in slot 0. When the flag in slot 2 is true, the callback
     * from slot 1 is installed as is.
     */
    public final Object bindTouchListener(List<Object> source) {
        View view = get(source, 0, View.class);
        final TouchListenerWrapper.TouchCallback binding = get(source, 1, TouchListenerWrapper.TouchCallback.class);
        if (!hasBooleanArg(2, source)) {
            TouchBinder.setTouchListener(view, new TouchListenerWrapper.TouchCallback() {
                @Override
                public boolean handleTouch(final TouchListenerWrapper wrapper, final View v, final MotionEvent m) {
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.handleTouch(wrapper, v, m);
                        }
                    });
                    // The queued callback has not run yet, so the wrapper cannot use its answer
                    // and reports false for every touch.
                    return false;
                }
            });
            int index = callIndex + 63;
            stateIndex = index % 128;
        } else {
            int index = stateIndex + 17;
            callIndex = index % 128;
            TouchBinder.setTouchListener(view, binding);
        }
        int index2 = stateIndex + 99;
        callIndex = index2 % 128;
        if (index2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Calls ReflectionHelper.invokeMethod with a class, a receiver and an InvocationHook carrying
     * a name, a sync flag and the context. With callIndex 1 the sum is 22, which is even. In that
     * case the receiver is slot 1, and a list longer than two slots supplies the sync flag from
     * slot 2.
     */
    public final Object newInvokeAction(Context2 context, List<Object> source) {
        int index = callIndex + 21;
        stateIndex = index % 128;
        Class targetCls;
        Object receiver;
        boolean hasSyncFlag;
        if (index % 2 == 0) {
            targetCls = get(source, 0, Class.class);
            receiver = get(source, 1, Object.class);
            hasSyncFlag = source.size() > 2;
        } else {
            targetCls = get(source, 0, Class.class);
            receiver = get(source, 0, Object.class);
            hasSyncFlag = source.size() > 4;
        }
        // Defaults to false, so a list without slot 2 leaves the hook in non-sync mode.
        boolean sync = false;
        if (hasSyncFlag) {
            sync = get(source, 2, Boolean.class).booleanValue();
            int index2 = callIndex + 117;
            stateIndex = index2 % 128;
        }
        // Slot 3 supplies the name when present. Otherwise the class's simple name is used, so
        // [Foo.class, obj] yields the name Foo.
        String fallbackName = source.size() > 3 ? get(source, 3, String.class) : targetCls.getSimpleName();
        return ReflectionHelper.invokeMethod(targetCls, receiver, new InvocationHook(fallbackName, sync, context));
    }

    /**
     * Builds a string as long as seed by XOR with a keystream derived from wrapped and key. The
     * work runs under DecodeState4.lock because the loop index and last value are static fields.
     */
    public static String decodeStringWithKey(char s5Value, int key, String seed, String wrapped) {
        char[] wrappedArr = wrapped.toCharArray();
        char[] rotated = "".toCharArray();
        char[] payload = seed.toCharArray();
        synchronized (DecodeState4.lock) {
            char[] cipher = wrappedArr.clone();
            char[] iv = rotated.clone();
            cipher[0] = (char) (s5Value ^ cipher[0]);
            iv[2] += (char) key;
            int total = payload.length;
            char[] block = new char[total];
            DecodeState4.index = 0;
            while (DecodeState4.index < total) {
                int position = DecodeState4.index;
                int idxB = (position + 2) % 4;
                int idxC = (position + 3) % 4;
                char ivB = iv[idxB];
                // Each step multiplies a state char by 32718, adds an iv char and reduces modulo
                // 65535. For example, state 2 with iv 1 gives 65437, while state 3 with iv 0 gives
                // 98154 mod 65535, which is 32619.
                char value = (char) ((cipher[position % 4] * 32718 + ivB) % 65535);
                DecodeState4.value = value;
                iv[idxC] = (char) ((cipher[idxC] * 32718 + ivB) % 65535);
                // The new value is written back into the state, so each position's output depends
                // on every earlier step.
                cipher[idxC] = value;
                int current = DecodeState4.index;
                block[current] = (char) (int) (value ^ payload[current] ^ 0L ^ 2041311752 ^ 0);
                DecodeState4.index = current + 1;
            }
            return new String(block);
        }
    }

    /**
     * True only when the list is longer than index and that slot holds a true Boolean. A shorter
     * list yields false without reading anything, so callers may leave trailing flags out. For a
     * list of size 2, hasBooleanArg(2, list) is false.
     */
    public static boolean hasBooleanArg(int index, List args) {
        if (args.size() > index) {
            int idx1 = stateIndex + 41;
            callIndex = idx1 % 128;
            Boolean flag = get(args, index, Boolean.class);
            if (idx1 % 2 == 0) {
                flag.booleanValue();
                throw null;
            }
            if (flag.booleanValue()) {
                return true;
            }
        }
        int idx2 = callIndex + 7;
        stateIndex = idx2 % 128;
        if (idx2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwards attach and detach events to two separate RemoteCalls with [listener, view,
     * extras...]. The calls run directly when direct is true and are queued on TaskRunner
     * otherwise.
     */
    static final class AttachStateListener implements View.OnAttachStateChangeListener {
        /**
         * These counters belong to this nested class. The listener's methods update them, while
         * buildArgs still updates the outer class's counters.
         */
        public static int stateIndex;
        public static int callIndex = 1;
        public final RemoteCall attachBinding;
        public final RemoteCall detachBinding;
        public final List extra;
        public final boolean direct;
        public final Environment environment;
        public final Context2 context;

        AttachStateListener(RemoteCall attachBinding, RemoteCall detachBinding, List extra, boolean direct,
                            Environment environment, Context2 context) {
            this.attachBinding = attachBinding;
            this.detachBinding = detachBinding;
            this.extra = extra;
            this.direct = direct;
            this.environment = environment;
            this.context = context;
        }

        @Override
        public final void onViewAttachedToWindow(View view) {
            int index = callIndex + 33;
            stateIndex = index % 128;
            boolean odd = index % 2 != 0;
            dispatch(attachBinding, view);
            if (odd) {
                int fault = 47 / 0;
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            int index = callIndex + 41;
            stateIndex = index % 128;
            dispatch(detachBinding, view);
            int index2 = callIndex + 81;
            stateIndex = index2 % 128;
            if (index2 % 2 != 0) {
                int fault = 90 / 0;
            }
        }

        /**
         * Builds the argument list, then either queues the call on TaskRunner and returns, or,
         * when direct is true, invokes it here. A throwable from building or from a direct invoke
         * is caught and logged under the context's name. The log message ends with the binding's
         * ad name.
         */
        public final void dispatch(final RemoteCall binding, View view) {
            int index = stateIndex + 47;
            callIndex = index % 128;
            Throwable error = null;
            ArrayList args = null;
            try {
                if (index % 2 == 0) {
                    Object[] base = new Object[4];
                    base[1] = this;
                    base[1] = view;
                    args = buildArgs(extra, base);
                } else {
                    args = buildArgs(extra, new Object[]{this, view});
                }
                // The queued path returns right after scheduling, so the log below covers failures
                // in building the list but not those inside the queued task.
                if (!direct) {
                    final ArrayList queuedArgs = args;
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            binding.invoke(environment, context, (List) queuedArgs);
                        }
                    });
                    return;
                }
            } catch (Throwable ex) {
                error = ex;
            }
            if (error == null) {
                int index2 = stateIndex + 81;
                callIndex = index2 % 128;
                try {
                    if (index2 % 2 == 0) {
                        binding.invoke(environment, context, args);
                        throw null;
                    }
                    binding.invoke(environment, context, args);
                    return;
                } catch (Throwable ex) {
                    error = ex;
                }
            }
            // The message prefix is produced by XOR over a char array under XorDecodeState.lock.
            // The lock guards the static key and index that the loop uses.
            String name = context.getName();
            StringBuilder builder = new StringBuilder();
            int key = 25127 - ExpandableListView.getPackedPositionGroup(0L);
            char[] encoded = "".toCharArray();
            String prefix;
            synchronized (XorDecodeState.lock) {
                XorDecodeState.key = key;
                char[] decoded = new char[encoded.length];
                XorDecodeState.index = 0;
                while (XorDecodeState.index < encoded.length) {
                    int position = XorDecodeState.index;
                    decoded[position] = (char) (int) (encoded[position] ^ XorDecodeState.key * position
                            ^ 0x103d995f9c8f8884L);
                    XorDecodeState.index++;
                }
                prefix = new String(decoded);
            }
            ErrorLogger.logError(name, builder.append(prefix.intern()).append(binding.getAdName()).toString(), error);
        }
    }

    /**
     * Passes each layout change to the RemoteCall as [listener, view, left, top, right, bottom,
     * oldLeft, oldTop, oldRight, oldBottom, extras...], with the eight bounds boxed as Integers.
     */
    static final class LayoutChangeListener implements View.OnLayoutChangeListener {
        public static int stateIndex;
        public static int callIndex = 1;
        /**
         * Round keys, cloned for each failure log. Entries 0 to 15 feed the sixteen rounds, and
         * entries 16 and 17 are XORed in at the end.
         */
        public static final int[] keySchedule = {};
        public final List extra;
        public final boolean direct;
        public final RemoteCall binding;
        public final Environment environment;
        public final Context2 context;

        LayoutChangeListener(Context2 context, RemoteCall binding, Environment environment, List extra,
                             boolean direct) {
            this.extra = extra;
            this.direct = direct;
            this.binding = binding;
            this.environment = environment;
            this.context = context;
        }

        @Override
        public final void onLayoutChange(View v, int l, int t, int r, int b, int oL, int oT, int oR, int oB) {
            int index = callIndex + 55;
            stateIndex = index % 128;
            try {
                ArrayList args = buildArgs(extra,
                        new Object[]{this, v, Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r),
                                Integer.valueOf(b), Integer.valueOf(oL), Integer.valueOf(oT), Integer.valueOf(oR),
                                Integer.valueOf(oB)});
                // The direct flag chooses between invoking on the caller's thread and queuing on
                // TaskRunner. Only the direct path's invoke failures reach the catch below.
                if (direct) {
                    binding.invoke(environment, context, args);
                    return;
                }
                final ArrayList result = args;
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public void doWork() {
                        binding.invoke(environment, context, (List) result);
                    }
                });
            } catch (Throwable ex) {
                String name = context.getName();
                StringBuilder builder = new StringBuilder();
                int[] encoded = {};
                int length = View.resolveSizeAndState(0, 0, 0) + 39;
                String prefix;
                synchronized (BlockDecodeState.lock) {
                    char[] block = new char[4];
                    char[] output = new char[40];
                    int[] keys = keySchedule.clone();
                    BlockDecodeState.index = 0;
                    // Each block takes two ints and yields four chars. The index steps by 2 from 0
                    // to 18, so ten blocks fill offsets 0 to 39 of the 40-char output.
                    while (BlockDecodeState.index < 20) {
                        int position = BlockDecodeState.index;
                        int first = encoded[position];
                        char high = block[0] = (char) (first >> 16);
                        char low = block[1] = (char) first;
                        position++;
                        int second = encoded[position];
                        char high2 = block[2] = (char) (second >> 16);
                        char low2 = block[3] = (char) second;
                        BlockDecodeState.left = (high << 16) + low;
                        BlockDecodeState.right = (high2 << 16) + low2;
                        // The keys are reversed before each block's rounds and reversed back after
                        // it, so every block starts from the same key order.
                        BlockDecodeState.reverseKeys(keys);
                        for (int round = 0; round < 16; round++) {
                            BlockDecodeState.right = BlockDecodeState.roundFunction(BlockDecodeState.left ^= keys[round])
                                    ^ BlockDecodeState.right;
                            int swap = BlockDecodeState.left;
                            BlockDecodeState.left = BlockDecodeState.right;
                            BlockDecodeState.right = swap;
                        }
                        int swap = BlockDecodeState.left;
                        BlockDecodeState.left = BlockDecodeState.right;
                        BlockDecodeState.right = swap;
                        BlockDecodeState.right = swap ^ keys[16];
                        int left = BlockDecodeState.left ^ keys[17];
                        BlockDecodeState.left = left;
                        block[0] = (char) (left >>> 16);
                        block[1] = (char) left;
                        int right = BlockDecodeState.right;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        BlockDecodeState.reverseKeys(keys);
                        int current = BlockDecodeState.index;
                        int offset = current << 1;
                        output[offset] = block[0];
                        output[offset + 1] = block[1];
                        output[offset + 2] = block[2];
                        output[offset + 3] = block[3];
                        BlockDecodeState.index = current + 2;
                    }
                    // With a measure spec of 0, resolveSizeAndState returns 0, so length is 39 and
                    // the prefix keeps the first 39 of the 40 chars.
                    prefix = new String(output, 0, length);
                }
                ErrorLogger.logError(name, builder.append(prefix.intern()).append(binding.getAdName()).toString(), ex);
                return;
            }
            int index2 = stateIndex + 21;
            callIndex = index2 % 128;
            if (index2 % 2 == 0) {
                throw null;
            }
        }
    }
}
