// Stand-in for the "Zenvoto" SDK's configuration (not served): the application and its code.
package com.zenvoto.config

import android.app.Application

class ZenvotoConfig private constructor(val application: Application?, val applicationCode: String?) {

    class Builder {
        private var application: Application? = null
        private var applicationCode: String? = null

        fun application(application: Application) = apply { this.application = application }

        fun applicationCode(applicationCode: String) = apply { this.applicationCode = applicationCode }

        fun build() = ZenvotoConfig(application, applicationCode)
    }
}
