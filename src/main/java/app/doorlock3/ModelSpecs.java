/*
 * Maps a lock model name to a buffer size and a retry count, and answers group-membership
 * questions by comparing that name against fixed lists of model strings. Every test is an exact,
 * case-sensitive String.equals, so a change in letter case, spacing or suffix puts a name outside
 * every list. The methods hold no state and never call one another: each carries its own list, and
 * several lists overlap or differ by only one or two names, so adding a model to one method
 * changes no other. Most boolean checks return false for a null name, but six dereference it
 * without a check.
 */
package app.doorlock3;

public class ModelSpecs {

    /**
     * 모델에 따른 버퍼 크기 설정
     */
    public static int getBufferSize(String model) {
        // A null model gets the default size of 20, the same value any unlisted name gets.
        if (model == null) return 20;

        int bufferSize = 20;

        // GKW 계열
        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");

        // PDS/CDL 계열
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");

        // M series 계열
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");

        // The GKW group branch sets 20, which equals the default, so only the two smaller groups
        // change the result; no name appears in two groups. For example, a name from the M series
        // group gives 5, one from the PDS/CDL group gives 10, and any other name gives 20.
        if (isGkw2000 || isGkw1000z || isGkt3000z || isGkbc3100z || isGkdl8000z) {
            bufferSize = 20;
        } else if (isPds100 || isCdl107u) {
            bufferSize = 10;
        } else if (isMseries1 || isMseries2 || isMseries3 || isMseries4 || isMser) {
            bufferSize = 5;
        }

        return bufferSize;
    }

    /**
     * 모델에 따른 재시도 횟수 설정
     */
    public static int getRetryLimit(String model) {
        // Null and any name outside the M series group get 3 retries.
        if (model == null) return 3;

        int retryLimit = 3;

        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");

        // These five names are the same M series group that getBufferSize sizes at 5, so those
        // models get the smallest buffer and the most retries, 7.
        if (isMseries1 || isMseries2 || isMseries3 || isMseries4 || isMser) {
            retryLimit = 7;
        }

        return retryLimit;
    }

    // ==================================================================================
    // 모델 판단 함수들
    // ==================================================================================

    /**
     * GKW 계열 확인
     */
    public static boolean isGkwFamily(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");

        // True only for these five names; isGkwVariant tests the same five plus two more, so the
        // two methods disagree on those two.
        return (isGkw2000 || isGkw1000z || isGkt3000z || isGkbc3100z || isGkdl8000z);
    }

    /**
     * 레거시 모델 확인
     */
    public static boolean isLegacyModel(String model) {
        if (model == null) return false;

        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");

        // Covers the whole PDS/CDL and M series groups from getBufferSize plus one name from its
        // GKW group, eight names in all.
        return (isGkw1000z || isPds100 || isCdl107u ||
                isMseries1 || isMseries2 || isMseries3 ||
                isMseries4 || isMser);
    }

    /**
     * Extended 모델 확인
     */
    public static boolean isExtendedModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkp1000f = model.equals("GKP-1000F");
        boolean isGkdl6000a = model.equals("GKDL-6000A");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // Five names: one is shared with isGkwFamily, and two form the pair tested by
        // isGkdl5000Family. isSecureModel tests these same five plus three more.
        return (isGkp1000f || isGkdl6000a || isGkdl8000z || isGkdl5100z || isGkdl5000z);
    }

    /**
     * 공통 처리 그룹 (GKDL-5100Z/GKDL-5000Z)
     */
    public static boolean isGkdl5000Family(String model) {
        // With no null check, a null model throws NullPointerException on the first equals.
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // Same two-name test as isGkdl5100Model, so the two methods agree on every non-null name.
        return (isGkdl5100z || isGkdl5000z);
    }

    /**
     * 특수 모델 확인
     */
    public static boolean isSpecialModel(String model) {
        // With no null check, a null model throws NullPointerException.
        boolean isGkp1000x = model.equals("GKP-1000X");
        boolean isGkt1000a = model.equals("GKT-1000A");
        boolean isGwk1000a = model.equals("GWK-1000A");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkdl6000a = model.equals("GKDL-6000A");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isGkdl8100z = model.equals("GKDL-8100Z");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // Eleven names across several prefixes; this set is unrelated to the local variable of the
        // same name in isNonStandardModel, which holds a different three-name set.
        return (isGkp1000x || isGkt1000a || isGwk1000a || isGkw1000z || isGkw2000 ||
                isGkt3000z || isGkdl6000a || isGkdl8000z || isGkdl8100z || isGkdl5100z || isGkdl5000z);
    }


    /**
     * 알려진 모델 확인
     */
    public static boolean isKnownModel(String model) {
        // There is no null check here, unlike isAllowedModel, which tests these same nineteen
        // names plus the isGkdl5000Family pair.
        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isKseries1 = model.equals("K500");
        boolean isKseries2 = model.equals("K500F");

        // This is not the inverse of isUnknownModel: that method also excludes four names missing
        // from this list, so for those four both methods return false.
        return (isGkw2000 || isGkw1000z || isGkt3000z || isGkbc3100z || isGkdl8000z ||
                isPds100 || isCdl107u || isR1001 || isR1001ts || isR1002 ||
                isR1002ts || isRAss || isMseries1 || isMseries2 || isMseries3 ||
                isMseries4 || isMser || isKseries1 || isKseries2);
    }

    /**
     * GKDLXXXX 계열 확인
     */
    public static boolean isGkdlSeries(String model) {
        // No null check. Three names: the isGkdl5000Family pair plus one more. isGkdlSeriesChecked
        // runs the same test but returns false for null.
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");
        boolean isGkdl8100z = model.equals("GKDL-8100Z");

        return (isGkdl5100z || isGkdl5000z || isGkdl8100z);
    }

    // ==================================================================================
    // 모델 판단 함수들
    // ==================================================================================

    /**
     * 지원하지 않는 모델 확인 (항상 false)
     */
    public static boolean isUnsupported(String model) {
        // Returns false for every input, null included; the argument is never read.
        return false;
    }

    /**
     * Returns true for any non-null name outside its 23-name list and false for null, so a null
     * model is not reported as unknown.
     */
    public static boolean isUnknownModel(String model) {
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isGkt1000a = model.equals("GKT-1000A");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isGkp1000f = model.equals("M104F-PC");
        boolean isGkt1000t = model.equals("M114F-PK");
        boolean isRr = model.equals("MP-Series");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isKseries1 = model.equals("K500");
        boolean isKseries2 = model.equals("K500F");

        // The list is isKnownModel's nineteen names plus four more, three of which also appear in
        // isRaModel. A name from the isGkdl5000Family pair passes isAllowedModel yet still counts
        // as unknown here.
        return !(isGkw2000 || isPds100 || isCdl107u || isGkt1000a || isGkw1000z ||
                isGkt3000z || isGkbc3100z || isGkdl8000z || isGkp1000f || isGkt1000t ||
                isRr || isR1001 || isR1001ts || isR1002 || isR1002ts || isRAss ||
                isMseries1 || isMseries2 || isMseries3 || isMseries4 || isMser ||
                isKseries1 || isKseries2);
    }
    /**
     * Returns false for null. Its eight names are isExtendedModel's five plus three others.
     */
    public static boolean isSecureModel(String model) {
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkp1000f = model.equals("GKP-1000F");
        boolean isGkdl6000a = model.equals("GKDL-6000A");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGksk3000a = model.equals("GKSK-3000A");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        return (isGkw2000 || isGkp1000f || isGkdl6000a || isGkdl8000z ||
                isGkbc3100z || isGksk3000a || isGkdl5100z || isGkdl5000z);
    }

    /**
     * GKSK 계열 확인
     */
    public static boolean isGkskModel(String model) {
        // No null check. The isGkdl5000Family pair plus one more name.
        boolean isGksk3000a = model.equals("GKSK-3000A");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        return (isGksk3000a || isGkdl5100z || isGkdl5000z);
    }

    /**
     * GKDLXXXX 계열 확인 (5100, 5000)
     */
    public static boolean isGkdl5100Model(String model) {
        // No null check; the test is identical to isGkdl5000Family.
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        return (isGkdl5100z || isGkdl5000z);
    }

    /**
     * 호환 가능 모델 확인
     */
    public static boolean isCompatibleModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw3000z = model.equals("GKW-3000Z");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkp1000z = model.equals("GKP-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // isSupportedModel's nineteen names plus the isGkdl5000Family pair, twenty-one in all; the
        // two names that end isKnownModel's list appear in neither method.
        return (isGkw2000 || isGkw3000z || isGkw1000z || isGkp1000z || isGkt3000z ||
                isGkbc3100z || isGkdl8000z || isPds100 || isCdl107u || isR1001 ||
                isR1001ts || isR1002 || isR1002ts || isRAss || isMseries1 ||
                isMseries2 || isMseries3 || isMseries4 || isMser || isGkdl5100z ||
                isGkdl5000z);
    }

    /**
     * 지원 모델 확인
     */
    public static boolean isSupportedModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw3000z = model.equals("GKW-3000Z");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkp1000z = model.equals("GKP-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");

        // Nineteen names, but not the same nineteen as isKnownModel: this list has two names from
        // isGkwVariant that isKnownModel lacks, and it lacks the two names that end isKnownModel's
        // list.
        return (isGkw2000 || isGkw3000z || isGkw1000z || isGkp1000z || isGkt3000z ||
                isGkbc3100z || isGkdl8000z || isPds100 || isCdl107u || isR1001 ||
                isR1001ts || isR1002 || isR1002ts || isRAss || isMseries1 ||
                isMseries2 || isMseries3 || isMseries4 || isMser);
    }
    /**
     * GKW-2000 모델 확인
     */
    public static boolean isGkw2000(String model) {
        // A single exact comparison; null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");

        return isGkw2000;
    }

    /**
     * GKW 계열 확인 (GKW/GKP/GKT/GKBC/GKDL)
     */
    public static boolean isGkwVariant(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw3000z = model.equals("GKW-3000Z");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkp1000z = model.equals("GKP-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");

        // isGkwFamily's five names plus two, seven in all; both extra names also appear in
        // isSupportedModel.
        return (isGkw2000 || isGkw3000z || isGkw1000z || isGkp1000z ||
                isGkt3000z || isGkbc3100z || isGkdl8000z);
    }

    /**
     * GKDLXXXX 계열 확인
     */
    public static boolean isGkdlSeriesChecked(String model) {
        // Same three-name test as isGkdlSeries, except that null returns false here instead of
        // throwing.
        if (model == null) return false;

        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");
        boolean isGkdl8100z = model.equals("GKDL-8100Z");

        return (isGkdl5100z || isGkdl5000z || isGkdl8100z);
    }

    /**
     * 와이드 스캐닝 모델 확인
     */
    public static boolean isGkwWide(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw3000z = model.equals("GKW-3000Z");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkp1000z = model.equals("GKP-1000Z");
        boolean isGkt1000z = model.equals("GKT-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");

        // isSupportedModel's nineteen names plus one more, twenty in all.
        return (isGkw2000 || isGkw3000z || isGkw1000z || isGkp1000z || isGkt1000z ||
                isGkt3000z || isGkbc3100z || isGkdl8000z || isPds100 || isCdl107u ||
                isR1001 || isR1001ts || isR1002 || isR1002ts || isRAss ||
                isMseries1 || isMseries2 || isMseries3 || isMseries4 || isMser);
    }

    /**
     * 제한 모델 확인
     */
    public static boolean isRestrictedModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isGkp1000f = model.equals("M104F-PC");
        boolean isGkt1000t = model.equals("M114F-PK");
        boolean isRr = model.equals("MP-Series");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // Twenty-two names: the fourteen in isRestrictedModelTwo plus the eight in isRaModel, so
        // any name passing either of those passes this.
        return (isGkw2000 || isPds100 || isCdl107u || isGkw1000z || isGkt3000z ||
                isGkbc3100z || isGkdl8000z || isGkp1000f || isGkt1000t || isRr ||
                isR1001 || isR1001ts || isR1002 || isR1002ts || isRAss ||
                isMseries1 || isMseries2 || isMseries3 || isMseries4 || isMser ||
                isGkdl5100z || isGkdl5000z);
    }

    /**
     * 허용 모델 확인
     */
    public static boolean isAllowedModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isKseries1 = model.equals("K500");
        boolean isKseries2 = model.equals("K500F");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // isKnownModel's nineteen names plus the isGkdl5000Family pair, twenty-one in all; unlike
        // isKnownModel, null returns false.
        return (isGkw2000 || isGkw1000z || isGkt3000z || isGkbc3100z || isGkdl8000z ||
                isPds100 || isCdl107u || isR1001 || isR1001ts || isR1002 ||
                isR1002ts || isRAss || isMseries1 || isMseries2 || isMseries3 ||
                isMseries4 || isMser || isKseries1 || isKseries2 ||
                isGkdl5100z || isGkdl5000z);
    }

    /**
     * 특정 벤더와 모델 조합 확인
     */
    public static boolean isKnownVendorModel(String vendor, String model) {
        // Either argument being null returns false.
        if (vendor == null || model == null) return false;

        // Vendor strings are compared exactly here, not by substring as BleScanner does with the
        // vendor in the server reply.
        boolean isGkwVendor = vendor.equals("GUARDTEC");
        boolean isPdsVendor = vendor.equals("PHILIA");

        boolean isModelGkw2000 = model.equals("GKW-2000");
        boolean isModelPds100 = model.equals("PDS-100");

        // Only two exact vendor/model pairings pass. Either vendor with the other pair's model, or
        // any other combination, returns false.
        if (isGkwVendor && isModelGkw2000) return true;
        if (isPdsVendor && isModelPds100) return true;

        return false;
    }

    /**
     * Null returns false. Fourteen names: isRestrictedModel's list without the eight that
     * isRaModel tests.
     */
    public static boolean isRestrictedModelTwo(String model) {
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        return (isGkw2000 || isPds100 || isCdl107u || isGkw1000z || isGkt3000z ||
                isGkbc3100z || isGkdl8000z || isMseries1 || isMseries2 ||
                isMseries3 || isMseries4 || isMser || isGkdl5100z || isGkdl5000z);
    }

    /**
     * 비표준 기기 확인
     */
    public static boolean isNonStandardModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkw2000 = model.equals("GKW-2000");
        boolean isPds100 = model.equals("PDS-100");
        boolean isCdl107u = model.equals("CDL-107U");
        boolean isGkt1000a = model.equals("GKT-1000A");
        boolean isGkt3000z = model.equals("GKT-3000Z");
        boolean isGkbc3100z = model.equals("GKBC-3100Z");
        boolean isGkw1000z = model.equals("GKW-1000Z");
        boolean isGkdl8000z = model.equals("GKDL-8000Z");
        boolean isMseries1 = model.equals("M1302");
        boolean isMseries2 = model.equals("M1302-LK");
        boolean isMseries3 = model.equals("M132K");
        boolean isMseries4 = model.equals("M132K-LK");
        boolean isMser = model.equals("ML-Series");
        boolean isGkdl5100z = model.equals("GKDL-5100Z");
        boolean isGkdl5000z = model.equals("GKDL-5000Z");

        // This local shares its name with the static isSpecialModel but holds a different,
        // three-name set.
        boolean isSpecialModel = (isGkw2000 || isPds100 || isCdl107u);
        // Twelve names; together with the three above they equal isRestrictedModelTwo's fourteen
        // plus one more name.
        boolean isStandardModel = (isGkt1000a || isGkt3000z || isGkbc3100z || isGkw1000z ||
                isGkdl8000z || isMseries1 || isMseries2 || isMseries3 || isMseries4 || isMser ||
                isGkdl5100z || isGkdl5000z);

        // True for any non-null name in neither group. That includes every name isRaModel accepts
        // and any unlisted name.
        return (!isSpecialModel && !isStandardModel);
    }

    /**
     * 레퍼런스 도어락 확인
     */
    public static boolean isRaModel(String model) {
        // Null returns false instead of throwing.
        if (model == null) return false;

        boolean isGkp1000f = model.equals("M104F-PC");
        boolean isGkt1000t = model.equals("M114F-PK");
        boolean isRpp = model.equals("MP-Series");
        boolean isR1001 = model.equals("R1001");
        boolean isR1001ts = model.equals("R1001-TS");
        boolean isR1002 = model.equals("R1002");
        boolean isR1002ts = model.equals("R1002-TS");
        boolean isRAss = model.equals("RA-Series");

        // Eight names, all inside isRestrictedModel's list. Three of them are absent from
        // isKnownModel and are among the four extra names isUnknownModel excludes.
        return (isGkp1000f || isGkt1000t || isRpp ||
                isR1001 || isR1001ts || isR1002 || isR1002ts || isRAss);
    }
}
