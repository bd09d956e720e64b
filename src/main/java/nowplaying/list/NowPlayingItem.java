package nowplaying.list;

/**
 * An entry of the now-playing list: a queued song, or the recommendation row below the queue.
 */
public interface NowPlayingItem {
}
