package com.billy.cc.core.component;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for CC (com.billy.cc.core.component): routes a call (component name, action name,
 * params) to the IComponent registered under that name; the component answers at once or later
 * through sendCCResult(callId, result). Called members only.
 */
public class CC {
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static boolean debug, verboseLog;

    public interface IComponentCallback {
        void onResult(CC cc, CCResult result);
    }

    private final String componentName;
    private final String callId = "cc_" + IDS.incrementAndGet();
    private Context context;
    private String actionName;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private CCResult result;
    private IComponentCallback callback;
    private boolean delivered;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static void enableDebug(boolean enable) { debug = enable; }

    public static void enableVerboseLog(boolean enable) { verboseLog = enable; }

    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(new CC(componentName));
    }

    /** Delivers the result of the call with this id; later results for the same call are dropped. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.remove(callId);
        if (cc == null) return;
        synchronized (cc) {
            cc.result = result;
            cc.delivered = true;
            cc.notifyAll();
        }
        if (cc.callback != null) cc.callback.onResult(cc, result);
    }

    public Context getContext() { return context; }

    public String getCallId() { return callId; }

    public String getActionName() { return actionName; }

    public Map<String, Object> getParams() { return params; }

    /** Calls the component and waits (up to 10 s) for a result it promised to send later. */
    public CCResult call() {
        if (!dispatch()) return result;
        synchronized (this) {
            long end = System.currentTimeMillis() + 10_000;
            while (result == null && System.currentTimeMillis() < end) {
                try { wait(Math.max(1, end - System.currentTimeMillis())); } catch (InterruptedException e) { break; }
            }
        }
        PENDING.remove(callId);
        return result != null ? result : CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "timeout");
    }

    /** Calls the component; the callback gets the result whenever the component sends it. */
    public void callAsync(IComponentCallback callback) {
        this.callback = callback;
        if (!dispatch() && !delivered && callback != null) callback.onResult(this, result);
    }

    /** @return true while a result is still to come */
    private boolean dispatch() {
        IComponent component = COMPONENTS.get(componentName);
        if (component == null) {
            result = CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName);
            return false;
        }
        PENDING.put(callId, this);
        boolean later = component.onCall(this);
        if (later || result != null) return result == null;
        PENDING.remove(callId);
        result = CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "component " + componentName + " sent no result");
        return false;
    }

    public static class Builder {
        private final CC cc;

        Builder(CC cc) { this.cc = cc; }

        public Builder setContext(Context context) { cc.context = context; return this; }

        public Builder setActionName(String actionName) { cc.actionName = actionName; return this; }

        public Builder addParams(Map<String, Object> params) { cc.params.putAll(params); return this; }

        public CC build() { return cc; }
    }
}
