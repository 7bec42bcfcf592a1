/*
 * Content item that pairs a non-null, replaceable AppLanguage with a one-argument link handler,
 * which is stored through its Function1 type.
 */
package app.ads.state;

import app.nav.AppLanguage;
import app.nav.terms.SettingsPreferenceHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem extends ContentItem {

   public LanguageItem(AppLanguage language, SettingsPreferenceHandler link) {
      Intrinsics.checkNotNullParameter((Object) language, "language");

      this.language = language;
      this.link = link;
   }

   public AppLanguage language;
   public final Function1 link;
}
