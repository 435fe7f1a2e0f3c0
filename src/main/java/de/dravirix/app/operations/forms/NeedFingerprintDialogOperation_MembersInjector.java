/*
 * Injects a NeedFingerprintDialogOperation through Dagger's MembersInjector interface, covering
 * three layers of fields. Eleven javax.inject providers are kept from construction, through either
 * the constructor or the static create method. Each injectMembers call first sets the common
 * operation base through AbstractOperation_MembersInjector, then the Facebook, login and timer
 * services of the user-operation layer through AbstractUserOperation_MembersInjector, and last the
 * BiometricUtils field declared on the operation itself. Every provider is asked once per call, so
 * nothing is cached between injections.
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
import de.dravirix.app.services.biometric.BiometricUtils;

import javax.inject.Provider;

public final class NeedFingerprintDialogOperation_MembersInjector
    implements MembersInjector<NeedFingerprintDialogOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  /**
   * Feeds the user-operation layer; of its three services execute reads only loginService, while
   * the Facebook and timer services are set but not read there.
   */
  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  /**
   * Supplies the support check that execute runs before any other.
   */
  private final Provider<BiometricUtils> biometricUtilsProvider;

  public NeedFingerprintDialogOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<BiometricUtils> biometricUtilsProvider) {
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
    this.biometricUtilsProvider = biometricUtilsProvider;
  }

  /**
   * Same result as the constructor; the interface return type hides the concrete class from
   * callers.
   */
  public static MembersInjector<NeedFingerprintDialogOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<BiometricUtils> biometricUtilsProvider) {
    return new NeedFingerprintDialogOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        macroRegistryProvider,
        styleRegistryProvider,
        facebookServiceProvider,
        loginServiceProvider,
        timerServiceProvider,
        biometricUtilsProvider);
  }

  @Override
  public void injectMembers(NeedFingerprintDialogOperation instance) {
    // Base fields come first, then the user-layer setters, then the operation's own field; a
    // throwing provider stops the chain and leaves the rest unset.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    // These setters belong to the user-operation layer and fill fields that
    // NeedFingerprintDialogOperation inherits from AbstractUserOperation.
    AbstractUserOperation_MembersInjector.injectFacebookService(
        instance, facebookServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    // Set last, yet execute dereferences biometricUtils first, so a run without this step fails
    // before any other check.
    injectBiometricUtils(instance, biometricUtilsProvider.get());
  }

  /**
   * Static so the field can be assigned without a provider; the argument is stored as given, null
   * included.
   */
  public static void injectBiometricUtils(
      NeedFingerprintDialogOperation instance, BiometricUtils biometricUtils) {
    instance.biometricUtils = biometricUtils;
  }
}
