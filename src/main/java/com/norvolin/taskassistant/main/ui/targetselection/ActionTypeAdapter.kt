/*
 * Shows a row of icon cards, one per Action, with the icon chosen by the action's inputType and a
 * single highlighted position. updateData replaces the whole list, and setActiveCell moves the
 * highlight. Both redraw every row through notifyDataSetChanged, because binding reads activeCell
 * directly. Each cell's width comes from the parent RecyclerView's measured width, so about three
 * and a half cells fit on screen.
 */
package com.norvolin.taskassistant.main.ui.targetselection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.data.entities.Action
import com.norvolin.taskassistant.data.entities.ActionType

class ActionTypeAdapter (private val context: Context): RecyclerView.Adapter<ActionTypeAdapter.ActionTypeViewHolder>(){
    /**
     * The adapter keeps its own list, and updateData copies into it. Later changes to the caller's
     * list are not seen until updateData is called again.
     */
    private val mDataList: MutableList<Action> = ArrayList()
    /**
     * Defaults to 0, so the first item starts highlighted. It is not range-checked, so an index
     * outside the list highlights no cell.
     */
    private var activeCell = 0

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setActiveCell(pos: Int) {
        activeCell = pos
        // Every row is refreshed because both the previously highlighted cell and the new one must
        // be rebound.
        notifyDataSetChanged()
    }

    fun updateData(data: List<Action>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ActionTypeViewHolder, position: Int) {
        val inputType =  mDataList[position].inputType

        // Any inputType not listed here falls back to the generic target icon.
        val resId = when(inputType) {
            ActionType.ACKNOWLEDGEMENT -> R.drawable.ic_thumb_up
            ActionType.PROBE_TEMPERATURE -> R.drawable.fontawesome_thermometer_half
            ActionType.PICTURE -> R.drawable.ic_camera
            ActionType.DATE -> R.drawable.ic_time
            ActionType.NUMBER -> R.drawable.ic_123
            ActionType.TEXT -> R.drawable.ic_string
            ActionType.PREDEFINED_VALUE -> R.drawable.ic_baseline_list_24
            else -> R.drawable.ic_target
        }

        // Only the row whose position equals activeCell gets the active colours. For example, with
        // activeCell = 2, row 2 is drawn active and rows 0, 1 and 3 use the normal card colours.
        val (bgColor, iconColor) = if(position == activeCell) {
            Pair(ContextCompat.getColor(context,R.color.norvolin_card_active_background),
                ContextCompat.getColor(context,R.color.norvolin_card_active_icon))
        } else {
            Pair(ContextCompat.getColor(context,R.color.norvolin_card_background),
                ContextCompat.getColor(context,R.color.norvolin_card_icon))
        }

        val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
        holder.actionIcon.setImageDrawable(drawable)
        // The colour filter tints the drawable, so the same icon resources serve both the active
        // and the normal state.
        holder.actionIcon.setColorFilter(iconColor)
        holder.actionBackground.setCardBackgroundColor(bgColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionTypeViewHolder {
        // With a parent 700 px wide, each cell is 700 / 3.5 = 200 px wide. This needs the parent
        // to have been measured already, because measuredWidth is 0 before its first measure pass.
        return ActionTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_action, parent, false).apply {
            // Each cell takes a fraction of the parent's width
            layoutParams.width = (parent.measuredWidth / 3.5).toInt()
        })
    }

    /**
     * Looks up the icon and card views once per holder, so binding only sets their drawable and
     * colours.
     */
    inner class ActionTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var actionIcon: ImageView = itemView.findViewById(R.id.icon_type)
        internal var actionBackground: CardView = itemView.findViewById(R.id.icon_type_card)

    }
}
