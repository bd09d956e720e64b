package app.event;

/**
 * Posted when a theme is saved as the current one. Every open BaseAdActivity then reloads its
 * background on its next onResume.
 */
public final class ThemeChangeEvent {
}
