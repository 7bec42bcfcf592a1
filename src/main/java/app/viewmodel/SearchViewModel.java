/*
 * A ViewModel keeping a SearchRepository, a SearchMapper and three observable holders, all created
 * empty in the constructor.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.mapping.SearchMapper;
import app.search.SearchRepository;

public final class SearchViewModel extends ViewModel {
    public final SearchRepository repository;

    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final MutableLiveData result;

    public SearchViewModel(SearchRepository repository, SearchMapper searchMapper) {
        this.repository = repository;
        this.mapper = searchMapper;
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        this.result = new MutableLiveData();
    }

    /**
     * Declared after the constructor but still final, so the constructor's single assignment is
     * the only one allowed.
     */
    public final SearchMapper mapper;
}
