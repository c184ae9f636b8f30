/*
 * Supplies WebBridgePageViewModel instances to a Dagger object graph from seventeen Provider
 * handles, turning them into constructor arguments only when get() is called. The static create
 * method wraps the providers without resolving any of them. The static newInstance method takes
 * dependencies that are already resolved and calls the view model constructor directly, and get()
 * is just newInstance fed from the providers. The fields, the constructor parameters and the
 * argument lists in get(), create and newInstance all follow one positional sequence. Adding,
 * removing or reordering a dependency therefore means changing all five places together.
 */
package co.belvirex.webbridgepages.ui;

import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface;
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepositoryInterface;
import co.belvirex.app.utils.usecases.cart.ApplyDiscountUseCase;
import co.belvirex.app.utils.usecases.cart.RemoveDiscountsUseCase;
import co.belvirex.commondomain.featureflags.FeatureFlagRepositoryInterface;
import co.belvirex.commondomain.global.BelvirexConfigurationInterface;
import co.belvirex.commondomain.interfaces.AddToCartFromCustomBlockUseCaseInterface;
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface;
import co.belvirex.commondomain.interfaces.RemoveCustomBlockCartItemsUseCaseInterface;
import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;
import co.belvirex.commonui.extensions.themes.ThemeV2Colors;
import co.belvirex.utilities.LogHelperInterface;
import co.belvirex.webbridgepages.di.WebBridgePageCacheInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory lets this class stand wherever a Provider of
 * WebBridgePageViewModel is expected. It keeps no view model of its own, so every get() call runs
 * the view model constructor again.
 */
public final class WebBridgePageViewModel_Factory implements Factory<WebBridgePageViewModel> {
  /**
   * Each field holds a provider rather than the dependency itself, so nothing is fetched from the
   * graph when the factory is built. Whether a provider hands back a shared or a new instance is
   * decided by that provider, not here.
   */
  private final Provider<PagesRepositoryInterface> pageRepositoryProvider;

  private final Provider<ResourceRepositoryInterface> resourceRepositoryProvider;

  /**
   * Despite its name, this provider feeds the third newInstance parameter, which is named
   * analytics.
   */
  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  /**
   * Fourth in the sequence, this provider's value becomes the webBridgePageBlocksCache argument of
   * newInstance.
   */
  private final Provider<WebBridgePageCacheInterface> webBridgePageBlocksCacheProvider;

  private final Provider<ProductsDataSourceInterface> productsDataSourceProvider;

  /**
   * The sixth provider feeds the parameter named logger.
   */
  private final Provider<LogHelperInterface> loggerProvider;

  private final Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider;

  /**
   * The add-to-cart, remove-items, apply-discount and remove-discounts use case providers sit
   * eighth through eleventh. Because every argument list is positional, moving one of them means
   * moving it in each list.
   */
  private final Provider<AddToCartFromCustomBlockUseCaseInterface> addToCartFromCustomBlockUseCaseProvider;

  private final Provider<RemoveCustomBlockCartItemsUseCaseInterface> removeCustomBlockCartItemsUseCaseProvider;

  private final Provider<ApplyDiscountUseCase> applyDiscountUseCaseProvider;

  private final Provider<RemoveDiscountsUseCase> removeDiscountsUseCaseProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider;

  private final Provider<FeatureFlagRepositoryInterface> featureFlagRepositoryProvider;

  private final Provider<AppConfigRepositoryInterface> appConfigRepositoryProvider;

  /**
   * ThemeV2Colors is requested through a provider like the repositories, so it is resolved fresh
   * from the graph at each get() call rather than fixed when the factory is built.
   */
  private final Provider<ThemeV2Colors> themeV2ColorsProvider;

  private final Provider<ShopifyStoreRepositoryInterface> shopifyStoreRepositoryProvider;

  /**
   * The constructor only stores the providers. It calls none of them and checks none for null, so
   * a null provider shows up as a NullPointerException on the first get() call.
   */
  public WebBridgePageViewModel_Factory(Provider<PagesRepositoryInterface> pageRepositoryProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<AnalyticsInterface> analyticsHelperProvider,
      Provider<WebBridgePageCacheInterface> webBridgePageBlocksCacheProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<LogHelperInterface> loggerProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<AddToCartFromCustomBlockUseCaseInterface> addToCartFromCustomBlockUseCaseProvider,
      Provider<RemoveCustomBlockCartItemsUseCaseInterface> removeCustomBlockCartItemsUseCaseProvider,
      Provider<ApplyDiscountUseCase> applyDiscountUseCaseProvider,
      Provider<RemoveDiscountsUseCase> removeDiscountsUseCaseProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider,
      Provider<FeatureFlagRepositoryInterface> featureFlagRepositoryProvider,
      Provider<AppConfigRepositoryInterface> appConfigRepositoryProvider,
      Provider<ThemeV2Colors> themeV2ColorsProvider,
      Provider<ShopifyStoreRepositoryInterface> shopifyStoreRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.webBridgePageBlocksCacheProvider = webBridgePageBlocksCacheProvider;
    this.productsDataSourceProvider = productsDataSourceProvider;
    this.loggerProvider = loggerProvider;
    this.belvirexConfigurationProvider = belvirexConfigurationProvider;
    this.addToCartFromCustomBlockUseCaseProvider = addToCartFromCustomBlockUseCaseProvider;
    this.removeCustomBlockCartItemsUseCaseProvider = removeCustomBlockCartItemsUseCaseProvider;
    this.applyDiscountUseCaseProvider = applyDiscountUseCaseProvider;
    this.removeDiscountsUseCaseProvider = removeDiscountsUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.urlFieldSubstitutionUseCaseProvider = urlFieldSubstitutionUseCaseProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.themeV2ColorsProvider = themeV2ColorsProvider;
    this.shopifyStoreRepositoryProvider = shopifyStoreRepositoryProvider;
  }

  @Override
  public WebBridgePageViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order, the
    // page repository first and the Shopify store repository last. That makes seventeen get()
    // calls per view model. If any of them throws, the later providers are never called and no
    // view model is built.
    return newInstance(pageRepositoryProvider.get(), resourceRepositoryProvider.get(), analyticsHelperProvider.get(), webBridgePageBlocksCacheProvider.get(), productsDataSourceProvider.get(), loggerProvider.get(), belvirexConfigurationProvider.get(), addToCartFromCustomBlockUseCaseProvider.get(), removeCustomBlockCartItemsUseCaseProvider.get(), applyDiscountUseCaseProvider.get(), removeDiscountsUseCaseProvider.get(), userRepositoryProvider.get(), urlFieldSubstitutionUseCaseProvider.get(), featureFlagRepositoryProvider.get(), appConfigRepositoryProvider.get(), themeV2ColorsProvider.get(), shopifyStoreRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it returns a new factory over the same seventeen
   * providers and resolves none of them.
   */
  public static WebBridgePageViewModel_Factory create(
      Provider<PagesRepositoryInterface> pageRepositoryProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<AnalyticsInterface> analyticsHelperProvider,
      Provider<WebBridgePageCacheInterface> webBridgePageBlocksCacheProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<LogHelperInterface> loggerProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<AddToCartFromCustomBlockUseCaseInterface> addToCartFromCustomBlockUseCaseProvider,
      Provider<RemoveCustomBlockCartItemsUseCaseInterface> removeCustomBlockCartItemsUseCaseProvider,
      Provider<ApplyDiscountUseCase> applyDiscountUseCaseProvider,
      Provider<RemoveDiscountsUseCase> removeDiscountsUseCaseProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider,
      Provider<FeatureFlagRepositoryInterface> featureFlagRepositoryProvider,
      Provider<AppConfigRepositoryInterface> appConfigRepositoryProvider,
      Provider<ThemeV2Colors> themeV2ColorsProvider,
      Provider<ShopifyStoreRepositoryInterface> shopifyStoreRepositoryProvider) {
    // The argument order here must match the constructor's parameter order, which in turn mirrors
    // the field order.
    return new WebBridgePageViewModel_Factory(pageRepositoryProvider, resourceRepositoryProvider, analyticsHelperProvider, webBridgePageBlocksCacheProvider, productsDataSourceProvider, loggerProvider, belvirexConfigurationProvider, addToCartFromCustomBlockUseCaseProvider, removeCustomBlockCartItemsUseCaseProvider, applyDiscountUseCaseProvider, removeDiscountsUseCaseProvider, userRepositoryProvider, urlFieldSubstitutionUseCaseProvider, featureFlagRepositoryProvider, appConfigRepositoryProvider, themeV2ColorsProvider, shopifyStoreRepositoryProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so code that already holds all seventeen
   * objects can build the view model without a graph. Because get() delegates here, a change to
   * the view model constructor has to be reflected both in this parameter list and in the argument
   * list of get().
   */
  public static WebBridgePageViewModel newInstance(PagesRepositoryInterface pageRepository,
      ResourceRepositoryInterface resourceRepository, AnalyticsInterface analytics,
      WebBridgePageCacheInterface webBridgePageBlocksCache,
      ProductsDataSourceInterface productsDataSource, LogHelperInterface logger,
      BelvirexConfigurationInterface belvirexConfiguration,
      AddToCartFromCustomBlockUseCaseInterface addToCartFromCustomBlockUseCase,
      RemoveCustomBlockCartItemsUseCaseInterface removeCustomBlockCartItemsUseCase,
      ApplyDiscountUseCase applyDiscountUseCase, RemoveDiscountsUseCase removeDiscountsUseCase,
      UserRepositoryInterface userRepository,
      UrlFieldSubstitutionUseCase urlFieldSubstitutionUseCase,
      FeatureFlagRepositoryInterface featureFlagRepository,
      AppConfigRepositoryInterface appConfigRepository, ThemeV2Colors themeV2Colors,
      ShopifyStoreRepositoryInterface shopifyStoreRepository) {
    // Passes the parameters through unchanged and in the same order. The view model receives
    // exactly the objects given, and nothing is wrapped or cached by this factory.
    return new WebBridgePageViewModel(pageRepository, resourceRepository, analytics, webBridgePageBlocksCache, productsDataSource, logger, belvirexConfiguration, addToCartFromCustomBlockUseCase, removeCustomBlockCartItemsUseCase, applyDiscountUseCase, removeDiscountsUseCase, userRepository, urlFieldSubstitutionUseCase, featureFlagRepository, appConfigRepository, themeV2Colors, shopifyStoreRepository);
  }
}
