package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import status.RequestStatus

/**
 * RegisterActivity's state shared by its screens: the Facebook id is kept in nameText and the
 * WeChat id in emailText, the member number being verified in mobileText, the verified country
 * code and number for the form, and socialRegister while a social identity is being registered.
 */
class RegisterViewModel : ViewModel() {
    val nameText = MutableLiveData<String?>()
    val emailText = MutableLiveData<String?>()
    val mobileText = MutableLiveData<String?>()
    val countryCodeText = MutableLiveData<String?>()
    val mobileNumberText = MutableLiveData<String?>()
    val detailState = MutableLiveData<RequestStatus>()
    val socialRegister = MutableLiveData(false)
}
