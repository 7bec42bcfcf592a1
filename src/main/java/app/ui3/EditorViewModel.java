/*
 * Editor screen state is kept as a set of LiveData holders, fed by its fragment and by the
 * updateBitmap and reset calls. The constructor merges selectedItem, adjustState, filterState and
 * transformState into combinedState, and selectedBitmap, items and selectedItem into
 * combinedItems. It subscribes the two SwitchingObserver instances to these with observeForever,
 * so previewState and busyState follow the merged values with no lifecycle owner. onCleared must
 * remove those observers. updateBitmap starts a Section coroutine once both the main bitmap and
 * the selected item's image are present.
 */
package app.ui3;

import livedata.LiveDataCombiner;

import model.IndexedBitmap;

import provider.ResourceProvider;

import app.api2.PrintRepository;

import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;

import app.transaction.TransactionPaymentMethod;

import android.graphics.Bitmap;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import function.Mapper;

import coroutines.CoroutineLauncher;

public final class EditorViewModel extends ViewModel {
    public final PrintRepository repository;
    public final ResourceProvider imageLoader;
    public final MutableLiveData selectedBitmap;
    public final MutableLiveData filterState;
    public final MutableLiveData transformState;
    public final MutableLiveData pendingBitmap;
    public final MutableLiveData cropState;
    public final MutableLiveData rotateState;
    public final MutableLiveData flipState;
    public final MutableLiveData selectedItem;
    public final MutableLiveData adjustState;
    public final MutableLiveData progress;
    public final MutableLiveData saveState;
    public final MutableLiveData items;
    public final MutableLiveData updatedItem;
    public final MutableLiveData exportState;
    public final MutableLiveData previewState;
    public final MutableLiveData busyState;
    public final MutableLiveData undoState;
    public final MutableLiveData redoState;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData shareState;
    public final MutableLiveData printState;
    public final MutableLiveData textState;
    public final MutableLiveData stickerState;
    public final MutableLiveData drawState;
    public final SwitchingObserver stateObserver;
    public final MutableLiveData errorFlag;
    public final MutableLiveData doneState;
    public final MutableLiveData cancelFlag;
    public final MutableLiveData resetFlag;
    public final MediatorLiveData combinedState;
    public final MediatorLiveData combinedItems;
    public final SwitchingObserver itemObserver;

    public EditorViewModel(PrintRepository repository, ResourceProvider imageLoader) {
        this.repository = repository;
        this.imageLoader = imageLoader;
        this.selectedBitmap = new MutableLiveData();
        this.filterState = new MutableLiveData();
        this.transformState = new MutableLiveData();
        this.pendingBitmap = new MutableLiveData();
        new MutableLiveData();
        this.cropState = new MutableLiveData();
        this.rotateState = new MutableLiveData();
        this.flipState = new MutableLiveData();
        this.selectedItem = new MutableLiveData();
        this.adjustState = new MutableLiveData();
        this.progress = new MutableLiveData(Float.valueOf(0.0f));
        this.saveState = new MutableLiveData();
        this.items = new MutableLiveData();
        this.updatedItem = new MutableLiveData();
        this.exportState = new MutableLiveData();
        this.previewState = new MutableLiveData();
        this.busyState = new MutableLiveData();
        this.undoState = new MutableLiveData();
        this.redoState = new MutableLiveData();
        this.loadingFlag = new MutableLiveData();
        this.shareState = new MutableLiveData();
        this.printState = new MutableLiveData();
        this.textState = new MutableLiveData();
        this.stickerState = new MutableLiveData();
        this.drawState = new MutableLiveData();
        this.itemObserver = new SwitchingObserver(this, 0);
        this.stateObserver = new SwitchingObserver(this, 1);
        this.errorFlag = new MutableLiveData();
        this.doneState = new MutableLiveData();
        this.cancelFlag = new MutableLiveData();
        this.resetFlag = new MutableLiveData();
        // The SwitchingObserver casts what it receives to Boolean, so the mapper given here must
        // produce a Boolean or null; with kind 0 the result is copied into previewState.
        MediatorLiveData mutex = LiveDataCombiner.combine4(this.selectedItem, this.adjustState, this.filterState, this.transformState, new y_2(23, this));
        mutex.observeForever(this.itemObserver);
        this.combinedState = mutex;
        // Its result goes to stateObserver, kind 1, which unboxes it as a boolean, so this mapper
        // must emit a non-null Boolean that drives busyState.
        MediatorLiveData selectedImage = LiveDataCombiner.combine3(this.selectedBitmap, this.items, this.selectedItem, new Mapper(7));
        selectedImage.observeForever(this.stateObserver);
        this.combinedItems = selectedImage;
    }

    @Override
    public final void onCleared() {
        // observeForever subscriptions are not tied to a lifecycle, so without these removals the
        // merged LiveData would keep calling back into this ViewModel after it is cleared.
        this.combinedState.removeObserver(this.itemObserver);
        this.combinedItems.removeObserver(this.stateObserver);
    }

    /**
     * Index 0 stands for the main image; any other index is matched against item ids. An item
     * whose id is 0 can therefore never be updated by this method.
     */
    public final void updateBitmap(int index, Bitmap bitmap) {
        MutableLiveData selectedBitmap = this.selectedBitmap;
        MutableLiveData selectedItem = this.selectedItem;
        if (index == 0) {
            selectedBitmap.setValue(bitmap);
            TransactionPaymentMethod selectedVal = (TransactionPaymentMethod) selectedItem.getValue();
            // The coroutine starts only if the selected item already has its image, because the
            // main bitmap has just been set.
            if ((selectedVal != null ? selectedVal.image : null) != null) {
                CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), null, null, new Section(this, null), 3);
                return;
            }
            return;
        }
        // With no item list loaded, or when no id matches, the call does nothing.
        List<TransactionPaymentMethod> currentItems = (List) this.items.getValue();
        if (currentItems == null) {
            return;
        }
        Iterator<TransactionPaymentMethod> iterator = currentItems.iterator();
        TransactionPaymentMethod targetItem = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            TransactionPaymentMethod currentItem = iterator.next();
            if (currentItem.getId() == index) {
                targetItem = currentItem;
                break;
            }
        }

        if (targetItem != null) {
            // The item is changed in place, so items keeps the same list and sends no event;
            // updatedItem carries the change instead. For example, updateBitmap(5, b) with ids [3,
            // 5] sets item 5's image and posts IndexedBitmap(5, b).
            targetItem.image = bitmap;
            MutableLiveData updatedItem = this.updatedItem;
            Integer id = index;
            updatedItem.setValue(new IndexedBitmap(id, bitmap));
            TransactionPaymentMethod selectedVal = (TransactionPaymentMethod) selectedItem.getValue();
            if (selectedVal != null && targetItem.getId() == selectedVal.getId()) {
                // Setting the same object again makes selectedItem emit, which refreshes
                // combinedState and combinedItems with the new image.
                selectedItem.setValue(targetItem);
                if (selectedBitmap.getValue() != null) {
                    CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), null, null, new Section(this, null), 3);
                }
            }
        }
    }

    /**
     * With resetAll false, only the editing-tool state is cleared, and the selection, item list
     * and progress stay as they are.
     */
    public final void reset(boolean resetAll) {
        Object obj = Boolean.FALSE;
        if (resetAll) {
            this.selectedItem.setValue(null);
            this.selectedBitmap.setValue(null);
            this.updatedItem.setValue(null);
            List items = (List) this.items.getValue();
            MutableLiveData resetItems = this.items;
            if (items != null) {
                List listCopy = items;
                // Each item's image is cleared in place, and a fresh mutable list is then
                // published so that items emits a new list object holding the same items.
                ArrayList newItemsList = new ArrayList(CollectionSizes.collectionSizeOrDefault(listCopy));
                Iterator it = listCopy.iterator();
                while (it.hasNext()) {
                    TransactionPaymentMethod singleItem = (TransactionPaymentMethod) it.next();
                    singleItem.image = null;
                    newItemsList.add(singleItem);
                }
                resetItems.setValue(CollectionUtils.toMutableList(newItemsList));
            } else {
                resetItems.setValue(null);
            }
            this.progress.setValue(Float.valueOf(0.0f));
        }
        // These tool states are cleared in both modes, and loadingFlag and busyState go back to
        // false rather than null.
        this.filterState.setValue(null);
        this.pendingBitmap.setValue(null);
        MutableLiveData isLoading = this.loadingFlag;
        isLoading.setValue((Boolean) obj);
        this.cropState.setValue(null);
        this.adjustState.setValue(null);
        this.rotateState.setValue(null);
        this.flipState.setValue(null);
        this.undoState.setValue(null);
        this.busyState.setValue((Boolean) obj);
    }
}
