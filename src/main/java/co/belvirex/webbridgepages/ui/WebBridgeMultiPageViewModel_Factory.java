/*
 * Supplies WebBridgeMultiPageViewModel instances to a Dagger object graph from three providers:
 * the pages repository, the configuration and the themes repository. get() resolves each provider
 * and passes the results to newInstance, which calls the view model constructor. create only wraps
 * the providers.
 */
package co.belvirex.webbridgepages.ui;

import co.belvirex.commondomain.global.BelvirexConfigurationInterface;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers instead of instances, so nothing is resolved until get() runs, and each get()
 * constructs a new view model.
 */
public final class WebBridgeMultiPageViewModel_Factory implements Factory<WebBridgeMultiPageViewModel> {
  private final Provider<PagesRepositoryInterface> pageRepositoryProvider;

  private final Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider;

  private final Provider<ThemesRepositoryInterface> themesRepositoryProvider;

  public WebBridgeMultiPageViewModel_Factory(
      Provider<PagesRepositoryInterface> pageRepositoryProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<ThemesRepositoryInterface> themesRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.belvirexConfigurationProvider = belvirexConfigurationProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
  }

  @Override
  public WebBridgeMultiPageViewModel get() {
    // Java evaluates these arguments left to right, so the pages repository provider is asked
    // first. An exception from any provider stops construction before the view model exists.
    return newInstance(pageRepositoryProvider.get(), belvirexConfigurationProvider.get(), themesRepositoryProvider.get());
  }

  public static WebBridgeMultiPageViewModel_Factory create(
      Provider<PagesRepositoryInterface> pageRepositoryProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<ThemesRepositoryInterface> themesRepositoryProvider) {
    return new WebBridgeMultiPageViewModel_Factory(pageRepositoryProvider, belvirexConfigurationProvider, themesRepositoryProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without going through
   * providers.
   */
  public static WebBridgeMultiPageViewModel newInstance(PagesRepositoryInterface pageRepository,
      BelvirexConfigurationInterface belvirexConfiguration,
      ThemesRepositoryInterface themesRepository) {
    return new WebBridgeMultiPageViewModel(pageRepository, belvirexConfiguration, themesRepository);
  }
}
