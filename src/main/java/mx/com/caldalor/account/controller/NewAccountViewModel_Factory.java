package mx.com.caldalor.account.controller;

import P8.a_2;

import mx.com.caldalor.core.data.validation.ValidationRepository;

import y7.b_2;

/**
 * Creates a new NewAccountViewModel from the repository provider on every get(); nothing is
 * cached.
 */
public final class NewAccountViewModel_Factory implements b_2<NewAccountViewModel> {
  private final a_2<ValidationRepository> repositoryProvider;

  public NewAccountViewModel_Factory(a_2<ValidationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewAccountViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewAccountViewModel_Factory create(
      a_2<ValidationRepository> repositoryProvider) {
    return new NewAccountViewModel_Factory(repositoryProvider);
  }

  /**
   * Creates the view model directly from a repository already resolved.
   */
  public static NewAccountViewModel newInstance(ValidationRepository repository) {
    return new NewAccountViewModel(repository);
  }
}
