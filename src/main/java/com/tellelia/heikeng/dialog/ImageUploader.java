/*
 * Uploads local image files to Alibaba Cloud OSS by form POST, using one upload signature fetched
 * from the app's API. Each public upload method clears keyPrefix, creates a shared one-element
 * counter and an index-to-key map, and then calls requestSign. The signature callback loops over
 * the files and builds each object key as keyPrefix + "android/" + PathHelper.dirName(1) + "/" +
 * filename. It then starts one POST per file, with the file's index as the request id. The
 * per-file callbacks use that id to find the key and the caller's position, and report a result
 * string through UploadSuccessCallback.
 */
package com.tellelia.heikeng.dialog;

import android.text.TextUtils;
import android.util.Log;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.callback.DataCallback;
import com.tellelia.heikeng.callback.UploadSuccessCallback;
import com.tellelia.heikeng.model.ImageSign;
import com.tellelia.heikeng.model.KeyType;
import com.tellelia.heikeng.utils.net.ApiClient;
import com.torverio.base.base.BViewModel;
import com.torverio.base.dialog.TipDialogHelper;
import com.torverio.base.mvp.PageView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 阿里云图片上传辅助类
 */
public final class ImageUploader {

    /**
     * Supplies the context for the loading tip, the failure toast and the failure message text.
     */
    private PageView baseView;
    private final BViewModel<?> viewModel;

    /**
     * Holds the signature's original key for the current batch, because each file's setKey
     * overwrites the key on the shared ImageSign. Each upload method clears it, and the first file
     * copies the key into it. Since the field lives on the uploader, batches started on one
     * instance share it.
     */
    private String keyPrefix;

    public ImageUploader(PageView baseView, BViewModel<?> viewModel) {
        this.baseView = baseView;
        this.viewModel = viewModel;
        keyPrefix = "";
    }

    public PageView getBaseView() {
        return baseView;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    /**
     * Requests a signature for the given type through the view model's repository and passes each
     * emitted response's data to onCall. The upload methods do all their work inside that
     * callback, so nothing is uploaded before a response arrives.
     */
    public void requestSign(String type, final DataCallback<ImageSign> onCall) {
        viewModel
                .getRepository()
                .request(ApiClient.INSTANCE.service().getSignedUrl(type))
                .doOnNext(resp -> onCall.onCall(resp.data()))
                .subscribe();
    }


    /**
     * Reports each file as "success,<position>,<host>/<key>" or "Error,<position>,<host>/<key>",
     * where position is listPosition at the file's index, so listPosition needs at least as many
     * entries as urls. Example: with urls [a, b] and listPosition [3, 7], a success for b sends
     * "success,7,<host>/<key of b>".
     */
    public void uploadPositions(
            String type,
            ArrayList<String> urls,
            ArrayList<Integer> listPosition,
            UploadSuccessCallback<String> onUploadListener) {
        keyPrefix = "";
        // 总数
        final int[] remaining = {urls.size()};
        // An empty list returns before any signature request, so the listener is never called.
        if (remaining[0] <= 0) {
            return;
        }

        // Filled by the signature callback with one key per file index and read back by the
        // per-file callbacks through the request id.
        final HashMap<Integer, KeyType> keyMap = new HashMap<>();
        this.requestSign(type, new SignedUploadCallback(urls,this,keyMap,onUploadListener,remaining,listPosition));
    }

    /**
     * Follows the same flow as uploadPositions. A success reports "<position>,<host>/<key>" with
     * no status word, and a failed file only gets a toast and is not reported to the listener.
     */
    public void uploadPositionsByKey(
            String type,
            ArrayList<String> urls,
            ArrayList<Integer> listPosition,
            UploadSuccessCallback<String> onUploadListener) {
        keyPrefix = "";
        // 总数
        final int[] remaining = {urls.size()};
        if (remaining[0] <= 0) {
            return;
        }

        final HashMap<Integer, KeyType> keyMap = new HashMap<>();

        this.requestSign(type, new PositionUploadSign(urls,this,keyMap,remaining,listPosition,onUploadListener));

    }

    /**
     * Reports each success as "<key>,<host>/<key>". A failure is shown as a toast with the
     * exception text and is not passed to the listener. A loading tip stays up while the batch
     * runs.
     */
    public void uploadUrls(String type, ArrayList<String> urls, UploadSuccessCallback<String> onUploadListener) {
        keyPrefix = "";
        // 总数
        final int[] remaining = {urls.size()};
        if (remaining[0] <= 0) {
            return;
        }
        final HashMap<Integer, KeyType> keyMap = new HashMap<>();
        this.requestSign(type, new DataCallback<ImageSign>() {
            @Override
            public void onCall(ImageSign imageSign) {
                // 创建并显示加载弹窗
                TipDialogHelper[] dialog = {new TipDialogHelper()};
                // The tip is shown only when the page has a context, and the later dismissal
                // repeats the same check.
                if (getBaseView()!= null&& getBaseView().context()!=null) {
                    dialog[0].showDefaultTip(getBaseView().context());
                }

                // All files in the batch share this "android/<dir>/" segment, which is computed
                // once per signature.
                String prefixPath = "android" + "/" + PathHelper.INSTANCE.dirName(1) + "/";
                for (int i = 0, size = urls.size(); i < size; i++) {
                    // lastIndexOf returns -1 when the path has no slash, so substring(0) keeps the
                    // whole path as the name.
                    int slashIndex = urls.get(i).lastIndexOf("/");
                    // Names with a character in U+4E00 to U+9FA5 are replaced by "<current
                    // millis>_<index>.jpg", and so are names with whitespace below.
                    String filename = containsChinese(urls.get(i).substring(slashIndex + 1)) ? System.currentTimeMillis() + "_" + i + ".jpg" : urls.get(i).substring(slashIndex + 1);
                    // Example: a file at index 2 named "my photo.png" becomes "<current
                    // millis>_2.jpg". The index keeps names made in the same millisecond distinct,
                    // and .jpg is used whatever the source format.
                    if (containsWhitespace(filename)) {
                        filename = System.currentTimeMillis() + "_" + i + ".jpg";
                    }

                    // The key is copied only on the first file, before setKey below replaces it.
                    // Without this step, file two would be keyed under file one's full key.
                    if (TextUtils.isEmpty(keyPrefix)) {
                        keyPrefix = imageSign.getKey();
                    }
                    // Example: a signed key "u/" and file "a.png" give "u/android/<dir>/a.png".
                    // From here on, the shared imageSign holds this file's key.
                    imageSign.setKey(keyPrefix + prefixPath + filename);

                    // These are the form fields of the OSS POST upload. The "key" field names the
                    // object, so it must be read after setKey above.
                    Map<String, String> request = new HashMap<>();
                    request.put("OSSAccessKeyId", imageSign.getOSSAccessKeyId());
                    request.put("policy", imageSign.getPolicy());
                    request.put("Signature", imageSign.getSignature());
                    request.put("host", imageSign.getHost());
                    request.put("expire", String.valueOf(imageSign.getExpire()));
                    request.put("success_action_status", String.valueOf(imageSign.getSuccess_action_status()));
                    request.put("key", imageSign.getKey());
                    Log.e("-shy-", "fileName=: " + filename);
                    // 使用阿里云 OSS 上传
                    RequestCall uploadCall = OkHttpUtils.post()
                            .url(imageSign.getHost())
                            .addFile("file", filename, new File(urls.get(i)))
                            .params(request)
                            .id(i)
                            .build();
                    // Stored before the request starts, so the callback for id i finds this file's
                    // key even though imageSign's key changes on the next iteration.
                    keyMap.put(i, new KeyType(imageSign.getKey()));
                    // The loop starts one request per file without waiting for earlier ones, so
                    // results may arrive in any order. Each result is matched to its file by id,
                    // not by arrival order.
                    uploadCall.execute(
                            new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {

                                    // id is the index passed to .id(i). The first field is the
                                    // bare object key and the second is the full address on the
                                    // upload host.
                                    onUploadListener.onUploadSuccess(keyMap.get(id).getKey()+","+imageSign.getHost() + "/" + keyMap.get(id).getKey());

                                    // The counter is decremented on both success and failure, so
                                    // the tip closes once every file has finished either way.
                                    remaining[0]--;
                                    // 当 OSS 上传完成，关闭进度条
                                    if (remaining[0] <= 0) {
                                        if (getBaseView()!=null&&getBaseView().context()!=null){
                                            dialog[0].dismissDialog();
                                        }

                                    }

                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    getBaseView().toast(getBaseView().getStr(R.string.upload_pic_fail) + e);
                                    Log.e("-shy-", "onError: " + e);
                                    remaining[0]--;
                                    // 当 OSS 上传完成，关闭进度条
                                    if (remaining[0] <= 0) {
                                        if (getBaseView()!=null&&getBaseView().context()!=null){
                                            dialog[0].dismissDialog();
                                        }
                                    }
                                }

                            });
                }
            }
        });
    }

    /**
     * Returns true as soon as a single character in the range is found anywhere in str. The
     * pattern is compiled again on every call.
     */
    public boolean containsChinese(String str) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }


    /**
     * Returns true if str holds at least one whitespace character. Java's default \s covers only
     * ASCII space, tab, line breaks, vertical tab and form feed, so other Unicode spaces are not
     * matched.
     */
    public boolean containsWhitespace(String str) {
        // 定义正则表达式模式，\s表示空白字符，+表示一个或多个
        String regex = "[\\s]+";

        // 编译正则表达式模式
        Pattern pattern = Pattern.compile(regex);

        // 创建匹配器
        Matcher matcher = pattern.matcher(str);

        // 查找匹配的子字符串
        boolean found = false;
        while (matcher.find()) {
            found = true;
        }
        return found;
    }

    /**
     * Signature callback for uploadPositions. Its urls, remaining, keyMap and listPosition are the
     * caller's objects, and it reads and writes keyPrefix directly on the owner.
     */
    public static final class SignedUploadCallback implements DataCallback<ImageSign> {
        final ImageUploader owner;
        final int[] remaining;
        final UploadSuccessCallback<String> onUploadListener;
        final HashMap<Integer, KeyType> keyMap;
        final ArrayList<String> urls;
        final ArrayList<Integer> listPosition;

        SignedUploadCallback(
                ArrayList<String> urls,
                ImageUploader owner,
                HashMap<Integer, KeyType> keyMap,
                UploadSuccessCallback<String> onUploadListener,
                int[] remaining,
                ArrayList<Integer> listPosition) {
            this.urls = urls;
            this.owner = owner;
            this.keyMap = keyMap;
            this.onUploadListener = onUploadListener;
            this.remaining = remaining;
            this.listPosition = listPosition;
        }

        @Override
        public void onCall(ImageSign imageSign) {
            String prefixPath = "android" + "/" + PathHelper.INSTANCE.dirName(1) + "/";

            // Filename rules, key building and form fields are the same as in uploadUrls. The
            // difference is the per-file callback, which also receives listPosition to map each
            // file index to the caller's position.
            for (int i = 0, size = urls.size(); i < size; i++) {
                int slashIndex = urls.get(i).lastIndexOf("/");
                String filename = owner.containsChinese(urls.get(i).substring(slashIndex + 1)) ? System.currentTimeMillis() + "_" + i + ".jpg" : urls.get(i).substring(slashIndex + 1);

                if (owner.containsWhitespace(filename)) {
                    filename = System.currentTimeMillis() + "_" + i + ".jpg";
                }

                if (TextUtils.isEmpty(owner.keyPrefix)) {
                    owner.keyPrefix = imageSign.getKey();
                }
                imageSign.setKey(owner.keyPrefix + prefixPath + filename);

                Map<String, String> request = new HashMap<>();
                request.put("OSSAccessKeyId", imageSign.getOSSAccessKeyId());
                request.put("policy", imageSign.getPolicy());
                request.put("Signature", imageSign.getSignature());
                request.put("host", imageSign.getHost());
                request.put("expire", String.valueOf(imageSign.getExpire()));
                request.put("success_action_status", String.valueOf(imageSign.getSuccess_action_status()));
                request.put("key", imageSign.getKey());
                Log.e("-shy-", "fileName=: " + filename);
                // 使用阿里云 OSS 上传
                RequestCall uploadCall = OkHttpUtils.post()
                        .url(imageSign.getHost())
                        .addFile("file", filename, new File(urls.get(i)))
                        .params(request)
                        .id(i)
                        .build();
                keyMap.put(i, new KeyType(imageSign.getKey()));
                // Each callback gets the same imageSign, keyMap and remaining objects, so host and
                // counter are shared while keys come from keyMap.
                uploadCall.execute(new SingleUploadCallback(owner,onUploadListener,slashIndex,imageSign,keyMap,remaining,i,listPosition));
            }
        }


        /**
         * Per-file result. Success reports "success,<position>,<host>/<key>"; failure toasts and
         * reports "Error,<position>,<host>/<key>".
         */
        public static final class SingleUploadCallback extends StringCallback {
            final ImageUploader owner;
            final UploadSuccessCallback<String> onUploadListener;
            final int slashIndex;
            final ImageSign imageSign;
            final HashMap<Integer, KeyType> keyMap;
            final int[] remaining;
            final int index;
            final ArrayList<Integer> listPosition;
            SingleUploadCallback(
                    ImageUploader owner,
                    UploadSuccessCallback<String> onUploadListener,
                    int slashIndex,
                    ImageSign imageSign,
                    HashMap<Integer, KeyType> keyMap,
                    int[] remaining,
                    int i,
                    ArrayList<Integer> listPosition
            ) {
                this.owner = owner;
                this.onUploadListener = onUploadListener;
                this.slashIndex = slashIndex;
                this.imageSign = imageSign;
                this.keyMap = keyMap;
                this.remaining = remaining;
                this.index=i;
                this.listPosition = listPosition;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                owner.getBaseView().toast(owner.getBaseView().getStr(R.string.upload_pic_fail) + e);
                Log.e("-shy-", "onError: " + e);

                // The second field is the caller's position, as on success; the leading "Error"
                // tells receivers the file failed.
                onUploadListener.onUploadSuccess("Error" + "," + (listPosition.get(id)) + "" + "," + imageSign.getHost() + "/" + keyMap.get(id).getKey());
                remaining[0]--;

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("-shy-", "position=:" + id);
                Log.e("-shy-", "position22=:" + index);
                // id is the file's index in urls, so listPosition must cover every index. The
                // mapped position, not the index, goes into the result string.
                int position = listPosition.get(id);
                onUploadListener.onUploadSuccess("success" + ","+(position) + "" + "," + imageSign.getHost() + "/" + keyMap.get(id).getKey());
                remaining[0]--;

            }
        }
    }

    /**
     * Signature callback for uploadPositionsByKey. It uploads exactly as SignedUploadCallback
     * does, but gives each file a PositionUploadCallback.
     */
    public static final class PositionUploadSign implements DataCallback<ImageSign>{
        final ImageUploader owner;
        final int[] remaining;
        final UploadSuccessCallback<String> onUploadListener;
        final HashMap<Integer, KeyType> keyMap;
        final ArrayList<String> urls;

        final ArrayList<Integer> listPosition;

        PositionUploadSign(
                ArrayList<String> urls,
                ImageUploader owner,
                HashMap<Integer, KeyType> keyMap,
                int[] remaining,
                ArrayList<Integer> listPosition,
                UploadSuccessCallback<String> onUploadListener
        ) {
            this.urls = urls;
            this.owner = owner;
            this.keyMap = keyMap;
            this.remaining = remaining;
            this.listPosition = listPosition;
            this.onUploadListener = onUploadListener;
        }


        @Override
        public void onCall(ImageSign imageSign) {
            String prefixPath = "android" + "/" + PathHelper.INSTANCE.dirName(1) + "/";

            for (int i = 0, size = urls.size(); i < size; i++) {
                int slashIndex = urls.get(i).lastIndexOf("/");
                String filename = owner.containsChinese(urls.get(i).substring(slashIndex + 1)) ? System.currentTimeMillis() + "_" + i + ".jpg" : urls.get(i).substring(slashIndex + 1);

                if (owner.containsWhitespace(filename)) {
                    filename = System.currentTimeMillis() + "_" + i + ".jpg";
                }

                if (TextUtils.isEmpty(owner.keyPrefix)) {
                    owner.keyPrefix = imageSign.getKey();
                }
                imageSign.setKey(owner.keyPrefix + prefixPath + filename);

                Map<String, String> request = new HashMap<>();
                request.put("OSSAccessKeyId", imageSign.getOSSAccessKeyId());
                request.put("policy", imageSign.getPolicy());
                request.put("Signature", imageSign.getSignature());
                request.put("host", imageSign.getHost());
                request.put("expire", String.valueOf(imageSign.getExpire()));
                request.put("success_action_status", String.valueOf(imageSign.getSuccess_action_status()));
                request.put("key", imageSign.getKey());
                Log.e("-shy-", "fileName=: " + filename);
                // 使用阿里云 OSS 上传
                RequestCall uploadCall = OkHttpUtils.post()
                        .url(imageSign.getHost())
                        .addFile("file", filename, new File(urls.get(i)))
                        .params(request)
                        .id(i)
                        .build();
                keyMap.put(i, new KeyType(imageSign.getKey()));
                uploadCall.execute(new PositionUploadCallback(owner,remaining,i,listPosition,onUploadListener,imageSign,keyMap));
            }
        }

        /**
         * Per-file result for uploadPositionsByKey. A success reports "<position>,<host>/<key>",
         * and a failure only toasts the error and decrements the shared count.
         */
        public static final class PositionUploadCallback extends StringCallback {
            final ImageUploader owner;
            final int[] remaining;
            final int index;
            final ArrayList<Integer> listPosition;

            final UploadSuccessCallback<String> onUploadListener;
            final ImageSign imageSign;
            final HashMap<Integer, KeyType> keyMap;

            PositionUploadCallback(
                    ImageUploader owner,
                    int[] remaining,
                    int i,
                    ArrayList<Integer> listPosition,
                    UploadSuccessCallback<String> onUploadListener,
                    ImageSign imageSign,
                    HashMap<Integer, KeyType> keyMap


            ) {
                this.owner = owner;
                this.remaining = remaining;
                this.index = i;
                this.listPosition = listPosition;
                this.onUploadListener = onUploadListener;
                this.imageSign = imageSign;
                this.keyMap = keyMap;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                owner.getBaseView().toast(owner.getBaseView().getStr(R.string.upload_pic_fail) + e);
                Log.e("-shy-", "onError: " + e);

                remaining[0]--;

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("-shy-", "position=:" + id);
                Log.e("-shy-", "position22=:" + index);
                // Example: with urls [a, b] and listPosition [4, 9], a success for a with key k
                // sends "4,<host>/k".
                int position = listPosition.get(id);
                onUploadListener.onUploadSuccess(position +  "," + imageSign.getHost() + "/" + keyMap.get(id).getKey());
                remaining[0]--;

            }

        }
    }
}
