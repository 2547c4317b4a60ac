// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners run in the order they were added and take no priority, whereas Forge's bus orders them
 * by EventPriority.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Object owner, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(p[0], m, e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException x) {
                    Throwable c = x.getCause();
                    if (c instanceof RuntimeException r) throw r;
                    if (c instanceof Error r) throw r;
                    throw new RuntimeException(c);
                } catch (IllegalAccessException x) {
                    throw new RuntimeException(x);
                }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, listener, (Consumer<Event>) listener));
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, listener, (Consumer<Event>) listener));
    }

    @Override public boolean post(Event event) {
        for (Listener l : listeners) {
            // Once the event is canceled, every remaining listener is skipped; Forge still calls
            // listeners that subscribe with receiveCanceled.
            if (event.isCanceled()) break;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
            } else {
                callUntyped(l, event);
            }
        }
        return event.isCanceled();
    }

    // The event type of a lambda cannot be read: a ClassCastException from its own cast means "not for it".
    private void callUntyped(Listener l, Event event) {
        try {
            l.call.accept(event);
        } catch (ClassCastException x) {
            StackTraceElement[] st = x.getStackTrace();
            String top = st.length == 0 ? "" : st[0].getClassName();
            if (!top.equals(l.owner.getClass().getName()) && !(top.equals(EventBus.class.getName()) && st[0].getMethodName().equals("callUntyped")))
                throw x;
        }
    }
}
