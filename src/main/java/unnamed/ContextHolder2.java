package unnamed;

/**
 * The type of the last argument of UserDataUtils.deleteUserAndReset, DeleteUserTask and
 * ConsentRevokeListener. Every caller passes null and none reads it, so it declares no members.
 */
public interface ContextHolder2 {
}
