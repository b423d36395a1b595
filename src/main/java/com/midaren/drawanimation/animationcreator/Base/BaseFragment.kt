/*
 * Before anything is inflated, LanguagePrefs.applyLanguage runs on the host activity. Then the
 * subclass builds its ViewBinding, whose root becomes the fragment view. Once that view exists,
 * initView, viewListener and dataObservable run in that fixed order.
 */
package com.midaren.drawanimation.animationcreator.Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.prefs.LanguagePrefs

abstract class BaseFragment<B: ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LanguagePrefs.applyLanguage(requireActivity())
        binding = setViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewListener()
        dataObservable()
    }

    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView()

    abstract fun viewListener()

    abstract fun dataObservable()

}
