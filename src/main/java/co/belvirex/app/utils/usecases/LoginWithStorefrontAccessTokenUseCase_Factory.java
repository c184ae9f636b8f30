/*
 * Builds LoginWithStorefrontAccessTokenUseCase objects for Dagger from a held provider of the user
 * repository. Each get() call pulls a repository from that provider and hands it to newInstance,
 * which runs the use case constructor. create and the public constructor only wrap the provider.
 */
package co.belvirex.app.utils.usecases;

import co.belvirex.commondomain.interfaces.UserRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithStorefrontAccessTokenUseCase_Factory implements Factory<LoginWithStorefrontAccessTokenUseCase> {
  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  public LoginWithStorefrontAccessTokenUseCase_Factory(
      Provider<UserRepositoryInterface> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginWithStorefrontAccessTokenUseCase get() {
    // The repository is looked up only now, not when the factory is built, and each call
    // constructs a fresh use case around it.
    return newInstance(userRepositoryProvider.get());
  }

  public static LoginWithStorefrontAccessTokenUseCase_Factory create(
      Provider<UserRepositoryInterface> userRepositoryProvider) {
    return new LoginWithStorefrontAccessTokenUseCase_Factory(userRepositoryProvider);
  }

  public static LoginWithStorefrontAccessTokenUseCase newInstance(
      UserRepositoryInterface userRepository) {
    return new LoginWithStorefrontAccessTokenUseCase(userRepository);
  }
}
