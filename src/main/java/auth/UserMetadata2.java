package auth;

public abstract class UserMetadata2 extends u9.a_2 {
}
