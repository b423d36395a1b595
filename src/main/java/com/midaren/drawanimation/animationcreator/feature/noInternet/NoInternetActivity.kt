/*
 * Shows an offline screen. Try again closes it only when ConnectionLiveData reports the device
 * online, and otherwise shows a short toast. Back calls finishAffinity, which finishes every
 * activity in the task, so the user cannot return to the screen underneath while still offline.
 */
package com.midaren.drawanimation.animationcreator.feature.noInternet

import android.widget.Toast
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.utils.ConnectionLiveData
import androidx.activity.addCallback
import com.midaren.drawanimation.animationcreator.databinding.ActivityNoInternetBinding
import androidx.viewbinding.ViewBinding

class NoInternetActivity : BaseActivity<ActivityNoInternetBinding>() {
    companion object {
        const val defaultValue = 0
    }
    override fun getSetViewBinding(): ViewBinding {
            return ActivityNoInternetBinding.inflate(layoutInflater)
        }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
        }
    }

    override fun viewListener() {
        binding.tvTryAgain.setOnClickListener {
            // A new ConnectionLiveData is built on each tap only to ask isOnline once, so the
            // check reflects the moment of the tap.
            if (ConnectionLiveData(this).isOnline()) {
                finish()
            } else {
                Toast.makeText(this, R.string.text_have_no_internet, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun dataObservable() {

    }
}
