/*
 * Application class that sets up app-wide services at startup and provides spoken announcements.
 * initApp sets the config, stores this object in two static fields, registers lifecycle callbacks,
 * initialises the update, share and push helpers, registers the CC components and subscribes to a
 * notification request. The Companion object exposes those static fields and lazily creates one
 * shared TextToSpeech engine. Because that engine takes its context from requireInstance, speech
 * works only after initApp has stored the instance.
 */
package com.tellelia.heikeng;

import android.speech.tts.TextToSpeech;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.tellelia.heikeng.component.*;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.tellelia.heikeng.config.AppConfig;
import com.tellelia.heikeng.dialog.EmptyHolder;
import com.tellelia.heikeng.dialog.ShareUtils;
import com.tellelia.jpush.componnent.CpCamera;
import com.tellelia.jpush.componnent.CpContent;
import com.tellelia.jpush.componnent.PushLoginHelper;
import com.tencent.mmkv.MMKV;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.client.Client;
import com.torverio.base.route.IGaode;
import com.torverio.base.router.Router;
import com.torverio.update.util.UpdateManager;

import thirdparty.core.base.app.AppComponent;
import thirdparty.sdk.auth.core.api.AuthSdk;

import java.util.Locale;

public final class App extends BaseApplication {
    private static EmptyHolder helper;
    private static App appInstance;
    private static TextToSpeech tts;
    public static App instance;
    /**
     * Holder for the static accessors; its constructor is private, so this field holds the only
     * Companion, and onTtsInit reaches the shared engine through it.
     */
    public static final Companion Companion2 = new Companion();
    public AppComponent component;
    /** The image viewer now open (NineGridTestLayout), null when none is. */
    public ImageWatcherHelper bridge;

    public final static class Companion {

        private Companion() {
        }

        public final App getApp() {
            return getAppInstance();
        }

        public final App requireInstance() {
            return App.instance;
        }

        public final EmptyHolder getHelper() {
            return App.helper;
        }

        public final TextToSpeech getTts() {
            return App.tts;
        }

        /**
         * 播放文字语音。默认为“有新的订单”
         */
        public final void speak(final String text) {

            // On the first call the engine is only built here, and the text is handed to onTtsInit
            // to be spoken once initialisation reports back; requireInstance must already return
            // the app or getting the context fails, so this needs initApp to have run.
            if (getTts() == null) {
                setTts(new TextToSpeech(requireInstance().getApplicationContext(), status -> onTtsInit(text, status)));
            } else {
                final TextToSpeech tt = getTts();
                final Integer res = tt == null ? null :
                        tt.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                if (res == null || res != TextToSpeech.SUCCESS) {
                    if (getHelper() != null) {
                        throw new NullPointerException();
                    }
                }
            }
        }

        private static final void onTtsInit(String text, int status) {
            // Chinese is set only on a successful init, but speaking is still attempted after a
            // failed one.
            if (status == TextToSpeech.SUCCESS) {
                final TextToSpeech tt0 = Companion2.getTts();
                if (tt0 != null) {
                    tt0.setLanguage(Locale.CHINESE);
                }
            }
            final TextToSpeech tt1 = Companion2.getTts();
            // QUEUE_ADD appends to the engine's queue, unlike the flush used once the engine
            // already exists.
            final Integer res = tt1 == null ? null : tt1.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            if (res == null || res != TextToSpeech.SUCCESS) {
                if (Companion2.getHelper() != null) {
                    throw new NullPointerException();
                }
            }
        }

        public final void setInstance(App app) {
            App.instance = app;
        }

        public final void setTts(TextToSpeech speech) {
            App.tts = speech;
        }
    }

    /**
     * 播放默认文字“有新的订单”
     */
    public static void speak() {
        Companion2.speak("有新的订单");
    }

    public static final App getAppInstance() {
        return App.appInstance;
    }

    @Override
    public Client getClient() {
        return BaseApplication.Companion.defaultClient();
    }

    @Override
    protected void initApp() {
        BaseApplication.Companion.setConfig(AppConfig.INSTANCE);
        // instance backs requireInstance and appInstance backs getApp. Both are set before the
        // helpers below, which read appInstance.
        Companion2.setInstance(this);
        App.appInstance = this;
        this.registerActivityLifecycleCallbacks(new FloatingWidgetCallbacks());
        UpdateManager.INSTANCE.init(this);
        ShareUtils.instance.init(App.appInstance);
        PushLoginHelper.INSTANCE.initPush(this.getApplicationContext());
        PushLoginHelper.INSTANCE.initVerifySdk(this.getApplicationContext());
        // Registers the seven components listed with CC; a component left out of this array is not
        // registered by this method.
        for (IComponent c : new IComponent[]{new CpApp(), new CpCamera(), new CpContent(), new CpGaode(), new CpLookimg(), new CpAlipay(), new CpUmeng()}) {
            CC.registerComponent(c);
        }
        // The returned stream is subscribed with no handlers, so its result and errors are not
        // handled here.
        Router.getInstance().create(IGaode.class).setNotification().subscribe();
        // AuthSdk is started only when the default MMKV store holds true under "Enable"; an absent
        // key reads as false, so a fresh install skips it.
        if (MMKV.defaultMMKV().getBoolean("Enable", false)) {
            AuthSdk.init(this);
        }
    }

    /**
     * Static shortcut that returns appInstance through the Companion; it is null until initApp has
     * run.
     */
    public static final App getApp() {
        return App.Companion2.getApp();
    }

}
