/*
 * Builds proxies for RouteService interfaces: each method call becomes a CC call on the component
 * named after the interface without its first letter. Arguments are keyed by @RouteParam or by
 * position, and the result reaches the caller through an Observable that sends nothing until it is
 * subscribed.
 */
package com.torverio.base.router;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.router.annotation.RouteAsync;
import com.torverio.base.router.annotation.RouteParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Turns a call on a RouteService interface into a CC call: component = interface name without
 * the leading "I", action = method name, params = the arguments under their @RouteParam keys.
 * The returned Observable emits the component's CCResult (a failed one when no component answers).
 */
public final class Router {
    /**
     * The shared instance has no context, so its calls fall back to the application instance.
     */
    private static final Router instance = new Router(null);
    private final Context context;

    private Router(Context context) {
        this.context = context;
    }

    public static Router getInstance() {
        return instance;
    }

    /**
     * Returns a new Router bound to the context and leaves the shared instance unchanged.
     */
    public Router with(Context context) {
        return new Router(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends RouteService> T create(Class<T> service) {
        String component = service.getSimpleName().substring(1);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            // Object methods such as toString or equals run on the Router itself and are not
            // routed.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            return call(component, method, args);
        });
    }

    private Observable<CCResult> call(String component, Method method, Object[] args) {
        // The LinkedHashMap keeps the arguments in declaration order, which BIComponent relies on
        // when it copies params into the target method's arguments.
        Map<String, Object> params = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            // Without @RouteParam the key is p plus the position, so the third argument goes under
            // p2.
            String key = "p" + i;
            for (Annotation a : annotations[i]) if (a instanceof RouteParam) key = ((RouteParam) a).value();
            params.put(key, args[i]);
        }
        boolean async = method.isAnnotationPresent(RouteAsync.class);
        return Observable.create(emitter -> {
            CC cc = CC.obtainBuilder(component)
                    .setContext(context != null ? context : BaseApplication.getInstance())
                    .setActionName(method.getName())
                    .addParams(params)
                    .build();
            // Async calls emit once the component answers; sync calls block the subscribing thread
            // on cc.call().
            if (async) {
                cc.callAsync((c, result) -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                });
            } else {
                emitter.onNext(cc.call());
                emitter.onComplete();
            }
        });
    }
}
