/*
 * Gives one item type its part in a multi-type list adapter. A subclass supplies its layout
 * through getLayoutId and its binding through convert, and may override the click, payload, holder
 * and position hooks, which do nothing by default. createViewHolder inflates that layout into a
 * BaseViewHolder.
 */
package app.adapter.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.adapter.util.inflateItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode

abstract class ItemProvider<T> {

    /**
     * Must be assigned before any member reads it, because a read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Created on first access without locking, so use it from one thread only; the getters return
     * this same mutable list, so callers add ids to it directly.
     */
    private val primaryIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val secondaryIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    fun getPrimaryIdList(): ArrayList<Int> = primaryIds

    fun getSecondaryIdList(): ArrayList<Int> = secondaryIds

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onItemClick(helper: BaseViewHolder, view: View, item: T, position: Int) {

    }

    /**
     * The default of false reports the long click as not consumed.
     */
    open fun onItemLongClick(helper: BaseViewHolder,view: View, item: T, position: Int) = false

    open fun onItemChildClick(helper: BaseViewHolder,view: View, item: T, position: Int) {

    }

    open fun onItemChildLongClick(helper: BaseViewHolder,view: View, item: T, position: Int) = false

    open fun onViewHolderCreated(holder: BaseViewHolder) {

    }

    open fun onViewDetached(holder: BaseViewHolder) {

    }

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflateItemView(getLayoutId()))
    }

    open fun onPositionChanged(viewHolder: BaseViewHolder, position: Int) {

    }
}
