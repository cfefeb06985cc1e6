package com.cydario.commonlib.widget.sortlist

/**
 * A list row with the letter it is filed under ("A".."Z", or "#").
 */
class BaseSortModel<T>(val bean: T, val firstLetter: String)
