/*
 * Supplies values lazily as a Kotlin Function0 for the forgot-password fragment, with the variant
 * choosing what invoke() returns. Variant 0 returns W6.b_2.a applied to the fragment's parent
 * activity. Any other value creates a variant-0 provider and passes it, with the
 * SocialLoginService class, to the object from n0.a(fragment), then wraps the result in qh.a_2.
 */
package app.auth.nav;

import H5.n0;

import app.auth2.SocialLoginService;
import com.weldavik.app.view.login.ForgotPasswordFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ForgotPasswordProvider extends Lambda implements Function0 {
    public final int variant;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordProvider(ForgotPasswordFragment forgotPasswordFragment, int variant) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return W6.b_2.a(this.fragment.getParentActivity());
            default:
                ForgotPasswordFragment forgotPasswordFragment = this.fragment;
                // The nested provider is built anew on each invoke, reusing the same fragment.
                ForgotPasswordProvider forgotPasswordProvider = new ForgotPasswordProvider(forgotPasswordFragment, 0);
                return new qh.a_2(2, Pe.j.z(new Object[]{n0.a(forgotPasswordFragment).a(forgotPasswordProvider, Reflection.getOrCreateKotlinClass(SocialLoginService.class), null)}));
        }
    }
}
