/*
 * Builds NewAccountViewModel instances for dependency injection from a ValidationRepository
 * provider. get resolves the provider and passes the result to newInstance, which calls the
 * constructor. create wraps a provider in a new factory.
 */
package mx.com.caldalor.account.controller;

import javax.inject.Provider;

import mx.com.caldalor.core.data.validation.ValidationRepository;

import dagger.internal.Factory;

public final class NewAccountViewModel_Factory implements Factory<NewAccountViewModel> {
  private final Provider<ValidationRepository> repositoryProvider;

  public NewAccountViewModel_Factory(Provider<ValidationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewAccountViewModel get() {
    // Each call builds a new view model; the repository instance comes from the provider.
    return newInstance(repositoryProvider.get());
  }

  public static NewAccountViewModel_Factory create(
      Provider<ValidationRepository> repositoryProvider) {
    return new NewAccountViewModel_Factory(repositoryProvider);
  }

  public static NewAccountViewModel newInstance(ValidationRepository repository) {
    return new NewAccountViewModel(repository);
  }
}
