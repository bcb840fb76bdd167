/*
 * Two string fields, feature and feedback, that Gson writes under the same names. The caller fills
 * both through the setters before sending.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * The user's feedback on a smart feature ("magic touch" or "smart open").
 */
public class SmartFeatureFeedback {
    @SerializedName("feature")
    public String feature;
    @SerializedName("feedback")
    public String feedback;

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
