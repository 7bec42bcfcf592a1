// Stand-in for the Alipay SDK's EnvUtils (no registry serves the Alipay SDK): it only keeps the chosen environment.
package com.alipay.sdk.app

object EnvUtils {
    enum class EnvEnum { ONLINE, SANDBOX }

    @JvmStatic
    var env: EnvEnum = EnvEnum.ONLINE
        private set

    @JvmStatic
    fun setEnv(env: EnvEnum) {
        this.env = env
    }
}
