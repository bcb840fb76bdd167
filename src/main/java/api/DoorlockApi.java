/*
 * Declares the Retrofit service interface for a door-lock backend's versioned REST API. It covers
 * door locks, bridges and the commands relayed through them, PIN slots, users, groups, family and
 * guest invitations, guest devices, app configuration and account migration. Retrofit builds the
 * implementation from the annotations: each method maps to one HTTP verb and a relative path,
 * fills each {placeholder} from a @Path argument, appends @Query arguments, serializes @Body
 * objects with the configured converter, and adds @Header values per call. Every method returns an
 * unstarted Call<ResponseBody>, so the caller chooses execute or enqueue and parses the raw body
 * itself. Every method takes an API key header. Most also take either an access token or, on the
 * guest endpoints, an app uid header.
 */
package api;

import app.model.AllowedFlag;
import app.model.DoorLockGuestCreateRequest;
import app.model.DoorLockGuestRequest;
import app.model.DoorLockResponses;
import app.model.GuestSchedule;
import app.model.GuestScheduleRequest;

import app.doorlock2.DeviceNameRequest;
import app.doorlock2.DeviceInfo;
import app.doorlock2.PinSlotConfig;
import app.doorlock2.DoorLockUidRequest;

import app.doorlock.api.AccountEmailRequest;
import app.doorlock.api.GroupUpdateRequest;

import app.message.AddDoorLockMessages;
import app.message.DoorLockMessages;
import app.message.NamedMessages;

import app.user.ManualUsers;
import app.user.PasswordChangeRequest;
import app.user.ThirdPartyUsers;
import app.user.UserCreation;
import app.user.UserUpdate;

import app.migration.MigGoogleUserRequest;
import app.migration.MigUserRequest;

import app.config.AppConfig;

import app.slot.SlotUpdateRequest;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.bridge.DoorlockBridgeLinkRequest;
import app.bridge.DoorlockEventRequest;
import app.bridge.GetPasscodeCommand;
import app.bridge.GuestEventRequest;
import app.bridge.OneTimePasscodeCommand;
import app.bridge.RemovePasscodeCommand;
import app.bridge.SetPasscodeCommand;
import app.bridge.SetPasscodeOldCommand;
import app.bridge.SmartFeatureFeedback;
import app.bridge.UnlockCommand;

import retrofit2.Call;

import app.system.HubInterestRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DoorlockApi {
    /**
     * The MAC goes out as a URL-encoded "mac" query parameter. If mac is null, Retrofit leaves the
     * parameter out rather than failing.
     */
    @GET("v1/doorlocks/legacy/reginfo1")
    Call<ResponseBody> getLegacyRegInfo1(@Query("mac") String mac,
                                         @Header("EvsaTo-Access-Token") String accessToken,
                                         @Header("EvsaTo-Api-Key") String apiKey);

    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/lock")
    Call<ResponseBody> sendLockCommand(@Path("doorLockUid") String doorLockUid,
                                       @Header("EvsaTo-Access-Token") String accessToken,
                                       @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The request object is serialized by the converter factory registered on the Retrofit
     * instance. The static header declares JSON, so that converter has to emit JSON for the two to
     * agree.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks")
    Call<ResponseBody> createDoorlock(@Body DoorLockMessages.DoorLockInfoRequest doorLockInfoRequest,
                                      @Header("EvsaTo-Access-Token") String accessToken,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * One of several lock commands relayed through a bridge. They share the prefix
     * v1/doorlocks/id/{doorLockUid}/bridges/commands/ and differ only in the final segment and the
     * body type. This one and sendSetPasscodeCommand carry different command classes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/set-passcode-old")
    Call<ResponseBody> sendSetPasscodeOldCommand(@Path("doorLockUid") String doorLockUid,
                                                 @Body SetPasscodeOldCommand setPasscodeOldCommand,
                                                 @Header("EvsaTo-Access-Token") String accessToken,
                                                 @Header("EvsaTo-Api-Key") String apiKey);

    @HTTP(method = "DELETE", path = "v1/doorlocks/id/{doorlockUid}/users/id/{targetUserUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteDoorlockUser(@Path("doorlockUid") String doorlockUid,
                                          @Path("targetUserUid") String targetUserUid,
                                          @Header("EvsaTo-Access-Token") String accessToken,
                                          @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Bridge-scoped commands use the singular segment "command" under v1/bridges/id/{bridgeUid}/.
     * Lock-scoped ones use "bridges/commands" under the door lock. Each path must be kept exactly
     * as written. The POST has no body parameter, so an empty body is sent.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/bridges/id/{bridgeUid}/command/device-info")
    Call<ResponseBody> requestBridgeDeviceInfo(@Path("bridgeUid") String bridgeUid,
                                               @Header("EvsaTo-Access-Token") String accessToken,
                                               @Header("EvsaTo-Api-Key") String apiKey);

    @Headers({"Content-Type:application/json"})
    @PUT("v1/groups/id/{groupUId}")
    Call<ResponseBody> updateGroup(@Path("groupUId") String groupUid,
                                   @Body NamedMessages.NameRequest nameRequest,
                                   @Header("EvsaTo-Access-Token") String accessToken,
                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Sends only the API key, with no access token header. The body is serialized by the converter
     * even though no Content-Type header is declared here.
     */
    @POST("v1/users/auth/email")
    Call<ResponseBody> authenticateByEmail(@Body AccountEmailRequest accountEmailRequest,
                                           @Header("EvsaTo-Api-Key") String apiKey);

    @GET("v1/doorlocks/id/{doorlockUid}/users")
    Call<ResponseBody> getDoorlockUsers(@Path("doorlockUid") String doorlockUid,
                                        @Header("EvsaTo-Access-Token") String accessToken,
                                        @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Fetches keyset1 for an owned lock. keyset2 further down adds app and door random values and
     * a timestamp as query parameters.
     */
    @GET("v1/doorlocks/id/{doorlockUid}/keyset1")
    Call<ResponseBody> getDoorlockKeyset1(@Path("doorlockUid") String doorlockUid,
                                          @Header("EvsaTo-Access-Token") String accessToken,
                                          @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Targets the whole slots collection of a lock. deleteSlot below targets one slot through an
     * extra "/id/{slotId}" segment.
     */
    @HTTP(method = "DELETE", path = "v1/doorlocks/id/{doorlockUid}/slots")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteSlots(@Path("doorlockUid") String doorlockUid,
                                   @Header("EvsaTo-Access-Token") String accessToken,
                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The guest form of keyset1 identifies the lock by a temporary id. It authorizes with the
     * "ginvcd" invitation-code query instead of an access token, and a null code omits the
     * parameter.
     */
    @GET("v1/guests/doorlocks/tmpid/{tmpDoorlockUid}/keyset1")
    Call<ResponseBody> getGuestDoorlockKeyset1(@Path("tmpDoorlockUid") String tmpDoorlockUid,
                                               @Query("ginvcd") String guestInvitationCode,
                                               @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Shares its POST path with createGuestInvitationRecord. The two differ only in the body
     * class, so the server tells them apart solely by the JSON fields each class serializes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/invitations/guest")
    Call<ResponseBody> createGuestInvitation(@Body DoorLockGuestRequest doorLockGuestRequest,
                                             @Header("EvsaTo-Access-Token") String accessToken,
                                             @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A plain GET. The lock uid is URL-encoded into the path, so characters such as "/" in it
     * cannot create extra segments.
     */
    @GET("v1/doorlocks/id/{doorlockUid}/otp")
    Call<ResponseBody> getDoorlockOtp(@Path("doorlockUid") String doorlockUid,
                                      @Header("EvsaTo-Access-Token") String accessToken,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The body class is the nested DoorLockResponses.DoorLockUidRequest. linkDoorlockToBridge uses
     * the top-level DoorLockUidRequest from another package, so the two are separate types despite
     * the shared simple name.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/invitations/family")
    Call<ResponseBody> createFamilyInvitation(@Body DoorLockResponses.DoorLockUidRequest doorLockUidRequest,
                                              @Header("EvsaTo-Access-Token") String accessToken,
                                              @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Guest invitations are deleted by code under the segment "invitationcode". Family invitations
     * use "code" instead, in deleteFamilyInvitationByCode.
     */
    @HTTP(method = "DELETE", path = "v1/doorlocks/invitations/guest/invitationcode/{invitationCode}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteGuestInvitationByCode(@Path("invitationCode") String invitationCode,
                                                   @Header("EvsaTo-Access-Token") String accessToken,
                                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Links from the bridge side with a POST that carries the lock uid in the body.
     * linkBridgeToDoorlock does the reverse with a PUT keyed by the lock uid.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/bridges/id/{bridgeUid}/doorlocks/link")
    Call<ResponseBody> linkDoorlockToBridge(@Path("bridgeUid") String bridgeUid,
                                            @Body DoorLockUidRequest doorLockUidRequest,
                                            @Header("EvsaTo-Access-Token") String accessToken,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A PUT with no body parameter, so an empty body is sent. The only input is the lock uid in
     * the path.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v1/doorlocks/id/{doorLockUid}/bridges/unlink")
    Call<ResponseBody> unlinkBridge(@Path("doorLockUid") String doorLockUid,
                                    @Header("EvsaTo-Access-Token") String accessToken,
                                    @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The guest events call authenticates with the API key plus the EvsaTo-App-Uid header instead
     * of an access token.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/guests/doorlocks/tmpid/{tmpDoorlockUid}/events")
    Call<ResponseBody> postGuestDoorlockEvents(@Path("tmpDoorlockUid") String tmpDoorlockUid,
                                               @Body GuestEventRequest guestEventRequest,
                                               @Header("EvsaTo-Api-Key") String apiKey,
                                               @Header("EvsaTo-App-Uid") String appUid);

    /**
     * Both mac and checksum are query parameters. A null value drops that parameter from the URL
     * rather than sending an empty one.
     */
    @GET("v1/doorlocks/id/{doorlockUid}/authdata")
    Call<ResponseBody> getDoorlockAuthData(@Path("doorlockUid") String doorlockUid,
                                           @Query("mac") String mac,
                                           @Query("checksum") String checksum,
                                           @Header("EvsaTo-Access-Token") String accessToken,
                                           @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Like getDoorlockAuthData, but keyed by the temporary lock id and the guest invitation code
     * instead of mac, checksum and token.
     */
    @GET("v1/guests/doorlocks/tmpid/{tmpDoorlockUid}/authdata")
    Call<ResponseBody> getGuestDoorlockAuthData(@Path("tmpDoorlockUid") String tmpDoorlockUid,
                                                @Query("ginvcd") String guestInvitationCode,
                                                @Header("EvsaTo-Api-Key") String apiKey);

    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/set-1time-passcode")
    Call<ResponseBody> sendOneTimePasscodeCommand(@Path("doorLockUid") String doorLockUid,
                                                  @Body OneTimePasscodeCommand oneTimePasscodeCommand,
                                                  @Header("EvsaTo-Access-Token") String accessToken,
                                                  @Header("EvsaTo-Api-Key") String apiKey);

    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/get-passcode")
    Call<ResponseBody> sendGetPasscodeCommand(@Path("doorLockUid") String doorLockUid,
                                              @Body GetPasscodeCommand getPasscodeCommand,
                                              @Header("EvsaTo-Access-Token") String accessToken,
                                              @Header("EvsaTo-Api-Key") String apiKey);

    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/remove-passcode")
    Call<ResponseBody> sendRemovePasscodeCommand(@Path("doorLockUid") String doorLockUid,
                                                 @Body RemovePasscodeCommand removePasscodeCommand,
                                                 @Header("EvsaTo-Access-Token") String accessToken,
                                                 @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Returns the raw body for one lock. The caller chooses how to decode it.
     */
    @GET("v1/doorlocks/id/{doorlockUid}")
    Call<ResponseBody> getDoorlock(@Path("doorlockUid") String doorlockUid,
                                   @Header("EvsaTo-Access-Token") String accessToken,
                                   @Header("EvsaTo-Api-Key") String apiKey);

    @GET("v1/doorlocks/id/{doorlockUid}/slots")
    Call<ResponseBody> getDoorlockSlots(@Path("doorlockUid") String doorlockUid,
                                        @Header("EvsaTo-Access-Token") String accessToken,
                                        @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Lists bridges with no path or query input. The result depends only on the access token and
     * API key sent.
     */
    @GET("v1/bridges")
    Call<ResponseBody> getBridges(@Header("EvsaTo-Access-Token") String accessToken,
                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Updates a lock by PUT using a GroupUpdateRequest body. updateGroup, by contrast, sends a
     * NamedMessages.NameRequest to the group path.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v1/doorlocks/id/{doorlockUid}")
    Call<ResponseBody> updateDoorlock(@Path("doorlockUid") String doorlockUid,
                                      @Body GroupUpdateRequest groupUpdateRequest,
                                      @Header("EvsaTo-Access-Token") String accessToken,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A GET whose only input is the lock uid. The answer comes back as the raw response body.
     */
    @GET("v1/doorlocks/id/{doorlockUid}/smartfeatureavailable")
    Call<ResponseBody> getSmartFeatureAvailable(@Path("doorlockUid") String doorlockUid,
                                                @Header("EvsaTo-Access-Token") String accessToken,
                                                @Header("EvsaTo-Api-Key") String apiKey);

    @POST("v1/doorlocks/invitations/guest")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> createGuestInvitationRecord(@Body DoorLockGuestCreateRequest doorLockGuestCreateRequest,
                                                   @Header("EvsaTo-Access-Token") String accessToken,
                                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Deletes a guest invitation by its uid. deleteGuestInvitationByCode instead uses the
     * invitation code under a different segment.
     */
    @HTTP(method = "DELETE", path = "v1/doorlocks/invitations/guest/id/{guestUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteGuestInvitation(@Path("guestUid") String guestUid,
                                             @Header("EvsaTo-Access-Token") String accessToken,
                                             @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The long timestamp is always sent, because a primitive cannot be null, and is rendered with
     * its decimal string, e.g. 1700000000 becomes "timestamp=1700000000". The query keys here are
     * "apprandomToken" and "doorrandom". The guest variant spells them differently, so each must
     * match what its own endpoint reads.
     */
    @GET("v1/doorlocks/id/{doorlockUid}/keyset2")
    Call<ResponseBody> getDoorlockKeyset2(@Path("doorlockUid") String doorlockUid,
                                          @Query("apprandomToken") String appRandomToken,
                                          @Query("timestamp") long timestamp,
                                          @Query("doorrandom") String doorRandom,
                                          @Header("EvsaTo-Access-Token") String accessToken,
                                          @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A GET that still declares a JSON Content-Type header, although it has no body parameter.
     */
    @GET("v1/users/appconfig")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> getAppConfig(@Header("EvsaTo-Access-Token") String accessToken,
                                    @Header("EvsaTo-Api-Key") String apiKey);

    @HTTP(method = "DELETE", path = "v1/bridges/id/{bridgeUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteBridge(@Path("bridgeUid") String bridgeUid,
                                    @Header("EvsaTo-Access-Token") String accessToken,
                                    @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Lists users at v1/users. No query filter is available through this method.
     */
    @GET("v1/users")
    Call<ResponseBody> getUsers(@Header("EvsaTo-Access-Token") String accessToken,
                                @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Writes an AppConfig object by PUT to the same path that getAppConfig reads.
     */
    @PUT("v1/users/appconfig")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> updateAppConfig(@Body AppConfig appConfig,
                                       @Header("EvsaTo-Access-Token") String accessToken,
                                       @Header("EvsaTo-Api-Key") String apiKey);

    @Headers({"Content-Type:application/json"})
    @PUT("v1/users/id/{userUid}")
    Call<ResponseBody> updateUser(@Path("userUid") String userUid,
                                  @Body UserUpdate.UserUpdateRequest userUpdateRequest,
                                  @Header("EvsaTo-Access-Token") String accessToken,
                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Both mac and regModeSign are optional in the Retrofit sense: a null drops that query key.
     */
    @GET("v1/doorlocks/productinfo")
    Call<ResponseBody> getDoorlockProductInfo(@Query("mac") String mac,
                                              @Query("regModeSign") String regModeSign,
                                              @Header("EvsaTo-Access-Token") String accessToken,
                                              @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Deletes the current user's image at a fixed path. The account is identified only by the
     * headers sent.
     */
    @HTTP(method = "DELETE", path = "v1/users/image")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteUserImage(@Header("EvsaTo-Access-Token") String accessToken,
                                       @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The RequestBody is passed through without the converter, so its bytes are sent as given.
     * Retrofit applies the static Content-Type header in place of any media type set on the
     * RequestBody.
     */
    @PUT("v1/users/image")
    @Headers({"Content-Type:application/octet"})
    Call<ResponseBody> uploadUserImage(@Body RequestBody imageBody,
                                       @Header("EvsaTo-Access-Token") String accessToken,
                                       @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Creates a third-party user with only the API key. No access token header is declared.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/users/thirdparty")
    Call<ResponseBody> createThirdPartyUser(@Body ThirdPartyUsers.ThirdPartyUserRequest thirdPartyUserRequest,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Guest-side listing keyed by the app uid header. getGuestInvitations is the owner-side
     * listing that uses an access token.
     */
    @GET("v1/guests/invitations")
    Call<ResponseBody> getGuestInvitationsForUser(@Header("EvsaTo-Api-Key") String apiKey,
                                                  @Header("EvsaTo-App-Uid") String appUid);

    /**
     * The ticket is URL-encoded into the path. The POST has no body parameter, so an empty body is
     * sent.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/guests/invitationticket/{invitationTicket}")
    Call<ResponseBody> acceptInvitationTicket(@Path("invitationTicket") String invitationTicket,
                                              @Header("EvsaTo-Api-Key") String apiKey,
                                              @Header("EvsaTo-App-Uid") String appUid);

    @Headers({"Content-Type:application/json"})
    @POST("v1/bridges")
    Call<ResponseBody> createBridge(@Body DeviceInfo deviceInfo,
                                    @Header("EvsaTo-Access-Token") String accessToken,
                                    @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Unlike keyset2, the timestamp here is a String, so a null timestamp is omitted instead of
     * always sent. The query keys are "apprandomtoken" and "doorrandom".
     */
    @GET("v1/doorlocks/legacy/reginfo2")
    Call<ResponseBody> getLegacyRegInfo2(@Query("apprandomtoken") String appRandomToken,
                                         @Query("timestamp") String timestamp,
                                         @Query("doorrandom") String doorRandom,
                                         @Header("EvsaTo-Access-Token") String accessToken,
                                         @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Deletes a lock by uid. It shares the path v1/doorlocks/id/{doorlockUid} with getDoorlock and
     * updateDoorlock, which differ only in verb.
     */
    @HTTP(method = "DELETE", path = "v1/doorlocks/id/{doorlockUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteDoorlock(@Path("doorlockUid") String doorlockUid,
                                      @Header("EvsaTo-Access-Token") String accessToken,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Family invitation codes sit under the segment "code", unlike the "invitationcode" segment
     * used for guest invitations.
     */
    @HTTP(method = "DELETE", path = "v1/doorlocks/invitations/family/code/{invitationCode}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteFamilyInvitationByCode(@Path("invitationCode") String invitationCode,
                                                    @Header("EvsaTo-Access-Token") String accessToken,
                                                    @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The clear-slot command carries a PinSlotConfig body, which selects what the bridge should
     * clear.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/clear-slot")
    Call<ResponseBody> sendClearSlotCommand(@Path("doorLockUid") String doorLockUid,
                                            @Body PinSlotConfig pinSlotConfig,
                                            @Header("EvsaTo-Access-Token") String accessToken,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    @HTTP(method = "DELETE", path = "v1/doorlocks/id/{doorlockUid}/slots/id/{slotId}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteSlot(@Path("doorlockUid") String doorlockUid,
                                  @Path("slotId") Integer slotId,
                                  @Header("EvsaTo-Access-Token") String accessToken,
                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A DELETE on v1/users itself, with no id in the path. deleteUserById carries the user uid
     * explicitly.
     */
    @HTTP(method = "DELETE", path = "v1/users")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteUser(@Header("EvsaTo-Access-Token") String accessToken,
                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Takes a command uid as the "cmduid" query parameter and returns the server's stored response
     * for it as a raw body.
     */
    @GET("v1/bridges/commands/resp")
    Call<ResponseBody> getBridgeCommandResponse(@Query("cmduid") String commandUid,
                                                @Header("EvsaTo-Access-Token") String accessToken,
                                                @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Creates a manual user through the ManualUsers.ManualUserRequest body, authorized by the
     * access token.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/users/manualuser")
    Call<ResponseBody> createManualUser(@Body ManualUsers.ManualUserRequest manualUserRequest,
                                        @Header("EvsaTo-Access-Token") String accessToken,
                                        @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Same path as getGuestInvitationsByGroup, without the query parameter.
     */
    @GET("v1/doorlocks/invitations/guest")
    Call<ResponseBody> getGuestInvitations(@Header("EvsaTo-Access-Token") String accessToken,
                                           @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * If groupUid is null, Retrofit omits "groupUid" and the request becomes identical to
     * getGuestInvitations.
     */
    @GET("v1/doorlocks/invitations/guest")
    Call<ResponseBody> getGuestInvitationsByGroup(@Query("groupUid") String groupUid,
                                                  @Header("EvsaTo-Access-Token") String accessToken,
                                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Shares its PUT path with updateGuestInvitation. This one sends a GuestScheduleRequest body
     * and the other sends an AllowedFlag, so the server sees different JSON fields on the same
     * URL.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v1/doorlocks/invitations/guest/id/{guestUid}")
    Call<ResponseBody> updateGuestInvitationDetails(@Path("guestUid") String guestUid,
                                                    @Body GuestScheduleRequest guestScheduleRequest,
                                                    @Header("EvsaTo-Access-Token") String accessToken,
                                                    @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Lists family invitations. There is no group or lock filter here, unlike the guest listing.
     */
    @GET("v1/doorlocks/invitations/family")
    Call<ResponseBody> getFamilyInvitations(@Header("EvsaTo-Access-Token") String accessToken,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Updates a guest invitation addressed by code rather than uid, with a GuestSchedule body
     * instead of GuestScheduleRequest.
     */
    @PUT("v1/doorlocks/invitations/guest/invitationcode/{invitationCode}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> updateGuestInvitationByCode(@Path("invitationCode") String invitationCode,
                                                   @Body GuestSchedule guestSchedule,
                                                   @Header("EvsaTo-Access-Token") String accessToken,
                                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Renames or updates a bridge by PUT with a DeviceNameRequest body.
     */
    @PUT("v1/bridges/id/{bridgeUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> updateBridge(@Path("bridgeUid") String bridgeUid,
                                    @Body DeviceNameRequest deviceNameRequest,
                                    @Header("EvsaTo-Access-Token") String accessToken,
                                    @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Fetches one user by uid. The uid is URL-encoded into the path segment.
     */
    @GET("v1/users/id/{userUid}")
    Call<ResponseBody> getUser(@Path("userUid") String userUid,
                               @Header("EvsaTo-Access-Token") String accessToken,
                               @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A POST with no body parameter, so an empty body is sent. The joining account is identified
     * by the access token.
     */
    @POST("v1/doorlocks/invitations/family/code/{invitationCode}/join")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> joinFamilyInvitation(@Path("invitationCode") String invitationCode,
                                            @Header("EvsaTo-Access-Token") String accessToken,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * offset is a primitive int and always sent. limit is an Integer and dropped when null. For
     * example, offset 20 with limit 10 gives "v1/doorlocks/id/abc/events?offset=20&limit=10",
     * while offset 0 with a null limit gives "...?offset=0".
     */
    @GET("v1/doorlocks/id/{doorlockUid}/events")
    Call<ResponseBody> getDoorlockEvents(@Path("doorlockUid") String doorlockUid,
                                         @Query("offset") int offset,
                                         @Query("limit") Integer limit,
                                         @Header("EvsaTo-Access-Token") String accessToken,
                                         @Header("EvsaTo-Api-Key") String apiKey);

    @GET("")
    Call<ResponseBody> getByUrl(@Url String url,
                                @Header("EvsaTo-Access-Token") String accessToken,
                                @Header("EvsaTo-Api-Key") String apiKey);

    @HTTP(method = "DELETE", path = "v1/groups/id/{groupUId}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteGroup(@Path("groupUId") String groupUid,
                                   @Header("EvsaTo-Access-Token") String accessToken,
                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Sends a HubInterestRequest with the API key only. No access token or app uid header is
     * declared.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/system/hub-interested")
    Call<ResponseBody> postHubInterested(@Body HubInterestRequest hubInterestRequest,
                                         @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Reads a group by uid from the same path that updateGroup and deleteGroup write.
     */
    @GET("v1/groups/id/{groupUId}")
    Call<ResponseBody> getGroup(@Path("groupUId") String groupUid,
                                @Header("EvsaTo-Access-Token") String accessToken,
                                @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The unlock command carries an UnlockCommand body, while the lock command above sends none.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/unlock")
    Call<ResponseBody> sendBridgeUnlockCommand(@Path("doorLockUid") String doorLockUid,
                                               @Body UnlockCommand unlockCommand,
                                               @Header("EvsaTo-Access-Token") String accessToken,
                                               @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The guest keyset2 uses the query keys "apprandomtoken" and "doorRandom". The timestamp is a
     * primitive long, so it is always present.
     */
    @GET("v1/guests/doorlocks/tmpid/{tmpDoorlockUid}/keyset2")
    Call<ResponseBody> getGuestDoorlockKeyset2(@Path("tmpDoorlockUid") String tmpDoorlockUid,
                                               @Query("apprandomtoken") String appRandomToken,
                                               @Query("timestamp") long timestamp,
                                               @Query("doorRandom") String doorRandom,
                                               @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Posts SmartFeatureFeedback for a lock. It pairs with getSmartFeatureAvailable only by
     * sharing the lock uid.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorlockUid}/feedback/smartfeature")
    Call<ResponseBody> postSmartFeatureFeedback(@Path("doorlockUid") String doorlockUid,
                                                @Body SmartFeatureFeedback smartFeatureFeedback,
                                                @Header("EvsaTo-Access-Token") String accessToken,
                                                @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Like requestBridgeDeviceInfo, a bodiless POST under the bridge-scoped "command" segment, so
     * an empty body is sent.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/bridges/id/{bridgeUid}/command/device-ota")
    Call<ResponseBody> requestBridgeOta(@Path("bridgeUid") String bridgeUid,
                                        @Header("EvsaTo-Access-Token") String accessToken,
                                        @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The email goes in the URL-encoded "email" query parameter. A null email omits it.
     */
    @GET("v1/users/existence")
    Call<ResponseBody> checkUserExists(@Query("email") String email,
                                       @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Reads the user key. Only the two headers determine whose key is returned.
     */
    @GET("v1/users/userkey")
    Call<ResponseBody> getUserKey(@Header("EvsaTo-Access-Token") String accessToken,
                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The path "v1/users/" keeps its trailing slash and resolves to a different URL than
     * "v1/users". It carries no uid, unlike updateUser.
     */
    @PUT("v1/users/")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> updateCurrentUser(@Body UserUpdate.UserUpdateRequest userUpdateRequest,
                                         @Header("EvsaTo-Access-Token") String accessToken,
                                         @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Links from the lock side with a PUT and a DoorlockBridgeLinkRequest body, the counterpart of
     * linkDoorlockToBridge.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v1/doorlocks/id/{doorLockUid}/bridges/link")
    Call<ResponseBody> linkBridgeToDoorlock(@Path("doorLockUid") String doorLockUid,
                                            @Body DoorlockBridgeLinkRequest doorlockBridgeLinkRequest,
                                            @Header("EvsaTo-Access-Token") String accessToken,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Lists the locks tied to the access token sent.
     */
    @GET("v1/users/doorlocks")
    Call<ResponseBody> getUserDoorlocks(@Header("EvsaTo-Access-Token") String accessToken,
                                        @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The current set-passcode command, carrying SetPasscodeCommand, as opposed to the
     * "set-passcode-old" variant and its own body class.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/set-passcode")
    Call<ResponseBody> sendSetPasscodeCommand(@Path("doorLockUid") String doorLockUid,
                                              @Body SetPasscodeCommand setPasscodeCommand,
                                              @Header("EvsaTo-Access-Token") String accessToken,
                                              @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Migration calls send only the API key, and the account is identified through the
     * MigUserRequest body.
     */
    @PUT("v1/migs/oldsys/user/mig")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> migrateUser(@Body MigUserRequest migUserRequest,
                                   @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The account goes in the "useracc" query parameter. A null value drops the parameter.
     */
    @GET("v1/migs/oldsys/user/checkmig")
    Call<ResponseBody> checkMigration(@Query("useracc") String userAccount,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The non-legacy registration lookup. Like getDoorlockAuthData, it sends mac and checksum as
     * query parameters, but without a lock uid in the path.
     */
    @GET("v1/doorlocks/reginfo")
    Call<ResponseBody> getDoorlockRegInfo(@Query("mac") String mac,
                                          @Query("checksum") String checksum,
                                          @Header("EvsaTo-Access-Token") String accessToken,
                                          @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A bodiless POST, so an empty body is sent. The lock uid is the only input.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/slot-status")
    Call<ResponseBody> sendSlotStatusCommand(@Path("doorLockUid") String doorLockUid,
                                             @Header("EvsaTo-Access-Token") String accessToken,
                                             @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The raw image bytes go out unconverted, with the static "application/octet" type replacing
     * the RequestBody's own. The guest is identified by the app uid header.
     */
    @PUT("v1/guests/image")
    @Headers({"Content-Type:application/octet"})
    Call<ResponseBody> updateGuestImage(@Body RequestBody imageBody,
                                        @Header("EvsaTo-Api-Key") String apiKey,
                                        @Header("EvsaTo-App-Uid") String appUid);

    /**
     * Deletes the guest image with no body (hasBody false). The guest is identified by the app uid
     * header.
     */
    @HTTP(method = "DELETE", path = "v1/guests/image")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteGuestImage(@Header("EvsaTo-Api-Key") String apiKey,
                                        @Header("EvsaTo-App-Uid") String appUid);

    /**
     * The three schedule bounds are plain String query values, passed as given with no formatting
     * here. Any null bound is left out of the URL.
     */
    @GET("v1/doorlocks/id/{doorlockUid}/schpin")
    Call<ResponseBody> getSchedulePin(@Path("doorlockUid") String doorlockUid,
                                      @Query("allowedTimeFrom") String allowedTimeFrom,
                                      @Query("allowedTimeTo") String allowedTimeTo,
                                      @Query("allowedWeek") String allowedWeek,
                                      @Header("EvsaTo-Access-Token") String accessToken,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The Google-account migration variant. Like migrateUser, it is a PUT authorized by the API
     * key alone.
     */
    @PUT("v1/migs/oldsys/user/miggoogle")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> updateMigGoogleUser(@Body MigGoogleUserRequest migGoogleUserRequest,
                                           @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Same PUT path as updateGuestInvitationDetails, sending only an AllowedFlag body.
     */
    @PUT("v1/doorlocks/invitations/guest/id/{guestUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> updateGuestInvitation(@Path("guestUid") String guestUid,
                                             @Body AllowedFlag allowedFlag,
                                             @Header("EvsaTo-Access-Token") String accessToken,
                                             @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * A bodiless POST under the lock's bridge command prefix, so an empty body is sent.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorLockUid}/bridges/commands/status")
    Call<ResponseBody> requestBridgeStatusCommand(@Path("doorLockUid") String doorLockUid,
                                                  @Header("EvsaTo-Access-Token") String accessToken,
                                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Creates a user with only the API key. No access token is required by this declaration.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/users")
    Call<ResponseBody> createUser(@Body UserCreation.UserCreateRequest userCreateRequest,
                                  @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The owner-side event post takes a DoorlockEventRequest and an access token. The guest
     * variant takes a GuestEventRequest and an app uid.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/id/{doorlockUid}/events")
    Call<ResponseBody> postDoorlockEvents(@Path("doorlockUid") String doorlockUid,
                                          @Body DoorlockEventRequest doorlockEventRequest,
                                          @Header("EvsaTo-Access-Token") String accessToken,
                                          @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The account string is URL-encoded into the path segment, and the body carries the password
     * change. Only the API key header is sent.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v1/users/account/{account}/password")
    Call<ResponseBody> changePassword(@Path("account") String account,
                                      @Body PasswordChangeRequest passwordChangeRequest,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * The legacy creation path takes AddDoorLockMessages.AddDoorLockRequest. createDoorlock uses
     * DoorLockMessages.DoorLockInfoRequest instead.
     */
    @Headers({"Content-Type:application/json"})
    @POST("v1/doorlocks/legacy")
    Call<ResponseBody> createLegacyDoorlock(@Body AddDoorLockMessages.AddDoorLockRequest legacyDoorLockRequest,
                                            @Header("EvsaTo-Access-Token") String accessToken,
                                            @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * Deletes a specific user by uid, whereas deleteUser acts on the bare v1/users path.
     */
    @HTTP(method = "DELETE", path = "v1/users/id/{userUid}")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> deleteUserById(@Path("userUid") String userUid,
                                      @Header("EvsaTo-Access-Token") String accessToken,
                                      @Header("EvsaTo-Api-Key") String apiKey);

    /**
     * slotId is a String here but an Integer in deleteSlot. Both become the same path text, e.g.
     * "3" and 3 each give ".../slots/id/3".
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v1/doorlocks/id/{doorlockUid}/slots/id/{slotId}")
    Call<ResponseBody> updateSlot(@Path("doorlockUid") String doorlockUid,
                                  @Path("slotId") String slotId,
                                  @Body SlotUpdateRequest slotUpdateRequest,
                                  @Header("EvsaTo-Access-Token") String accessToken,
                                  @Header("EvsaTo-Api-Key") String apiKey);
}
