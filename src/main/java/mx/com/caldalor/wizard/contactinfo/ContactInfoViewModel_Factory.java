/*
 * Supplies ContactInfoViewModel objects to Dagger from two providers, a contact info repository
 * and an updater repository. get() resolves both and passes them to newInstance, which calls the
 * constructor, so each get() yields a new view model; create() is a static way to build the
 * factory itself.
 */
package mx.com.caldalor.wizard.contactinfo;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoRepository;

import dagger.internal.Factory;

public final class ContactInfoViewModel_Factory implements Factory<ContactInfoViewModel> {
  private final Provider<ContactInfoRepository> contactInfoRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  public ContactInfoViewModel_Factory(
      Provider<ContactInfoRepository> contactInfoRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider) {
    this.contactInfoRepositoryProvider = contactInfoRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
  }

  @Override
  public ContactInfoViewModel get() {
    // Java evaluates arguments left to right, so the contact info provider is always asked before
    // the updater provider.
    return newInstance(contactInfoRepositoryProvider.get(), updaterRepositoryProvider.get());
  }

  public static ContactInfoViewModel_Factory create(
      Provider<ContactInfoRepository> contactInfoRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider) {
    return new ContactInfoViewModel_Factory(contactInfoRepositoryProvider, updaterRepositoryProvider);
  }

  public static ContactInfoViewModel newInstance(ContactInfoRepository contactInfoRepository,
      UpdaterRepository updaterRepository) {
    return new ContactInfoViewModel(contactInfoRepository, updaterRepository);
  }
}
