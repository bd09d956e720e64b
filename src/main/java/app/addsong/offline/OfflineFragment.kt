/*
 * Fragment for the on-device page. initViewModel connects to the activity-scoped view model and
 * gives the playlist id to the page's own view model. setupViews attaches SongListAdapter and
 * turns each row tap into an AddOrRemoveSongCoroutine. observeViewModel sends both the page's
 * results and the activity's song updates to OfflineObserver, which tells them apart by the tag 0
 * or 1.
 */
package app.addsong.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.ui.BaseBindingFragment
import app.ui.binding.FragmentOfflineBinding
import app.ui.songlist.SongListAdapter
import app.util.CoroutineLauncher
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.AddSongToPlaylistViewModel
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Page "on device" of the add-songs screen: the device's songs, each marked when it is already in
 * the playlist (ARG_PLAYLIST_ID); a tap adds the song to the playlist or takes it out. The search
 * query typed in the activity filters the list.
 */
class OfflineFragment : BaseBindingFragment<FragmentOfflineBinding>() {
    val viewModel: OfflineViewModel by viewModel()
    val adapter = SongListAdapter()
    private lateinit var activityViewModel: AddSongToPlaylistViewModel

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentOfflineBinding =
        FragmentOfflineBinding.bind(layoutInflater.inflate(R.layout.fragment_offline, viewGroup, false))

    override fun getRecyclerView(): RecyclerView = viewBinding.rcvSongs

    override fun initViewModel() {
        // Shared with the activity and the online page.
        activityViewModel = ViewModelProvider(requireActivity()).get(AddSongToPlaylistViewModel::class.java)
        // With no arguments, or no ARG_PLAYLIST_ID among them, the view model gets -1.
        viewModel.playlistId = arguments?.getInt(ARG_PLAYLIST_ID, -1) ?: -1
    }

    override fun setupViews() {
        viewBinding.rcvSongs.layoutManager = LinearLayoutManager(context)
        viewBinding.rcvSongs.adapter = adapter
        // The row has already flipped the song's added state.
        adapter.itemListener = { _, _, song -> CoroutineLauncher.launch(AddOrRemoveSongCoroutine(song, viewModel)) }
    }

    override fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner. They stop when the view is destroyed and
        // are not registered twice when the view is recreated.
        viewModel.result.observe(viewLifecycleOwner, OfflineObserver(this, 0))
        activityViewModel.songUpdates.observe(viewLifecycleOwner, OfflineObserver(this, 1))
    }

    override fun onLoadData() {
        // Loaded once; the query filters what is already loaded.
        if (!viewModel.hasLoaded) {
            // LoadOfflineSongsCoroutine runs only while hasLoaded is false. Coming back to the
            // page does not query the device again once that flag is set.
            CoroutineLauncher.launch(LoadOfflineSongsCoroutine(viewModel))
        }
    }

    companion object {
        /**
         * Key of the int playlist id in the fragment's arguments.
         */
        const val ARG_PLAYLIST_ID = "ARG_PLAYLIST_ID"
    }
}
