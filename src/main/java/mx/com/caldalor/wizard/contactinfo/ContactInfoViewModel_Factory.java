package mx.com.caldalor.wizard.contactinfo;

import P8.a_2;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoRepository;

import y7.b_2;

/**
 * Supplies ContactInfoViewModel with a contact info repository and an updater repository. Neither
 * is read from its provider until get() runs.
 */
public final class ContactInfoViewModel_Factory implements b_2<ContactInfoViewModel> {
  private final a_2<ContactInfoRepository> contactInfoRepositoryProvider;

  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  public ContactInfoViewModel_Factory(
      a_2<ContactInfoRepository> contactInfoRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider) {
    this.contactInfoRepositoryProvider = contactInfoRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
  }

  @Override
  public ContactInfoViewModel get() {
    // Both providers are queried on every call, in constructor order, so each get() returns a
    // fresh ViewModel.
    return newInstance(contactInfoRepositoryProvider.get(), updaterRepositoryProvider.get());
  }

  public static ContactInfoViewModel_Factory create(
      a_2<ContactInfoRepository> contactInfoRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider) {
    return new ContactInfoViewModel_Factory(contactInfoRepositoryProvider, updaterRepositoryProvider);
  }

  public static ContactInfoViewModel newInstance(ContactInfoRepository contactInfoRepository,
      UpdaterRepository updaterRepository) {
    return new ContactInfoViewModel(contactInfoRepository, updaterRepository);
  }
}
