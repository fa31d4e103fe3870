/*
 * Declares seven injection targets as abstract methods with no body: two activities, four
 * fragments and one broadcast receiver. Each target has a matching BuildersModule_Bind class,
 * which exposes the builder of that target's subcomponent as the AndroidInjector.Factory for its
 * type.
 */
package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.login.LoginActivity;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.main.ui.donemeasurements.DoneMeasurements;
import com.norvolin.taskassistant.main.ui.taskselection.TaskSelection;
import com.norvolin.taskassistant.main.ui.taskselection.TaskSelectionSub;
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargets;
import com.norvolin.taskassistant.services.receivers.RebootReceiver;

public abstract class BuildersModule {

    public abstract LoginActivity bindLoginActivity();

    public abstract MeasurementActivity bindMeasurementActivity();

    public abstract TaskSelection bindTaskSelectionFragment();

    public abstract TaskSelectionSub bindTaskSelectionSubFragment();

    public abstract DoneMeasurements bindDoneMeasurementsFragment();

    public abstract WaitingTargets bindWaitingTargetsFragment();

    public abstract RebootReceiver bindRebootReceiver();

}
