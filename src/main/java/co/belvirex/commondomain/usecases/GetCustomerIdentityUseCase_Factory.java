/*
 * Builds GetCustomerIdentityUseCase objects for Dagger from providers of the user repository and
 * the feature flag repository. get() resolves both providers and passes the results to
 * newInstance, which calls the use case constructor. create and the constructor only store the two
 * providers.
 */
package co.belvirex.commondomain.usecases;

import co.belvirex.commondomain.featureflags.FeatureFlagRepositoryInterface;
import co.belvirex.commondomain.interfaces.UserRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomerIdentityUseCase_Factory implements Factory<GetCustomerIdentityUseCase> {
  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<FeatureFlagRepositoryInterface> featureFlagRepositoryProvider;

  public GetCustomerIdentityUseCase_Factory(Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<FeatureFlagRepositoryInterface> featureFlagRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public GetCustomerIdentityUseCase get() {
    // The user repository provider is asked before the feature flag provider. If the first one
    // throws, the second is never called and no use case is built.
    return newInstance(userRepositoryProvider.get(), featureFlagRepositoryProvider.get());
  }

  public static GetCustomerIdentityUseCase_Factory create(
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<FeatureFlagRepositoryInterface> featureFlagRepositoryProvider) {
    return new GetCustomerIdentityUseCase_Factory(userRepositoryProvider, featureFlagRepositoryProvider);
  }

  /**
   * The arguments are forwarded by position, so their order must match the use case constructor.
   */
  public static GetCustomerIdentityUseCase newInstance(UserRepositoryInterface userRepository,
      FeatureFlagRepositoryInterface featureFlagRepository) {
    return new GetCustomerIdentityUseCase(userRepository, featureFlagRepository);
  }
}
