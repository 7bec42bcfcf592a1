/*
 * Factory lambda, with a shared static instance, that turns a dependency Scope into a
 * QueueService. invoke treats its first argument as the Scope, ignores the second, and resolves
 * both constructor dependencies from that scope.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.api.ApiClient;
import app.api.ApiService;
import app.di.Scope;
import org.koin.core.qualifier.StringQualifier;
import app.queue.QueueService;
import kotlin.jvm.functions.Function2;

public final class QueueServiceFactory extends Lambda implements Function2 {
    public static final QueueServiceFactory instance = new QueueServiceFactory(2);

    // Builds a QueueService from the queue API service and the shared client.
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        StringQualifier qualifier = new StringQualifier("api.queue");
        // The ApiService is looked up under the "api.queue" qualifier, while the ApiClient is
        // fetched with no qualifier.
        ApiService apiService = (ApiService) scope.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), qualifier);
        ApiClient apiClient = (ApiClient) scope.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null);
        return new QueueService(apiService, apiClient);
    }

    /**
     * Arity 2 matches the two-argument invoke of Function2.
     */
    public QueueServiceFactory(int arity) {
        super(arity);
    }
}
