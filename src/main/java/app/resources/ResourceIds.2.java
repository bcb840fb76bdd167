package app.resources;

/**
 * Holds integer identifiers as compile-time constants. Each field's name is its own value written
 * in hex, so the name and the value must always change together. For example, res_7f030007 holds
 * 0x7f030007, which is 0x7f030000 (2130903040) + 7 = 2130903047. Because these are static final
 * ints with constant initializers, Java copies the numbers into every class that reads them.
 * Changing a value here has no effect on a caller until that caller is recompiled too.
 */
public final class ResourceIds {
    /**
     * Every field here shares the high part 0x7f03; only the low 16 bits differ, and they are
     * 0x0445 (1093) at most. Values run from 2130903047 to 2130904133, well inside the positive
     * int range, so nothing overflows. No two fields share a value. Keep it that way, because
     * anything that looks a field up by value, or switches on these constants, relies on the
     * values being unique.
     */
    public static final class Layout {
        /**
         * The entries from here run upward in runs of consecutive numbers. The gaps between runs
         * are real: there is no field for 0x7f030014, for example. Code must never compute an
         * identifier by adding an offset to a neighbour, because the result may name no field.
         */
        public static final int res_7f030007 = 2130903047;
        public static final int res_7f030008 = 2130903048;
        public static final int res_7f030009 = 2130903049;
        public static final int res_7f03000a = 2130903050;
        public static final int res_7f03000b = 2130903051;
        public static final int res_7f03000c = 2130903052;
        public static final int res_7f03000d = 2130903053;
        public static final int res_7f03000e = 2130903054;
        public static final int res_7f03000f = 2130903055;
        public static final int res_7f030010 = 2130903056;
        public static final int res_7f030011 = 2130903057;
        public static final int res_7f030012 = 2130903058;
        public static final int res_7f030013 = 2130903059;
        /**
         * There is a gap here: 0x7f030014 (2130903060) is skipped, so this value is the previous
         * one plus 2.
         */
        public static final int res_7f030015 = 2130903061;
        public static final int res_7f030016 = 2130903062;
        public static final int res_7f030017 = 2130903063;
        public static final int res_7f030018 = 2130903064;
        public static final int res_7f030019 = 2130903065;
        public static final int res_7f03001a = 2130903066;
        public static final int res_7f03001b = 2130903067;
        public static final int res_7f03001c = 2130903068;
        /**
         * The numbers jump here from 0x7f03001c to 0x7f030043, which is 39 identifiers further on
         * (2130903068 to 2130903107).
         */
        public static final int res_7f030043 = 2130903107;
        public static final int res_7f030044 = 2130903108;
        public static final int res_7f030045 = 2130903109;
        public static final int res_7f030046 = 2130903110;
        public static final int res_7f030047 = 2130903111;
        public static final int res_7f030048 = 2130903112;
        public static final int res_7f030049 = 2130903113;
        public static final int res_7f03004a = 2130903114;
        public static final int res_7f03004b = 2130903115;
        public static final int res_7f03004c = 2130903116;
        public static final int res_7f03004d = 2130903117;
        public static final int res_7f03004e = 2130903118;
        public static final int res_7f03004f = 2130903119;
        public static final int res_7f030050 = 2130903120;
        public static final int res_7f030051 = 2130903121;
        public static final int res_7f030052 = 2130903122;
        public static final int res_7f030053 = 2130903123;
        public static final int res_7f030054 = 2130903124;
        public static final int res_7f030055 = 2130903125;
        public static final int res_7f030056 = 2130903126;
        public static final int res_7f030057 = 2130903127;
        public static final int res_7f03007a = 2130903162;
        public static final int res_7f03007b = 2130903163;
        public static final int res_7f03007c = 2130903164;
        public static final int res_7f03007d = 2130903165;
        /**
         * 0x7f03007e (2130903166) has no field, so this run is not contiguous with the one above.
         */
        public static final int res_7f03007f = 2130903167;
        public static final int res_7f030080 = 2130903168;
        public static final int res_7f030081 = 2130903169;
        public static final int res_7f030082 = 2130903170;
        public static final int res_7f03008b = 2130903179;
        public static final int res_7f03008c = 2130903180;
        public static final int res_7f03008d = 2130903181;
        public static final int res_7f03008e = 2130903182;
        public static final int res_7f03008f = 2130903183;
        public static final int res_7f030090 = 2130903184;
        public static final int res_7f030091 = 2130903185;
        public static final int res_7f030092 = 2130903186;
        public static final int res_7f03009d = 2130903197;
        public static final int res_7f03009e = 2130903198;
        public static final int res_7f03009f = 2130903199;
        public static final int res_7f0300a0 = 2130903200;
        public static final int res_7f0300a1 = 2130903201;
        public static final int res_7f0300c8 = 2130903240;
        public static final int res_7f0300c9 = 2130903241;
        public static final int res_7f0300ca = 2130903242;
        public static final int res_7f0300cb = 2130903243;
        public static final int res_7f0300cc = 2130903244;
        public static final int res_7f0300cd = 2130903245;
        public static final int res_7f0300ce = 2130903246;
        public static final int res_7f0300cf = 2130903247;
        public static final int res_7f0300d0 = 2130903248;
        public static final int res_7f0300d1 = 2130903249;
        public static final int res_7f0300d2 = 2130903250;
        public static final int res_7f0300d3 = 2130903251;
        public static final int res_7f0300d4 = 2130903252;
        public static final int res_7f0300d5 = 2130903253;
        public static final int res_7f0300d6 = 2130903254;
        public static final int res_7f0300d7 = 2130903255;
        public static final int res_7f0300d8 = 2130903256;
        public static final int res_7f0300d9 = 2130903257;
        public static final int res_7f0300da = 2130903258;
        public static final int res_7f0300db = 2130903259;
        public static final int res_7f0300dc = 2130903260;
        public static final int res_7f03010f = 2130903311;
        public static final int res_7f030110 = 2130903312;
        public static final int res_7f030111 = 2130903313;
        public static final int res_7f030112 = 2130903314;
        public static final int res_7f030113 = 2130903315;
        public static final int res_7f030114 = 2130903316;
        public static final int res_7f030115 = 2130903317;
        public static final int res_7f030116 = 2130903318;
        public static final int res_7f030117 = 2130903319;
        public static final int res_7f030118 = 2130903320;
        public static final int res_7f030119 = 2130903321;
        public static final int res_7f03011a = 2130903322;
        public static final int res_7f03011b = 2130903323;
        public static final int res_7f03011c = 2130903324;
        public static final int res_7f03011d = 2130903325;
        public static final int res_7f03011e = 2130903326;
        public static final int res_7f03011f = 2130903327;
        public static final int res_7f030120 = 2130903328;
        public static final int res_7f030121 = 2130903329;
        public static final int res_7f030122 = 2130903330;
        public static final int res_7f030123 = 2130903331;
        public static final int res_7f030144 = 2130903364;
        public static final int res_7f030145 = 2130903365;
        public static final int res_7f030146 = 2130903366;
        public static final int res_7f030147 = 2130903367;
        public static final int res_7f030148 = 2130903368;
        public static final int res_7f030149 = 2130903369;
        public static final int res_7f03014a = 2130903370;
        public static final int res_7f03014b = 2130903371;
        public static final int res_7f03014c = 2130903372;
        public static final int res_7f03014d = 2130903373;
        public static final int res_7f03014e = 2130903374;
        public static final int res_7f03014f = 2130903375;
        public static final int res_7f030150 = 2130903376;
        public static final int res_7f030151 = 2130903377;
        public static final int res_7f030152 = 2130903378;
        public static final int res_7f030153 = 2130903379;
        public static final int res_7f030154 = 2130903380;
        public static final int res_7f030155 = 2130903381;
        public static final int res_7f030156 = 2130903382;
        public static final int res_7f030157 = 2130903383;
        public static final int res_7f030158 = 2130903384;
        public static final int res_7f030179 = 2130903417;
        public static final int res_7f03017a = 2130903418;
        public static final int res_7f03017b = 2130903419;
        public static final int res_7f03017c = 2130903420;
        public static final int res_7f03017d = 2130903421;
        public static final int res_7f03017e = 2130903422;
        public static final int res_7f03017f = 2130903423;
        public static final int res_7f030180 = 2130903424;
        public static final int res_7f030181 = 2130903425;
        public static final int res_7f030182 = 2130903426;
        public static final int res_7f030183 = 2130903427;
        public static final int res_7f030184 = 2130903428;
        public static final int res_7f030185 = 2130903429;
        public static final int res_7f030186 = 2130903430;
        public static final int res_7f030187 = 2130903431;
        public static final int res_7f030188 = 2130903432;
        public static final int res_7f030189 = 2130903433;
        public static final int res_7f03018a = 2130903434;
        public static final int res_7f03018b = 2130903435;
        public static final int res_7f03018c = 2130903436;
        public static final int res_7f03018d = 2130903437;
        public static final int res_7f0301ad = 2130903469;
        public static final int res_7f0301ae = 2130903470;
        public static final int res_7f0301af = 2130903471;
        public static final int res_7f0301b0 = 2130903472;
        public static final int res_7f0301b1 = 2130903473;
        public static final int res_7f0301b2 = 2130903474;
        /**
         * 0x7f0301b3 (2130903475) is skipped, so this value is 2 more than the field above.
         */
        public static final int res_7f0301b4 = 2130903476;
        public static final int res_7f0301b5 = 2130903477;
        public static final int res_7f0301b6 = 2130903478;
        public static final int res_7f0301b7 = 2130903479;
        public static final int res_7f0301b8 = 2130903480;
        public static final int res_7f0301b9 = 2130903481;
        public static final int res_7f0301ba = 2130903482;
        public static final int res_7f0301bb = 2130903483;
        public static final int res_7f0301bc = 2130903484;
        public static final int res_7f0301bd = 2130903485;
        public static final int res_7f0301be = 2130903486;
        public static final int res_7f0301bf = 2130903487;
        public static final int res_7f0301c0 = 2130903488;
        public static final int res_7f0301c1 = 2130903489;
        public static final int res_7f0301c2 = 2130903490;
        public static final int res_7f0301e9 = 2130903529;
        public static final int res_7f0301ea = 2130903530;
        public static final int res_7f0301eb = 2130903531;
        public static final int res_7f0301ec = 2130903532;
        public static final int res_7f0301ed = 2130903533;
        public static final int res_7f0301ee = 2130903534;
        public static final int res_7f0301ef = 2130903535;
        public static final int res_7f0301f0 = 2130903536;
        public static final int res_7f0301f1 = 2130903537;
        public static final int res_7f0301f2 = 2130903538;
        public static final int res_7f0301f3 = 2130903539;
        public static final int res_7f0301f4 = 2130903540;
        public static final int res_7f0301f5 = 2130903541;
        public static final int res_7f0301f6 = 2130903542;
        public static final int res_7f0301f7 = 2130903543;
        public static final int res_7f0301f8 = 2130903544;
        public static final int res_7f0301f9 = 2130903545;
        public static final int res_7f0301fa = 2130903546;
        public static final int res_7f0301fb = 2130903547;
        public static final int res_7f0301fc = 2130903548;
        public static final int res_7f0301fd = 2130903549;
        public static final int res_7f0301fe = 2130903550;
        public static final int res_7f030224 = 2130903588;
        public static final int res_7f030225 = 2130903589;
        public static final int res_7f030226 = 2130903590;
        public static final int res_7f030227 = 2130903591;
        public static final int res_7f030228 = 2130903592;
        public static final int res_7f030229 = 2130903593;
        public static final int res_7f03022a = 2130903594;
        public static final int res_7f03022b = 2130903595;
        public static final int res_7f03022c = 2130903596;
        public static final int res_7f03022d = 2130903597;
        public static final int res_7f03022e = 2130903598;
        public static final int res_7f03022f = 2130903599;
        public static final int res_7f030230 = 2130903600;
        public static final int res_7f030231 = 2130903601;
        public static final int res_7f030232 = 2130903602;
        public static final int res_7f030233 = 2130903603;
        public static final int res_7f030234 = 2130903604;
        public static final int res_7f030235 = 2130903605;
        public static final int res_7f030236 = 2130903606;
        public static final int res_7f030237 = 2130903607;
        public static final int res_7f030238 = 2130903608;
        public static final int res_7f030239 = 2130903609;
        public static final int res_7f03025c = 2130903644;
        public static final int res_7f03025d = 2130903645;
        public static final int res_7f03025e = 2130903646;
        public static final int res_7f03025f = 2130903647;
        public static final int res_7f030260 = 2130903648;
        public static final int res_7f030261 = 2130903649;
        public static final int res_7f030262 = 2130903650;
        public static final int res_7f030263 = 2130903651;
        public static final int res_7f030264 = 2130903652;
        /**
         * 0x7f030265 (2130903653) has no field here.
         */
        public static final int res_7f030266 = 2130903654;
        public static final int res_7f030267 = 2130903655;
        public static final int res_7f03027c = 2130903676;
        public static final int res_7f03027d = 2130903677;
        public static final int res_7f03027e = 2130903678;
        public static final int res_7f03027f = 2130903679;
        public static final int res_7f030280 = 2130903680;
        public static final int res_7f030281 = 2130903681;
        public static final int res_7f030282 = 2130903682;
        public static final int res_7f030283 = 2130903683;
        public static final int res_7f030284 = 2130903684;
        public static final int res_7f030285 = 2130903685;
        public static final int res_7f030286 = 2130903686;
        public static final int res_7f0302a7 = 2130903719;
        public static final int res_7f0302a8 = 2130903720;
        public static final int res_7f0302a9 = 2130903721;
        public static final int res_7f0302aa = 2130903722;
        public static final int res_7f0302ab = 2130903723;
        public static final int res_7f0302ac = 2130903724;
        public static final int res_7f0302ad = 2130903725;
        public static final int res_7f0302ae = 2130903726;
        public static final int res_7f0302af = 2130903727;
        public static final int res_7f0302b0 = 2130903728;
        public static final int res_7f0302b1 = 2130903729;
        public static final int res_7f0302b2 = 2130903730;
        public static final int res_7f0302b3 = 2130903731;
        public static final int res_7f0302b4 = 2130903732;
        public static final int res_7f0302b5 = 2130903733;
        public static final int res_7f0302b6 = 2130903734;
        public static final int res_7f0302b7 = 2130903735;
        public static final int res_7f0302b8 = 2130903736;
        public static final int res_7f0302b9 = 2130903737;
        public static final int res_7f0302ba = 2130903738;
        public static final int res_7f0302bb = 2130903739;
        public static final int res_7f0302bc = 2130903740;
        public static final int res_7f0302ff = 2130903807;
        public static final int res_7f030300 = 2130903808;
        public static final int res_7f030301 = 2130903809;
        public static final int res_7f030302 = 2130903810;
        public static final int res_7f030303 = 2130903811;
        public static final int res_7f030304 = 2130903812;
        public static final int res_7f030305 = 2130903813;
        public static final int res_7f030306 = 2130903814;
        public static final int res_7f030307 = 2130903815;
        public static final int res_7f030308 = 2130903816;
        public static final int res_7f030309 = 2130903817;
        public static final int res_7f03030a = 2130903818;
        public static final int res_7f03030b = 2130903819;
        public static final int res_7f03030c = 2130903820;
        public static final int res_7f03030d = 2130903821;
        public static final int res_7f03030e = 2130903822;
        public static final int res_7f03030f = 2130903823;
        public static final int res_7f030310 = 2130903824;
        public static final int res_7f030311 = 2130903825;
        public static final int res_7f030312 = 2130903826;
        public static final int res_7f030313 = 2130903827;
        public static final int res_7f030314 = 2130903828;
        public static final int res_7f03033d = 2130903869;
        public static final int res_7f03033e = 2130903870;
        /**
         * 0x7f03033f and 0x7f030340 are both absent, so this value is 4 more than the field above
         * (2130903870 to 2130903873).
         */
        public static final int res_7f030341 = 2130903873;
        public static final int res_7f030342 = 2130903874;
        public static final int res_7f030343 = 2130903875;
        public static final int res_7f030344 = 2130903876;
        public static final int res_7f030345 = 2130903877;
        public static final int res_7f030346 = 2130903878;
        public static final int res_7f030347 = 2130903879;
        public static final int res_7f030348 = 2130903880;
        public static final int res_7f030349 = 2130903881;
        public static final int res_7f03034a = 2130903882;
        public static final int res_7f03034b = 2130903883;
        /**
         * 0x7f03034c through 0x7f03034f are absent, so the value jumps by 5 (2130903883 to
         * 2130903888).
         */
        public static final int res_7f030350 = 2130903888;
        public static final int res_7f030351 = 2130903889;
        public static final int res_7f030352 = 2130903890;
        public static final int res_7f030353 = 2130903891;
        public static final int res_7f030354 = 2130903892;
        /**
         * 0x7f030355 (2130903893) is absent, so the value jumps by 2.
         */
        public static final int res_7f030356 = 2130903894;
        public static final int res_7f030357 = 2130903895;
        public static final int res_7f030358 = 2130903896;
        public static final int res_7f030359 = 2130903897;
        public static final int res_7f03037b = 2130903931;
        public static final int res_7f03037c = 2130903932;
        public static final int res_7f03037d = 2130903933;
        public static final int res_7f03037e = 2130903934;
        public static final int res_7f03037f = 2130903935;
        public static final int res_7f030380 = 2130903936;
        public static final int res_7f030381 = 2130903937;
        public static final int res_7f030382 = 2130903938;
        public static final int res_7f030383 = 2130903939;
        public static final int res_7f030384 = 2130903940;
        public static final int res_7f030385 = 2130903941;
        public static final int res_7f030386 = 2130903942;
        public static final int res_7f030387 = 2130903943;
        public static final int res_7f030388 = 2130903944;
        public static final int res_7f030389 = 2130903945;
        public static final int res_7f03038a = 2130903946;
        public static final int res_7f03038b = 2130903947;
        public static final int res_7f03038c = 2130903948;
        public static final int res_7f03038d = 2130903949;
        public static final int res_7f03038e = 2130903950;
        public static final int res_7f03038f = 2130903951;
        public static final int res_7f030390 = 2130903952;
        public static final int res_7f030391 = 2130903953;
        public static final int res_7f030392 = 2130903954;
        public static final int res_7f030393 = 2130903955;
        public static final int res_7f0303b2 = 2130903986;
        public static final int res_7f0303b3 = 2130903987;
        public static final int res_7f0303b4 = 2130903988;
        public static final int res_7f0303b5 = 2130903989;
        public static final int res_7f0303b6 = 2130903990;
        public static final int res_7f0303b7 = 2130903991;
        public static final int res_7f0303b8 = 2130903992;
        public static final int res_7f0303b9 = 2130903993;
        public static final int res_7f0303ba = 2130903994;
        public static final int res_7f0303bb = 2130903995;
        public static final int res_7f0303bc = 2130903996;
        public static final int res_7f0303bd = 2130903997;
        public static final int res_7f0303be = 2130903998;
        public static final int res_7f0303bf = 2130903999;
        public static final int res_7f0303c0 = 2130904000;
        public static final int res_7f0303c1 = 2130904001;
        public static final int res_7f0303c2 = 2130904002;
        public static final int res_7f0303c3 = 2130904003;
        public static final int res_7f0303c4 = 2130904004;
        public static final int res_7f0303c5 = 2130904005;
        public static final int res_7f0303c6 = 2130904006;
        public static final int res_7f0303c7 = 2130904007;
        public static final int res_7f0303f4 = 2130904052;
        public static final int res_7f0303f5 = 2130904053;
        public static final int res_7f0303f6 = 2130904054;
        public static final int res_7f0303f7 = 2130904055;
        public static final int res_7f0303f8 = 2130904056;
        public static final int res_7f0303f9 = 2130904057;
        public static final int res_7f0303fa = 2130904058;
        public static final int res_7f0303fb = 2130904059;
        public static final int res_7f0303fc = 2130904060;
        public static final int res_7f0303fd = 2130904061;
        public static final int res_7f0303fe = 2130904062;
        public static final int res_7f0303ff = 2130904063;
        public static final int res_7f030400 = 2130904064;
        public static final int res_7f030401 = 2130904065;
        public static final int res_7f030402 = 2130904066;
        public static final int res_7f030403 = 2130904067;
        public static final int res_7f030404 = 2130904068;
        public static final int res_7f030405 = 2130904069;
        public static final int res_7f030406 = 2130904070;
        public static final int res_7f030407 = 2130904071;
        public static final int res_7f030408 = 2130904072;
        public static final int res_7f030409 = 2130904073;
        public static final int res_7f030438 = 2130904120;
        public static final int res_7f030439 = 2130904121;
        public static final int res_7f03043a = 2130904122;
        public static final int res_7f03043b = 2130904123;
        public static final int res_7f03043c = 2130904124;
        public static final int res_7f03043d = 2130904125;
        public static final int res_7f03043e = 2130904126;
        public static final int res_7f03043f = 2130904127;
        public static final int res_7f030440 = 2130904128;
        public static final int res_7f030441 = 2130904129;
        public static final int res_7f030442 = 2130904130;
        public static final int res_7f030443 = 2130904131;
        public static final int res_7f030444 = 2130904132;
        public static final int res_7f030445 = 2130904133;

        /**
         * From here on the fields are not in numeric order, and some of them fall inside the gaps
         * of the sorted runs above. For example, 0x7f03003c sits between 0x7f03001c and
         * 0x7f030043. Before adding a field anywhere in this class, check the whole class so that
         * neither a name nor a value is used twice. The name-equals-hex rule still holds, e.g.
         * 0x7f03003c = 2130903040 + 60 = 2130903100.
         */
        public static final int res_7f03003c = 2130903100;
        public static final int res_7f0300dd = 2130903261;
        public static final int res_7f0300be = 2130903230;
        public static final int res_7f0300ab = 2130903211;
        public static final int res_7f0300e9 = 2130903273;
        public static final int res_7f030066 = 2130903142;
        public static final int res_7f030035 = 2130903093;
        public static final int res_7f0300e0 = 2130903264;
        public static final int res_7f0300ef = 2130903279;
        public static final int res_7f030068 = 2130903144;
        public static final int res_7f0303d4 = 2130904020;
        public static final int res_7f0300b6 = 2130903222;
        public static final int res_7f030029 = 2130903081;
        public static final int res_7f030418 = 2130904088;
        public static final int res_7f0300ba = 2130903226;
        public static final int res_7f030065 = 2130903141;
        public static final int res_7f0300e5 = 2130903269;
        public static final int res_7f0300e6 = 2130903270;
        public static final int res_7f0302c6 = 2130903750;
        /**
         * This field and the next one are adjacent values given in reverse order (0x7f030290 =
         * 2130903696, then 0x7f03028f = 2130903695). Declaration order does not follow value
         * order, so nothing may depend on where a field appears in the class.
         */
        public static final int res_7f030290 = 2130903696;
        public static final int res_7f03028f = 2130903695;
        public static final int res_7f030067 = 2130903143;
        public static final int res_7f0303df = 2130904031;
        public static final int res_7f030162 = 2130903394;
        public static final int res_7f03015f = 2130903391;
        public static final int res_7f0302d3 = 2130903763;
        public static final int res_7f030295 = 2130903701;
        public static final int res_7f0303ab = 2130903979;
        public static final int res_7f03032b = 2130903851;
        public static final int res_7f0302d7 = 2130903767;
        public static final int res_7f03015d = 2130903389;
        public static final int res_7f030297 = 2130903703;
        public static final int res_7f0302d4 = 2130903764;
        public static final int res_7f030296 = 2130903702;
        public static final int res_7f030255 = 2130903637;
        public static final int res_7f030160 = 2130903392;
        public static final int res_7f030292 = 2130903698;
        public static final int res_7f030294 = 2130903700;
        public static final int res_7f0301e4 = 2130903524;

        /**
         * A short consecutive run, 2130903908 through 2130903911, kept apart from the groups
         * above. It lies in the gap between 0x7f030359 and 0x7f03037b.
         */
        public static final int res_7f030364 = 2130903908;
        public static final int res_7f030365 = 2130903909;
        public static final int res_7f030366 = 2130903910;
        public static final int res_7f030367 = 2130903911;
    }

    /**
     * This group uses the high part 0x7f04 instead of 0x7f03, so its values cannot collide with
     * any Layout value. The low part restarts at 0. For example, 0x7f040000 = 2130706432 + 0x40000
     * (262144) = 2130968576.
     */
    public static final class ResourceValues {
        /**
         * The fields are declared in falling order, 2 then 1 then 0. Each value is still
         * 2130968576 plus the low hex digit of its name, so reordering the lines changes nothing.
         */
        public static final int res_7f040002 = 2130968578;
        public static final int res_7f040001 = 2130968577;
        public static final int res_7f040000 = 2130968576;
    }
}
