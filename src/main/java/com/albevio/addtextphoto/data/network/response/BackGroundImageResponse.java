/*
 * Gson model of a background catalog. The response holds a list of Data groups, each with an event
 * id, a name and a list of BackGroundItem entries. A BackGroundItem describes a numbered series of
 * images and builds a path for each index by joining a base path, the 1-based number and imgType,
 * with rootUrl in front unless the item is marked as coming from assets. rootUrl and isFromAsset
 * have no SerializedName key, so they are set through their setters unless the JSON item carries
 * keys with those exact field names.
 */
package com.albevio.addtextphoto.data.network.response;

import android.text.TextUtils;

import com.albevio.addtextphoto.utils.FileUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BackGroundImageResponse extends BaseResponse {
    @SerializedName("data")
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested class, so items can be built without an enclosing response. It implements
     * Serializable.
     */
    public static class BackGroundItem implements Serializable {
        @SerializedName("id_content")
        private Integer idContent;
        @SerializedName("idStartBg")
        private String idStartBg;
        @SerializedName("idEndBg")
        private String idEndBg;
        @SerializedName("title")
        private String title;
        @SerializedName("pathBg")
        private String pathBg;
        @SerializedName("pathDownloadBg")
        private String pathDownloadBg;
        @SerializedName("pathThumbBg")
        private String pathThumbBg;
        @SerializedName("imgType")
        private String imgType;
        @SerializedName("isShow")
        private Integer isShow;
        /**
         * Holds the 1-based image numbers that are pro; isPro checks against these numbers.
         */
        @SerializedName("idProBg")
        private List<Integer> idProBg = null;
        @SerializedName("internationalCountryCode")
        private List<String> internationalCountryCode = null;
        /**
         * Chooses between asset-relative paths and rootUrl-prefixed paths in the path getters. The
         * constructor starts it as false, so items are remote unless setFromAsset(true) is called.
         */
        private boolean isFromAsset;
        /**
         * Base URL put in front of remote paths. It is separate from the response-level urlRoot in
         * BaseResponse, so callers copy a value in with setRootUrl.
         */
        private String rootUrl;

        public BackGroundItem() {
            this.isFromAsset = false;
        }

        /**
         * Builds the full-size path for a 0-based index. For example, with pathDownloadBg "x/bg",
         * imgType ".jpg" and index 0, it returns "x/bg1.jpg" for an asset item and rootUrl +
         * "x/bg1.jpg" otherwise. concat throws a NullPointerException on a null argument, so
         * rootUrl must be set before the remote branch runs, and imgType must be set in both
         * cases.
         */
        public String getPathDownloadBg(int index) {
            if (isFromAsset) {
                return pathDownloadBg.concat(String.valueOf(index + 1)).concat(this.imgType);
            } else {
                return getRootUrl().concat(pathDownloadBg).concat(String.valueOf(index + 1)).concat(this.imgType);
            }
        }

        /**
         * Uses the same scheme as getPathDownloadBg. An empty or null pathThumbBg returns "", so
         * callers can detect a missing thumbnail without a null check.
         */
        public String getPathThumbBg(int index) {
            if (TextUtils.isEmpty(pathThumbBg)) {
                return "";
            }
            if (isFromAsset) {
                return pathThumbBg.concat(String.valueOf(index + 1)).concat(this.imgType);
            } else {
                return getRootUrl().concat(pathThumbBg).concat(String.valueOf(index + 1)).concat(this.imgType);
            }
        }

        /**
         * Tells whether the image at a 0-based index is in the pro list, which holds 1-based
         * numbers. For example, index 2 matches an entry of 3. A null list means no image is pro.
         */
        public boolean isPro(int index) {
            if (getIdProBg() == null) {
                return false;
            } else {
                return getIdProBg().contains(index + 1);
            }
        }

        /**
         * Local path for the image at an index: the temp folder's absolute path, a slash, then
         * getNameFile(index).
         */
        public String getFileImageDownloaded(int index) {
            return getFolderDownloaded().concat("/").concat(getNameFile(index));
        }

        /**
         * Every item returns the same temp folder, so downloaded files differ only by the name
         * from getNameFile.
         */
        public String getFolderDownloaded() {
            return FileUtils.getTempDirectory().getAbsolutePath();
        }

        public Integer getIdContent() {
            return this.idContent;
        }

        public String getIdEndBg() {
            return this.idEndBg;
        }

        public List<Integer> getIdProBg() {
            return this.idProBg;
        }

        public String getIdStartBg() {
            return this.idStartBg;
        }

        public String getImgType() {
            return this.imgType;
        }

        public List<String> getInternationalCountryCode() {
            return this.internationalCountryCode;
        }

        public boolean isFromAsset() {
            return this.isFromAsset;
        }

        public Integer getIsShow() {
            return this.isShow;
        }

        /**
         * File name for a 0-based index, with all whitespace removed from title. For example,
         * title "Summer Sky", index 0 and imgType ".png" give "bg_SummerSky1.png". Both title and
         * imgType must be non-null, or replaceAll or concat throws.
         */
        public String getNameFile(int index) {
            return "bg_".concat(this.title.replaceAll("\\s+", "")).concat(String.valueOf(index + 1)).concat(this.imgType);
        }

        public String getPathBg() {
            return this.pathBg;
        }

        public String getRootUrl() {
            return this.rootUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public void setFromAsset(boolean isFromAsset) {
            this.isFromAsset = isFromAsset;
        }

        public void setIdContent(Integer idContent) {
            this.idContent = idContent;
        }

        public void setIdEndBg(String idEndBg) {
            this.idEndBg = idEndBg;
        }

        public void setIdProBg(List<Integer> list) {
            this.idProBg = list;
        }

        public void setIdStartBg(String idStartBg) {
            this.idStartBg = idStartBg;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public void setInternationalCountryCode(List<String> list) {
            this.internationalCountryCode = list;
        }

        public void setIsShow(Integer isShow) {
            this.isShow = isShow;
        }

        public void setPathBg(String pathBg) {
            this.pathBg = pathBg;
        }

        public void setPathDownloadBg(String pathDownloadBg) {
            this.pathDownloadBg = pathDownloadBg;
        }

        public void setPathThumbBg(String pathThumbBg) {
            this.pathThumbBg = pathThumbBg;
        }

        public void setRootUrl(String rootUrl) {
            this.rootUrl = rootUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing BackGroundImageResponse
     * instance, as in response.new Data().
     */
    public class Data {
        @SerializedName("eventId")
        private Integer eventId;
        @SerializedName("eventName")
        private String eventName;
        @SerializedName("content")
        private List<BackGroundItem> content = null;

        public Data() {
        }

        public List<BackGroundItem> getContent() {
            return this.content;
        }

        public Integer getEventId() {
            return this.eventId;
        }

        public String getEventName() {
            return this.eventName;
        }

        public void setContent(List<BackGroundItem> list) {
            this.content = list;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }
    }
}
