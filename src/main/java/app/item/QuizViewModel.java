package app.item;

import kotlin.Unit;

import Pe.q_2;
import Pe.w_2;

import app.answer.AnswerRepository;
import app.auth.ui.SwitchObserver;
import app.contact.SyncTarget;
import app.lifecycle.observer.SingleUseValue;
import app.profile.question.ProfileQuestion;
import app.profile.question.ProfileQuestionOption;
import app.profile.question.ProfileQuestionSubOption;

import androidx.lifecycle.I_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;

import crypto.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

import xg.A_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Steps through a list of profile questions one at a time and saves each answer. position is
 * 1-based.
 */
public final class QuizViewModel extends b0_2 {
  public final I_2 answeredCount;
  public final I_2 answers;
  public final I_2 feedback;
  public final I_2 finished;
  public final I_2 loading;
  public final I_2 navigation;
  public final SwitchObserver observer;
  public final I_2 position;
  public final AnswerRepository repository;
  public final I_2 restart;
  public final I_2 score;
  public final I_2 selection;
  public final SyncTarget service;
  public final AuthRepository settings;
  public final I_2 status;
  public final I_2 summary;
  public final I_2 timer;
  public final I_2 progress;
  public List questions = w_2.a;

  public QuizViewModel(AnswerRepository answerRepository, SyncTarget syncTarget,
      AuthRepository authRepository) {
    this.repository = answerRepository;
    this.service = syncTarget;
    this.settings = authRepository;
    Boolean bool = Boolean.FALSE;
    this.loading = new I_2(bool);
    this.answers = new I_2();
    this.selection = new I_2();
    this.summary = new I_2();
    this.status = new I_2();
    this.timer = new I_2();
    this.progress = new I_2();
    this.score = new I_2();
    this.feedback = new I_2();
    this.finished = new I_2();
    this.navigation = new I_2();
    this.restart = new I_2();
    this.position = new I_2(0);
    this.answeredCount = new I_2();
    this.observer = new SwitchObserver(22, this);
    // position is observed from creation on. d passes this same observer to position.j, so both
    // must use this one instance.
    this.position.g(this.observer);
  }

  public final void advance() {
    Integer current = (Integer) this.position.d();
    // Moves forward until position equals the question count. From the last question the loader
    // runs instead. A null position stays null.
    if (current == null || current.intValue() != ((Collection) this.questions).size()) {
      this.feedback.m(new SingleUseValue(Boolean.FALSE));
      I_2 position = this.position;
      Integer value = (Integer) position.d();
      position.l(value != null ? Integer.valueOf(value.intValue() + 1) : null);
      return;
    }
    A_2.p(W_2.i(this), null, null, new ItemLoader(this, null), 3);
  }

  public final void goBack() {
    Integer current = (Integer) this.position.d();
    // Stays put on the first question.
    if (current == null || Intrinsics.compare(current.intValue(), 1) != 0) {
      I_2 position = this.position;
      Integer value = (Integer) position.d();
      position.l(value != null ? Integer.valueOf(value.intValue() - 1) : null);
      // Also runs for a null position, which stays null but still emits a navigation event.
      this.navigation.l(Unit.INSTANCE);
    }
  }

  public final void loadQuestions() {
    A_2.p(W_2.i(this), null, null, new PageFilter(this, null), 3);
  }

  @Override
  public final void d() {
    this.position.j(this.observer);
  }

  public final void selectAnswer(int optionId, Integer subOptionId) {
    Object next;
    Integer current = (Integer) this.position.d();
    // Question n is read at index n - 1, so position must be between 1 and the question count.
    ProfileQuestion profileQuestion = (ProfileQuestion) this.questions.get(
        (current != null ? current : 0) - 1);
    Iterable options = (Iterable) profileQuestion.getOptions();
    Collection results = new ArrayList(q_2.l(options));
    Iterator it = options.iterator();
    while (it.hasNext()) {
      ProfileQuestionOption profileQuestionOption = (ProfileQuestionOption) it.next();
      // Only the options whose id matches are selected. All others are cleared.
      profileQuestionOption.setSelected(optionId == profileQuestionOption.getId());
      List subOptions = profileQuestionOption.getSubOptions();
      if (subOptions != null) {
        ArrayList subResults = new ArrayList(q_2.l((Iterable) subOptions));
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
    Integer answered = (Integer) this.answeredCount.d();
    // A null count is taken as 0. The answer is last once the answered count reaches the question
    // count.
    boolean isLast = (answered != null ? answered : 0)
        >= ((Collection) this.questions).size();
    // Advancing happens before the save is launched. The saver receives isLast either way.
    if (!isLast) {
      advance();
    }
    A_2.p(W_2.i(this), null, null, new ItemSaver(isLast, this, profileQuestion, optionId,
        subOptionId, null), 3);
  }
}
