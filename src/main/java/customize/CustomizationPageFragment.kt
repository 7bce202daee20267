/*
 * Lists the components of one tab in a plain vertical RecyclerView: the parent
 * CustomizationFragment's view model supplies a MutableStateFlow for the tab, each emission
 * rebuilds the rows with a check mark before the selected ones, and a tap sends that component and
 * the flow to applyItem. onApplied then hands the result on by tab: the lens selection, the effect
 * preview or a loaded sound.
 */
package customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.item.ItemComponentLocal
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import local.ComponentStorage

/**
 * A page of the customization screen for the lens, effects and sounds tabs (the others have their
 * own pages): the tab lists its components from the parent's view model, and a click downloads
 * and applies one.
 */
class CustomizationPageFragment : Fragment() {
    /**
     * Throws unless this page's parent is a CustomizationFragment, as it is when
     * CustomizationPagerAdapter creates it.
     */
    private val parent: CustomizationFragment
        get() = requireParentFragment() as CustomizationFragment

    /**
     * The argument is an ordinal, so it names the same tab only while CustomizationTab keeps its
     * entry order.
     */
    private val tab: CustomizationTab
        get() = CustomizationTab.entries[requireArguments().getInt(ARG_TAB)]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view as RecyclerView
        val viewModel = parent.viewModel
        val state = stateOf(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission swaps in a new adapter, and its click lambda indexes that same items
            // list, so a tap reaches the component its row showed.
            state.collect { items ->
                recyclerView.adapter = RowAdapter(items.map { (if (it.isSelected) "\u2713 " else "") + it.item.name }) { index ->
                    viewModel.applyItem(items[index], state) { applied -> onApplied(viewModel, applied) }
                }
            }
        }
    }

    /**
     * Other tabs fall to the sound list; of the tabs the pager gives this page, only SOUNDS does.
     */
    private fun stateOf(viewModel: CustomizationViewModel): MutableStateFlow<List<ItemComponentLocal>> = when (tab) {
        CustomizationTab.LENS -> viewModel.selectedPopupState
        CustomizationTab.EFFECTS -> viewModel.selectedIconState
        else -> viewModel.selectedSoundState
    }

    /** Runs on the IO thread once the component's files are on disk. */
    private fun onApplied(viewModel: CustomizationViewModel, item: ItemComponentLocal) {
        when (tab) {
            CustomizationTab.LENS -> viewModel.selectedItemState.value = item
            CustomizationTab.EFFECTS -> viewModel.loadPreviewDrawable(item)
            else -> item.item.listFile.firstOrNull()?.let {
                // Only the first listed file is loaded, at priority 1: name rain and file tap.ogg
                // give rootPath/rain/tap.ogg. An empty file list loads nothing.
                viewModel.s = viewModel.soundPool.load("${ComponentStorage.rootPath}/${item.item.name}/$it", 1)
            }
        }
    }

    /** Rows of text; a tap hands the row's index to [onClick]. */
    internal class RowAdapter(private val rows: List<String>, private val onClick: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // 12 dp in pixels, truncated: at density 2.75 that is 33.
            val padding = (parent.resources.displayMetrics.density * 12).toInt()
            text.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
            holder.itemView.setOnClickListener {
                // Read when tapped rather than at bind time, so the index follows rows that moved;
                // taps at NO_POSITION are ignored.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) onClick(index)
            }
        }

        override fun getItemCount(): Int = rows.size
    }

    companion object {
        private const val ARG_TAB = "TAB"

        fun newInstance(tab: CustomizationTab) = CustomizationPageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TAB, tab.ordinal) }
        }
    }
}
