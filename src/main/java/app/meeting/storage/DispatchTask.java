/*
 * Runnable whose first, second and third take their meaning from mode: mode 0 forwards a slot list
 * and a TimeSlotsCallback to MeetingRepository.addSlots, and any other mode adds a SurfaceView's
 * root surface control to a SurfaceSyncGroup from z0_2.b(), stores that group in
 * callbackHandler.r, then runs onComplete.
 */
package app.meeting.storage;

import Q0.z0_2;

import app.ui2.TimeSlotsCallback;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import java.util.ArrayList;

import x1.u_2;
import u1.c_2;
import z2.d_2;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int mode) {

        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // The objects are cast only here, so a mismatch between mode and the stored objects
        // surfaces as a ClassCastException at run time, not at construction.
        switch (this.mode) {
            case 0:


                ((MeetingRepository) this.first).addSlots((ArrayList) second, (TimeSlotsCallback) this.third);
                return;

            default:


                c_2 callbackHandler = (c_2) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                d_2 onComplete = (d_2) this.third;
                callbackHandler.getClass();

                AttachedSurfaceControl surfaceControl = surfaceView.getRootSurfaceControl();
                // With no root surface control nothing runs, onComplete included.
                if (surfaceControl != null) {
                    SurfaceSyncGroup newGroup = z0_2.b();
                    callbackHandler.r = newGroup;
                    x1.a_2.i(newGroup.add(surfaceControl, new I4.a_2(5)));

                    onComplete.run();

                    u_2.d(surfaceControl, d0.a_2.d());
                }


        }

    }
}
