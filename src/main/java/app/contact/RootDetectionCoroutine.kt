/*
 * Reports to the API whether the device looks rooted. Three checks run in order and stop at the
 * first hit: build tags containing test-keys, any listed superuser or su file existing, and the
 * which command printing a path for su.
 */
package app.contact

import android.os.Build
import app.api.AppApi
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootDetectionCoroutine(
    private val repository: AuthRepository
) {

    suspend fun execute(): Result<AppApi.Response.Success> {
        return repository.appApi.get().updateJailbreak(isJailBroken())

    }

    /**
     * Any positive check returns true at once; the result is false only when all three find
     * nothing.
     */
    private fun isJailBroken(): Boolean {
        // Check for test-keys
        Build.TAGS?.let {
            if (it.contains("test-keys"))
                return true
        }

        // Check for files indicative of root
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/MagiskManager.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )

        paths.forEach {
            if (File(it).exists())
                return true
        }

        // Check for the 'su' binary in the PATH environment variable
        var process: Process? = null
        // A failure to run the command, such as a missing which binary, counts as not rooted.
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inputStream = BufferedReader(InputStreamReader(process.inputStream))
            // One printed line is enough; empty output reads as null and so gives false.
            val line = inputStream.use { it.readLine() }
            line != null
        } catch (e: Exception) {
            // Error while attempting to check for 'su' in PATH
            false
        } finally {
            // The process is destroyed whether or not the read succeeded.
            process?.destroy()
        }
    }
}
