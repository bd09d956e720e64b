/*
 * Binds the rows of the suggestion list. onCreateViewHolder inflates a suggestion row only for the
 * item view type and leaves other types to the base adapter. SuggestionHolder fills in the text
 * and sends both taps to the two callbacks, which the screen sets.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import base.BaseViewHolder
import com.aldano.music.mp3downloader.R
import suggestion.SuggestionItem

/**
 * The suggestions under the search field: a tap on a row searches for its text
 * ([onSuggestionClicked]), the fill icon copies the text into the field ([onSuggestionFilled]).
 * Both get the row's position and its suggestion.
 */
class SuggestionAdapter : BaseListAdapter<SuggestionItem>() {
    /**
     * Both callbacks are read when the tap happens, not at bind time. Setting one after binding
     * still takes effect, and null turns the tap into a no-op.
     */
    var onSuggestionFilled: ((Int, SuggestionItem) -> Unit)? = null
    var onSuggestionClicked: ((Int, SuggestionItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != viewTypeItem) {
            return createDefaultViewHolder(parent)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adt_suggestion_item, parent, false)
        return SuggestionHolder(view)
    }

    inner class SuggestionHolder(view: View) : BaseViewHolder(view) {
        private val tvSuggestion: TextView = view.findViewById(R.id.tvSuggestion)
        private val ivFill: View = view.findViewById(R.id.ivFill)

        override fun bind(position: Int, item: Any?) {
            // The cast assumes that only SuggestionItem rows reach the item view type. The
            // position passed on is the one captured at bind time.
            val suggestion = item as SuggestionItem
            tvSuggestion.text = suggestion.text
            itemView.setOnClickListener { onSuggestionClicked?.invoke(position, suggestion) }
            ivFill.setOnClickListener { onSuggestionFilled?.invoke(position, suggestion) }
        }
    }
}
