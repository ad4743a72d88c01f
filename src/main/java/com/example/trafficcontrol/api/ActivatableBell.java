/*
 * A bell that can be switched between ringing and silent.
 */
package com.example.trafficcontrol.api;

public interface ActivatableBell {
    void setBellRinging(boolean ringing);
}
