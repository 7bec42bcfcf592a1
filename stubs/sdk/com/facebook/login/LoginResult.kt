// Stand-in for the Facebook SDK's login result (sign-in service, not rebuilt).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)
