/*
 * Members injector that puts an OperationRegistry into the package-private field of
 * DefaultEnvironment. create wraps a provider. injectMembers takes one registry from that provider
 * per call and passes it to the static injectOperationRegistry, which callers can also use
 * directly.
 */
package de.dravirix.app.scripting.runtime;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.operations.OperationRegistry;

public final class DefaultEnvironment_MembersInjector implements MembersInjector<DefaultEnvironment> {
    private final Provider<OperationRegistry> operationRegistryProvider;

    private DefaultEnvironment_MembersInjector(Provider<OperationRegistry> operationRegistryProvider) {
        this.operationRegistryProvider = operationRegistryProvider;
    }


    @SuppressWarnings("unused")
    public static MembersInjector<DefaultEnvironment> create(Provider<OperationRegistry> operationRegistryProvider) {
        return new DefaultEnvironment_MembersInjector(operationRegistryProvider);
    }

    @Override
    public void injectMembers(DefaultEnvironment instance) {
        // get() is called again for each injected instance, so whether environments share one
        // registry depends on the provider.
        injectOperationRegistry(instance, operationRegistryProvider.get());
    }

    public static void injectOperationRegistry(DefaultEnvironment instance, OperationRegistry operationRegistry) {
        instance.operationRegistry = operationRegistry;
    }
}
