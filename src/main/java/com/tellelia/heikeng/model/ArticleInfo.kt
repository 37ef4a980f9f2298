/*
 * Data class of nullable title, content, site_url and kf_mobile strings.
 */
package com.tellelia.heikeng.model

data class ArticleInfo(var title: String?, var content: String?, var site_url: String?, var kf_mobile: String?)
