/*
 * Exposes two view ids from R.id under their own names, with values read from the generated
 * resource class.
 */
package unnamed;

import com.hp.babyapp.R;

public abstract class SchedulerIds {
    public static final int markwon_drawables_scheduler = R.id.markwon_drawables_scheduler;
    public static final int markwon_drawables_scheduler_last_text_hashcode = R.id.markwon_drawables_scheduler_last_text_hashcode;
}
