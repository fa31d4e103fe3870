/*
 * Fills RebootReceiver's injected notificationUtils field. injectMembers asks the stored Provider
 * for a NotificationUtils on every call and hands it to the static injectNotificationUtils, which
 * assigns the field directly. That field must therefore stay non-private for this assignment to
 * compile.
 */
package com.norvolin.taskassistant.services.receivers;

import com.norvolin.taskassistant.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RebootReceiver_MembersInjector implements MembersInjector<RebootReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public RebootReceiver_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<RebootReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new RebootReceiver_MembersInjector(notificationUtilsProvider);
  }

  @Override
  public void injectMembers(RebootReceiver instance) {
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  public static void injectNotificationUtils(RebootReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
