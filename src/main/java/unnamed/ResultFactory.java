package unnamed;

/**
 * Factory for {@link ResponseResult} instances.
 */
public interface ResultFactory {
    /**
     * Creates and returns a {@link ResponseResult}.
     *
     * @param response the {@link ResponseData} to create the result from
     * @return the created {@link ResponseResult}
     */
    ResponseResult create(ResponseData response);
}
