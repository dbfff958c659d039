package com.yash.importantcallinformer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Loads the app's own ITelephony in place of the framework's copy, as on a phone. */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The class is left to the parent loader and not instrumented by the sandbox, so the app's
        // ITelephony is the one that resolves.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.android.internal.telephony.ITelephony")
                .build();
    }
}
