/*
 * Supplies app-wide helpers, exposed to Java through @JvmStatic, for three jobs: building default
 * content, tracking the rate-app prompt, and launching intents or dialogs. Default content means a
 * fixed colour palette, 42 built-in emoji stickers, gradient and palette rows copied from an asset
 * into the database, and a font list parsed from an asset with an inline fallback. The rate prompt
 * keeps its state in shared preferences under KEY_COUNT_EXIT_APP and KEY_IS_SHOW_RATE_APP.
 * isShowRateApp reads the second key, and the dialog listener classes in this package write it.
 * Asset reads go through BaseApplication.instance, so the application object must exist before
 * these helpers run.
 */
package com.albevio.addtextphoto.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.albevio.addtextphoto.BaseApplication
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.FontItem
import com.albevio.addtextphoto.data.db.entity.GradientItem
import com.albevio.addtextphoto.data.db.entity.PaletteItem
import com.albevio.addtextphoto.data.db.entity.GroupSticker
import com.albevio.addtextphoto.data.db.entity.Sticker
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.policy.PolicyActivity
import app.data.source.DatabaseHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * A singleton object, so every field here, including cachedTimestamp, is one shared copy for the
 * whole process.
 */
object CommonUtils {
    /**
     * The getter builds a new array of 24 hex colour strings on every access, so a caller that
     * changes its copy does not affect the next caller.
     */
    @JvmStatic
    val colorPalette: Array<String>
        get() = arrayOf(
            "#FFFFFF",
            "#000000",
            "#1CCEF5",
            "#0FCF14",
            "#FFC300",
            "#F03D24",
            "#FE4C97",
            "#FA88DF",
            "#773AFF",
            "#A173FF",
            "#182DFF",
            "#658FFF",
            "#4A1D23",
            "#A1612E",
            "#DC8A37",
            "#FFBF78",
            "#FDD8AF",
            "#FDD1D3",
            "#C7C7C7",
            "#B2B2B2",
            "#999999",
            "#737373",
            "#555555",
            "#262626"
        )

    // Current date with the time of day stripped off
    @JvmStatic
    val todayDate: Date?
        get() {
            // No locale or time zone is passed, so the defaults are used and the result is
            // midnight of the current day in the device's default time zone.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val today = Date()
            // Formatting to day precision and parsing the result back is the step that drops the
            // hours, minutes and seconds.
            val formattedDate = simpleDateFormat.format(today)
            try {
                return simpleDateFormat.parse(formattedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Null is reached only if parsing the string this same formatter just produced fails.
            return null
        }

    @JvmStatic
    fun createDefaultEmojiGroup(): GroupSticker {
        val emojis = ArrayList<Sticker>()
        // Produces the names defaultemoji_1 through defaultemoji_42, one sticker each, in order.
        for (i in 1..42) {
            emojis.add(
                Sticker(
                    "",
                    "defaultemoji" + "_" + i,
                    "",
                    false,
                    true,
                    "",
                    true
                )
            )
        }
        // The group is built with id 0 and the name "Default Emoji".
        val group =
            GroupSticker(0, "Default Emoji", null, null, false, emojis, true, null)
        // The file extension is stored once on the group rather than in each sticker's name.
        group.imgType = ".webp"
        return group
    }

    // Counts app exits; the rate prompt is offered on every third exit unless the user opted out
    @JvmStatic
    val isShowRateApp: Boolean
        get() {
            val sharedPreferences = SharedPreference.preferences
            // The count is read before it is incremented, so reads that see 0, 1, 2, 3 return
            // true, false, false, true while the prompt is still enabled.
            val numberRateAppClosed = sharedPreferences.getLong("KEY_COUNT_EXIT_APP", 0)
            val editor = sharedPreferences.edit()
            editor.putLong("KEY_COUNT_EXIT_APP", numberRateAppClosed + 1)
            // Every read of this property bumps the counter, so reading it more than once per exit
            // shifts which exits show the prompt.
            editor.apply()
            // KEY_IS_SHOW_RATE_APP defaults to true. DialogButtonListener mode 0 and
            // DialogContextListener mode 0 set it to false, and DialogActionListener mode 0 sets
            // it back to true.
            return (numberRateAppClosed % 3L == 0L
                    && sharedPreferences.getBoolean("KEY_IS_SHOW_RATE_APP", true))
        }

    /**
     * Reads default_color.json from assets, the built-in gradients and palettes, into the tables
     * the colour panels read. Rows already stored are kept (insert or ignore). Runs off the main
     * thread.
     */
    @JvmStatic
    fun loadDefaultColors() {
        try {
            // use closes the reader even if reading throws.
            val str = BaseApplication.instance.assets.open("default_color.json").bufferedReader().use { it.readText() }
            val data = Gson().fromJson(str, JsonObject::class.java)
            val database = DatabaseHolder.getInstance().database
            // Only IOException is caught, so malformed JSON in the asset raises a Gson exception
            // out of this method.
            database.gradientDao.insertAll(Gson().fromJson<List<GradientItem>>(data.get("gradients"), object : TypeToken<List<GradientItem>>() {}.type))
            database.paletteDao.insertAll(Gson().fromJson<List<PaletteItem>>(data.get("palettes"), object : TypeToken<List<PaletteItem>>() {}.type))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadDefaultFonts(): List<FontItem> {
        var str: String
        try {
            // Lines are joined without separators. That is harmless for JSON, because line breaks
            // between tokens are only whitespace.
            val myReader = BufferedReader(
                InputStreamReader(
                    BaseApplication.instance.assets.open("default_font.json")
                )
            )
            val sb = StringBuilder()
            var line = myReader.readLine()
            while (line != null) {
                sb.append(line)
                line = myReader.readLine()
            }
            myReader.close()
            str = sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            // When the asset cannot be read, an inline list of five fonts with id_content 0 to 4
            // is used instead, in the same shape the asset is parsed as.
            str =
                "[\n" +
                        "  {\n" +
                        "    \"id_content\": 0,\n" +
                        "    \"title\": \"Quicksand\",\n" +
                        "    \"variants\": [\n" +
                        "      \"regular\"\n" +
                        "    ],\n" +
                        "    \"files\": {\n" +
                        "      \"regular\": \"Quicksand-Regular.ttf\"\n" +
                        "    },\n" +
                        "    \"urlThumb\": \"file:///android_asset/thumb/thumbQuicksandLong.png\",\n" +
                        "    \"thumbRect\": \"file:///android_asset/thumb/thumbQuicksandLong.png\",\n" +
                        "    \"zipFile\": null,\n" +
                        "    \"upgradeToPro\": false,\n" +
                        "    \"watchVideoRewardToDownload\": false,\n" +
                        "    \"freeDownload\": false\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id_content\": 1,\n" +
                        "    \"title\": \"Gilbert\",\n" +
                        "    \"variants\": [\n" +
                        "      \"bold\"\n" +
                        "    ],\n" +
                        "    \"files\": {\n" +
                        "      \"bold\": \"Gilbert-Regular.otf\"\n" +
                        "    },\n" +
                        "    \"urlThumb\": \"file:///android_asset/thumb/thumbGilbertLong.png\",\n" +
                        "    \"thumbRect\": \"file:///android_asset/thumb/thumbGilbertLong.png\",\n" +
                        "    \"zipFile\": null,\n" +
                        "    \"upgradeToPro\": false,\n" +
                        "    \"watchVideoRewardToDownload\": false,\n" +
                        "    \"freeDownload\": false\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id_content\": 2,\n" +
                        "    \"title\": \"Grandstander\",\n" +
                        "    \"variants\": [\n" +
                        "      \"bold\",\n" +
                        "      \"regular\"\n" +
                        "    ],\n" +
                        "    \"files\": {\n" +
                        "      \"bold\": \"Grandstander-Bold.ttf\",\n" +
                        "      \"regular\": \"Grandstander-Regular.ttf\"\n" +
                        "    },\n" +
                        "    \"urlThumb\": \"file:///android_asset/thumb/thumbGrandstanderLong.png\",\n" +
                        "    \"thumbRect\": \"file:///android_asset/thumb/thumbGrandstanderLong.png\",\n" +
                        "    \"zipFile\": null,\n" +
                        "    \"upgradeToPro\": false,\n" +
                        "    \"watchVideoRewardToDownload\": false,\n" +
                        "    \"freeDownload\": false\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id_content\": 3,\n" +
                        "    \"title\": \"Parisienne\",\n" +
                        "    \"variants\": [\n" +
                        "      \"regular\"\n" +
                        "    ],\n" +
                        "    \"files\": {\n" +
                        "      \"regular\": \"Parisienne-Regular.ttf\"\n" +
                        "    },\n" +
                        "    \"urlThumb\": \"file:///android_asset/thumb/thumbParisienneLong.png\",\n" +
                        "    \"thumbRect\": \"file:///android_asset/thumb/thumbParisienneLong.png\",\n" +
                        "    \"zipFile\": null,\n" +
                        "    \"upgradeToPro\": false,\n" +
                        "    \"watchVideoRewardToDownload\": false,\n" +
                        "    \"freeDownload\": false\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id_content\": 4,\n" +
                        "    \"title\": \"Staatliches\",\n" +
                        "    \"variants\": [\n" +
                        "      \"regular\"\n" +
                        "    ],\n" +
                        "    \"files\": {\n" +
                        "      \"regular\": \"Staatliches-Regular.ttf\"\n" +
                        "    },\n" +
                        "    \"urlThumb\": \"file:///android_asset/thumb/thumbStaatlichesLong.png\",\n" +
                        "    \"thumbRect\": \"file:///android_asset/thumb/thumbStaatlichesLong.png\",\n" +
                        "    \"zipFile\": null,\n" +
                        "    \"upgradeToPro\": false,\n" +
                        "    \"watchVideoRewardToDownload\": false,\n" +
                        "    \"freeDownload\": false\n" +
                        "  }\n" +
                        "]"
        }
        // An anonymous TypeToken subclass keeps the generic List<FontItem> type, which Gson needs
        // to build FontItem elements rather than maps.
        val type = object : TypeToken<List<FontItem>>() {}.type
        // Whether the text came from the asset or the fallback, it goes through the same parse,
        // and a syntax error here is not caught.
        return Gson().fromJson(str, type)
    }

    /**
     * A public mutable static field that starts at 0 and lives only in memory, so it resets when
     * the process restarts.
     */
    @JvmField
    var cachedTimestamp: Long = 0

    @JvmStatic
    fun openSubscriptions(context: Context) {
        val preferences = SharedPreference.preferences
        // The empty-string default means a missing key yields the plain subscriptions page rather
        // than a null.
        val sku = preferences.getString("KEY_SKULL_ID", "")!!
        var url: String
        // With no stored sku, the generic subscriptions page opens. Otherwise the URL names both
        // the sku and this app's package, so that one subscription is shown.
        url = if (TextUtils.isEmpty(sku)) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku,
                context.packageName
            )
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openPlayStore(context: Context) {
        // The market: scheme is handled by an installed store app. If no activity handles it, the
        // same listing is opened as a web URL.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.albevio.addtextphoto")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.albevio.addtextphoto")
                )
            )
        }
    }

    @JvmStatic
    fun shareImage(context: Context, uri: Uri?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the app chosen by the user open a content URI it would otherwise
        // have no permission for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Wrapping the intent in a chooser shows the picker, with the share title, every time
        // instead of reusing a default app.
        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.photo_editor_share_image)
            )
        )
    }

    @JvmStatic
    fun createProgressDialog(context: Context, title: String?): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        // show() runs before setContentView, so the custom layout replaces the standard progress
        // content. The transparent window background lets that layout's own shape show through.
        progressDialog.show()
        val window = progressDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setContentView(R.layout.progress_dialog)
        // The !! requires the progress_dialog layout to contain a TextView with id title.
        // Otherwise this call throws.
        val textView = progressDialog.findViewById<TextView>(R.id.title)!!
        // A null or empty title hides the text view, so the dialog shows only the layout's other
        // content.
        if (TextUtils.isEmpty(title)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = title
        }
        progressDialog.setIndeterminate(true)
        // Neither the back key nor a touch outside closes the dialog, so the caller must keep the
        // returned dialog and dismiss it.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        return progressDialog
    }

    @JvmStatic
    fun openPolicy(activity: Activity?, link: String?) {
        // A null activity makes the call a silent no-op.
        if (activity == null) return
        try {
            val intent = Intent(activity, PolicyActivity::class.java)
            // The link is passed as the EXTRA_LINK extra and may be null.
            intent.putExtra("EXTRA_LINK", link)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
