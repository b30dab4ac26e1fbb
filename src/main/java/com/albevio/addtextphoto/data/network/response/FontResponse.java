/*
 * Gson model of a font catalog. The data array becomes GroupFontResponse packages, each package's
 * content array becomes FontItem entries, and each item's files object becomes a FilesResponse
 * with one string per weight. All flags are boxed Booleans, so keys absent from the JSON read as
 * null. Inside this file the name GroupFontResponse means the nested class, not the top-level
 * class of that name in the same package.
 */
package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FontResponse extends BaseResponse {

    @SerializedName("data")
    private List<GroupFontResponse> data;

    public List<GroupFontResponse> getData() {
        return data;
    }

    public void setData(List<GroupFontResponse> data) {
        this.data = data;
    }

    /**
     * One font package. Several Java field names differ from their JSON keys: isProPackageFont
     * binds to isPro, viewAdsToDownloadPackageFont to viewAdsToUnlock, and isFreePackageFont to
     * getFree. Match a payload by the SerializedName strings, not by the field names.
     */
    public static class GroupFontResponse {
        @SerializedName("cateFontID")
        private Integer cateFontID;
        @SerializedName("cateFont")
        private String cateFont;
        @SerializedName("cateFontThumb")
        private String cateFontThumb;
        @SerializedName("isProPackageFont")
        private Boolean isPro;
        @SerializedName("viewAdsToDownloadPackageFont")
        private Boolean viewAdsToUnlock;
        @SerializedName("isFreePackageFont")
        private Boolean getFree;
        @SerializedName("urlZip")
        private String urlZip;
        @SerializedName("desFont")
        private String desFont;
        @SerializedName("content")
        private List<FontItem> fontItems;

        /**
         * Gson calls this no-arg constructor, so fontItems starts null and stays null when the
         * package has no content key.
         */
        public GroupFontResponse() {
            this.fontItems = null;
        }

        public String getCateFont() {
            return this.cateFont;
        }

        public Integer getCateFontID() {
            return this.cateFontID;
        }

        public String getCateFontThumb() {
            return this.cateFontThumb;
        }

        public String getDesFont() {
            return this.desFont;
        }

        public List<FontItem> getFontItems() {
            return this.fontItems;
        }

        public Boolean getGetFree() {
            return this.getFree;
        }

        public Boolean getIsPro() {
            return this.isPro;
        }

        public String getUrlZip() {
            return this.urlZip;
        }

        public Boolean getViewAdsToUnlock() {
            return this.viewAdsToUnlock;
        }

        public void setCateFont(String cateFont) {
            this.cateFont = cateFont;
        }

        public void setCateFontID(Integer cateFontID) {
            this.cateFontID = cateFontID;
        }

        public void setCateFontThumb(String cateFontThumb) {
            this.cateFontThumb = cateFontThumb;
        }

        public void setDesFont(String desFont) {
            this.desFont = desFont;
        }

        public void setFontItems(List<FontItem> list) {
            this.fontItems = list;
        }

        public void setGetFree(Boolean getFree) {
            this.getFree = getFree;
        }

        public void setIsPro(Boolean isPro) {
            this.isPro = isPro;
        }

        public void setUrlZip(String urlZip) {
            this.urlZip = urlZip;
        }

        public void setViewAdsToUnlock(Boolean viewAdsToUnlock) {
            this.viewAdsToUnlock = viewAdsToUnlock;
        }

    }

    /**
     * One font in a package: a title, thumbnails, a zip file, per-weight files and the download
     * flags freeDownload, watchVideoReward (from watchVideoRewardToDownload) and upgradeToPro.
     * Each of these is null when its key is missing.
     */
    public static class FontItem {
        @SerializedName("id_content")
        private Integer idContent;
        @SerializedName("title")
        private String title;
        @SerializedName("urlThumb")
        private String urlThumb;
        /**
         * FilesResponse is a non-static inner class of FontResponse, so building one in code needs
         * an enclosing instance, as in response.new FilesResponse().
         */
        @SerializedName("files")
        private FilesResponse files;
        @SerializedName("zipFile")
        private String zipFile;
        @SerializedName("freeDownload")
        private Boolean freeDownload;
        @SerializedName("thumbRect")
        private String thumbRect;
        @SerializedName("watchVideoRewardToDownload")
        private Boolean watchVideoReward;
        @SerializedName("upgradeToPro")
        private Boolean upgradeToPro;
        @SerializedName("variants")
        private List<String> variants;

        /**
         * variants starts null and stays null when the item has no variants key.
         */
        public FontItem() {
            this.variants = null;
        }

        /**
         * Returns null when the item has no files object.
         */
        public FilesResponse getFiles() {
            return this.files;
        }

        public Boolean getFreeDownload() {
            return this.freeDownload;
        }

        public Integer getIdContent() {
            return this.idContent;
        }

        public String getThumbRect() {
            return this.thumbRect;
        }

        public String getTitle() {
            return this.title;
        }

        public Boolean getUpgradeToPro() {
            return this.upgradeToPro;
        }

        public String getUrlThumb() {
            return this.urlThumb;
        }

        public List<String> getVariants() {
            return this.variants;
        }

        public Boolean getWatchVideoReward() {
            return this.watchVideoReward;
        }

        public String getZipFile() {
            return this.zipFile;
        }

        public void setFiles(FilesResponse filesResponse) {
            this.files = filesResponse;
        }

        public void setFreeDownload(Boolean freeDownload) {
            this.freeDownload = freeDownload;
        }

        public void setIdContent(Integer idContent) {
            this.idContent = idContent;
        }

        public void setThumbRect(String thumbRect) {
            this.thumbRect = thumbRect;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpgradeToPro(Boolean upgradeToPro) {
            this.upgradeToPro = upgradeToPro;
        }

        public void setUrlThumb(String urlThumb) {
            this.urlThumb = urlThumb;
        }

        public void setVariants(List<String> list) {
            this.variants = list;
        }

        public void setWatchVideoReward(Boolean watchVideoReward) {
            this.watchVideoReward = watchVideoReward;
        }

        public void setZipFile(String zipFile) {
            this.zipFile = zipFile;
        }
    }

    /**
     * Maps the JSON keys thin, light, regular, medium and bold to one file string per weight. Any
     * weight not in the payload is null, so a caller choosing a fallback weight must test each
     * getter.
     */
    public class FilesResponse {
        @SerializedName("thin")
        private String thin;
        @SerializedName("light")
        private String light;
        @SerializedName("regular")
        private String regular;
        @SerializedName("medium")
        private String medium;
        @SerializedName("bold")
        private String bold;

        public String getBold() {
            return this.bold;
        }

        public String getLight() {
            return this.light;
        }

        public String getMedium() {
            return this.medium;
        }

        public String getRegular() {
            return this.regular;
        }

        public String getThin() {
            return this.thin;
        }


        public void setBold(String bold) {
            this.bold = bold;
        }

        public void setLight(String light) {
            this.light = light;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public void setRegular(String regular) {
            this.regular = regular;
        }

        public void setThin(String thin) {
            this.thin = thin;
        }

    }
}
