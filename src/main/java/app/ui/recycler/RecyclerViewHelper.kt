package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewHelper {

    /** Sets the layout manager and adapter; isScroll off leaves scrolling to an enclosing scroll view. */
    @JvmStatic
    fun setupRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>,
        isScroll: Boolean = true
    ): RecyclerView = recyclerView.apply {
        this.layoutManager = layoutManager
        setHasFixedSize(true)
        this.adapter = adapter
        isNestedScrollingEnabled = isScroll
    }
}
