package com.tellelia.heikeng.dialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Folder of an upload in the OSS key android/<dir>/<file>: the day of the upload, e.g. "20240315".
 */
object PathHelper {
    /** kind 1 = image uploads, the only kind the uploader asks for. */
    fun dirName(kind: Int): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
}
