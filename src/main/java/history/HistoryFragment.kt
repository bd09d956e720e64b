/*
 * Shows the recent history through a SongListAdapter bound to the history view model. Rows arrive
 * on the view model's history LiveData, and every onResume launches a load task with that same
 * view model, which is how fresh data reaches the LiveData. The option sheet's listener receives
 * loadHistory as its reload callback, so removing a song refreshes this tab through the same path.
 */
package history

import alarm.SongListAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addsong.online.EventObserver
import app.ads.BaseAdActivity
import app.player.ui.BasePlayerFragment
import app.songoptions.SongOptionDialog
import app.ui.binding.FragmentHistoryBinding
import app.util.CoroutineLauncher
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryActivity
import com.aldano.music.mp3downloader.userinterface.asakmain.history.HistoryFragViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main tab 2: the songs played last, the last first, and a "show more" row that opens the
 * history screen when the list is full. It reloads each time the tab is shown. A tap plays the
 * song, the options icon opens the song option sheet.
 */
class HistoryFragment : BasePlayerFragment<FragmentHistoryBinding>() {
    /**
     * Koin supplies this view model, and getViewModel returns the same instance, so the base
     * player fragment and this tab act on one object.
     */
    private val historyViewModel: HistoryFragViewModel by viewModel()
    val adapter = SongListAdapter()

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentHistoryBinding =
        FragmentHistoryBinding.bind(layoutInflater.inflate(R.layout.fragment_history, viewGroup, false))

    override fun getViewModel(): BasePlayerViewModel = historyViewModel

    override fun getRecyclerView(): RecyclerView = viewBinding.rcvSongs

    override fun setupViews() {
        viewBinding.rcvSongs.layoutManager = LinearLayoutManager(context)
        viewBinding.rcvSongs.adapter = adapter
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again with a new view.
        historyViewModel.history.observe(viewLifecycleOwner, EventObserver(this))
        adapter.onItemClick = { _, song -> historyViewModel.playNewMedia(song) }
        // The cast assumes the host activity is a BaseAdActivity; any other host throws
        // ClassCastException when the options icon is tapped.
        adapter.onOptionClick = { _, _, song ->
            val dialog = SongOptionDialog.newInstance(song, "FROM_HISTORY")
            dialog.listener = HistoryOptionListener(
                requireActivity() as BaseAdActivity<*>, historyViewModel, historyViewModel.repository, dialog
            ) { loadHistory() }
            dialog.show(childFragmentManager, "Option")
        }
        adapter.onShowMoreClick = { _, _ -> startActivity(Intent(requireContext(), HistoryActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also picks up removals made on the history screen that the show-more row
        // opens, once the user comes back.
        loadHistory()
    }

    private fun loadHistory() {
        CoroutineLauncher.launch(LoadAllSongInHistoryContinuation(historyViewModel))
    }
}
