/*
 * Persists cookies in the default MMKV store under the key "cookie" and replays them on requests.
 * saveFromResponse replaces the stored set with the cookies of the latest response. loadForRequest
 * parses the stored strings against the request URL and appends one fixed extra cookie scoped to
 * the URL's top private domain.
 */
package com.torverio.base.net;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import com.tencent.mmkv.MMKV;
import com.torverio.base.util.MmkvHolder;

public final class SharedPrefCookieJar implements CookieJar {
    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        List<Cookie> cookieList = new ArrayList<>();
        Set<String> cookieStrings = MmkvHolder.getMmkv().decodeStringSet("cookie");
        if (cookieStrings != null) {
            for (String cookie : cookieStrings) {
                // Cookie.parse returns null for strings that do not parse or do not apply to this
                // URL, and those are skipped.
                Cookie parsed = Cookie.parse(httpUrl, cookie);
                if (parsed != null) {
                    cookieList.add(parsed);
                }
            }
        }

        String domain = httpUrl.topPrivateDomain();
        // The extra cookie is added only when the host has a top private domain.
        if (!(domain == null)) {
            Cookie debugCookie = (new Cookie.Builder()).domain(domain).name("XDEBUG_SESSION").expiresAt(1000L).value("PHPSTORM").build();
            cookieList.add(debugCookie);
        }

        return cookieList;
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        // The set is built from this response alone, so stored cookies that this response does not
        // repeat are dropped from storage.
        Set<String> cookieSet = new HashSet<>();
        Iterator<Cookie> iterator = list.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            cookieSet.add(cookie.toString());
        }
        MMKV mmkv = MmkvHolder.getMmkv();
        mmkv.encode("cookie", cookieSet);
    }
}
