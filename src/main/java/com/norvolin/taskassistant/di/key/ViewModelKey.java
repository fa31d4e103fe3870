package com.norvolin.taskassistant.di.key;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps the key class readable by reflection when the map is built.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
	/**
	 * The class used as this method's map key; it must extend ViewModel.
	 */
	Class<? extends ViewModel> value();
}
