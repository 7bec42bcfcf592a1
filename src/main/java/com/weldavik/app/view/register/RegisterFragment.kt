/*
 * The register screen, whose behaviour all comes from BaseRegisterFragment bound to this screen's
 * layout.
 */
package com.weldavik.app.view.register

import com.weldavik.app.databinding.FragmentRegisterBinding
import com.weldavik.app.view.register.base.BaseRegisterFragment

class RegisterFragment : BaseRegisterFragment<FragmentRegisterBinding>()
