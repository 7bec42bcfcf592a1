/*
 * Holds a ShopDataSource and a set of LiveData fields for a shop screen; this class neither reads
 * the source nor writes the fields after construction.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.coroutine2.ShopDataSource;

public final class ServiceViewModel extends ViewModel {
    public final ShopDataSource service;

    public final MutableLiveData items;

    public final MutableLiveData selectedItem;
    public final MutableLiveData errorMessage;
    public final MutableLiveData total;
    public final MutableLiveData status;
    public final MutableLiveData detail;
    public final MutableLiveData selection;
    public final MutableLiveData filter;

    public ServiceViewModel(ShopDataSource service) {
        this.service = service;
        items = new MutableLiveData();
        selectedItem = new MutableLiveData();
        errorMessage = new MutableLiveData();
        total = new MutableLiveData();
        status = new MutableLiveData();
        detail = new MutableLiveData();

        // This field and filter are created with an explicit null, so observers get an initial
        // null; the fields above dispatch nothing until they are first set.
        selection = new MutableLiveData(null);

        filter = new MutableLiveData(null);


    }
}
