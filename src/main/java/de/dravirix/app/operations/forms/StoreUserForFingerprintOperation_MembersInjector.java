/*
 * A Dagger MembersInjector that fills the injectable fields of an existing
 * StoreUserForFingerprintOperation from eleven providers held since construction. injectMembers
 * calls get() on each provider once per call and writes the results in a fixed order. The seven
 * fields declared on AbstractOperation go first, through that class's injector helpers. The three
 * on AbstractUserOperation go next, and the class's own biometricManager goes last. Whether each
 * get() returns a new or a shared instance depends on how the provider is bound, not on this
 * class.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.FacebookService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.biometric.BiometricManager;

import javax.inject.Provider;

/**
 * The providers are only stored here; no dependency is resolved until injectMembers runs.
 */
public final class StoreUserForFingerprintOperation_MembersInjector implements MembersInjector<StoreUserForFingerprintOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  /**
   * This is the one provider for a field declared on StoreUserForFingerprintOperation itself; the
   * other ten feed fields inherited from its base classes.
   */
  private final Provider<BiometricManager> biometricManagerProvider;

  /**
   * Stores each provider unchanged; the parameter order must match create and the order in which
   * injectMembers consumes them.
   */
  public StoreUserForFingerprintOperation_MembersInjector(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<FacebookService> facebookServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.facebookServiceProvider = facebookServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.biometricManagerProvider = biometricManagerProvider;
  }

  /**
   * Static factory that takes the same eleven providers in the same order and only delegates to
   * the constructor.
   */
  public static MembersInjector<StoreUserForFingerprintOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<FacebookService> facebookServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    return new StoreUserForFingerprintOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, macroRegistryProvider, styleRegistryProvider, facebookServiceProvider, loginServiceProvider, timerServiceProvider, biometricManagerProvider);
  }

  /**
   * Calls get() on every provider on each call, so injecting two instances asks each provider
   * twice.
   */
  @Override
  public void injectMembers(StoreUserForFingerprintOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    // From here on the fields belong to AbstractUserOperation, which supplies the facebook, login
    // and timer services used by user operations.
    AbstractUserOperation_MembersInjector.injectFacebookService(instance, facebookServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    // Set last, through the static helper below, which writes the package-visible field directly.
    injectBiometricManager(instance, biometricManagerProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectBiometricManager(StoreUserForFingerprintOperation instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }
}
