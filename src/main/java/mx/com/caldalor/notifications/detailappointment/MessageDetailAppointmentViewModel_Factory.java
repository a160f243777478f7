/*
 * Builds MessageDetailAppointmentViewModel instances, asking its provider for a LocalData on each
 * get call and passing it to the constructor through newInstance.
 */
package mx.com.caldalor.notifications.detailappointment;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

public final class MessageDetailAppointmentViewModel_Factory implements Factory<MessageDetailAppointmentViewModel> {
  private final Provider<LocalData> localDataProvider;

  public MessageDetailAppointmentViewModel_Factory(Provider<LocalData> localDataProvider) {
    this.localDataProvider = localDataProvider;
  }

  @Override
  public MessageDetailAppointmentViewModel get() {
    // The provider is asked on every call, so whether instances share one LocalData depends on the
    // provider itself.
    return newInstance(localDataProvider.get());
  }

  public static MessageDetailAppointmentViewModel_Factory create(
      Provider<LocalData> localDataProvider) {
    return new MessageDetailAppointmentViewModel_Factory(localDataProvider);
  }

  public static MessageDetailAppointmentViewModel newInstance(LocalData localData) {
    return new MessageDetailAppointmentViewModel(localData);
  }
}
