/*
 * Holds the play queue as one shared instance. load reads the now_playing table through the DAO
 * and maps each row to a Song with ListUtils, then publishes the list to songs only when no
 * later-started load has been kept. saveSongs rewrites the table in one transaction and then
 * loads, so songs follows the table. The player side sets mediaMetadataCompat and currentIndex
 * together with setCurrentMedia. currentSong matches that metadata's now-playing id against songs.
 * reload, refresh, refreshQueue and loadMusicSources are all load under other names.
 */
package model

import android.support.v4.media.MediaMetadataCompat
import androidx.room.withTransaction
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import history.HistoryMapper
import util.ListUtils
import java.util.concurrent.atomic.AtomicLong

/**
 * The play queue, shared by the screens and the music service (which knows it as
 * providerMusicSource). [songs] is the now_playing table as last loaded; [youtubeList] is the
 * queue as the player holds it (one metadata per player item, in player order) and
 * [mediaMetadataCompat] the item the player is on.
 */
class MusicSourceRegistry private constructor() {

    /** The now_playing rows, in queue order, as of the last [load]. */
    @Volatile
    var songs: List<Song> = emptyList()
        private set

    /** The player's items; the service replaces an item here when it gets a new link for it. */
    val youtubeList: MutableList<MediaMetadataCompat> = ArrayList()

    /** The player's current item, or null when nothing is loaded. */
    var mediaMetadataCompat: MediaMetadataCompat? = null
        /**
         * Assigned only through setCurrentMedia, always together with currentIndex.
         */
        private set

    /** The index of [mediaMetadataCompat] in [youtubeList]. */
    var currentIndex: Int = 0
        private set

    /** [songs] as metadata, one item per queued song. */
    val mediaItems: List<MediaMetadataCompat>
        get() = songs.map { HistoryMapper.toMetadata(it) }

    /** Where the player's cached links and saved covers are kept. */
    val repository = Repository()

    /**
     * Keeps no state of its own; each read of localDataSource returns the shared AppProvider
     * instance.
     */
    class Repository {
        val localDataSource: AppProvider
            get() = AppProvider.instance
    }

    /** How many loads have started, and the number of the last one whose read was kept. */
    private val loadsStarted = AtomicLong()
    /**
     * Read and written only inside synchronized(this) in load, so the comparison and the update
     * happen as one step.
     */
    private var lastLoadKept = 0L

    /**
     * Reads the queue from the now_playing table. A read is kept only when no load that started
     * later has been kept, so an older read never overwrites a newer one.
     */
    suspend fun load() {
        // The number is taken before the read, so numbers follow the order in which loads started.
        // Example: load 1 starts, then load 2 starts, finishes first and is kept (lastLoadKept 2).
        // When load 1 ends, 1 > 2 is false and its older read is dropped.
        val number = loadsStarted.incrementAndGet()
        val read = AppProvider.instance.getDao().getAllNowPlaying().map { ListUtils.fromNowPlaying(it) }
        synchronized(this) {
            if (number > lastLoadKept) {
                lastLoadKept = number
                songs = read
            }
        }
    }

    /**
     * Same as load; the other aliases below are the same too.
     */
    suspend fun reload() = load()

    suspend fun refresh() = load()

    suspend fun refreshQueue() = load()

    suspend fun loadMusicSources() = load()

    /**
     * Makes [list] the whole queue, in its order. A song keeps its row id when it has one (the
     * first time that id occurs); others get a new row.
     */
    suspend fun saveSongs(list: List<Song>) {
        val provider = AppProvider.instance
        val now = System.currentTimeMillis()
        // Holds the ids already handed to a row, so each id from list goes to at most one row; a
        // later duplicate is not given that id here.
        val usedIds = HashSet<Long>()
        val rows = list.mapIndexed { index, song ->
            ListUtils.toNowPlaying(song).apply {
                // An id of 0 means the song has no row yet.
                if (song.id != 0L && usedIds.add(song.id)) {
                    id = song.id
                }
                // Positions rise with list order. Example: with now = 1000, three songs get
                // positions 1000, 1001 and 1002.
                position = now + index
                timestamp = now
            }
        }
        // The delete and the inserts run in one Room transaction, so a failure part-way rolls back
        // to the old queue.
        provider.withTransaction {
            provider.getDao().deleteAllNowPlaying()
            rows.forEach { provider.getDao().insert(it) }
        }
        // Reloads so that songs reflects what the table now holds.
        load()
    }

    suspend fun addAllNowPlaying(list: List<Song>) = saveSongs(list)

    /** The song the player is on, or null when nothing is loaded. */
    fun currentSong(): Song? {
        // Returns null when the player has no current item.
        val metadata = mediaMetadataCompat ?: return null
        val id = metadata.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID)
        // Prefers the loaded Song with that now-playing id; when no loaded song has it, it builds
        // one from the metadata instead.
        return songs.firstOrNull { it.id == id } ?: HistoryMapper.toSong(metadata)
    }

    /**
     * Does not check that index is metadata's place in youtubeList; the caller keeps the two
     * consistent.
     */
    fun setCurrentMedia(metadata: MediaMetadataCompat?, index: Int) {
        mediaMetadataCompat = metadata
        currentIndex = index
    }

    companion object {
        @JvmField
        val instance = MusicSourceRegistry()
    }
}
