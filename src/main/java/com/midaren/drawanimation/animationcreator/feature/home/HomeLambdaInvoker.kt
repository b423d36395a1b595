package com.midaren.drawanimation.animationcreator.feature.home

import G7.a_2
import app.ads.CategoryType
import android.content.Intent

import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.template.TemplateActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import q8.g_2
import q8.i

import s8.d0
import s8.y_2
import s8.z_2

import t8.c_2
import t8.u_2

import u8.n_2

// Runs one of several deferred actions, selected by caseId.
class HomeLambdaInvoker(
    private val caseId: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any {

    /**
     * Each caseId expects a different target/argument type pair. A mismatched pair throws
     * ClassCastException, so call sites must use matching numbers.
     */
    override fun invoke(): Any {
        when (this.caseId) {
            0 -> {
                return HomeFragment.onSeeMoreOpen(
                    this.target as HomeFragment,
                    this.argument as CategoryType
                )
            }

            // A negative request code means startActivityForResult delivers no result back. The
            // intent is passed to aux3 before launch.
            1 -> {
                val count = this.target as TemplateActivity
                val animationModel = this.argument as AnimationModel
                val aux3 = a_2(animationModel, 13)
                val intent = Intent(count, CreateAnimActivity::class.java)
                aux3.invoke(intent)
                count.startActivityForResult(intent, -1, null)
                return Unit
            }

            // The result is sized by the entry count of target's list. Every entry's name is added
            // with false as the second argument.
            2 -> {
                val name = (this.target as z_2).a
                val nSize = name.size
                val suggestionsSubscript: d0 = y_2(
                    this.argument as String,
                    nSize
                )
                for (item in
                    name) suggestionsSubscript.j(item.name, false)
                return suggestionsSubscript
            }

            else -> {
                // Builds a name-to-index map over fruit's d() elements. When superKeyStroke is
                // true, names are lowercased with Locale.ROOT, so the keys do not depend on the
                // device locale.
                val collections = LinkedHashMap<String, Int>()
                val carDoor = (this.argument as c_2)
                val aux4 = carDoor.a.m
                val fruit = this.target as g_2
                val superKeyStroke : Boolean = aux4 && fruit.kind == i.c
                n_2.o(fruit, carDoor)
                val price = fruit.d()
                for (index in 0..<price) {
                    val keys = fruit.f(
                        index
                    )
                    var museum = ArrayList<Any>()
                    for (destination1 in
                        keys as Iterable<*>) {
                        if (destination1 is u_2) {
                            museum.add(destination1)
                        }
                    }
                    // Names are taken only when exactly one u_2 appears in the element's entries.
                    // Elements with zero or several are skipped.
                    val stuff =
                        if (museum.size == 1) museum.get(0) as u_2 else null
                    if (stuff != null) {
                        val names = stuff.names()
                        if (names != null) {
                            for (name1 in names) {
                                val list4 = if (superKeyStroke) name1.lowercase(Locale.ROOT) else name1
                                n_2.f(collections, fruit, list4, index)
                            }
                        }
                    }
                    // The element's own e(index) name is added only in lowercase mode.
                    val cabbage = if (superKeyStroke) {
                        fruit.e(
                            index
                        ).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (cabbage != null) {
                        n_2.f(collections, fruit, cabbage, index)
                    }
                }
                // When nothing was added, the shared emptyMap() is returned instead of the
                // LinkedHashMap.
                return if (collections.isEmpty()) emptyMap<String, Int>() else collections
            }
        }
    }
}
