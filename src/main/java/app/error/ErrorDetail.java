package app.error;

import java.io.Serializable;

/**
 * One entry of the "errorPayload" list that some server responses carry; no caller reads its fields.
 */
public class ErrorDetail implements Serializable {
}
