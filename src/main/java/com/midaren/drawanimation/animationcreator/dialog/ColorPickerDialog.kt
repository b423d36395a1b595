/*
 * Shows a color chooser that joins a free color picker view with a row of fixed template swatches,
 * and returns one ARGB int. The start color is parsed into colorPicked, which seeds the Updater
 * attached to the picker. Swatch taps and picker changes both overwrite colorPicked, and the
 * select button passes its latest value to pickColorCallback.
 */
package com.midaren.drawanimation.animationcreator.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.databinding.DialogColorPickerBinding
import com.midaren.drawanimation.animationcreator.dialog.adapters.ColorAdapter
import com.midaren.drawanimation.animationcreator.model.ColorModel
import app.prefs.LanguagePrefs
import com.slaviboy.colorpicker.components.Base
import com.slaviboy.colorpicker.data.ColorHolder
import com.slaviboy.colorpicker.main.ColorConverter
import com.slaviboy.colorpicker.main.Updater

/**
 * currentColor must parse with toColorInt, which throws IllegalArgumentException on an unparseable
 * string, so construction fails before the dialog is shown.
 */
class ColorPickerDialog(context: Context, val currentColor: String) : Dialog(context) {
    /**
     * While this is null, the select button only dismisses.
     */
    var pickColorCallback: ((Int) -> Unit)? = null
    var listColors: ArrayList<ColorModel> = arrayListOf()
    /**
     * First accessed when assigned to rcvColorTemplate, after initColorPicker has filled
     * listColors.
     */
    val adapter by lazy { ColorAdapter(listColors,context) }
    lateinit var binding: DialogColorPickerBinding
    /**
     * Latest picked color as an ARGB int.
     */
    private var colorPicked = 0

    init {
        binding = DialogColorPickerBinding.inflate(LayoutInflater.from(context))
        colorPicked = currentColor.toColorInt()

        LanguagePrefs.applyLanguage(context)

        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Must run before the selection loop below, because it fills listColors; otherwise no
        // swatch would be marked.
        initColorPicker()
        binding.apply {
            rcvColorTemplate.adapter = adapter
        }
        // Matching compares exact strings, so "#FFEF4444" marks a swatch but "#ffef4444" or
        // "#EF4444" marks none, even though both parse to the same color.
        listColors.forEach {
            it.isSelect = it.color == currentColor
        }
        adapter.notifyDataSetChanged()
        // A swatch tap marks only that swatch and sets colorPicked from its string. It then builds
        // a fresh converter and Updater from the new channels and attaches them, repeating the
        // setup of initColorPicker.
        adapter.itemClick = { color ->
            listColors.forEach { it.isSelect = it.color == color.color }
            adapter.notifyDataSetChanged()
            colorPicked = color.color.toColorInt()
            val converter = ColorConverter(
                Color.red(colorPicked),
                Color.green(colorPicked),
                Color.blue(colorPicked),
                Color.alpha(colorPicked)
            )
            val colorUpdater = Updater(
                converter,
                ColorHolder(),
                arrayListOf(),
                hashMapOf()
            )

            binding.colorpickerView.apply {
                attach(colorUpdater)
            }
            registerUpdateListener(colorUpdater)
        }
        // Sends whatever colorPicked holds now, whether it came from the start color, a swatch or
        // the picker.
        binding.btnSelectColor.setOnClickListener {
            pickColorCallback?.invoke(colorPicked)
            dismiss()
        }
    }

    private fun initColorPicker() {
        val converter = ColorConverter(
            Color.red(colorPicked),
            Color.green(colorPicked),
            Color.blue(colorPicked),
            Color.alpha(colorPicked)
        )
        val colorUpdater = Updater(
            converter,
            ColorHolder(),
            arrayListOf(),
            hashMapOf()
        )

        binding.colorpickerView.apply {
            attach(colorUpdater)
        }
        registerUpdateListener(colorUpdater)
        // Cleared first so the list holds only these fourteen templates.
        listColors.clear()
        listColors.add(ColorModel("#FFEF4444", isSelect = false))
        listColors.add(ColorModel("#FFF97316", isSelect = false))
        listColors.add(ColorModel("#FFFACC15", isSelect = false))
        listColors.add(ColorModel("#FF4ADE80", isSelect = false))
        listColors.add(ColorModel("#FF2DD4BF", isSelect = false))
        listColors.add(ColorModel("#FF3B82F6", isSelect = false))
        listColors.add(ColorModel("#FF6366F1", isSelect = false))
        listColors.add(ColorModel("#FFEC4899", isSelect = false))
        listColors.add(ColorModel("#FFF43F5E", isSelect = false))
        listColors.add(ColorModel("#FFD946EF", isSelect = false))
        listColors.add(ColorModel("#FF8B5CF6", isSelect = false))
        listColors.add(ColorModel("#FF0EA5E9", isSelect = false))
        listColors.add(ColorModel("#FF10B981", isSelect = false))
        listColors.add(ColorModel("#FF84CC16", isSelect = false))
    }

    // Reads the RGBA value fields whenever the picker changes and clears the template selection
    private fun registerUpdateListener(colorUpdater: Updater) {
        colorUpdater.onUpdateListener = object : Updater.OnUpdateListener {
            override fun onTextViewUpdate(textView: TextView) {

            }

            override fun onColorWindowUpdate(colorWindow: Base) {
                val rValue = findViewById<TextView>(R.id.r_value)
                val gValue = findViewById<TextView>(R.id.g_value)
                val bValue = findViewById<TextView>(R.id.b_value)
                val aValue = findViewById<TextView>(R.id.a_value)
                // Each field must hold a plain integer, or toInt throws NumberFormatException.
                val r = rValue.text.toString().toInt()
                val g = gValue.text.toString().toInt()
                val b = bValue.text.toString().toInt()
                // With a = 50, the alpha byte is (50 / 100f * 255).toInt() = 127, and with a = 100
                // it is 255.
                val a = aValue.text.toString().toInt()
                // Alpha field is shown as a percentage
                colorPicked = Color.argb((a / 100f * 255).toInt(), r, g, b)

                // Any picker change clears the swatch marks.
                listColors.forEach { it.isSelect = false }
                adapter.notifyDataSetChanged()
            }

        }
    }
}
