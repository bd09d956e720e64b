/*
 * Maps each audio column used by the song queries to its MediaStore column name, read through
 * value.
 */
package com.aldano.music.mp3downloader.userinterface

/**
 * The MediaStore.Audio columns the song queries project and read, by their column names.
 */
enum class MediaColumn(val value: String) {
    ID("_id"),
    ARTIST("artist"),
    TITLE("title"),
    DATA("_data"),
    DISPLAY_NAME("_display_name"),
    DURATION("duration"),

    /** Present from API 30 on. */
    AUTHOR("author"),
    ALBUM_ID("album_id"),
    ALBUM_NAME("album"),
    DATE_ADDED("date_added")
}
