package com.fenrofen.photosdk.photomain

/** The kinds of edits the editor reports: the served photoeditor library's enum. */
typealias ViewType = ja.burhanrashid52.photoeditor.ViewType
