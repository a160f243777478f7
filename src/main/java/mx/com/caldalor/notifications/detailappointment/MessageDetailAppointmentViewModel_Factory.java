package mx.com.caldalor.notifications.detailappointment;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

/**
 * Each get reads LocalData from its provider and returns a new MessageDetailAppointmentViewModel.
 */
public final class MessageDetailAppointmentViewModel_Factory implements b_2<MessageDetailAppointmentViewModel> {
  private final a_2<LocalData> localDataProvider;

  public MessageDetailAppointmentViewModel_Factory(a_2<LocalData> localDataProvider) {
    this.localDataProvider = localDataProvider;
  }

  @Override
  public MessageDetailAppointmentViewModel get() {
    return newInstance(localDataProvider.get());
  }

  public static MessageDetailAppointmentViewModel_Factory create(
      a_2<LocalData> localDataProvider) {
    return new MessageDetailAppointmentViewModel_Factory(localDataProvider);
  }

  /**
   * Builds the view model directly for callers that already hold a LocalData.
   */
  public static MessageDetailAppointmentViewModel newInstance(LocalData localData) {
    return new MessageDetailAppointmentViewModel(localData);
  }
}
