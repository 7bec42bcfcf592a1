/*
 * Declares no members of its own and only extends BaseQuestionCallback; selection fragments hold
 * their callback under this type.
 */
package app.view.questions;

public interface QuestionCallback extends BaseQuestionCallback
{
}
