package app.resources;

/**
 * Holds int resource identifiers grouped by resource type. Each constant's name ends in the hex
 * form of its own value, so the name and value must change together. A mismatch means a lookup by
 * the name's hex would not find the value the code uses.
 */
public final class ResourceIds {

    /**
     * Dimension identifiers. Every value here carries type byte 0x07, so all of them fall between
     * 0x7f070000 and 0x7f07ffff. In decimal that range is 2131165184 to 2131230719.
     */
    public static final class DimenIds {
        /**
         * Worked check: the entry is 0x71 (113), and 2131165184 + 113 = 2131165297, which matches
         * the value on this line.
         */
        public static final int dimen_7f070071 = 2131165297;
        public static final int dimen_7f070072 = 2131165298;
        public static final int dimen_7f070073 = 2131165299;
        public static final int dimen_7f070074 = 2131165300;
        public static final int dimen_7f070075 = 2131165301;
        public static final int dimen_7f070076 = 2131165302;
        public static final int dimen_7f070077 = 2131165303;
        public static final int dimen_7f070078 = 2131165304;
        public static final int dimen_7f070079 = 2131165305;
        public static final int dimen_7f07007a = 2131165306;
        public static final int dimen_7f07007b = 2131165307;
        public static final int dimen_7f07007c = 2131165308;
        public static final int dimen_7f07007d = 2131165309;
        public static final int dimen_7f07007e = 2131165310;
        public static final int dimen_7f07007f = 2131165311;
        public static final int dimen_7f070080 = 2131165312;
        public static final int dimen_7f070081 = 2131165313;
        public static final int dimen_7f070082 = 2131165314;
        public static final int dimen_7f070083 = 2131165315;
        public static final int dimen_7f070084 = 2131165316;
        public static final int dimen_7f070085 = 2131165317;
        public static final int dimen_7f070086 = 2131165318;
        public static final int dimen_7f070087 = 2131165319;
        public static final int dimen_7f070088 = 2131165320;
        public static final int dimen_7f070089 = 2131165321;
        public static final int dimen_7f07008a = 2131165322;
        public static final int dimen_7f07008b = 2131165323;
        public static final int dimen_7f07008c = 2131165324;
        public static final int dimen_7f07008d = 2131165325;
        public static final int dimen_7f07008e = 2131165326;
        public static final int dimen_7f07008f = 2131165327;
        public static final int dimen_7f070090 = 2131165328;
        public static final int dimen_7f070091 = 2131165329;
        public static final int dimen_7f070092 = 2131165330;
        public static final int dimen_7f070093 = 2131165331;
        public static final int dimen_7f070094 = 2131165332;
        public static final int dimen_7f070095 = 2131165333;
        public static final int dimen_7f070096 = 2131165334;
        public static final int dimen_7f070097 = 2131165335;
        public static final int dimen_7f070098 = 2131165336;
        public static final int dimen_7f070099 = 2131165337;
        public static final int dimen_7f07009a = 2131165338;
        public static final int dimen_7f07009b = 2131165339;
        public static final int dimen_7f07009c = 2131165340;
        public static final int dimen_7f07009d = 2131165341;
        public static final int dimen_7f07009e = 2131165342;
        public static final int dimen_7f07009f = 2131165343;
        public static final int dimen_7f0700a0 = 2131165344;
        public static final int dimen_7f0700a1 = 2131165345;
        public static final int dimen_7f0700a2 = 2131165346;
        public static final int dimen_7f0700a3 = 2131165347;
        public static final int dimen_7f0700a4 = 2131165348;
        public static final int dimen_7f0700a5 = 2131165349;
        public static final int dimen_7f0700a6 = 2131165350;
        public static final int dimen_7f0700a7 = 2131165351;
        public static final int dimen_7f0700a8 = 2131165352;
        public static final int dimen_7f0700a9 = 2131165353;
        public static final int dimen_7f0700aa = 2131165354;
        public static final int dimen_7f0700ab = 2131165355;
        public static final int dimen_7f0700ac = 2131165356;
        public static final int dimen_7f0700ad = 2131165357;
        public static final int dimen_7f0700ae = 2131165358;
        public static final int dimen_7f0700af = 2131165359;
        /**
         * The entry indexes jump here from 0xaf to 0xb2, skipping two. The list is sparse
         * throughout, so an identifier must never be derived by adding an offset to a neighbouring
         * constant. Doing so can produce a value with no constant behind it.
         */
        public static final int dimen_7f0700b2 = 2131165362;
        public static final int dimen_7f0700b3 = 2131165363;
        public static final int dimen_7f0700b4 = 2131165364;
        public static final int dimen_7f0700b5 = 2131165365;
        public static final int dimen_7f0700b6 = 2131165366;
        public static final int dimen_7f0700ba = 2131165370;
        public static final int dimen_7f0700bb = 2131165371;
        public static final int dimen_7f0700bc = 2131165372;
        public static final int dimen_7f0700bd = 2131165373;
        public static final int dimen_7f0700be = 2131165374;
        public static final int dimen_7f0700bf = 2131165375;
        public static final int dimen_7f0700c4 = 2131165380;
        public static final int dimen_7f0700c5 = 2131165381;
        public static final int dimen_7f0700cc = 2131165388;
        public static final int dimen_7f0700cd = 2131165389;
        public static final int dimen_7f0700ce = 2131165390;
        public static final int dimen_7f0700cf = 2131165391;
        public static final int dimen_7f0700db = 2131165403;
        public static final int dimen_7f0700dc = 2131165404;
        public static final int dimen_7f0700dd = 2131165405;
        public static final int dimen_7f0700de = 2131165406;
        /**
         * The entries jump from 0xde to 0x11d at this line. This is another gap, so entry order
         * cannot be used to count how many dimensions exist.
         */
        public static final int dimen_7f07011d = 2131165469;
        public static final int dimen_7f07011e = 2131165470;
        public static final int dimen_7f07011f = 2131165471;
        public static final int dimen_7f070120 = 2131165472;
        public static final int dimen_7f070121 = 2131165473;
        public static final int dimen_7f07015e = 2131165534;
        public static final int dimen_7f07017b = 2131165563;
        public static final int dimen_7f070192 = 2131165586;
        public static final int dimen_7f070193 = 2131165587;
        public static final int dimen_7f070194 = 2131165588;
        public static final int dimen_7f070195 = 2131165589;
        public static final int dimen_7f0701d1 = 2131165649;
        public static final int dimen_7f0701d2 = 2131165650;
        public static final int dimen_7f0701d3 = 2131165651;
        public static final int dimen_7f0701d4 = 2131165652;
        public static final int dimen_7f0701d5 = 2131165653;
        public static final int dimen_7f0701d6 = 2131165654;
        public static final int dimen_7f0701d7 = 2131165655;
        public static final int dimen_7f0701d8 = 2131165656;
        public static final int dimen_7f0701d9 = 2131165657;
        public static final int dimen_7f0701da = 2131165658;
        public static final int dimen_7f0701e5 = 2131165669;
        public static final int dimen_7f0701e6 = 2131165670;
        public static final int dimen_7f0701e7 = 2131165671;
        public static final int dimen_7f0701e8 = 2131165672;
        public static final int dimen_7f0701e9 = 2131165673;
        public static final int dimen_7f0701ea = 2131165674;
        public static final int dimen_7f0701eb = 2131165675;
        public static final int dimen_7f0701ec = 2131165676;
        public static final int dimen_7f0701ed = 2131165677;
        public static final int dimen_7f0701ee = 2131165678;
        public static final int dimen_7f0701ef = 2131165679;
        public static final int dimen_7f0701f8 = 2131165688;
        public static final int dimen_7f0701f9 = 2131165689;
        public static final int dimen_7f0701fa = 2131165690;
        public static final int dimen_7f0701fb = 2131165691;
        public static final int dimen_7f0701fc = 2131165692;
        public static final int dimen_7f0701fd = 2131165693;
        public static final int dimen_7f0701fe = 2131165694;
        public static final int dimen_7f0701ff = 2131165695;
        public static final int dimen_7f070200 = 2131165696;
        public static final int dimen_7f070201 = 2131165697;
        public static final int dimen_7f070202 = 2131165698;
        public static final int dimen_7f070203 = 2131165699;
        /**
         * This is the last entry block in the class, and it is still below 0x7f07ffff. Any new
         * dimension must keep the 0x07 type byte. Giving it another byte would make it decode as a
         * different resource type.
         */
        public static final int dimen_7f070240 = 2131165760;
        public static final int dimen_7f070246 = 2131165766;
        public static final int dimen_7f070247 = 2131165767;
    }

    /**
     * Style identifiers. Every value here carries type byte 0x0a, so all of them fall between
     * 0x7f0a0000 (2131361792) and 0x7f0affff.
     */
    public static final class StyleIds {
        /**
         * This is entry 0 of the style type, so its value equals the base of the type range
         * exactly: 0x7f0a0000 = 2131361792.
         */
        public static final int style_7f0a0000 = 2131361792;
        public static final int style_7f0a0001 = 2131361793;
        public static final int style_7f0a0002 = 2131361794;
        public static final int style_7f0a0003 = 2131361795;
        /**
         * Entries 0x04 and 0x05 are not listed, so this value is 2131361792 + 6 = 2131361798. It
         * is not the next number after the constant above.
         */
        public static final int style_7f0a0006 = 2131361798;
        public static final int style_7f0a0007 = 2131361799;
        public static final int style_7f0a0008 = 2131361800;
        public static final int style_7f0a0009 = 2131361801;
        public static final int style_7f0a000b = 2131361803;
        public static final int style_7f0a000c = 2131361804;
        public static final int style_7f0a000d = 2131361805;
        public static final int style_7f0a000e = 2131361806;
        public static final int style_7f0a000f = 2131361807;
        public static final int style_7f0a0010 = 2131361808;
        public static final int style_7f0a0011 = 2131361809;
        public static final int style_7f0a0012 = 2131361810;
        public static final int style_7f0a0013 = 2131361811;
        public static final int style_7f0a0014 = 2131361812;
        public static final int style_7f0a0015 = 2131361813;
        public static final int style_7f0a0016 = 2131361814;
        public static final int style_7f0a0017 = 2131361815;
        public static final int style_7f0a0018 = 2131361816;
        public static final int style_7f0a0019 = 2131361817;
        public static final int style_7f0a001a = 2131361818;
        public static final int style_7f0a001b = 2131361819;
        public static final int style_7f0a001c = 2131361820;
        public static final int style_7f0a001e = 2131361822;
        public static final int style_7f0a001f = 2131361823;
    }

    /**
     * String identifiers. Every value here carries type byte 0x09, so all of them fall between
     * 0x7f090000 (2131296256) and 0x7f09ffff.
     */
    public static final class StringIds {
        /**
         * Worked check: the entry is 0x01, so the value is 2131296256 + 1 = 2131296257.
         */
        public static final int string_7f090001 = 2131296257;
        public static final int string_7f090002 = 2131296258;
        public static final int string_7f090006 = 2131296262;
        public static final int string_7f090008 = 2131296264;
        public static final int string_7f090009 = 2131296265;
        public static final int string_7f09000a = 2131296266;
        public static final int string_7f09000c = 2131296268;
        public static final int string_7f09000d = 2131296269;
        public static final int string_7f09000e = 2131296270;
        public static final int string_7f09000f = 2131296271;
        public static final int string_7f090010 = 2131296272;
        public static final int string_7f090011 = 2131296273;
        public static final int string_7f090012 = 2131296274;
        public static final int string_7f090013 = 2131296275;
        public static final int string_7f090014 = 2131296276;
        public static final int string_7f090015 = 2131296277;
        public static final int string_7f090016 = 2131296278;
        public static final int string_7f090017 = 2131296279;
        public static final int string_7f090018 = 2131296280;
        public static final int string_7f090019 = 2131296281;
        public static final int string_7f09001a = 2131296282;
        public static final int string_7f09001b = 2131296283;
        public static final int string_7f09001c = 2131296284;
        public static final int string_7f09001d = 2131296285;
        public static final int string_7f09001e = 2131296286;
        public static final int string_7f09001f = 2131296287;
        public static final int string_7f090020 = 2131296288;
        public static final int string_7f090021 = 2131296289;
        public static final int string_7f090022 = 2131296290;
        public static final int string_7f090023 = 2131296291;
        public static final int string_7f090024 = 2131296292;
        public static final int string_7f090025 = 2131296293;
        public static final int string_7f090026 = 2131296294;
        public static final int string_7f090027 = 2131296295;
        public static final int string_7f090028 = 2131296296;
        public static final int string_7f090029 = 2131296297;
        public static final int string_7f09002a = 2131296298;
        public static final int string_7f09002b = 2131296299;
        public static final int string_7f09002c = 2131296300;
        public static final int string_7f09002d = 2131296301;
        public static final int string_7f09002e = 2131296302;
        public static final int string_7f09002f = 2131296303;
        public static final int string_7f090035 = 2131296309;
        public static final int string_7f090036 = 2131296310;
        public static final int string_7f090037 = 2131296311;
        public static final int string_7f090038 = 2131296312;
        public static final int string_7f090039 = 2131296313;
        public static final int string_7f09003a = 2131296314;
        public static final int string_7f09003b = 2131296315;
        public static final int string_7f09003c = 2131296316;
        public static final int string_7f09003d = 2131296317;
        public static final int string_7f09003e = 2131296318;
        public static final int string_7f09003f = 2131296319;
        public static final int string_7f090040 = 2131296320;
        public static final int string_7f090041 = 2131296321;
        public static final int string_7f090042 = 2131296322;
        public static final int string_7f090043 = 2131296323;
        public static final int string_7f090044 = 2131296324;
        public static final int string_7f090045 = 2131296325;
        public static final int string_7f090046 = 2131296326;
        public static final int string_7f090047 = 2131296327;
        public static final int string_7f090048 = 2131296328;
        public static final int string_7f09004e = 2131296334;
        public static final int string_7f09004f = 2131296335;
        public static final int string_7f090054 = 2131296340;
        public static final int string_7f090055 = 2131296341;
        public static final int string_7f090059 = 2131296345;
        public static final int string_7f09005a = 2131296346;
        public static final int string_7f09005b = 2131296347;
        public static final int string_7f09005c = 2131296348;
        public static final int string_7f09005d = 2131296349;
        public static final int string_7f09005e = 2131296350;
        public static final int string_7f09005f = 2131296351;
        public static final int string_7f090062 = 2131296354;
        public static final int string_7f090064 = 2131296356;
        public static final int string_7f090069 = 2131296361;
        public static final int string_7f09006a = 2131296362;
        public static final int string_7f09006b = 2131296363;
        /**
         * The entry indexes jump from 0x6b to 0xc3 here. As elsewhere in this class, a constant
         * cannot be found by stepping from its neighbour.
         */
        public static final int string_7f0900c3 = 2131296451;
        public static final int string_7f0900c8 = 2131296456;
        public static final int string_7f0900cd = 2131296461;
        public static final int string_7f0900d1 = 2131296465;
        public static final int string_7f0900d4 = 2131296468;
        public static final int string_7f0900d9 = 2131296473;
        public static final int string_7f0900db = 2131296475;
        public static final int string_7f0900dc = 2131296476;
        public static final int string_7f0900dd = 2131296477;
        public static final int string_7f0900de = 2131296478;
        public static final int string_7f0900df = 2131296479;
        public static final int string_7f0900e0 = 2131296480;
        public static final int string_7f0900e1 = 2131296481;
        public static final int string_7f0900e2 = 2131296482;
        public static final int string_7f0900e5 = 2131296485;
        public static final int string_7f0900f6 = 2131296502;
        public static final int string_7f0900fb = 2131296507;
        public static final int string_7f0900fc = 2131296508;
        public static final int string_7f0900fd = 2131296509;
        public static final int string_7f0900fe = 2131296510;
        public static final int string_7f090106 = 2131296518;
        public static final int string_7f090107 = 2131296519;
        public static final int string_7f090108 = 2131296520;
        public static final int string_7f09010b = 2131296523;
        public static final int string_7f09010c = 2131296524;
        public static final int string_7f09010d = 2131296525;
        public static final int string_7f090110 = 2131296528;
        public static final int string_7f090111 = 2131296529;
        public static final int string_7f090112 = 2131296530;
        public static final int string_7f090113 = 2131296531;
        public static final int string_7f090115 = 2131296533;
        public static final int string_7f090116 = 2131296534;
        public static final int string_7f090118 = 2131296536;
        public static final int string_7f090119 = 2131296537;
        public static final int string_7f09011a = 2131296538;
        public static final int string_7f09011b = 2131296539;
        public static final int string_7f09011c = 2131296540;
        public static final int string_7f09011e = 2131296542;
        public static final int string_7f090125 = 2131296549;
        public static final int string_7f090138 = 2131296568;
        public static final int string_7f090139 = 2131296569;
        public static final int string_7f09013a = 2131296570;
        public static final int string_7f09013b = 2131296571;
        public static final int string_7f09013c = 2131296572;
        public static final int string_7f09013d = 2131296573;
        public static final int string_7f09013e = 2131296574;
        public static final int string_7f09013f = 2131296575;
        public static final int string_7f090140 = 2131296576;
        public static final int string_7f090141 = 2131296577;
        public static final int string_7f090149 = 2131296585;
        public static final int string_7f09014c = 2131296588;
        public static final int string_7f09014f = 2131296591;
        public static final int string_7f090150 = 2131296592;
        public static final int string_7f090155 = 2131296597;
        public static final int string_7f090156 = 2131296598;
        public static final int string_7f090157 = 2131296599;
        public static final int string_7f090158 = 2131296600;
        public static final int string_7f09015b = 2131296603;
        public static final int string_7f090161 = 2131296609;
        public static final int string_7f090163 = 2131296611;
        public static final int string_7f090164 = 2131296612;
        public static final int string_7f090165 = 2131296613;
        public static final int string_7f090169 = 2131296617;
        public static final int string_7f09016a = 2131296618;
        public static final int string_7f09016c = 2131296620;
        public static final int string_7f09016f = 2131296623;
        public static final int string_7f090172 = 2131296626;
        public static final int string_7f090174 = 2131296628;
        public static final int string_7f090177 = 2131296631;
        public static final int string_7f09017b = 2131296635;
        public static final int string_7f09017f = 2131296639;
        public static final int string_7f090180 = 2131296640;
        public static final int string_7f090183 = 2131296643;
        public static final int string_7f090184 = 2131296644;
        public static final int string_7f090185 = 2131296645;
        public static final int string_7f0901cc = 2131296716;
        public static final int string_7f0901d9 = 2131296729;
        public static final int string_7f0901da = 2131296730;
        public static final int string_7f0901db = 2131296731;
        public static final int string_7f0901dc = 2131296732;
        public static final int string_7f0901dd = 2131296733;
        public static final int string_7f0901de = 2131296734;
        public static final int string_7f0901df = 2131296735;
        public static final int string_7f0901e2 = 2131296738;
        public static final int string_7f090235 = 2131296821;
        public static final int string_7f090238 = 2131296824;
        public static final int string_7f090240 = 2131296832;
        public static final int string_7f090241 = 2131296833;
        public static final int string_7f090242 = 2131296834;
        public static final int string_7f090244 = 2131296836;
        public static final int string_7f090246 = 2131296838;
        public static final int string_7f09025c = 2131296860;
        public static final int string_7f09025f = 2131296863;
        public static final int string_7f090260 = 2131296864;
        public static final int string_7f090261 = 2131296865;
        public static final int string_7f090262 = 2131296866;
        public static final int string_7f090263 = 2131296867;
        public static final int string_7f090264 = 2131296868;
        public static final int string_7f090265 = 2131296869;
        public static final int string_7f090266 = 2131296870;
        public static final int string_7f090267 = 2131296871;
        public static final int string_7f090268 = 2131296872;
        public static final int string_7f090269 = 2131296873;
        public static final int string_7f09026a = 2131296874;
        public static final int string_7f09026b = 2131296875;
        public static final int string_7f09026c = 2131296876;
        public static final int string_7f09026d = 2131296877;
        public static final int string_7f09026e = 2131296878;
        public static final int string_7f09026f = 2131296879;
        public static final int string_7f090270 = 2131296880;
        public static final int string_7f090271 = 2131296881;
        public static final int string_7f090280 = 2131296896;
        public static final int string_7f090282 = 2131296898;
        public static final int string_7f090283 = 2131296899;
        public static final int string_7f090284 = 2131296900;
        public static final int string_7f090285 = 2131296901;
        public static final int string_7f090286 = 2131296902;
        public static final int string_7f090287 = 2131296903;
        public static final int string_7f090288 = 2131296904;
        public static final int string_7f090289 = 2131296905;
        public static final int string_7f09028c = 2131296908;
        public static final int string_7f09028e = 2131296910;
        public static final int string_7f09028f = 2131296911;
        public static final int string_7f090290 = 2131296912;
        public static final int string_7f090291 = 2131296913;
        public static final int string_7f090292 = 2131296914;
        public static final int string_7f090293 = 2131296915;
        public static final int string_7f090294 = 2131296916;
        public static final int string_7f090295 = 2131296917;
        public static final int string_7f090296 = 2131296918;
        public static final int string_7f090297 = 2131296919;
        public static final int string_7f090298 = 2131296920;
        public static final int string_7f090299 = 2131296921;
        public static final int string_7f09029a = 2131296922;
        public static final int string_7f09029b = 2131296923;
        public static final int string_7f09029c = 2131296924;
        public static final int string_7f09029d = 2131296925;
        public static final int string_7f09029e = 2131296926;
        public static final int string_7f09029f = 2131296927;
        public static final int string_7f0902a0 = 2131296928;
        public static final int string_7f0902a1 = 2131296929;
        public static final int string_7f0902a2 = 2131296930;
        public static final int string_7f0902a3 = 2131296931;
        public static final int string_7f0902a4 = 2131296932;
        public static final int string_7f0902a5 = 2131296933;
        public static final int string_7f0902a6 = 2131296934;
        public static final int string_7f0902a7 = 2131296935;
        public static final int string_7f0902a8 = 2131296936;
        public static final int string_7f0902a9 = 2131296937;
        public static final int string_7f0902aa = 2131296938;
        public static final int string_7f0902b5 = 2131296949;
        public static final int string_7f0902b6 = 2131296950;
        public static final int string_7f0902b9 = 2131296953;
        public static final int string_7f0902ba = 2131296954;
        public static final int string_7f0902bb = 2131296955;
        public static final int string_7f0902bd = 2131296957;
        public static final int string_7f0902be = 2131296958;
        public static final int string_7f0902c1 = 2131296961;
        public static final int string_7f0902c2 = 2131296962;
        public static final int string_7f0902c5 = 2131296965;
        public static final int string_7f0902c9 = 2131296969;
        public static final int string_7f0902ca = 2131296970;
        public static final int string_7f0902cb = 2131296971;
        public static final int string_7f0902cc = 2131296972;
        public static final int string_7f0902cd = 2131296973;
        public static final int string_7f0902d0 = 2131296976;
        public static final int string_7f0902d1 = 2131296977;
        public static final int string_7f0902d2 = 2131296978;
        public static final int string_7f0902d4 = 2131296980;
        public static final int string_7f0902d6 = 2131296982;
        public static final int string_7f0902df = 2131296991;
        public static final int string_7f0902e0 = 2131296992;
        public static final int string_7f0902e4 = 2131296996;
        public static final int string_7f0902e5 = 2131296997;
        public static final int string_7f0902e7 = 2131296999;
        public static final int string_7f0902f0 = 2131297008;
        public static final int string_7f0902fe = 2131297022;
        public static final int string_7f0902ff = 2131297023;
        public static final int string_7f090301 = 2131297025;
        public static final int string_7f090303 = 2131297027;
        public static final int string_7f090305 = 2131297029;
        public static final int string_7f090307 = 2131297031;
        public static final int string_7f090308 = 2131297032;
        public static final int string_7f09030a = 2131297034;
        public static final int string_7f09030b = 2131297035;
        public static final int string_7f09030c = 2131297036;
        public static final int string_7f09030d = 2131297037;
        public static final int string_7f09030f = 2131297039;
        public static final int string_7f090311 = 2131297041;
        public static final int string_7f090312 = 2131297042;
        public static final int string_7f090314 = 2131297044;
        public static final int string_7f090318 = 2131297048;
        public static final int string_7f090319 = 2131297049;
        public static final int string_7f09031a = 2131297050;
        public static final int string_7f09031b = 2131297051;
        public static final int string_7f09031c = 2131297052;
        public static final int string_7f09031d = 2131297053;
        public static final int string_7f09031e = 2131297054;
        public static final int string_7f09031f = 2131297055;
        public static final int string_7f090320 = 2131297056;
        public static final int string_7f090321 = 2131297057;
        public static final int string_7f090322 = 2131297058;
        public static final int string_7f090324 = 2131297060;
        public static final int string_7f090325 = 2131297061;
        public static final int string_7f090326 = 2131297062;
        public static final int string_7f09032a = 2131297066;
        public static final int string_7f090332 = 2131297074;
        public static final int string_7f090335 = 2131297077;
        public static final int string_7f09033a = 2131297082;
        public static final int string_7f09033b = 2131297083;
        public static final int string_7f090341 = 2131297089;
        public static final int string_7f090347 = 2131297095;
        public static final int string_7f090348 = 2131297096;
        public static final int string_7f090349 = 2131297097;
        public static final int string_7f09034a = 2131297098;
        public static final int string_7f09034c = 2131297100;
        public static final int string_7f09034d = 2131297101;
        public static final int string_7f09034e = 2131297102;
        public static final int string_7f09034f = 2131297103;
        public static final int string_7f090350 = 2131297104;
        public static final int string_7f090351 = 2131297105;
        public static final int string_7f090352 = 2131297106;
        public static final int string_7f090353 = 2131297107;
        public static final int string_7f090354 = 2131297108;
        public static final int string_7f090355 = 2131297109;
        public static final int string_7f090356 = 2131297110;
        public static final int string_7f090359 = 2131297113;
        public static final int string_7f09035a = 2131297114;
        public static final int string_7f09035b = 2131297115;
        public static final int string_7f09035c = 2131297116;
        public static final int string_7f090368 = 2131297128;
        public static final int string_7f09036b = 2131297131;
        public static final int string_7f09036c = 2131297132;
        public static final int string_7f09036d = 2131297133;
        public static final int string_7f09036e = 2131297134;
        public static final int string_7f09036f = 2131297135;
        public static final int string_7f090370 = 2131297136;
        public static final int string_7f090371 = 2131297137;
        public static final int string_7f090372 = 2131297138;
        public static final int string_7f090373 = 2131297139;
        public static final int string_7f090374 = 2131297140;
        public static final int string_7f090375 = 2131297141;
        public static final int string_7f090376 = 2131297142;
        public static final int string_7f090377 = 2131297143;
        public static final int string_7f090379 = 2131297145;
        public static final int string_7f09037a = 2131297146;
        public static final int string_7f09037b = 2131297147;
        public static final int string_7f09037c = 2131297148;
        public static final int string_7f09037d = 2131297149;
        public static final int string_7f09037e = 2131297150;
        public static final int string_7f090385 = 2131297157;
        public static final int string_7f090386 = 2131297158;
        public static final int string_7f09038c = 2131297164;
        public static final int string_7f09038d = 2131297165;
        public static final int string_7f09038e = 2131297166;
        public static final int string_7f09038f = 2131297167;
        public static final int string_7f090390 = 2131297168;
        public static final int string_7f090391 = 2131297169;
        public static final int string_7f090392 = 2131297170;
        public static final int string_7f090393 = 2131297171;
        public static final int string_7f090394 = 2131297172;
        public static final int string_7f090395 = 2131297173;
        public static final int string_7f090397 = 2131297175;
        public static final int string_7f090398 = 2131297176;
        public static final int string_7f090399 = 2131297177;
        public static final int string_7f09039b = 2131297179;
        public static final int string_7f09039c = 2131297180;
        public static final int string_7f09039e = 2131297182;
        public static final int string_7f0903a1 = 2131297185;
        public static final int string_7f0903a2 = 2131297186;
        public static final int string_7f0903a3 = 2131297187;
        public static final int string_7f0903a4 = 2131297188;
        public static final int string_7f0903a5 = 2131297189;
        public static final int string_7f0903a6 = 2131297190;
        /**
         * The largest gap in the list sits here, from 0x3a6 to 0x484. This line has entry 0x484
         * (1156), so its value is 2131296256 + 1156 = 2131297412.
         */
        public static final int string_7f090484 = 2131297412;
        public static final int string_7f090485 = 2131297413;
        public static final int string_7f090487 = 2131297415;
        public static final int string_7f090488 = 2131297416;
        public static final int string_7f09048f = 2131297423;
        public static final int string_7f090495 = 2131297429;
        public static final int string_7f09049f = 2131297439;
        public static final int string_7f0904a0 = 2131297440;
        public static final int string_7f0904a1 = 2131297441;
        /**
         * This is the highest string entry in the class, 0x4a6 (1190). Its value is 2131296256 +
         * 1190 = 2131297446, which stays well inside the 16-bit entry field.
         */
        public static final int string_7f0904a6 = 2131297446;
    }

    /**
     * Layout identifiers. Every value here carries type byte 0x0b. The entries run contiguously
     * from 0x00 to 0x0a, so the values run from 2131427328 to 2131427338.
     */
    public static final class LayoutIds {
        /**
         * This is entry 0 of the layout type, so its value equals the type base exactly:
         * 0x7f0b0000 = 2131427328.
         */
        public static final int layout_7f0b0000 = 2131427328;
        public static final int layout_7f0b0001 = 2131427329;
        public static final int layout_7f0b0002 = 2131427330;
        public static final int layout_7f0b0003 = 2131427331;
        public static final int layout_7f0b0004 = 2131427332;
        public static final int layout_7f0b0005 = 2131427333;
        public static final int layout_7f0b0006 = 2131427334;
        public static final int layout_7f0b0007 = 2131427335;
        public static final int layout_7f0b0008 = 2131427336;
        public static final int layout_7f0b0009 = 2131427337;
        /**
         * This is the last layout entry, 0x0a (10), giving 2131427328 + 10 = 2131427338.
         */
        public static final int layout_7f0b000a = 2131427338;
    }
}
