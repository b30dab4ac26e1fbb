/*
 * Contract for adding a completion listener run on an executor, and setting a result.
 */
package tasks;

import com.google.firebase.messaging.l_2;

import java.util.concurrent.Executor;

public interface TaskCompletion {
    void addOnCompleteListener(Executor executor, CompletionListener listener);

    void setResult(l_2 result);

}
