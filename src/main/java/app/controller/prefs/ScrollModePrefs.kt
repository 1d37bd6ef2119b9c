package app.controller.prefs

import android.content.Context
import android.content.SharedPreferences
import app.overlay.permission.DisplayInfo
import app.res.StringIds

/** Preference keys and display metrics for scroll mode navigation. */
class ScrollModePrefs(
    context: Context,
    val sharedPreferences: SharedPreferences,
    screen: DisplayInfo
) {
    /**
     * Side lengths are kept orientation-independent: for a 1080x2400 screen, longerSide is 2400
     * and shorterSide 1080.
     */
    val longerSide = maxOf(screen.getRealScreenSize().x, screen.getRealScreenSize().y)
    val shorterSide = minOf(screen.getRealScreenSize().x, screen.getRealScreenSize().y)
    /**
     * Keys are resolved from string resources so stored values match the settings entries.
     */
    val keyPortraitX = context.getString(StringIds.key_scroll_mode_portrait_x)
    val keyPortraitY = context.getString(StringIds.key_scroll_mode_portrait_y)
    val keyLandscapeX = context.getString(StringIds.key_scroll_mode_landscape_x)
    val keyLandscapeY = context.getString(StringIds.key_scroll_mode_landscape_y)
    val keySpeed = context.getString(StringIds.key_scroll_mode_speed)
}
