/*
 * Lazily builds one shared OkHttp client and signs outgoing requests before they reach the
 * network. Interceptors run in the order added: the signing interceptor rewrites the request
 * first, then ChuckInterceptor, then HeaderInterceptor, with cookies kept by SharedPrefCookieJar.
 * For form POSTs and all non-POST requests, the parameters are gathered along with a random string
 * and a seconds timestamp. An uppercase MD5 signature is computed over the sorted pairs plus a
 * secret key. The random string, timestamp and signature are then sent back as form fields or
 * query parameters. Multipart uploads instead get three extra text parts, and other POST bodies
 * pass through unchanged.
 */
package com.torverio.base.net

import android.text.TextUtils
import android.util.Log
import com.readystatesoftware.chuck.ChuckInterceptor
import com.torverio.base.base.BaseApplication
import com.torverio.base.util.Md5Util
import com.torverio.base.util.RandomUtil
import com.torverio.base.util.UrlParamParser
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object OkHttpManager {
    /**
     * Volatile makes a client published inside the lock visible to readers on the unlocked fast
     * path.
     */
    @Volatile
    private var CLIENT: OkHttpClient? = null

    /**
     * Double-checked lazy initialisation. The fast path returns the cached client with no lock;
     * otherwise the lock is taken and CLIENT is checked again, so racing callers build only one
     * client.
     */
    val client: OkHttpClient
        get() {
            val current = CLIENT
            if (current != null) return current

            return synchronized(this) {
                // Another thread may have finished building the client while this one waited for
                // the lock.
                CLIENT?.let { return@synchronized it }
                // Timeouts are in milliseconds, and the write timeout is ten times the read and
                // connect timeouts.
                val okHttpClient = OkHttpClient.Builder()
                    .readTimeout(15676, TimeUnit.MILLISECONDS)
                    .writeTimeout(156760, TimeUnit.MILLISECONDS)
                    .connectTimeout(15676, TimeUnit.MILLISECONDS)
                    .addInterceptor(SignInterceptor())
                    .retryOnConnectionFailure(
                        true
                    )
                    .addInterceptor(
                        ChuckInterceptor(BaseApplication.getInstance()?.applicationContext)
                    )
                    .cookieJar(
                        SharedPrefCookieJar()
                    )
                    .addInterceptor(HeaderInterceptor())
                    .build()
                // CLIENT is assigned only after build() returns, so the fast path never sees a
                // half-configured client.
                CLIENT = okHttpClient
                okHttpClient
            }
        }



    class SignInterceptor : Interceptor {

        /**
         * *                 randomStr — 必填字段 随机串 每次请求唯一，有程序自行生成 字段内容包括数字 字母 随机生成 16位
         * *                 timeStamp  时间和时间戳：从 1970 年 1 月 1 日 00:00:00  至现在的时间总秒数
         * *                 上述的 RandomStr 和 TimeStamp 是必填项  QSSIGN该属性上层调用不需要传入
         */
        fun sign(randomStr: String, timeStamp: Long, hashMap: HashMap<String, String>): String {
            // A LinkedHashMap keeps insertion order, so pairs are emitted in the sorted order
            // produced below.
            var finalMap = LinkedHashMap<String, String>()
            // These writes go into the caller's map and overwrite any same-named parameter.
            hashMap.put("RandomStr", randomStr)
            hashMap.put("TimeStamp", timeStamp.toString())
            var sb = StringBuilder()

            val infos = ArrayList(hashMap.entries)
            // String.compareTo is case-sensitive by character code, so uppercase keys come first:
            // RandomStr, TimeStamp, page.
            Collections.sort(infos) { so1, so2 -> so1.key.compareTo(so2.key) }

            for ((key, value) in infos) {
                // Empty values are left out of the signature but are still sent with the request.
                if (!TextUtils.isEmpty(value)) {
                    finalMap.put(key, value)
                }
            }
            Log.e("签名哈哈哈", "finalMap:$finalMap")
            for ((key, value) in finalMap) {
                try {
                    // Values are URL-decoded before signing, so a value of a%20b is signed as a b.
                    // If decoding throws, that pair is skipped.
                    sb.append(key + "=" + URLDecoder.decode(value, "UTF-8") + "&")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }
            Log.e("签名哈哈哈", "sb:$sb")

            val secret = "YOUR_SIGN_SECRET"
            val secretkey = "HK=$secret"
            // Drops the trailing '&'. The builder is never empty here, because the TimeStamp value
            // is always a non-empty number.
            sb = sb.delete(sb.length - 1, sb.length)
            // Example: with the pairs RandomStr=abc and TimeStamp=100, the string hashed is
            // "RandomStr=abc&TimeStamp=100&HK=" followed by the secret.
            val signStrBeforeMd5 = sb.toString() + "&" + secretkey
            val sign = Md5Util.md5(signStrBeforeMd5).toUpperCase()
            Log.e("签名哈哈哈", "sign:$sign")
            return sign
        }


        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The same random string and timestamp feed both the signature and the fields sent, so
            // the receiver can recompute the signature.
            val randomString = RandomUtil.randomOfLetterAndNumber(16)
            val timeStamp = System.currentTimeMillis() / 1000
            var newRequest: Request
            val oldRequest = chain.request()
            if ("POST" == oldRequest.method()) {//post 请求签名处理
                //body
                val oldbody = oldRequest.body()
                val requestParams = HashMap<String, String>()
                if (oldbody is FormBody) {
                    val paramsSize = oldbody.size()
                    if (paramsSize > 0) {
                        for (i in 0 until paramsSize) {
                            // Encoded names and values are collected as sent; decoding happens
                            // inside sign.
                            requestParams[oldbody.encodedName(i)] = oldbody.encodedValue(i)
                        }
                    }
                    val signStr = sign(randomString, timeStamp, requestParams)
                    val formBuilder = FormBody.Builder()
                    formBuilder.add("RandomStr", randomString)
                    formBuilder.add("TimeStamp", timeStamp.toString())
                    formBuilder.add("QSSIGN", signStr)

                    val requestBuilder = oldRequest.newBuilder()

                    val newbody = formBuilder.build()
                    // The new body is the original form text plus the three new fields. For
                    // example, a=1 becomes a=1&RandomStr=…&TimeStamp=…&QSSIGN=…, and a form with
                    // no fields gets no leading '&'.
                    var text = readBody(oldRequest.body())
                    text += if (text.isNotEmpty()) "&" else ""
                    text += readBody(newbody)
                    requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), text))
                    newRequest = requestBuilder.build()
                } else if (oldbody is MultipartBody) {//post 请求为文件上传
                    val oldbodyPart = oldbody.parts()
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)

                    //随机串
                    val bodyRandomStr = RequestBody.create(MediaType.parse("text/plain"), randomString)
                    val bodyTime = RequestBody.create(MediaType.parse("text/plain"), timeStamp.toString())
                    val partSign = RequestBody.create(MediaType.parse("text/plain"), "")

                    var rs = ""
                    for (part in oldbodyPart) {
                        builder.addPart(part)
                        rs += ("\n                        " + readBody(part.body()) + "\n                        \n                        ").trimIndent()
                    }
                    rs += ("\n                    " + readBody(bodyRandomStr) + "\n                    \n                    ").trimIndent()
                    rs += ("\n                    " + readBody(bodyTime) + "\n                    \n                    ").trimIndent()
                    rs += ("\n                    " + readBody(partSign) + "\n                    \n                    ").trimIndent()
                    builder.addPart(bodyRandomStr)
                    builder.addPart(bodyTime)
                    builder.addPart(partSign)
                    val postMultibuilder = oldRequest.newBuilder()
                    postMultibuilder.post(builder.build())
                    newRequest = postMultibuilder.build()

                } else {
                    // POST bodies that are neither form nor multipart, such as JSON, are sent as
                    // they are.
                    newRequest = oldRequest.newBuilder().build()
                }
            } else {  // 非 POST 请求签名处理
                // Query parameters are parsed from the full URL, signed, and the three signing
                // values are appended as new query parameters.
                val requestParams = UrlParamParser.parseParams(oldRequest.url().toString()) as HashMap<String, String>
                val signStr = sign(randomString, timeStamp, requestParams)
                val urlBuilder = oldRequest.url().newBuilder().scheme(oldRequest.url().scheme()).host(oldRequest.url().host()).addQueryParameter("RandomStr", randomString).addQueryParameter("TimeStamp", timeStamp.toString()).addQueryParameter("QSSIGN", signStr)
                newRequest = oldRequest.newBuilder().method(oldRequest.method(), oldRequest.body()).url(urlBuilder.build()).build()
            }
            return chain.proceed(newRequest)
        }



        companion object {

            /**
             * Serialises a body into a Buffer and reads it as UTF-8. A null body yields an empty
             * string, and an IOException returns "did not work".
             */
            private fun readBody(body: RequestBody?): String {
                var ret = "did not work"
                try {
                    val b = Buffer()
                    if (body == null) {
                        return ""
                    }
                    body.writeTo(b)
                    ret = b.readUtf8()
                } catch (ignored: IOException) {

                }

                return ret
            }
        }
    }
}
