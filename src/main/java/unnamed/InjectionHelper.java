package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The injection graph that AppComponent.builder() builds: one for the application (with AppModule,
 * ApplicationModule, AwsServicesModule and FeatureModule) and one per activity (plus(), with
 * ActivityProviderModule). A binding comes from a module method returning the type, else from the
 * class's own constructor, whose parameters are resolved the same way. Each object is made once per
 * graph. An activity graph asks the application graph first for what its own module does not give.
 * <p>
 * Members injection runs the app's field injectors for the object's class, then fills every field
 * marked @Inject, and every still-empty field whose type is one of the app's services (a module
 * binding, or an app class built from a constructor with parameters). CoreComponent, AppComponent
 * and AppSubComponent are served by this graph: an inject... method injects its argument's fields,
 * any other method returns its result type, built with its arguments as extra bindings.
 */
public final class InjectionHelper extends AppInjector implements InvocationHandler {
    private static final String[] APP_PACKAGES = {"com.hp.", "com.philips.", "unnamed."};
    /** Classes the graph never builds on its own: screens, views, bindings and the like. */
    private static final String[] NOT_SERVICES = {
            "android.view.View", "android.app.Activity", "androidx.fragment.app.Fragment",
            "android.app.Fragment", "android.app.Dialog", "android.app.Service",
            "android.content.BroadcastReceiver", "androidx.viewbinding.ViewBinding",
            "androidx.databinding.ViewDataBinding", "androidx.recyclerview.widget.RecyclerView$Adapter",
            "androidx.recyclerview.widget.RecyclerView$ViewHolder", "java.lang.Enum",
            "java.lang.Throwable", "unnamed.Event"};

    /**
     * The app's field injectors: each static setter (an object, one dependency) writes the field it
     * names, and members injection of an object of that class runs them all. By name, since a few
     * of them are not in the build yet.
     */
    public static final String[] FIELD_INJECTORS = {"ActivityInjector", "ActivityLauncherInjector", "AppInjector",
            "BabyAppFieldSetters", "ComponentInjector", "ConfigFieldSetter", "DetailBindingSetters",
            "DialogFragmentInjector", "DialogHostSetters", "DiaryFieldSetters", "DiaryPhotoSetters",
            "DownloadReceiverInjector", "ExampleScheduleSetters", "FaceADayInjector", "FieldInjector",
            "RootCheckPresenterInjector", "YearbookBaseFragmentInjector", "FieldInjector4", "FieldSetters", "FieldSetters2", "BaseFilteredFragmentSetters",
            "HistoryFieldSetters", "ImageTaskFieldInjector", "ImageTasksInjector", "InjectionSetters", "Injector",
            "ManualTrackerInjector", "MemberInjectors", "NotificationReceiverInjector", "OnBoardingActivityInjector",
            "PresenterInjector", "ReLoginContainerSetters", "ReLoginFieldInjector", "ReceiverInjector",
            "SurveyManagerInjector", "TeethFragmentInjector", "TimerPresenterInjector", "ViewModelSetters",
            "WhoGraphFragmentInjector", "YearbookFieldInjector", "YearbookFieldSetters", "YearbookInjector"};
    private static List<Method> setters;

    private final InjectionHelper parent;
    private final List<Object> modules = new ArrayList<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Method, Object> provided = new HashMap<>();
    private final Set<Class<?>> resolving = new HashSet<>();
    private Object component;

    InjectionHelper(InjectionHelper parent, Object... modules) {
        this.parent = parent;
        for (Object module : modules) {
            if (module != null) {
                this.modules.add(module);
            }
        }
    }

    /** The component interface served by this graph, bound in it too (a graph can inject itself). */
    private <T> T serve(Class<T> componentType) {
        component = Proxy.newProxyInstance(componentType.getClassLoader(), new Class<?>[]{componentType}, this);
        bindInstance(componentType, component);
        return componentType.cast(component);
    }

    static InjectionHelper create(Object... modules) {
        InjectionHelper graph = new InjectionHelper(null, modules);
        graph.serve(CoreComponent.class);
        graph.bindInstance(AppComponent.class, graph.component);
        return graph;
    }

    /**
     * Fills the fields of an object that the system created (an activity, a receiver, a service)
     * from the application graph, building the graph first if the application has not yet.
     */
    public static void inject(Object target) {
        Context context = target instanceof Context ? ((Context) target).getApplicationContext() : null;
        BabyPlusApp app = context instanceof BabyPlusApp ? (BabyPlusApp) context : BabyPlusApp.getInstance();
        if (app.getInjector() == null) {
            app.initInjector();
        }
        ((InjectionHelper) app.getInjector()).injectMembers(target);
    }

    private void bindInstance(Class<?> type, Object instance) {
        instances.put(type, instance);
    }

    /** The application's services; the state manager and the feature manager it sets itself. */
    @Override
    public void inject(BabyPlusApp app) {
        bindInstance(BabyPlusApp.class, app);
        app.parseClient = get(RxEventing.class, "parseClient");
        app.preferences = get(AppPreferences.class, "preferences");
        app.syncManager = get(BabyPlusAnalytics.class, "syncManager");
        app.sessionManager = get(BabyDatabaseManager.class, "sessionManager");
        app.configWatcher = get(LocaleWatcher.class, "configWatcher");
        app.errorHandler = get(ErrorHandler.class, "errorHandler");
        app.helper = get(EventMonitorGroup.class, "helper");
        app.appUtils = get(ApplicationUtils.class, "appUtils");
        app.cms = get(CMSImpl.class, "cms");
    }

    @Override
    public AppSubComponent plus(ActivityProviderModule module) {
        InjectionHelper child = new InjectionHelper(this, module);
        child.bindInstance(module.getActivity().getClass(), module.getActivity());
        return child.serve(AppSubComponent.class);
    }

    @Override
    public CoreComponent getCoreComponent() {
        return (CoreComponent) component;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return proxy.getClass().getInterfaces()[0].getSimpleName() + " graph";
            }
        }
        if (method.getReturnType() == void.class) {
            // inject(x), injectSeekBar(x)...: fills the fields of each argument.
            for (Object arg : args == null ? new Object[0] : args) {
                injectMembers(arg);
            }
            return null;
        }
        if (method.getReturnType() == ViewModelProvider.Factory.class) {
            return new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // A view model is new for each owner, which clears it: two screens never share one.
                    Class<?> made = screenObjectType(modelClass);
                    try {
                        Object model = made == null ? null : construct(made, InjectionHelper.this);
                        if (model != null) {
                            injectMembers(model, false);
                            return modelClass.cast(model);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return get(modelClass, null);
                }
            };
        }
        if (args == null || args.length == 0) {
            // A screen's presenter that no module gives, or that a module binds to its
            // implementation, is new for each screen and filled from the screen's graph (an
            // unscoped injectable class), so two screens never share one.
            Class<?> made = parent == null ? null : screenObjectType(method.getReturnType());
            if (made != null) {
                Object presenter = newScreenObject(made);
                if (presenter != null) {
                    return presenter;
                }
            }
            return get(method.getReturnType(), method.getName());
        }
        // A factory method: its arguments stand as extra bindings for the object it returns.
        InjectionHelper scope = new InjectionHelper(this);
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null) {
                scope.bindInstance(method.getParameterTypes()[i], args[i]);
            }
        }
        return scope.get(method.getReturnType(), method.getName());
    }

    /** Returns the binding for a type, building it if needed; throws when there is none. */
    public <T> T get(Class<T> type, String hint) {
        Object value = find(type, hint, this);
        if (value == null) {
            throw new IllegalStateException("No binding for " + type.getName() + " (" + hint + ")");
        }
        return type.cast(value);
    }

    /**
     * This graph's own instance or module binding, else the parent's answer, else an instance here
     * of a subtype, else a new object built here. A graph builds an object only from bindings it
     * sees itself, and leaves it to the asking graph (origin) when that graph binds one of the
     * object's parameters on its own: an activity's binding wins over one the application would
     * build.
     */
    private Object find(Class<?> type, String hint, InjectionHelper origin) {
        Object value = instances.get(type);
        if (value != null) {
            return value;
        }
        if (!resolving.add(type)) {
            return null;
        }
        try {
            Method provider = findProvider(type, hint);
            if (provider != null) {
                value = provided.get(provider);
                if (value == null) {
                    Object[] args = resolveAll(provider.getParameterTypes(), this);
                    if (args == null) {
                        return null;
                    }
                    value = provider.invoke(moduleOf(provider), args);
                    // A list adapter holds one screen's rows and selection: each screen gets its own
                    // (an unscoped provider).
                    if (!androidx.recyclerview.widget.RecyclerView.Adapter.class.isAssignableFrom(type)) {
                        provided.put(provider, value);
                    }
                }
                return value;
            }
            if (parent != null) {
                value = parent.find(type, hint, origin);
                if (value != null) {
                    return value;
                }
            }
            for (Map.Entry<Class<?>, Object> entry : instances.entrySet()) {
                if (type != Object.class && type.isAssignableFrom(entry.getKey())) {
                    return entry.getValue();
                }
            }
            value = construct(type, origin);
            if (value != null) {
                bindInstance(type, value);
                injectMembers(value, false);
            }
            return value;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            resolving.remove(type);
        }
    }

    private Object newScreenObject(Class<?> type) {
        try {
            Object value = construct(type, this);
            injectMembers(value);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a graph between the asking one and this one binds the type itself. */
    private boolean boundBelow(Class<?> type, InjectionHelper origin) {
        for (InjectionHelper graph = origin; graph != null && graph != this; graph = graph.parent) {
            if (graph.findProvider(type, null) != null) {
                return true;
            }
            for (Class<?> bound : graph.instances.keySet()) {
                if (type != Object.class && type.isAssignableFrom(bound)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object moduleOf(Method provider) {
        for (Object module : modules) {
            if (provider.getDeclaringClass().isInstance(module)) {
                return module;
            }
        }
        return null;
    }

    /**
     * The module method that returns exactly this type. When several do (bindings told apart by a
     * qualifier), the one whose name holds the name of the field asking for it wins.
     */
    private Method findProvider(Class<?> type, String hint) {
        Method first = null;
        Method implementation = null;
        for (Object module : modules) {
            Method[] methods = module.getClass().getDeclaredMethods();
            Arrays.sort(methods, Comparator.comparing(Method::getName));
            for (Method method : methods) {
                int modifiers = method.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || method.isSynthetic()) {
                    continue;
                }
                if (method.getReturnType() != type) {
                    // An interface the graph cannot build is bound to the module's implementation of it.
                    if (implementation == null && type.isInterface() && type.isAssignableFrom(method.getReturnType())) {
                        implementation = method;
                    }
                    continue;
                }
                if (first == null) {
                    first = method;
                }
                if (hint != null && method.getName().toLowerCase().contains(hint.toLowerCase())) {
                    return method;
                }
            }
        }
        return first != null ? first : implementation;
    }

    /**
     * The class a screen's own presenter of this type is built from: the type itself when no graph
     * binds it, the implementation when a module method only hands on its one parameter of that
     * class (a binding of the interface to it), else none.
     */
    private Class<?> screenObjectType(Class<?> type) {
        if (!isProvided(type)) {
            return type;
        }
        for (InjectionHelper graph = this; graph != null; graph = graph.parent) {
            Method provider = graph.findProvider(type, null);
            if (provider != null) {
                Class<?>[] params = provider.getParameterTypes();
                return params.length == 1 && params[0] != type && type.isAssignableFrom(params[0]) ? params[0] : null;
            }
        }
        return null;
    }

    private boolean isProvided(Class<?> type) {
        for (InjectionHelper graph = this; graph != null; graph = graph.parent) {
            if (graph.instances.containsKey(type) || graph.findProvider(type, null) != null) {
                return true;
            }
        }
        return false;
    }

    private Object[] resolveAll(Class<?>[] types, InjectionHelper origin) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (boundBelow(types[i], origin)) {
                return null;
            }
            args[i] = find(types[i], null, origin);
            if (args[i] == null) {
                return null;
            }
        }
        return args;
    }

    /** Builds an app class through its constructor with the most parameters that all resolve. */
    private Object construct(Class<?> type, InjectionHelper origin) throws ReflectiveOperationException {
        if (!isAppClass(type) || !isService(type) || type.isInterface()
                || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            Field singleton = type.getField("INSTANCE");
            if (Modifier.isStatic(singleton.getModifiers()) && singleton.getType() == type) {
                return singleton.get(null);
            }
        } catch (NoSuchFieldException ignored) {
            // Not a Kotlin object.
        }
        Constructor<?>[] constructors = type.getConstructors();
        Arrays.sort(constructors, (a, b) -> b.getParameterCount() - a.getParameterCount());
        for (Constructor<?> constructor : constructors) {
            if (constructor.isSynthetic() || hasMarker(constructor.getParameterTypes())) {
                continue;
            }
            Object[] args = resolveAll(constructor.getParameterTypes(), origin);
            if (args != null) {
                return constructor.newInstance(args);
            }
        }
        return null;
    }

    /**
     * Fills the target's @Inject fields, and its empty fields of service types (private ones too: a
     * screen's Kotlin property, such as WHOGraphFragment's percentile data, is injected through its
     * setter), in its own class and in its app superclasses.
     */
    public void injectMembers(Object target) {
        injectMembers(target, true);
    }

    /**
     * As injectMembers; an object the graph built itself got its dependencies through its
     * constructor, so its private fields are its own (BabyAudioManager's presenter is set by the
     * sound screen) and are left alone.
     */
    private void injectMembers(Object target, boolean privateFields) {
        if (target == null) {
            return;
        }
        // The app's field injectors first; the fields they leave empty are filled below.
        for (Method setter : fieldSetters()) {
            if (setter.getParameterTypes()[0].isInstance(target)) {
                Object value = find(setter.getParameterTypes()[1], null, this);
                if (value != null) {
                    try {
                        setter.invoke(null, target, value);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        for (Class<?> c = target.getClass(); c != null && isAppClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> type = field.getType();
                if (Modifier.isStatic(modifiers) || field.isSynthetic() || type.isPrimitive()) {
                    continue;
                }
                boolean marked = field.isAnnotationPresent(Inject.class);
                // Like Dagger, which injects no private field of an object it builds: that is the
                // object's own state.
                if (!marked && (Modifier.isFinal(modifiers) || (!privateFields && Modifier.isPrivate(modifiers)) || !isAppClass(type))) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) != null) {
                        continue;
                    }
                    Object value;
                    if (marked && isAppClass(type) && !isService(type) && !type.isInterface()
                            && java.util.Arrays.stream(type.getConstructors()).anyMatch(k -> k.getParameterCount() == 0)) {
                        // An adapter or view that a screen asks for: a new one each time (an unscoped
                        // injectable constructor).
                        value = type.getConstructor().newInstance();
                    } else if (marked) {
                        value = get(type, field.getName());
                    } else if (isProvided(type) || (isService(type) && hasParameterConstructor(type))) {
                        value = find(type, field.getName(), this);
                    } else {
                        continue;
                    }
                    if (value != null) {
                        field.set(target, value);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The static setters of the field injectors that are in the build. */
    public static synchronized List<Method> fieldSetters() {
        if (setters == null) {
            setters = new ArrayList<>();
            for (String name : FIELD_INJECTORS) {
                try {
                    for (Method method : Class.forName("unnamed." + name).getDeclaredMethods()) {
                        if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 2
                                && method.getReturnType() == void.class && !method.isSynthetic()) {
                            method.setAccessible(true);
                            setters.add(method);
                        }
                    }
                } catch (ClassNotFoundException notBuilt) {
                    // Kept out of the build (build/excluded.txt).
                }
            }
        }
        return setters;
    }

    private static boolean hasParameterConstructor(Class<?> type) {
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.getParameterCount() > 0 && !hasMarker(constructor.getParameterTypes())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasMarker(Class<?>[] types) {
        for (Class<?> type : types) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                if (c.getSimpleName().endsWith("ConstructorMarker")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isAppClass(Class<?> type) {
        String name = type.getName();
        for (String prefix : APP_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isService(Class<?> type) {
        if (type.isArray() || type.isEnum()) {
            return false;
        }
        Set<String> names = new HashSet<>();
        collectTypeNames(type, names);
        for (String name : NOT_SERVICES) {
            if (names.contains(name)) {
                return false;
            }
        }
        return true;
    }

    private static void collectTypeNames(Class<?> type, Set<String> names) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            names.add(c.getName());
            for (Class<?> i : c.getInterfaces()) {
                collectTypeNames(i, names);
            }
        }
    }
}
