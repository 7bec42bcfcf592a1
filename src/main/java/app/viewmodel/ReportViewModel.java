/*
 * A ViewModel keeping one PrintRepository and seventeen observable holders, each created with no
 * value. It has no methods, so callers reach the repository through gateway and read or write the
 * holders directly.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.api2.PrintRepository;

public final class ReportViewModel extends ViewModel {
    /**
     * The only collaborator; nothing in this class calls it.
     */
    public final PrintRepository gateway;
    public final MutableLiveData titleState;
    public final MutableLiveData error;
    public final MutableLiveData success;
    public final MutableLiveData items;
    public final MutableLiveData query;
    public final MutableLiveData page;
    public final MutableLiveData pageCount;
    public final MutableLiveData sortOrder;
    public final MutableLiveData filter;
    public final MutableLiveData selection;
    public final MutableLiveData draft;
    public final MutableLiveData saving;
    public final MutableLiveData deleting;
    public final MutableLiveData uploading;
    public final MutableLiveData progress;
    public final MutableLiveData retryCount;
    public final MutableLiveData message;

    /**
     * Each holder starts without a value: getValue returns null and an observer attached now
     * receives nothing until the first set or post.
     */
    public ReportViewModel(PrintRepository printRepository) {
        gateway = printRepository;
        titleState = new MutableLiveData();
        error = new MutableLiveData();
        success = new MutableLiveData();
        items = new MutableLiveData();
        query = new MutableLiveData();
        page = new MutableLiveData();
        pageCount = new MutableLiveData();
        sortOrder = new MutableLiveData();
        filter = new MutableLiveData();
        selection = new MutableLiveData();
        draft = new MutableLiveData();
        saving = new MutableLiveData();
        deleting = new MutableLiveData();
        uploading = new MutableLiveData();
        progress = new MutableLiveData();
        retryCount = new MutableLiveData();
        message = new MutableLiveData();
    }
}
