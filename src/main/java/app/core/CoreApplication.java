package app.core;

import android.app.Application;

/**
 * The application base class BaseApplication extends; it adds nothing to Application.
 */
public class CoreApplication extends Application {
}
