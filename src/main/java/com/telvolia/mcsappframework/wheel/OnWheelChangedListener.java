/*
 * WheelView calls this with the previous and the new item index, and the two always differ.
 */
package com.telvolia.mcsappframework.wheel;

/**
 * Told each time the wheel's current item changes, by a scroll or by setCurrentItem.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
