/*
 * Backs a RecyclerView whose single list mixes status entries with ad slots, and picks a holder by
 * the runtime type of each element. getItemViewType maps a StatusItem to type 1 and anything else
 * to type 2. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * element back and hands it to the holder with its position, the list size and the shared listener
 * or ad callback. Callers fill items directly, and getStatusItems reads back only the status
 * entries.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.StatusAdapterCallback
import livestatus.StatusItem
import recycler.ItemViewHolder
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.LiveStatusItemHolder
import t8.l_2
import t8.p_2

class StatusMonetizedAdapter(
    spanCount: Int,
    isList: Boolean,
    orientation: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemListener: l_2? = null

    // Status items mixed with native ad slots
    val items: ArrayList<Any> = ArrayList()

    /**
     * Created once along with this adapter, so every ad holder bound here is handed the same
     * callback object.
     */
    val adCallback: p_2 = StatusAdapterCallback(this)


    /**
     * Keeps list order and drops every non-status element: [status A, ad, status B] gives [A, B],
     * and an empty or all-ad list gives an empty list.
     */
    fun getStatusItems(): List<StatusItem> {
        return items.filterIsInstance<StatusItem>()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that isn't a StatusItem counts as an ad, whatever its class, so only these
        // two types ever reach onCreateViewHolder.
        return if (items[position] is StatusItem) ITEM_TYPE_CONTENT_STATUS else ITEM_TYPE_NATIVE_AD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The holder class follows the view type chosen for this position, which is what makes
            // the StatusItem cast below hold.
            holder is LiveStatusItemHolder -> {
                holder.bindData(
                    items[position] as StatusItem,
                    position,
                    items.size,
                    itemListener
                )
            }

            holder is NativeAdViewHolder -> {
                val layoutParams = holder.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                }
                holder.bindData(
                    items[position],
                    position,
                    items.size,
                    adCallback
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_CONTENT_STATUS -> {
                LiveStatusItemHolder(
                    inflater.inflate(
                        R.layout.li_status_item,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Every type other than the content type gets this frame-layout holder, not just
                // type 2.
                NativeAdViewHolder(
                    inflater.inflate(
                        R.layout.v_frame_layout, parent, false
                    )
                )
            }
        }
    }

    @Keep
    class NativeAdViewHolder(view: View) : ItemViewHolder(view) {

        /**
         * Read afresh on each access from the app's default-named preferences file, so a changed
         * list style shows on the next read; an unset key gives false.
         */
        val isStyled: Boolean
            get() {
                val context = itemView.context
                val prefs = context.getSharedPreferences(
                    context.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )
                return prefs.getBoolean(context.getString(R.string.pref_list_style_key), false)
            }

        fun bindData(
            data: Any?,
            position: Int,
            adCount: Int,
            callback: p_2
        ) {
            super.bindData(
                data,
                position, adCount, null
            )
        }
    }

    companion object {
        const val ITEM_TYPE_CONTENT_STATUS = 1
        const val ITEM_TYPE_NATIVE_AD = 2
    }
}
