/*
 * Acts as the view model factory that picks a creator from a class-keyed map of providers and asks
 * it for a new view model instance.
 */
package com.norvolin.taskassistant.data;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FactoryViewModel implements ViewModelProvider.Factory {

    // Providers for the different view model types, keyed by class.
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public FactoryViewModel(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> viewModelType) {
        // An exact class match wins. Otherwise the first registered class that is a subtype of the
        // requested type is used. When several match, the map's iteration order decides.
        Provider<? extends ViewModel> creator = creators.get(viewModelType);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry: creators.entrySet()) {
                if (viewModelType.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // A type with no exact or subtype match is rejected here instead of returning null.
            throw new IllegalArgumentException("unknown model class " + viewModelType);
        }
        try {
            return (T) creator.get();
        }
        catch (Exception e) {
            // Any exception from the provider is rethrown unchecked, because create cannot declare
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
