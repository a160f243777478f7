package mx.com.caldalor.core.database.candidate;

import P8.a_2;

import android.content.Context;

import y7.b_2;

/**
 * Each get() takes a fresh Context from the provider and builds a new AccountLocalData. Nothing is
 * cached.
 */
public final class AccountLocalData_Factory implements b_2<AccountLocalData> {
  private final a_2<Context> contextProvider;

  public AccountLocalData_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountLocalData get() {
    return newInstance(contextProvider.get());
  }

  public static AccountLocalData_Factory create(a_2<Context> contextProvider) {
    return new AccountLocalData_Factory(contextProvider);
  }

  public static AccountLocalData newInstance(Context context) {
    return new AccountLocalData(context);
  }
}
