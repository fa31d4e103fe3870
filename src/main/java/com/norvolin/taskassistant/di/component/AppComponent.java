package com.norvolin.taskassistant.di.component;

import com.norvolin.taskassistant.HaccpApplication;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
	
	/**
	 * Builder of the app component.
	 */
	interface Builder {
		/**
		 * The application instance must be supplied before build(); AppModule's context and
		 * database bindings depend on it.
		 */
		Builder application(HaccpApplication application);
		/**
		 * Returns a component ready to call inject() on.
		 */
		AppComponent build();
	}
	
	/**
	 * Inject dependencies into the application.
	 * @param application The HACCP application instance.
	 */
	void inject(HaccpApplication application);
	
}
