package monitoring

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Crash-report settings for SentryAndroid.init. No DSN is configured on this machine, so Sentry
 * stays disabled and sends nothing.
 */
class SentryOptionsConfig : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = ""
    }
}
