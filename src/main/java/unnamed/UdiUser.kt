package unnamed

/** The user a successful identity-provider sign-in hands to the screen. */
interface UdiUser
