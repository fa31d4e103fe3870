/*
 * Models rows of an action list as either one shared header object or a data row wrapping an
 * Action, each exposing an integer view type.
 */
package com.norvolin.taskassistant.main.ui.actions

import com.norvolin.taskassistant.data.entities.Action

sealed class ListItem {
    abstract val type: Int

    companion object {
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_DATA = 1
    }

    data class DataItem(val action: Action) : ListItem() {
        override val type = ITEM_TYPE_DATA
    }

    object HeaderItem : ListItem() {
        override val type = ITEM_TYPE_HEADER
    }
}
