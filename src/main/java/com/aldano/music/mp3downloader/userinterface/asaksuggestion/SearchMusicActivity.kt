/*
 * Runs the online song search screen and ties a search field, a suggestion list and a result list
 * to SearchViewModel. While the field has focus, typing is debounced by 200 ms and then starts
 * LoadSuggestionsTask; picking a suggestion, tapping retry or pressing back in the field sends the
 * text to applySuggestionToSearch. SearchLiveDataObserver (kinds 0 and 1) and StateObserver watch
 * the view model's suggestion, playlist and result LiveData and update the lists through
 * getAdapter, suggestions and showSuggestions. Result rows play a song, run an action behind a
 * permission check or open a SongOptionDialog, and the overridden hooks give the base activity its
 * player frame, ad containers and background images.
 */
package com.aldano.music.mp3downloader.userinterface.asaksuggestion

import search.ListItemHolder
import adapter.SuggestionAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.BasePlayerActivity
import app.ui.binding.AtSearchBinding
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.widgets.ExtendedEditText
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mapper.toSong
import app.addsong.online.StateObserver
import app.songoptions.SongOptionDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.SearchEditorActionListener
import search.SearchFocusChangeListener
import search.SearchLiveDataObserver
import search.LoadSuggestionsTask
import skeleton.LoadingController
import app.util.CoroutineLauncher
import util.clearText
import util.hide
import util.hideKeyboard
import util.hideSoftKeyboard
import util.applyVisibility
import util.setOnClick
import util.textChanges

class SearchMusicActivity : BasePlayerActivity<AtSearchBinding>() {
    /**
     * Public so that the observer and listener objects given this activity can reach it, and it
     * also serves as the base activity's player view model.
     */
    val searchViewModel by viewModel<SearchViewModel>()
    /**
     * Both adapters are created on first access, and the same instances are later returned by
     * suggestions() and getAdapter(), so observers always update the lists shown here.
     */
    private val suggestionAdapter by lazy { SuggestionAdapter() }
    private val resultAdapter by lazy { ListItemHolder() }

    override fun getPlayerViewModel(): BasePlayerViewModel {
        return searchViewModel
    }

    override fun getPlayerFrame(): FrameLayout {
        return mViewBinding.framePlayer
    }

    override fun hideAds() {
        mViewBinding.frameAds.hide()
    }

    override fun initView() {
        super.initView()
        loadBannerAd(this, mViewBinding.frameAds, null)
        mViewBinding.ivBack.setOnClick {
            finish()
        }
        mViewBinding.ivClear.setOnClick {
            mViewBinding.edtSearch.clearText()
        }
        // Wraps rcvSearch so that item_skeleton_search placeholder rows can stand in for
        // resultAdapter, and this controller is passed to the StateObserver for search results
        // below.
        val loadingController =
            LoadingController.SkeletonAdapterBuilder(mViewBinding.rcvSearch).apply {
                this.adapter = resultAdapter
                this.layoutRes = R.layout.item_skeleton_search
            }.build()

        // The soft keyboard is forced open only if requestFocus actually gave the field focus.
        with(mViewBinding.edtSearch) {
            if (requestFocus()) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            }
        }
        with(mViewBinding.rcvSearch) {
            layoutManager = LinearLayoutManager(this@SearchMusicActivity, LinearLayoutManager.VERTICAL, false)
            adapter = resultAdapter
        }
        with(mViewBinding.rcvSuggestion) {
            layoutManager =  LinearLayoutManager(this@SearchMusicActivity, LinearLayoutManager.VERTICAL, false)
            adapter = suggestionAdapter
        }
        // Filling copies the text and moves the cursor to its end but starts no search, while a
        // click also searches.
        suggestionAdapter.onSuggestionFilled={_,item->
            mViewBinding.edtSearch.setText(item.text)
            mViewBinding.edtSearch.text?.apply { mViewBinding.edtSearch.setSelection(length) }
        }
        suggestionAdapter.onSuggestionClicked = { _, item ->
            mViewBinding.edtSearch.setText(item.text)
            hideSoftKeyboard(this)
            mViewBinding.edtSearch.hideKeyboard()
            searchViewModel.applySuggestionToSearch(item.text)
            // Leaving the field hides the suggestions over the results.
            mViewBinding.edtSearch.clearFocus()
        }
        mViewBinding.edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        mViewBinding.edtSearch.onFocusChangeListener = SearchFocusChangeListener(this)

        // Back pressed inside the field searches the current text, then closes the keyboard and
        // drops focus.
        mViewBinding.edtSearch.setOnBackPress {
            searchViewModel.applySuggestionToSearch(mViewBinding.edtSearch.text.toString())
            mViewBinding.edtSearch.hideKeyboard()
            mViewBinding.edtSearch.clearFocus()
        }
       // Only text that stays unchanged for 200 ms is emitted, so typing "abc" quickly gives one
       // load for "abc". A suggestion click calls setText and then clearFocus, so once the 200 ms
       // pass the field is unfocused and no suggestions load for that text. The flow runs in
       // lifecycleScope and ends with the activity.
       mViewBinding.edtSearch.textChanges().debounce(200).onEach {
            if (mViewBinding.edtSearch.isFocused) {
                CoroutineLauncher.launch(LoadSuggestionsTask(searchViewModel, it.toString(), null))
            }
        }.launchIn(lifecycleScope)
        // Kind 0 is used for suggestions here, and kind 1 is used for the playlist LiveData
        // further down.
        searchViewModel.suggestionsLiveData.observe(this@SearchMusicActivity, SearchLiveDataObserver(this,0))
        // Retry repeats the search with whatever text the field holds now.
        mViewBinding.tvRetry.setOnClick {
            searchViewModel.applySuggestionToSearch(mViewBinding.edtSearch.text.toString())
        }
        searchViewModel.searchResultLiveData.observe(this@SearchMusicActivity, StateObserver(this, loadingController))
        // Tapping a row converts its media metadata to a song and plays it.
        resultAdapter.onItemClick= {_,mediaMetadataCompat ->
            playSong(mediaMetadataCompat.toSong())
        }
        // The row action is never run directly and always goes through runWithPermission.
        resultAdapter.onItemAction={mediaMetadataCompat ->
            runWithPermission(SuggestionSongAction(this,mediaMetadataCompat))
        }
        // The dialog is tagged with the "FROM_SEARCH_ONLINE" source, and its listener receives
        // both this activity and the dialog itself.
        resultAdapter.onItemOptions= { _, _, mediaMetadataCompat ->
            val musicMenu = SongOptionDialog.newInstance(mediaMetadataCompat.toSong(), "FROM_SEARCH_ONLINE")
            musicMenu.listener = SuggestionSongMenuListener(this, musicMenu)
            musicMenu.show(supportFragmentManager, "Option")
        }
        searchViewModel.playlistLiveData.observe(this,SearchLiveDataObserver(this,1))
    }

    /**
     * The binding is built by hand by inflating at_search without a parent and then looking up
     * each child view by id.
     */
    override fun inflateBinding(inflater: LayoutInflater): AtSearchBinding {
        val view = layoutInflater.inflate(R.layout.at_search, null, false)
        // Every view is required; the first missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val actionBar = findRequiredView<ConstraintLayout>(R.id.actionBar)
        val cardSuggestion = findRequiredView<CardView>(R.id.cardSuggestion)
        val edtSearch = findRequiredView<ExtendedEditText>(R.id.edtSearch)
        val frameAds = findRequiredView<FrameLayout>(R.id.frameAds)
        val framePlayer = findRequiredView<FrameLayout>(R.id.framePlayer)
        val framead = findRequiredView<FrameLayout>(R.id.framead)
        val ivBack = findRequiredView<AppCompatImageView>(R.id.ivBack)
        val ivBackground = findRequiredView<AppCompatImageView>(R.id.ivBackground)
        val ivBackgroundForeground = findRequiredView<AppCompatImageView>(R.id.ivBackgroundForeground)
        val ivClear = findRequiredView<SquareHorizontalImageView>(R.id.ivClear)
        val lnError = findRequiredView<LinearLayoutCompat>(R.id.lnError)
        val rcvSearch = findRequiredView<RecyclerView>(R.id.rcvSearch)
        val rcvSuggestion = findRequiredView<RecyclerView>(R.id.rcvSuggestion)
        val tvError = findRequiredView<TextView>(R.id.tvError)
        val tvRetry = findRequiredView<TextView>(R.id.tvRetry)
        // The root is cast to FrameLayout, and the arguments must stay in the order the
        // AtSearchBinding constructor expects.
        return AtSearchBinding(
            view as FrameLayout, actionBar, cardSuggestion, edtSearch, frameAds, framePlayer, framead,
            ivBack, ivBackground, ivBackgroundForeground, ivClear, lnError, rcvSearch, rcvSuggestion,
            tvError, tvRetry
        )
    }

    override fun getBackgroundImage(): AppCompatImageView {
        return mViewBinding.ivBackground
    }

    override fun getOverlayImage(): AppCompatImageView {
        return mViewBinding.ivBackgroundForeground
    }

    /**
     * Returns null when ads are disabled, so no banner container is offered.
     */
    override fun getBannerContainer(): ViewGroup? {
        return if(isAdsEnabled()) mViewBinding.frameAds else null
    }

    override fun getLayoutResId(): Int {
        return R.layout.at_search
    }

    /** The search results (StateObserver kind 6). */
    fun getAdapter(): ListItemHolder = resultAdapter

    /** The suggestions (SearchLiveDataObserver kind 0). */
    fun suggestions(): SuggestionAdapter = suggestionAdapter

    /**
     * Shows the suggestions when [focused] (the search field has focus) and there are some; hides
     * them otherwise.
     */
    fun showSuggestions(focused: Boolean) {
        // The suggestions are shown only if both conditions hold, so a focused field with 0
        // suggestions stays hidden, and so does an unfocused field with 5.
        mViewBinding.searchCard.applyVisibility(focused && suggestionAdapter.itemCount > 0)
    }
}
