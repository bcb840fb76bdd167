package app.ui.util;

/**
 * For performing small but heavy weight task
 * @param <T1> The object type for input
 * @param <T2> The object type for result
 */
public abstract class BackgroundTask<T1, T2> implements Runnable {

    /**
     * Input is stored before the worker thread starts so run can read it.
     */
    public T1 input;
    public T2 result;

    public abstract void onPreExecute();

    public abstract T2 doInBackground(T1 input);

    public abstract void onPostExecute(T2 result);

    /**
     * Runs onPreExecute, the work on a new thread, then onPostExecute, all in order; the join
     * blocks the caller until the work ends.
     */
    public final void execute(T1 input)
    {
        this.input = input;
        onPreExecute();

        Thread t = new Thread(this);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // If interrupted, onPostExecute gets null and any result is dropped.
            e.printStackTrace();
            onPostExecute(null);
            return;
        }

        onPostExecute(result);
    }

    @Override
    public void run()
    {
        result = doInBackground(input);
    }
}
