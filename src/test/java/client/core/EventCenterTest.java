package client.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import client.core.model.EventTarget;
import client.core.model.ModelEvent;
import client.core.model.ModelEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventCenterTest {
    static class TestEvent extends ModelEvent {
    }

    static class Recorder implements ModelEventListener {
        final List<ModelEvent> received = new ArrayList<ModelEvent>();

        @Override
        public void onEvent(ModelEvent event) {
            received.add(event);
        }
    }

    @Test
    public void dispatchReachesOnlyTheListenersOfTheTargetChannel() {
        Recorder onChannel = new Recorder();
        Recorder onOther = new Recorder();
        EventBus.getInstance().register("screensaver", onChannel);
        EventBus.getInstance().register("other", onOther);
        try {
            TestEvent event = new TestEvent();
            event.setTo(new EventTarget("screensaver"));
            EventCenter.getInstance().dispatch(event);

            assertEquals(1, onChannel.received.size());
            assertSame(event, onChannel.received.get(0));
            assertEquals(0, onOther.received.size());
        } finally {
            EventBus.getInstance().unregister("screensaver", onChannel);
            EventBus.getInstance().unregister("other", onOther);
        }
    }

    @Test
    public void unregisteredListenerGetsNothing() {
        Recorder listener = new Recorder();
        EventBus.getInstance().register("screensaver", listener);
        EventBus.getInstance().unregister("screensaver", listener);

        TestEvent event = new TestEvent();
        event.setTo(new EventTarget("screensaver"));
        EventCenter.getInstance().dispatch(event);

        assertEquals(0, listener.received.size());
    }
}
