package com.weldavik.app.application

import app.colors.ColorsProvider
import org.koin.dsl.module

/** What the shared widgets inject (the theme colours); appModules lists this module. */
val widgetsModule = module {
    single { ColorsProvider(get()) }
}
