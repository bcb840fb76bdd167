package auth;

public interface ProviderConstants {
  @annotations.NonNull
  public static final String PROVIDER_ID = "firebase";
}
