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

    /**
     * Scroll speed, 0 to 100 as on the seek bar.
     */
    fun getSpeed(): Int = sharedPreferences.getInt(keySpeed, DEFAULT_SPEED)

    fun setSpeed(speed: Int) {
        sharedPreferences.edit().putInt(keySpeed, speed).apply()
    }

    /**
     * Stores the pointer position (screen coordinates) for the given orientation.
     */
    fun setPosition(x: Int, y: Int, landscape: Boolean) {
        sharedPreferences.edit()
            .putInt(if (landscape) keyLandscapeX else keyPortraitX, x)
            .putInt(if (landscape) keyLandscapeY else keyPortraitY, y)
            .apply()
    }

    /**
     * Stored portrait position; the screen centre until one is stored.
     */
    val portraitPosition: Pair<Int, Int>
        get() = Pair(
            sharedPreferences.getInt(keyPortraitX, shorterSide / 2),
            sharedPreferences.getInt(keyPortraitY, longerSide / 2)
        )

    /**
     * Stored landscape position; the screen centre until one is stored.
     */
    val landscapePosition: Pair<Int, Int>
        get() = Pair(
            sharedPreferences.getInt(keyLandscapeX, longerSide / 2),
            sharedPreferences.getInt(keyLandscapeY, shorterSide / 2)
        )

    companion object {
        const val DEFAULT_SPEED = 50
    }
}
