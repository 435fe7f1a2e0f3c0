/*
 * Fills the injectable fields of a ReloadSectionOperation from six Dagger providers. create stores
 * the providers, and injectMembers asks five of them for fresh values for the fields inherited
 * from AbstractOperation. It wraps the sixth in a Lazy, so the SectionLoader is only created when
 * the operation first uses it. The public static injectLazySectionLoader setter assigns that field
 * directly.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class ReloadSectionOperation_MembersInjector implements MembersInjector<ReloadSectionOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Kept as a provider and never called here; it is only handed to DoubleCheck.lazy.
   */
  private final Provider<SectionLoader> sectionLoaderProvider;

  private ReloadSectionOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider) {
    // Providers are stored unresolved, so each injectMembers call can receive new instances unless
    // a provider itself returns a shared one.
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
  }

  @Override
  public void injectMembers(ReloadSectionOperation instance) {
    // The inherited fields are set through the AbstractOperation injector's setters, in the same
    // order as in the other operation injectors.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls sectionLoaderProvider at most once, on the first get(), and caches
    // the result for later calls on the same Lazy.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
  }

  public static MembersInjector<ReloadSectionOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider) {
    return new ReloadSectionOperation_MembersInjector(
        appContextProvider, 
        busProvider, 
        l10NServiceProvider, 
        stateServiceProvider, 
        nativeViewBuildServiceProvider, 
        sectionLoaderProvider);
  }

  /**
   * Writes the package-visible field as given, with no null check, so a null Lazy would only fail
   * when executeUrl calls get().
   */
  public static void injectLazySectionLoader(ReloadSectionOperation instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }
}
