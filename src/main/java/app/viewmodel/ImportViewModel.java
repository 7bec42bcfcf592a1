/*
 * A ViewModel keeping an ImportDataSource and three observable holders that start with no value;
 * nothing here loads data into them, so callers use the public fields.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.coroutines.ImportDataSource;

public final class ImportViewModel extends ViewModel {

    public final ImportDataSource dataSource;

    public final MutableLiveData items = new MutableLiveData();

    public final MutableLiveData selected = new MutableLiveData();

    public final MutableLiveData pending = new MutableLiveData();

    public ImportViewModel(ImportDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }
}
