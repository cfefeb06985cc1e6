package com.cydario.commonlib.widget.sortlist

object SortHelper {

    /** The letter a name is filed under: its first character upper-cased when that is A–Z, else "#". */
    fun letterOf(name: String?): String {
        val c = name?.trim()?.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (c in 'A'..'Z') c.toString() else "#"
    }

    /**
     * Wraps each item with its letter, sorted by letter ("#" last) then name, and counts the rows of
     * each letter into map.
     */
    fun <T> toSortedModelList(list: List<T>, map: MutableMap<String, Int>, name: (T) -> String?): MutableList<BaseSortModel<T>> {
        val models = list.map { BaseSortModel(it, letterOf(name(it))) }
            .sortedWith(compareBy<BaseSortModel<T>>({ it.firstLetter == "#" }, { it.firstLetter }, { name(it.bean) ?: "" }))
        models.forEach { map[it.firstLetter] = (map[it.firstLetter] ?: 0) + 1 }
        return models.toMutableList()
    }
}
