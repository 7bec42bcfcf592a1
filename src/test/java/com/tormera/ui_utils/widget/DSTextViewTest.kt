package com.tormera.ui_utils.widget

import org.robolectric.RuntimeEnvironment
import app.di2.LocaleManager
import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.ResourceProvider
import java.util.Locale

/** A DSTextView shows its string in the app's language and follows a language change. */
@RunWith(RobolectricTestRunner::class)
class DSTextViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var localeManager: LocaleManager

    @Before
    fun setUp() {
        stopKoin()
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(context)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        localeManager = LocaleManager(context)
        startKoin { modules(module { single<ResourceProvider> { localeManager } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun textFollowsTheLanguage() {
        localeManager.setLanguage(Locale.ENGLISH)
        val view = DSTextView(context, Robolectric.buildAttributeSet().build())
        view.setTextResource(view, android.R.string.cancel)
        assertEquals("Cancel", view.text.toString())

        localeManager.setLanguage(Locale.GERMAN)
        assertEquals("Abbrechen", view.text.toString())
    }
}
