/*
 * Subclasses Gson's TypeToken to capture the generic type List<FontItem> for deserialisation.
 */
package com.albevio.addtextphoto.data.sharepreference

import com.google.gson.reflect.TypeToken
import com.albevio.addtextphoto.data.db.entity.FontItem

class FontItemListType : TypeToken<List<FontItem>>()
