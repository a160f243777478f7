/*
 * Dagger factory that builds a new AccountLocalData from the Context its provider returns on each
 * get(). create() wraps a provider in a factory, and newInstance constructs one directly from a
 * given Context.
 */
package mx.com.caldalor.core.database.candidate;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class AccountLocalData_Factory implements Factory<AccountLocalData> {
  private final Provider<Context> contextProvider;

  public AccountLocalData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountLocalData get() {
    return newInstance(contextProvider.get());
  }

  public static AccountLocalData_Factory create(Provider<Context> contextProvider) {
    return new AccountLocalData_Factory(contextProvider);
  }

  public static AccountLocalData newInstance(Context context) {
    return new AccountLocalData(context);
  }
}
