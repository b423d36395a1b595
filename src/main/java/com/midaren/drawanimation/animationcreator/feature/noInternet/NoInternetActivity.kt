package com.midaren.drawanimation.animationcreator.feature.noInternet

import android.widget.Toast
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.utils.ConnectionLiveData
import com.bumptech.glide.d_2
import databinding.NoInternetBinding
import viewbinding.ViewBinding

/**
 * Full-screen block shown while offline. It closes only when a retry finds a connection.
 */
class NoInternetActivity : BaseActivity<NoInternetBinding>() {
    companion object {
        const val defaultValue = 0
    }
    override val setViewBinding: ViewBinding
        get() {
            val inflate = NoInternetBinding.inflate(layoutInflater)
            return inflate
        }

    override fun initView() {
        d_2.a(onBackPressedDispatcher, null, {
            // finishAffinity closes every activity in this task, not only this screen.
            finishAffinity()
        }, 3)
    }

    override fun viewListener() {
        binding.tvRetry.setOnClickListener {
            // Connectivity is checked fresh on each tap. Offline taps keep this screen open and
            // only show the toast.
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
