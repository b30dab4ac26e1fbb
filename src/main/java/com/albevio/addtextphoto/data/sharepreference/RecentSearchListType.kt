/*
 * Subclasses Gson's TypeToken to capture the generic type List<String> for deserialisation.
 */
package com.albevio.addtextphoto.data.sharepreference

import com.google.gson.reflect.TypeToken

class RecentSearchListType : TypeToken<List<String>>()
