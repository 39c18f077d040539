/*
 * The two outcomes of a feedback submission, compared by identity in SubmitFeedbackTask.
 */
package unnamed;

public enum SubmitResult {
    Success,
    
    Fail;
}
