/*
 * One-method callback that delivers a loaded list of TagesBean tags.
 */
package com.tellelia.heikeng.callback;

import com.tellelia.heikeng.model.bean.TagesBean;

import java.util.ArrayList;

public interface TagListCallback {
    void onTagsLoaded(ArrayList<TagesBean> tags);
}
