/*
 * Builds CustomBlockActionListenerImpl objects for Dagger from ten held providers covering
 * customer identity, navigation, cart note and attributes, the vault, wishlist and analytics
 * actions, and the three login and logout use cases. The factory stores the providers unchanged
 * and resolves none of them until get() runs. get() then asks every provider for its value and
 * passes the ten results to newInstance, which calls the listener constructor with them in the
 * same order. create is a static route to the constructor, and newInstance lets a caller who
 * already holds all ten dependencies skip the providers entirely. The factory keeps no other state
 * between calls.
 */
package co.belvirex.commondomain.customblock;

import co.belvirex.commondomain.interfaces.AnalyticsActionsInterface;
import co.belvirex.commondomain.interfaces.GenericNavigatorInterface;
import co.belvirex.commondomain.interfaces.LoginWithMultipassUseCaseInterface;
import co.belvirex.commondomain.interfaces.LoginWithStorefrontAccessTokenUseCaseInterface;
import co.belvirex.commondomain.interfaces.LogoutUseCaseInterface;
import co.belvirex.commondomain.interfaces.SetCartAttributesUseCaseInterface;
import co.belvirex.commondomain.interfaces.UpdateCartNoteUseCaseInterface;
import co.belvirex.commondomain.interfaces.WishlistActionsInterface;
import co.belvirex.commondomain.usecases.GetCustomerIdentityUseCase;
import co.belvirex.multiplatform.persistence.VaultManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomBlockActionListenerImpl_Factory implements Factory<CustomBlockActionListenerImpl> {
  /**
   * Providers are held instead of resolved values, so a dependency only has to be obtainable when
   * get() is called, not when this factory is created.
   */
  private final Provider<GetCustomerIdentityUseCase> getCustomerIdentityUseCaseProvider;

  private final Provider<GenericNavigatorInterface> genericNavigatorProvider;

  private final Provider<UpdateCartNoteUseCaseInterface> updateCartNoteUseCaseProvider;

  private final Provider<SetCartAttributesUseCaseInterface> setCartAttributesUseCaseProvider;

  private final Provider<VaultManager> vaultManagerProvider;

  private final Provider<WishlistActionsInterface> wishlistActionImplProvider;

  private final Provider<AnalyticsActionsInterface> analyticsActionImplProvider;

  private final Provider<LoginWithMultipassUseCaseInterface> loginWithMultipassUseCaseProvider;

  private final Provider<LogoutUseCaseInterface> logoutUseCaseProvider;

  private final Provider<LoginWithStorefrontAccessTokenUseCaseInterface> loginWithStorefrontUseCaseProvider;

  /**
   * Each argument is stored as given, with no null checks. A null provider therefore only fails
   * later, with a NullPointerException, when get() calls it.
   */
  public CustomBlockActionListenerImpl_Factory(
      Provider<GetCustomerIdentityUseCase> getCustomerIdentityUseCaseProvider,
      Provider<GenericNavigatorInterface> genericNavigatorProvider,
      Provider<UpdateCartNoteUseCaseInterface> updateCartNoteUseCaseProvider,
      Provider<SetCartAttributesUseCaseInterface> setCartAttributesUseCaseProvider,
      Provider<VaultManager> vaultManagerProvider,
      Provider<WishlistActionsInterface> wishlistActionImplProvider,
      Provider<AnalyticsActionsInterface> analyticsActionImplProvider,
      Provider<LoginWithMultipassUseCaseInterface> loginWithMultipassUseCaseProvider,
      Provider<LogoutUseCaseInterface> logoutUseCaseProvider,
      Provider<LoginWithStorefrontAccessTokenUseCaseInterface> loginWithStorefrontUseCaseProvider) {
    this.getCustomerIdentityUseCaseProvider = getCustomerIdentityUseCaseProvider;
    this.genericNavigatorProvider = genericNavigatorProvider;
    this.updateCartNoteUseCaseProvider = updateCartNoteUseCaseProvider;
    this.setCartAttributesUseCaseProvider = setCartAttributesUseCaseProvider;
    this.vaultManagerProvider = vaultManagerProvider;
    this.wishlistActionImplProvider = wishlistActionImplProvider;
    this.analyticsActionImplProvider = analyticsActionImplProvider;
    this.loginWithMultipassUseCaseProvider = loginWithMultipassUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.loginWithStorefrontUseCaseProvider = loginWithStorefrontUseCaseProvider;
  }

  @Override
  public CustomBlockActionListenerImpl get() {
    // Every call asks all ten providers in parameter order and builds a new listener from the
    // results. If any provider throws, the exception propagates, no listener is created, and the
    // values already fetched for this call are dropped. Whether a provider returns a shared or a
    // new object is up to that provider, so the same object can reach several listeners.
    return newInstance(getCustomerIdentityUseCaseProvider.get(), genericNavigatorProvider.get(), updateCartNoteUseCaseProvider.get(), setCartAttributesUseCaseProvider.get(), vaultManagerProvider.get(), wishlistActionImplProvider.get(), analyticsActionImplProvider.get(), loginWithMultipassUseCaseProvider.get(), logoutUseCaseProvider.get(), loginWithStorefrontUseCaseProvider.get());
  }

  /**
   * Same effect as calling the constructor. The parameter order here must match the constructor's,
   * because the arguments are forwarded by position.
   */
  public static CustomBlockActionListenerImpl_Factory create(
      Provider<GetCustomerIdentityUseCase> getCustomerIdentityUseCaseProvider,
      Provider<GenericNavigatorInterface> genericNavigatorProvider,
      Provider<UpdateCartNoteUseCaseInterface> updateCartNoteUseCaseProvider,
      Provider<SetCartAttributesUseCaseInterface> setCartAttributesUseCaseProvider,
      Provider<VaultManager> vaultManagerProvider,
      Provider<WishlistActionsInterface> wishlistActionImplProvider,
      Provider<AnalyticsActionsInterface> analyticsActionImplProvider,
      Provider<LoginWithMultipassUseCaseInterface> loginWithMultipassUseCaseProvider,
      Provider<LogoutUseCaseInterface> logoutUseCaseProvider,
      Provider<LoginWithStorefrontAccessTokenUseCaseInterface> loginWithStorefrontUseCaseProvider) {
    return new CustomBlockActionListenerImpl_Factory(getCustomerIdentityUseCaseProvider, genericNavigatorProvider, updateCartNoteUseCaseProvider, setCartAttributesUseCaseProvider, vaultManagerProvider, wishlistActionImplProvider, analyticsActionImplProvider, loginWithMultipassUseCaseProvider, logoutUseCaseProvider, loginWithStorefrontUseCaseProvider);
  }

  /**
   * The parameter order must stay aligned with the CustomBlockActionListenerImpl constructor,
   * since the values pass straight through by position. Adding a dependency to the listener means
   * adding it here, in get(), in create, in the constructor and as a field.
   */
  public static CustomBlockActionListenerImpl newInstance(
      GetCustomerIdentityUseCase getCustomerIdentityUseCase,
      GenericNavigatorInterface genericNavigator, UpdateCartNoteUseCaseInterface updateCartNoteUseCase,
      SetCartAttributesUseCaseInterface setCartAttributesUseCase, VaultManager vaultManager,
      WishlistActionsInterface wishlistActionImpl, AnalyticsActionsInterface analyticsActionImpl,
      LoginWithMultipassUseCaseInterface loginWithMultipassUseCase,
      LogoutUseCaseInterface logoutUseCase,
      LoginWithStorefrontAccessTokenUseCaseInterface loginWithStorefrontUseCase) {
    // The new keyword makes this yield a distinct listener on every call. Nothing is cached here.
    return new CustomBlockActionListenerImpl(getCustomerIdentityUseCase, genericNavigator, updateCartNoteUseCase, setCartAttributesUseCase, vaultManager, wishlistActionImpl, analyticsActionImpl, loginWithMultipassUseCase, logoutUseCase, loginWithStorefrontUseCase);
  }
}
