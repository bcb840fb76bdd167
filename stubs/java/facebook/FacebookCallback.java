// Stand-in: the Facebook SDK's FacebookCallback (not served).
package facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
