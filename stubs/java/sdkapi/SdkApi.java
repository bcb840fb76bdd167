// Stand-in: sdkapi.SdkApi, a marker annotation of the tree (the meaning of play-services @KeepForSdk).
package sdkapi;

public @interface SdkApi {}
