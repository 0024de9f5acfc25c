// Stand-in for Forge Mod Loader (Minecraft 1.7.10): calls each registered @SubscribeEvent method
// whose parameter takes the posted event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<Object[]>(); // {target, method}

    /**
     * A target registered twice is called twice per event here; FML's bus ignores a repeated
     * registration.
     */
    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1)
                listeners.add(new Object[] { target, method });
    }

    public void post(Object event)
    {
        for (Object[] listener : listeners)
        {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                method.invoke(listener[0], event);
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
