/*
 * Commits the seek bar value only when the user releases it: the controller's speed and the saved
 * preference are updated, and the control fade restarts.
 */
package app.actions

import android.widget.SeekBar

class SpeedSeekBarListener(val scrollView: ScrollModeView) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)  { }
    override fun onStartTrackingTouch(seekBar: SeekBar?)  { }

    override fun onStopTrackingTouch(seekBar: SeekBar?)  {
        if (seekBar != null) {
            with(ScrollModeView.getController(scrollView)) {
                speed = seekBar.progress
                scrollModePreferences.setSpeed(speed)
                ScrollModeView.fadeOutControls(scrollView)
            }
        }
    }

}
