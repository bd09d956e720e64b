package app.flag;

/**
 * Posted on the EventBus when an ad click goes over the daily click limit; screens hide their ads.
 */
public final class AdsFlagEvent {
}
