/*
 * Drives a question-by-question flow over a list of ProfileQuestion, where position is the current
 * step and advance and goBack move it one step at a time. selectAnswer marks the chosen option and
 * sub-option on the question at position minus 1, advances unless answeredCount has reached the
 * question count, then passes an ItemSaver to A_2.p with the view model scope. loadQuestions does
 * the same with a PageFilter, and advance does so with an ItemLoader once position equals the
 * question count. The SwitchObserver watches position from construction until onCleared removes
 * it.
 */
package app.item;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import Pe.w_2;

import app.answer.AnswerRepository;
import app.auth.ui.SwitchObserver;
import app.contact.SyncTarget;
import app.lifecycle.observer.SingleUseValue;
import app.profile.question.ProfileQuestion;
import app.profile.question.ProfileQuestionOption;
import app.profile.question.ProfileQuestionSubOption;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import crypto.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

import xg.A_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class QuizViewModel extends ViewModel {
  /**
   * Has no initial value; selectAnswer reads null as 0.
   */
  public final MutableLiveData answeredCount;
  public final MutableLiveData answers;
  public final MutableLiveData feedback;
  public final MutableLiveData finished;
  public final MutableLiveData loading;
  public final MutableLiveData navigation;
  public final SwitchObserver observer;
  public final MutableLiveData position;
  public final AnswerRepository repository;
  public final MutableLiveData restart;
  public final MutableLiveData score;
  public final MutableLiveData selection;
  public final SyncTarget service;
  public final AuthRepository settings;
  public final MutableLiveData status;
  public final MutableLiveData summary;
  public final MutableLiveData timer;
  public final MutableLiveData progress;
  public List questions = w_2.a;

  public QuizViewModel(AnswerRepository answerRepository, SyncTarget syncTarget,
      AuthRepository authRepository) {
    this.repository = answerRepository;
    this.service = syncTarget;
    this.settings = authRepository;
    Boolean bool = Boolean.FALSE;
    this.loading = new MutableLiveData(bool);
    this.answers = new MutableLiveData();
    this.selection = new MutableLiveData();
    this.summary = new MutableLiveData();
    this.status = new MutableLiveData();
    this.timer = new MutableLiveData();
    this.progress = new MutableLiveData();
    this.score = new MutableLiveData();
    this.feedback = new MutableLiveData();
    this.finished = new MutableLiveData();
    this.navigation = new MutableLiveData();
    this.restart = new MutableLiveData();
    // Starts at 0, while selectAnswer reads the question at position minus 1.
    this.position = new MutableLiveData(0);
    this.answeredCount = new MutableLiveData();
    this.observer = new SwitchObserver(22, this);
    // observeForever is not tied to a lifecycle, so the observer stays registered until onCleared
    // removes it.
    this.position.observeForever(this.observer);
  }

  public final void advance() {
    Integer current = (Integer) this.position.getValue();
    // A null position also takes this branch, and setValue then stores null again. Example: with 5
    // questions, position 3 becomes 4, while position 5 starts the ItemLoader instead.
    if (current == null || current.intValue() != ((Collection) this.questions).size()) {
      this.feedback.postValue(new SingleUseValue(Boolean.FALSE));
      MutableLiveData position = this.position;
      Integer value = (Integer) position.getValue();
      position.setValue(value != null ? Integer.valueOf(value.intValue() + 1) : null);
      return;
    }
    A_2.p(ViewModelKt.getViewModelScope(this), null, null, new ItemLoader(this), 3);
  }

  public final void goBack() {
    Integer current = (Integer) this.position.getValue();
    // Stays put on the first question.
    if (current == null || Intrinsics.compare(current.intValue(), 1) != 0) {
      MutableLiveData position = this.position;
      Integer value = (Integer) position.getValue();
      position.setValue(value != null ? Integer.valueOf(value.intValue() - 1) : null);
      // Emitted only when this branch changes the position.
      this.navigation.setValue(Unit.INSTANCE);
    }
  }

  public final void loadQuestions() {
    A_2.p(ViewModelKt.getViewModelScope(this), null, null, new PageFilter(this), 3);
  }

  @Override
  public final void onCleared() {
    this.position.removeObserver(this.observer);
  }

  public final void selectAnswer(int optionId, Integer subOptionId) {
    Object next;
    Integer current = (Integer) this.position.getValue();
    ProfileQuestion profileQuestion = (ProfileQuestion) this.questions.get(
        (current != null ? current : 0) - 1);
    Iterable options = (Iterable) profileQuestion.getOptions();
    Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
    Iterator it = options.iterator();
    while (it.hasNext()) {
      ProfileQuestionOption profileQuestionOption = (ProfileQuestionOption) it.next();
      // Every option is rewritten, so the matching id becomes selected and all others are cleared.
      profileQuestionOption.setSelected(optionId == profileQuestionOption.getId());
      List subOptions = profileQuestionOption.getSubOptions();
      if (subOptions != null) {
        ArrayList subResults = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) subOptions, 10));
        Iterator it2 = ((Iterable) subOptions).iterator();
        while (it2.hasNext()) {
          ProfileQuestionSubOption profileQuestionSubOption = (ProfileQuestionSubOption) it2.next();
          int id = profileQuestionSubOption.getId();
          // A null subOptionId clears every sub-option.
          profileQuestionSubOption.setSelected(subOptionId != null && subOptionId.intValue() == id);
          subResults.add(Unit.INSTANCE);
        }
        next = subResults;
      } else {
        next = null;
      }
      results.add(next);
    }
    Integer answered = (Integer) this.answeredCount.getValue();
    // Example: with 5 questions, answeredCount 4 advances and saves with isLast false, while
    // answeredCount 5 or more stays put and saves with isLast true.
    boolean isLast = (answered != null ? answered : 0)
        >= ((Collection) this.questions).size();
    if (!isLast) {
      advance();
    }
    // Runs after advance, so position has already moved when the saver is handed off.
    A_2.p(ViewModelKt.getViewModelScope(this), null, null, new ItemSaver(isLast, this, profileQuestion, optionId,
        subOptionId), 3);
  }
}
