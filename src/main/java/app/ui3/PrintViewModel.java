/*
 * Holds print-screen state as LiveData and runs a PrintLoadTask coroutine in viewModelScope, so
 * the task is cancelled when the ViewModel is cleared. The task receives this ViewModel, so it can
 * read repository and write the holders. When load is called with clear set, the cancel and result
 * values are reset first.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.api2.PrintRepository;

import coroutines.CoroutineLauncher;

public final class PrintViewModel extends ViewModel {
    public final PrintRepository repository;
    public final MutableLiveData pageState;
    public final MutableLiveData errorState;
    public final MutableLiveData resultState;
    public final MutableLiveData cancelState;
    public final MutableLiveData retryState;
    public final MutableLiveData closeState;

    public PrintViewModel(PrintRepository repository) {
        this.repository = repository;
        this.pageState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.resultState = new MutableLiveData();
        this.cancelState = new MutableLiveData();
        this.retryState = new MutableLiveData();
        this.closeState = new MutableLiveData();
    }

    public final void load(boolean clear) {
        if (clear) {
            // Both values are cleared before launching, so observers do not act on a previous
            // load's cancel or result while the new task runs.
            this.cancelState.setValue(null);
            this.resultState.setValue(null);
        }
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), null, null, new PrintLoadTask(this, null), 3);
    }
}
