/*
 * Holds one target object and one boolean whose meaning depends on the constructor used. setup
 * wires a TabContext's WebView: helper, entry listener, download listener, and chrome and page
 * client chains. getUrlMap runs that setup lazily before loading a URL. The menu callbacks forward
 * to a PanelHost's window, dispatchBack runs or posts work through a Handler, run forwards to a
 * Cache, and packLengthPrefixed is a standalone byte encoder.
 */
package app.payresult;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.list.Cache;
import callbacks.ListCallback;
import client.ClientInterceptor;
import collection.EntrySet;
import collection.SimpleMap;
import dispatch.MainHandlerCallback;
import dispatch.PendingTask;
import logging.Logger2;
import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import menu.SubmenuPopup;
import progress.ClientState;
import util.Factories;
import web.ChromeClientBase;
import web.ChromeHelper;
import web.ChromeWrapper;
import web.DefaultChromeHelper;
import web.DownloadListener;
import web.ProgressView;
import web.TabContext;
import web.TabHelper;
import web.TabHelperBase;
import web.TabListener;
import web.TabRequest;
import web.TabRequestData;
import web.TabRequestHolder;
import web.TabStatics;
import web.UrlLoader;
import web.WebViewClientBase;
import widget.IndicatorStyle;

public final class WebViewSetup implements MenuPresenterCallback, ListCallback {
    /**
     * For a TabContext it means setup has finished, for a PanelHost it guards onCloseMenu against
     * re-entry, and for a Handler it marks a callback as running.
     */
    public boolean flag;
    /**
     * Each method casts this to the type it expects, so calling a method that does not match the
     * constructor used throws ClassCastException.
     */
    public Object target;

    public WebViewSetup(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    public WebViewSetup(TabContext tabContext){
        this.flag=false;
        this.target=tabContext;
    }

    public WebViewSetup(boolean flag, Exception e){
        this.flag=flag;
        this.target=e;
    }

    public WebViewSetup(boolean flag, byte[] data) {
        this.flag = flag;
        this.target = data;
    }

    public WebViewSetup(PanelHost menuHost) {
        this.flag = false;
        this.target = menuHost;
    }

    public WebViewSetup() {
        this.flag = true;
        this.target = Factories.create(24);
    }

    public WebViewSetup(int kind) {
        // Kind 7 leaves target null, so dispatchBack would fail for such an instance; any other
        // value gets a main-looper Handler.
        if (kind != 7) {
            this.target = new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
        }
    }

    public final void setup(){
        // Runs at most once per instance, because flag is set at the end and checked here.
        if (!this.flag) {
            final TabContext tab = (TabContext) this.target;
            tab.activity.getApplicationContext();
            String name = TabStatics.name;
            // Locking on the class keeps concurrent setups from both seeing initialized as false.
            synchronized (TabStatics.class) {
                if (!TabStatics.initialized) {
                    TabStatics.initialized = true;
                }
            }
            TabHelper tabHelper = tab.tabHelper;

            // An existing helper is reused; otherwise a new one is created and stored so later
            // calls find it.
            if (tabHelper == null) {
                tabHelper = new TabHelper();
                tab.tabHelper = tabHelper;
            }
            tabHelper.owner = tab;
            if (tab.helper == null) {
                tab.helper = tabHelper;
            }
            tabHelper.init(tab.owner.view);
            if (tab.target == null) {
                tab.target = new TabListener(tab.owner, tab.view);
            }
            final EntrySet pending = tab.pendingEntries;
            int size = pending.size;
            // Pending entries reach the listener only when there are some.
            if (!pending.isEmpty()) {
                tab.target.addEntries(tab.pendingEntries);
            }
            final TabHelperBase helper = tab.helper;
            if (helper != null) {
                final WebView webView = tab.owner.view;
                webView.setDownloadListener(new DownloadListener(((TabHelper) helper).owner.activity, webView));
                final TabRequestHolder owner = tab.owner;
                final WebView view = owner.view;
                ClientState listener = tab.state;
                // A new state copies the owner's indicator so getUrlMap can later show progress on
                // it.
                if (listener == null) {
                    listener = new ClientState((IndicatorStyle) null);
                    listener.indicator = owner.indicator;
                }
                final Activity activity = tab.activity;
                tab.state = listener;
                ChromeHelper chromeHelper = tab.protocol;
                if (chromeHelper == null) {
                    chromeHelper = new DefaultChromeHelper(activity, owner.view);
                }
                tab.protocol = chromeHelper;
                ChromeWrapper chromeClient = new ChromeClientBase(activity, listener, chromeHelper, owner.view);
                final ChromeWrapper chrome = tab.chrome;
                Objects.toString(chrome);
                if (chrome != null) {
                    // The default client is attached at the end of the configured chain.
                    ChromeWrapper last = chrome;
                    // For a configured chain A then B, the loop stops at B, B delegates to the
                    // default client, and A is installed, so events pass through A, B, then the
                    // default.
                    while (last.next != null) {
                        last = last.next;
                    }
                    String s = TabStatics.name;
                    last.delegate = chromeClient;
                    chromeClient = chrome;
                }
                view.setWebChromeClient(chromeClient);

                final WebView clientView = tab.owner.view;
                int count = TabRequest.count;
                final TabRequestData requestData = new TabRequestData();
                requestData.activity = tab.activity;
                requestData.handler = tab.handler;
                requestData.webView = clientView;
                requestData.flagState = tab.flagState;
                requestData.currentIndex = -1;
                WebViewClientBase webViewClient = new TabRequest(requestData);
                final ClientInterceptor interceptor = tab.interceptor;
                if (interceptor != null) {
                    // The default client is attached at the end of the configured chain.
                    WebViewClientBase last = interceptor;
                    // Same tail-append as the chrome chain: the interceptor chain runs first and
                    // the TabRequest client ends it.
                    while (last.next != null) {
                        last = last.next;
                    }
                    String s2 = TabStatics.name;
                    last.delegate = webViewClient;
                    webViewClient = interceptor;
                }
                clientView.setWebViewClient(webViewClient);
            }
            // Set even when no helper existed and no clients were installed, so getUrlMap will not
            // retry setup.
            this.flag = true;
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, final boolean closeAll) {
        // A close triggered from inside onPanelClosed returns here instead of recursing.
        if (this.flag) {
            return;
        }
        this.flag = true;
        final ActionMenuView menuView = ((PanelHost) this.target).toolbar.menu.menuView;
        if (menuView != null) {
            final androidx.appcompat.widget.u648u62c_2 presenter = menuView.رزسحطصزظحجمل;
            if (presenter != null) {
                presenter.غخززب();
                final SubmenuPopup popup = presenter.رزسحطصزظحجمل;
                // Dismisses the submenu popup only when it is still on screen.
                if (popup != null && popup.isShowing()) {
                    popup.view.dismiss();
                }
            }
        }
        ((PanelHost) this.target).window.onPanelClosed(108, menuBuilder);
        // Cleared afterwards so the next independent close is processed.
        this.flag = false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ((PanelHost) this.target).window.onMenuOpened(108, menuBuilder);
        // The submenu open is always reported as handled once the window is notified.
        return true;
    }

    public final synchronized void dispatchBack(PendingTask callback, boolean post) {
        // While a callback is running, or when posting is requested, the callback is sent as
        // message 1 to the Handler instead. For example, a callback that calls dispatchBack(x,
        // false) from execute gets x queued rather than nested.
        if (flag || post) {
            ((Handler) target).obtainMessage(1, callback).sendToTarget();
            return;
        }
        flag = true;
        // If execute throws, flag stays true and every later call is posted.
        callback.execute();
        flag = false;
    }

    @Override
    public final void run(List list) {
        Cache.deliver((Cache) target, list, flag);
    }

    public final TabContext getUrlMap(String url) {
        // Guarantees the WebView is wired before any load.
        if (!this.flag) {
            this.setup();
        }
        final TabContext tab = (TabContext) this.target;
        final UrlLoader loader = tab.loader;
        final com.bumptech.glide.u634u62bu639_2 cache = loader.cache;
        String scheme = url;
        if (!TextUtils.isEmpty(url)) {
            scheme = "";
            Uri parse = null;
            try {
                parse = Uri.parse(url);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            if (parse != null && !TextUtils.isEmpty(parse.getScheme()) && !TextUtils.isEmpty(parse.getAuthority())) {
                scheme = parse.getScheme() + "://" + parse.getAuthority();
            }
        }
        final Map map = cache.كلتزررح;
        Map map2;
        // The first load of an origin creates its map, and later loads of the same origin share
        // it.
        if (map.get(scheme) == null) {
            final SimpleMap entries = new SimpleMap();
            map.put(scheme, entries);
            map2 = entries;
        }
        else {
            map2 = (Map) map.get(scheme);
        }
        loader.load(url, map2);
        if (!TextUtils.isEmpty(url) && tab.state != null) {
            final ClientState state = tab.state;
            if (state.indicator != null) {
                final ProgressView progressView = (ProgressView) state.indicator;
                // 8 and 0 are View.GONE and View.VISIBLE. The indicator is reset to transparent
                // and shown only when it was fully hidden.
                if (progressView.getVisibility() == 8) {
                    progressView.setVisibility(0);
                    progressView.alpha = 0.0f;
                    progressView.show(false);
                }
            }
        }
        return tab;
    }

    /** Writes each chunk as a five-digit decimal length followed by its bytes. */
    public static byte[] packLengthPrefixed(byte[]... array) {
        if (array.length == 0) {
            // No chunks gives null, not an empty array.
            return null;
        }

        byte[] bs = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;

        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            for (byte[] bArr : array) {
                // A 3-byte chunk is written as "00003" followed by its bytes. A length above 99999
                // takes more than five digits. Digits follow the default locale, and getBytes uses
                // the default charset.
                dos.write(String.format(Locale.getDefault(), "%05d", Integer.valueOf(bArr.length)).getBytes());
                dos.write(bArr);
            }
            dos.flush();

            // On any exception the log call runs and the method returns null.
            bs = baos.toByteArray();
        }
        catch (Exception exception) {
            Logger2.log(exception);
        }
        finally {
            // Both streams are closed, and errors from closing are ignored.
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e2) {}
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e3) {}
            }
        }
        return bs;
    }
}
