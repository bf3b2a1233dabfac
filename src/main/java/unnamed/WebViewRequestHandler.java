/*
 * WebView client for a reader page, working with settings held in shared state holders. On the
 * first page finish it reads the current reader settings and runs the injected script, passing
 * those values to a ScriptResultCallback, or marks the result ready when there is no script.
 * Requests under /font/ are served from a local font file or a fresh download. The base URL and
 * other http or https resources are fetched through ResourceFetcher with the given headers, and
 * other requests fall back to default handling. Main-frame navigations go to
 * ReaderDialogs.openWebLink with the Function1 held in coroutineContext.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewRequestHandler extends WebViewClient {

    /**
     * Holds the Function1 handed to openWebLink. It is read at each navigation, so replacing
     * element later changes the handler that is used.
     */
    public final Ref.ObjectRef coroutineContext;
    public final AppContainer services;
    public final String baseUrl;
    public final Map headers;
    /**
     * Set to true on the first onPageFinished, so the injection runs once while the flag stays
     * true.
     */
    public final Ref.ObjectRef pageLoadedFlag;
    public final MutableState injectedScript;
    public final MutableState textSettings;
    public final MutableState textZoom;
    public final MutableState themeColors;
    public final MutableState colorScheme;
    public final MutableState imageCount;
    public final MutableState scrollOffset;
    public final MutableState fontName;
    /**
     * Written in onPageFinished: true when fontName is non-blank or imageCount is above zero.
     */
    public final Ref.ObjectRef overrideFlag;
    /**
     * Reset to false in each onPageFinished that gets past the loaded check.
     */
    public final Ref.ObjectRef pendingFlag;
    public final ReaderBridge renderer;
    public final CardListViewModel eventSink;
    public final CoroutineScope coroutineScope;
    /**
     * Set to true directly when there is no script to run; otherwise it is handed to
     * ScriptResultCallback.
     */
    public final MutableState resultState;

    public WebViewRequestHandler(Ref.ObjectRef coroutineContext, AppContainer services, String baseUrl, Map headers, Ref.ObjectRef pageLoadedFlag, MutableState injectedScript, MutableState textSettings, MutableState textZoom, MutableState themeColors, MutableState colorScheme, MutableState imageCount, MutableState scrollOffset, MutableState fontName, Ref.ObjectRef overrideFlag, Ref.ObjectRef pendingFlag, ReaderBridge renderer, CardListViewModel eventSink, CoroutineScope coroutineScope, MutableState resultState) {
        this.coroutineContext = coroutineContext;
        this.services = services;
        this.baseUrl = baseUrl;
        this.headers = headers;
        this.pageLoadedFlag = pageLoadedFlag;
        this.injectedScript = injectedScript;
        this.textSettings = textSettings;
        this.textZoom = textZoom;
        this.themeColors = themeColors;
        this.colorScheme = colorScheme;
        this.imageCount = imageCount;
        this.scrollOffset = scrollOffset;
        this.fontName = fontName;
        this.overrideFlag = overrideFlag;
        this.pendingFlag = pendingFlag;
        this.renderer = renderer;
        this.eventSink = eventSink;
        this.coroutineScope = coroutineScope;
        this.resultState = resultState;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Any later finish returns here while the flag stays true.
        if (((boolean) this.pageLoadedFlag.element)) {
            return;
        }
        Boolean bool = Boolean.TRUE;
        this.pageLoadedFlag.element = bool;
        String str2 = (String) this.injectedScript.getValue();
        // A null script counts as empty, which the blank check below treats as nothing to run.
        if (str2 == null) {
            str2 = "";
        }
        // The current settings are read once here, and these values are what the callback
        // receives.
        PageSource pageSource = (PageSource) this.textSettings.getValue();
        int i = ((Number) this.textZoom.getValue()).intValue();
        Region marks = (Region) this.themeColors.getValue();
        ServerEnvironment highlightStyle = (ServerEnvironment) this.colorScheme.getValue();
        int i2 = ((Number) this.imageCount.getValue()).intValue();
        int i3 = ((Number) this.scrollOffset.getValue()).intValue();
        String str3 = (String) this.fontName.getValue();
        // For example, fontName null with imageCount 0 gives false, while a blank fontName with
        // imageCount 2 gives true.
        this.overrideFlag.element = Boolean.valueOf((str3 != null ? true ^ StringUtils.isBlank(str3) : false) || i2 > 0);
        this.pendingFlag.element = Boolean.FALSE;
        // With no script, resultState is set to true at once. With a script but a null WebView
        // nothing runs, and resultState keeps its value.
        if (StringUtils.isBlank(str2)) {
            this.resultState.setValue(bool);
        } else if (webView != null) {
            webView.evaluateJavascript(str2, new ScriptResultCallback(this.renderer, pageSource, i, marks, highlightStyle, i2, i3, str3, this.services, this.eventSink, this.coroutineScope, this.resultState));
        }
    }

    /**
     * Tries, in order, a font from the font directory or a download, the base page, and any other
     * http or https URL. A null from the base page is returned as is, while other misses fall back
     * to default handling.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String str;
        WebResourceResponse webResourceResponse = null;
        Uri uriUrl;
        if (webResourceRequest != null && (uriUrl = webResourceRequest.getUrl()) != null) {
            str = uriUrl.toString();
        } else {
            str = null;
        }
        // A missing request or URL is treated as an empty string.
        String strX = str == null ? "" : str;
        FontCatalog fontCatalog = (FontCatalog) this.services.fontCatalog.getValue();
        Object isFontPath;
        try {
            String path = Uri.parse(strX).getPath();
            isFontPath = TextUtils.startsWith(path != null ? path : "", "/font/", false);
        } catch (Throwable e) {
            isFontPath = new Failure(e);
        }
        WebResourceResponse fontResponse = null;
        if ((Boolean) (isFontPath instanceof Failure ? Boolean.FALSE : isFontPath)) {
            Object fontKeyResult;
            try {
                String lastPathSegment = Uri.parse(strX).getLastPathSegment();
                if (lastPathSegment == null) {
                    fontKeyResult = null;
                } else {
                    // The last segment is URL-decoded and a leading font_ is dropped, so
                    // /font/font_Serif%20Bold yields Serif Bold. A decode failure yields no key.
                    String decoded = URLDecoder.decode(lastPathSegment, StandardCharsets.UTF_8.name());
                    fontKeyResult = decoded;
                    if (TextUtils.startsWith(decoded, "font_", false)) {
                        fontKeyResult = decoded.substring(5);
                    }
                }
            } catch (Throwable e) {
                fontKeyResult = new Failure(e);
            }
            String fontKey = (String) (fontKeyResult instanceof Failure ? null : fontKeyResult);
            // SystemDefault, and keys absent from FontRegistry.urls, are not served here and
            // continue to the later cases.
            if (fontKey != null && !fontKey.equals("SystemDefault")) {
                String fontUrl = (String) FontRegistry.urls.get(fontKey);
                if (fontUrl != null) {
                    fontCatalog.fontDir.mkdirs();
                    File fontFile = fontCatalog.fontFile(fontKey, fontUrl);
                    // A cached file is used only if it is a non-empty regular file. Its bytes are
                    // read once to pick the MIME type, and the file is then opened again as the
                    // response stream.
                    if (fontFile.isFile() && fontFile.length() > 0L) {
                        Object cachedResponse;
                        try {
                            String mimeType = FontCatalog.mimeType(FileUtils.readBytes(fontFile), fontUrl);
                            cachedResponse = new WebResourceResponse(mimeType, null, new FileInputStream(fontFile));
                        } catch (Throwable e) {
                            cachedResponse = new Failure(e);
                        }
                        // If reading or opening the file fails, no font response is made and the
                        // request goes on to the later cases.
                        fontResponse = (WebResourceResponse) (cachedResponse instanceof Failure ? null : cachedResponse);
                    } else {
                        // Otherwise the font is downloaded, and a null download also falls through
                        // to the later cases.
                        byte[] bArrDownload = fontCatalog.download(fontUrl);
                        if (bArrDownload != null) {
                            // Caching the downloaded font is best effort.
                            try {
                                FileUtils.writeBytes(fontFile, bArrDownload);
                            } catch (Throwable ignored) {
                            }
                            String mimeType = FontCatalog.mimeType(bArrDownload, fontUrl);
                            fontResponse = new WebResourceResponse(mimeType, null, new ByteArrayInputStream(bArrDownload));
                        }
                    }
                }
            }
        }
        if (fontResponse != null) {
            return fontResponse;
        }
        // Only an exact string match with baseUrl is fetched and served as text/html.
        boolean zEquals = strX.equals(this.baseUrl);
        SynchronizedLazy resourceFetcherLazy = this.services.resourceFetcher;
        Map headers = this.headers;
        if (zEquals) {
            ResourceFetcher resourceFetcher = (ResourceFetcher) resourceFetcherLazy.getValue();
            byte[] bArr = resourceFetcher.fetch(strX, headers);
            return bArr != null ? ResourceFetcher.toResponse(bArr, "text/html") : null;
        }
        ResourceFetcher resourceFetcher2 = (ResourceFetcher) resourceFetcherLazy.getValue();
        if (TextUtils.startsWith(strX, "http://", false) || TextUtils.startsWith(strX, "https://", false)) {
            byte[] bArr2 = resourceFetcher2.fetch(strX, headers);
            if (bArr2 != null) {
                // The type comes from the extension of the URL after stripAfter is applied for '?'
                // and then '#', and the result is lowercased. A path ending in .JPEG gives
                // image/jpeg, and an unlisted extension gives application/octet-stream.
                String lowerCase = StringUtils.stripAfter(StringUtils.stripAfter(strX, '?'), '#').toLowerCase(Locale.ROOT);
                String str2 = (TextUtils.endsWith(lowerCase, ".jpg", false) || TextUtils.endsWith(lowerCase, ".jpeg", false)) ? "image/jpeg" : TextUtils.endsWith(lowerCase, ".png", false) ? "image/png" : TextUtils.endsWith(lowerCase, ".gif", false) ? "image/gif" : TextUtils.endsWith(lowerCase, ".webp", false) ? "image/webp" : TextUtils.endsWith(lowerCase, ".svg", false) ? "image/svg+xml" : (TextUtils.endsWith(lowerCase, ".html", false) || TextUtils.endsWith(lowerCase, ".htm", false)) ? "text/html" : "application/octet-stream";
                webResourceResponse = ResourceFetcher.toResponse(bArr2, str2);
            }
        }
        if (webResourceResponse != null) {
            return webResourceResponse;
        }
        // A failed fetch, or a URL that is neither http nor https, leaves the request to the
        // default WebViewClient handling.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Only main-frame navigations go to openWebLink, whose result decides whether WebView
        // skips the load. Subframe requests return false and load normally.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            Uri url = webResourceRequest.getUrl();
            return ReaderDialogs.openWebLink(url != null ? url.toString() : null, (Function1) this.coroutineContext.element);
        }
        return false;
    }

    /**
     * This String overload sends every URL to openWebLink without a main-frame check.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return ReaderDialogs.openWebLink(str, (Function1) this.coroutineContext.element);
    }
}
