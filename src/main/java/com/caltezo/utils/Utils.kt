/*
 * Groups stateless helpers that parse file paths, read and format file sizes, check phone and ID
 * number formats by regular expression, mask or space 11-character phone strings, and show or hide
 * the soft keyboard through the system input method service. Each call stands alone and no state
 * is shared. Only getFileSize touches the file system.
 */
package com.caltezo.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.DecimalFormat

object Utils {

    /**
     * 获取文件扩展名
     * 参数说明： filename 文件名
     * 返回值： 文件扩展名
     *
     */
    fun getExtensionName(filename: String): String {
        if (filename.isEmpty())
            return ""

        // Returns the text after the last dot, or empty when there is no dot or the dot is the
        // last character, so "a.tar.gz" gives "gz" and "a." gives "".
        var dot = filename.lastIndexOf('.')
        return if (dot > -1 && dot < filename.length - 1) {
            filename.substring(dot + 1)
        } else ""

    }

    /**
     * 函数功能： 获取文件名 参数说明： pathandname 包括路径的文件名 返回值：string文件名
     *
     */
    fun getFileName(pathandname: String): String? {
        var filename: String? = null
        // Takes the text between the last slash and the last dot, so "/d/a.b.txt" gives "a.b". A
        // path with no slash, or whose last dot comes before the last slash, gives null.
        val start: Int = pathandname.lastIndexOf("/")
        val end: Int = pathandname.lastIndexOf(".")
        if (start != -1 && end > start) {
            filename = pathandname.substring(start + 1, end)
        } else {
            filename = null
        }
        return filename
    }


    /**
     * 获取文件大小
     *
     * @param filename
     * @return单位k（KB）
     */
    @Throws(IOException::class)
    fun getFileSize(filename: String): Long {

        if (filename.length == 0) {
            return 0L
        }

        val file = File(filename)

        // On a file stream, available() gives its byte count, and integer division by 1024 drops
        // the remainder, so 2047 bytes reports 1. A missing file throws FileNotFoundException,
        // which is an IOException.
        return FileInputStream(file).use { it.available() } / 1024.toLong()
    }

    /**
     * 根据文件大小换算单位
     *
     * @param fileS
     * @return
     */
    fun FormetFileSize(fileS: Long): String {// 转换文件大小
        // Picks the unit by powers of 1024 and keeps two decimals, so 1536 gives "1.50KB" and 500
        // gives "500.00B".
        val df = DecimalFormat("#.00")
        return if (fileS == 0L) "0B" else if (fileS < 1024) df.format(fileS.toDouble()) + "B" else if (fileS < 1048576) df.format(fileS.toDouble() / 1024) + "KB" else if (fileS < 1073741824) df.format(fileS.toDouble() / 1048576) + "MB" else df.format(fileS.toDouble() / 1073741824) + "GB"
    }

    /**
     * 验证手机格式
     */
    fun isMobileNO(mobileNums: String): Boolean {
        // Accepts exactly 11 characters: one of the listed three-digit prefixes followed by eight
        // digits.
        val telRegex = "^((19[0-9])|(13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}\$".toRegex()
        return if (TextUtils.isEmpty(mobileNums)) false else telRegex.matches(mobileNums)
    }

    fun isExt(ext: String): Int {
        val videoExt = "rmvb,mp4,wmv,avi,flv"
        val imageExt = "jpg,png,gif,bmp,jpeg"

        // Returns 1 for empty input, 2 when the video list contains the text, 3 when the image
        // list does, and 0 otherwise. The video list is checked first.
        var type = 0
        if (ext == "") {
            type = 1
        } else {
            if (videoExt.contains(ext)) {
                //视频
                type = 2
            } else if (imageExt.contains(ext)) {
                //图片
                type = 3
            }
        }

        return type
    }

    /**
     * 验证身份证号码
     *
     * @param id
     * @return true-成功
     */
    fun isLegalId(id: String): Boolean {
        // Accepts 15 digits, or 17 digits followed by a digit or X. Uppercasing first lets a
        // trailing lowercase x pass too.
        val regIDCard = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)".toRegex()
        return regIDCard.matches(id.uppercase())
    }

    fun showSoftInput(context: Context, view: View) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the keyboard to stay open until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun hideSoftInput(context: Context, view: View) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding goes through the view's window token. A flags value of 0 adds no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun formatPhone(phone: String): String {
        var text = phone

        // Only 11-character input is masked, keeping the first three and last four characters, so
        // "13812345678" gives "138****5678". Any other input is returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            val p1 = phone.substring(0, 3)
            val p2 = phone.substring(7, 11)
            text = "$p1****$p2"
        }
        return text
    }

    fun formatPhoneAddSpace(phone: String): String {
        var string = phone
        // Splits an 11-character string as 3-4-4, so "13812345678" gives "138 1234 5678". Other
        // lengths pass through unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            val p1 = phone.substring(0, 3)
            val p2 = phone.substring(3, 7)
            val p3 = phone.substring(7, 11)
            string = "$p1 $p2 $p3"
        }

        return string
    }

    fun imgUrl():String{
        return "http://mmbiz.qpic.cn/mmbiz/PwIlO51l7wuFyoFwAXfqPNETWCibjNACIt6ydN7vw8LeIwT7IjyG3eeribmK4rhibecvNKiaT2qeJRIWXLuKYPiaqtQ/0"
    }

    fun videoUrl():String{
        return "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"
    }

}
