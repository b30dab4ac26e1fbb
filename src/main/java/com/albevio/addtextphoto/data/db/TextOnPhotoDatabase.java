/*
 * Declares the app's Room database. Its abstract DAO getters are implemented by Room. Its two
 * schema migrations add tables when an older database file is opened.
 */
package com.albevio.addtextphoto.data.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.FontDao;
import app.data.dao.GradientDao;
import app.data.dao.GroupFontDao;
import app.data.dao.GroupQuotesDao;
import app.data.dao.GroupStickerDao;
import app.data.dao.PaletteDao;

public abstract class TextOnPhotoDatabase extends RoomDatabase {

    /**
     * Upgrading from version 2 to 3 creates the GradientItem and PaletteItem tables with identical
     * columns. These columns must match the entity schemas Room expects, or Room's validation
     * throws after migrating.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE GradientItem (id INTEGER PRIMARY KEY NOT NULL,title TEXT,colors TEXT,size INTEGER NOT NULL,isPro INTEGER NOT NULL,isFree INTEGER NOT NULL,isWatchAdsReward INTEGER NOT NULL,isCustom INTEGER NOT NULL,dateCreate INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE PaletteItem (id INTEGER PRIMARY KEY NOT NULL,title TEXT,colors TEXT,size INTEGER NOT NULL,isPro INTEGER NOT NULL,isFree INTEGER NOT NULL,isWatchAdsReward INTEGER NOT NULL,isCustom INTEGER NOT NULL,dateCreate INTEGER NOT NULL)");
        }
    };


    /**
     * Version 1 to 2 adds only GroupFontItem. When both migrations are registered, Room runs them
     * in order for a version-1 database.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE GroupFontItem (eventId INTEGER PRIMARY KEY NOT NULL,cateFont TEXT,desFont TEXT,cateFontThumb TEXT,isProPackageFont INTEGER NOT NULL,viewAdsToDownloadPackageFont INTEGER NOT NULL,isFreePackageFont INTEGER NOT NULL,urlZip TEXT,fonts TEXT)");
        }
    };


    /**
     * Marked volatile, so a value written by one thread is visible to other threads that read the
     * field.
     */
    public static volatile TextOnPhotoDatabase instance;


    public abstract GroupStickerDao getGroupStickerDao();


    public abstract GradientDao getGradientDao();

    public abstract FontDao getFontGroupDao();

    public abstract GroupQuotesDao getQuotesDao();

    public abstract GroupFontDao getFontItemDao();

    public abstract PaletteDao getPaletteDao();


}
