/*
 * Supplies the objects that the phone checker's holders need, chosen by kind. Kind 0 builds a new
 * PhoneNumber on each invoke, and any other kind returns the process-wide Section, creating it on
 * first use. The two public constants are the only instances created here, both with arity 0.
 */
package validation;

import app.concurrent.ThreadPools;

import kotlin.jvm.functions.Function0;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import app.phone.Section;
import app.phone.dependencies.MetadataDependencies;
import app.phone.loader.MetadataLoader;
import app.phone.source.MetadataSource;

import collections.ProviderBase;

import java.util.logging.Logger;

public final class ProviderFactory extends ProviderBase implements Function0 {
    public static final ProviderFactory PHONE_UTIL_FACTORY = new ProviderFactory(0, 1);
    public static final ProviderFactory NEW_OBJECT_FACTORY = new ProviderFactory(0, 0);
    public final int kind;

    public ProviderFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 0 takes the default branch, including PHONE_UTIL_FACTORY's kind 1.
        switch(this.kind) {
            case 0:
                return new PhoneNumber();
            default:
                Logger logger = Section.logger;
                Class<Section> lock = Section.class;
                Section instance;
                // lazily creates the shared instance
                synchronized (lock) {
                    // The check and the creation run under the Section class lock, so callers that
                    // arrive together build one instance and later calls only read it.
                    if (Section.instance == null) {
                        MetadataDependencies dependencies = MetadataDependencies.DEFAULT;
                        MetadataLoader metadataLoader = dependencies.metadataLoader;
                        // A missing loader throws IllegalArgumentException and leaves the instance
                        // unset, so the next call tries again.
                        if (metadataLoader == null) {
                            throw new IllegalArgumentException("metadataLoader could not be null.");
                        }
                        MetadataSource source = new MetadataSource(dependencies.metadataParser, metadataLoader, dependencies.fileNameProvider);
                        // Wires the default parser, loader and file-name provider into a
                        // MetadataSource and pairs it with a pool from ThreadPools.
                        Section created = new Section(source, ThreadPools.get());
                        synchronized (lock) {
                            Section.instance = created;
                        }
                    }
                    instance = Section.instance;
                }
                return instance;
        }
    }
}
