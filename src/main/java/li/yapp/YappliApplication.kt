/*
 * Application class for the app, built on InjectionApplication.
 */
package li.yapp

import injection.InjectionApplication

class YappliApplication : InjectionApplication()
