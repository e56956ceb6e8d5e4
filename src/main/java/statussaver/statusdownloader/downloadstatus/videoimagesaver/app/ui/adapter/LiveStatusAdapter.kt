/*
 * Adapts the items list to a RecyclerView: each row inflates li_status_item and gets a
 * LiveStatusItemHolder built by reflection, and binding hands the holder its item, position, total
 * count and listener. Nothing here calls notify, so whoever edits or replaces items must notify
 * the adapter.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import logging.AdsLogHolder

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.LiveStatusItemHolder

class LiveStatusAdapter : RecyclerView.Adapter<BaseStatusHolder>() {
    @JvmField var items = ArrayList<Any?>()
    val layoutRes = R.layout.li_status_item

    val holderClass: Class<*> = LiveStatusItemHolder::class.java

    @JvmField var listener: q9.l_2? = null
    override fun onBindViewHolder(holder: BaseStatusHolder, position: Int) {
        holder.bindData(items[position], position, itemCount, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStatusHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // a holder class without a (View) constructor ends in a NullPointerException
        return try {
            // getConstructor finds only a public constructor taking exactly one View; the view
            // passed in is not yet attached, since inflate got attachToRoot false.
            holderClass.getConstructor(View::class.java).newInstance(view) as BaseStatusHolder
        } catch (e: Exception) {
            AdsLogHolder.error("could not create view holder")
            null
        } as BaseStatusHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
