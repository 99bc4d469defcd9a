package app.settings;

/**
 * The screen that opened the font sheet; FontPickerController keeps it as its settings host.
 * TTSPlayActivity.FontHost is the one implementation.
 */
public interface FontSettingsHost {
}
