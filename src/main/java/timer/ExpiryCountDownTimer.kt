package timer

import android.os.CountDownTimer
import com.eltalin.agent.universe.viewmodel.state.HomeViewModel

/** Counts down to the subscription's expiry: each tick posts the time left, the end posts once more. */
class ExpiryCountDownTimer(private val viewModel: HomeViewModel, millis: Long, interval: Long) :
    CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        viewModel.messageEvent.postValue(
            String.format("%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
        )
    }

    override fun onFinish() {
        viewModel.fromMessageEvent.postValue("")
    }
}
