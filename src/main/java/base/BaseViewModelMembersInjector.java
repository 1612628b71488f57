/*
 * Each method only forwards its argument to the matching setter of the view model. The two calls
 * are independent, so their order does not matter here.
 */
package base;

import app.data.resource.DataRepository;
import app.ui.LocationViewModel;
import repository.ErrorMappingRepository;

/**
 * Sets the fields every ViewModel inherits from {@link LocationViewModel}.
 */
public final class BaseViewModelMembersInjector {
  public static void injectDataRepository(LocationViewModel instance, DataRepository repository) {
    instance.setRepository(repository);
  }

  public static void injectErrorMappingRepository(LocationViewModel instance,
      ErrorMappingRepository errorMappingRepository) {
    instance.setErrorMappingRepository(errorMappingRepository);
  }
}
