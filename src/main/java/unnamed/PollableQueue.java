package unnamed;

/**
 * Restates poll from BaseQueue with an Object result and adds nothing else.
 */
public interface PollableQueue extends BaseQueue {
    @Override
    Object poll();
}
