/*
 * Checks that EventBus hands each posted value to every live subscriber, and stops when
 * removeObserver drops one or when a subscriber's lifecycle owner is destroyed; a subscriber with
 * a null owner lasts until it is removed.
 */
package com.dravavel.suite.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import render.Renderer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    @Test
    public void deliversToSubscribersUntilRemovedOrOwnerDestroyed() {
        EventBus bus = new EventBus();
        Renderer owner = new Renderer();
        owner.start();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        EventListener a = first::add;
        EventListener b = second::add;
        bus.subscribe(owner, a);
        bus.subscribe(null, b);

        EventBus.post(bus, "one");
        bus.removeObserver(b);
        EventBus.post(bus, "two");
        // Destroying a's owner, not removing a, is what keeps "three" out of first; b was removed
        // after "one", so second holds only that.
        owner.getLifecycle().setCurrentState(Lifecycle.State.DESTROYED);
        EventBus.post(bus, "three");

        assertEquals(List.of("one", "two"), first);
        assertEquals(List.of("one"), second);
    }
}
