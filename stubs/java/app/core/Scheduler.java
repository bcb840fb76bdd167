// Stand-in: the typed scheduler that app.stream.SchedulerSource exposes (RxJava's Scheduler has no
// type parameter); no caller uses a member of it.
package app.core;

public interface Scheduler<T> {
}
