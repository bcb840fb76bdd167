package app.resources;

/**
 * Holds integer constants grouped by nested class. No instances are ever created, and the members
 * are only read.
 */
public final class ResourceIds {

    /**
     * Each member's name is the hexadecimal spelling of its own value. For example, ID_7F120000 =
     * 2131820544 is 0x7F120000, and ID_7F120195 = 2131820949 is 0x7F120000 + 0x195, which is
     * 2131820544 + 405. Keep this link when adding or changing an entry, or lookups by name and by
     * value will disagree.
     */
    public static final class ColorIdGroup {
        /**
         * Blank finals like this one get their value in the static block at the bottom of this
         * class. Java requires each blank final to be assigned exactly once there, so leaving one
         * out or assigning it twice is a compile error.
         */
        public static final int ID_7F12029F;
        public static final int ID_7F1200FB;
        public static final int ID_7F1202A0;
        public static final int ID_7F1202A1;
        public static final int ID_7F1202D5;
        public static final int ID_7F1202D6;
        public static final int ID_7F1202D7;
        public static final int ID_7F12030D;
        public static final int ID_7F12030F;
        public static final int ID_7F120314;
        public static final int ID_7F1202AD;
        public static final int ID_7F1202AE;
        public static final int ID_7F120318;
        public static final int ID_7F120192;
        public static final int ID_7F1201CB;
        public static final int ID_7F12015C;
        /**
         * Fields with an inline literal are compile-time constants, and javac copies their value
         * into every class that uses them. After editing one of these values, recompile all users,
         * or they keep the old number.
         */
        public static final int ID_7F120195 = 2131820949;
        public static final int ID_7F12022B = 2131821099;
        public static final int ID_7F1201CD = 2131821005;
        public static final int ID_7F12024E = 2131821134;
        public static final int ID_7F120282 = 2131821186;
        public static final int ID_7F1202B6;
        public static final int ID_7F1202EC = 2131821292;
        public static final int ID_7F120033 = 2131820595;
        public static final int ID_7F12005A = 2131820634;
        public static final int ID_7F1200A9 = 2131820713;
        public static final int ID_7F1200DD = 2131820765;
        public static final int ID_7F120122 = 2131820834;
        public static final int ID_7F12015D = 2131820893;
        public static final int ID_7F120196 = 2131820950;
        public static final int ID_7F12022C = 2131821100;
        public static final int ID_7F1201CE = 2131821006;
        public static final int ID_7F12024F = 2131821135;
        public static final int ID_7F120283 = 2131821187;
        public static final int ID_7F1202B7 = 2131821239;
        public static final int ID_7F1202EA = 2131821290;
        public static final int ID_7F120034 = 2131820596;
        public static final int ID_7F12005B = 2131820635;
        public static final int ID_7F1200AA = 2131820714;
        public static final int ID_7F1200DE = 2131820766;
        public static final int ID_7F120123 = 2131820835;
        public static final int ID_7F12015E = 2131820894;
        public static final int ID_7F120197 = 2131820951;
        public static final int ID_7F12022D = 2131821101;
        public static final int ID_7F1201CF = 2131821007;
        public static final int ID_7F120250 = 2131821136;
        public static final int ID_7F120284 = 2131821188;
        public static final int ID_7F1202B8 = 2131821240;
        public static final int ID_7F1202EB = 2131821291;
        /**
         * Lowest value in this group: 0x7F120000 = 2131820544. The other values in this group lie
         * above it, with offsets from 0x000 up to 0x318.
         */
        public static final int ID_7F120000 = 2131820544;
        public static final int ID_7F120035 = 2131820597;
        public static final int ID_7F12005C = 2131820636;
        public static final int ID_7F1200AB = 2131820715;
        public static final int ID_7F1200DF = 2131820767;
        public static final int ID_7F120124 = 2131820836;
        public static final int ID_7F12015F = 2131820895;
        public static final int ID_7F120198 = 2131820952;
        public static final int ID_7F12022E = 2131821102;
        public static final int ID_7F1201D0 = 2131821008;
        public static final int ID_7F120251 = 2131821137;
        public static final int ID_7F120285 = 2131821189;
        public static final int ID_7F1202B9 = 2131821241;
        public static final int ID_7F1202ED;
        public static final int ID_7F120001 = 2131820545;
        public static final int ID_7F120036 = 2131820598;
        public static final int ID_7F12005D = 2131820637;
        public static final int ID_7F1200AC = 2131820716;
        public static final int ID_7F1200E0 = 2131820768;
        public static final int ID_7F120125 = 2131820837;
        public static final int ID_7F120160 = 2131820896;
        public static final int ID_7F120199 = 2131820953;
        public static final int ID_7F12022F = 2131821103;
        public static final int ID_7F1201D1 = 2131821009;
        public static final int ID_7F120252 = 2131821138;
        public static final int ID_7F120286 = 2131821190;
        public static final int ID_7F1202BA = 2131821242;
        /**
         * The values do not run in an unbroken sequence. For example, 0x2EE = 2131821294 comes
         * right after 0x2ED = 2131821293, but other offsets are skipped. Missing offsets are gaps,
         * not errors.
         */
        public static final int ID_7F1202EE = 2131821294;
        public static final int ID_7F120002 = 2131820546;
        public static final int ID_7F120037 = 2131820599;
        public static final int ID_7F12005F = 2131820639;
        public static final int ID_7F1200AD = 2131820717;
        public static final int ID_7F1200E1 = 2131820769;
        public static final int ID_7F120126 = 2131820838;
        public static final int ID_7F120161 = 2131820897;
        public static final int ID_7F12019A = 2131820954;
        public static final int ID_7F120230 = 2131821104;
        public static final int ID_7F1201D2 = 2131821010;
        public static final int ID_7F120253 = 2131821139;
        public static final int ID_7F120287 = 2131821191;
        public static final int ID_7F1202BB = 2131821243;
        public static final int ID_7F1202EF = 2131821295;
        public static final int ID_7F120003 = 2131820547;
        public static final int ID_7F120038 = 2131820600;
        public static final int ID_7F120060 = 2131820640;
        public static final int ID_7F1200AE = 2131820718;
        public static final int ID_7F1200E2 = 2131820770;
        public static final int ID_7F120127 = 2131820839;
        public static final int ID_7F120162 = 2131820898;
        public static final int ID_7F12019B = 2131820955;
        public static final int ID_7F120231 = 2131821105;
        public static final int ID_7F1201D3 = 2131821011;
        public static final int ID_7F120254 = 2131821140;
        public static final int ID_7F120288 = 2131821192;
        public static final int ID_7F1202BC = 2131821244;
        public static final int ID_7F1202F0 = 2131821296;
        public static final int ID_7F120004 = 2131820548;
        public static final int ID_7F120039 = 2131820601;
        public static final int ID_7F120061 = 2131820641;
        public static final int ID_7F1200AF = 2131820719;
        public static final int ID_7F1200E3 = 2131820771;
        public static final int ID_7F120128 = 2131820840;
        public static final int ID_7F120163 = 2131820899;
        public static final int ID_7F12019C;
        public static final int ID_7F120232 = 2131821106;
        public static final int ID_7F1201D4 = 2131821012;
        public static final int ID_7F120255 = 2131821141;
        public static final int ID_7F120289 = 2131821193;
        public static final int ID_7F1202BD = 2131821245;
        public static final int ID_7F1202F1 = 2131821297;
        public static final int ID_7F120005 = 2131820549;
        public static final int ID_7F12003A = 2131820602;
        public static final int ID_7F120062 = 2131820642;
        public static final int ID_7F1200B0 = 2131820720;
        public static final int ID_7F1200E4 = 2131820772;
        /**
         * The name order and the value order can diverge locally, but each name still matches its
         * own value. 0x12E = 2131820846 is listed before 0x129 = 2131820841.
         */
        public static final int ID_7F12012E = 2131820846;
        public static final int ID_7F120164 = 2131820900;
        public static final int ID_7F12019D;
        public static final int ID_7F120233 = 2131821107;
        public static final int ID_7F1201D5 = 2131821013;
        public static final int ID_7F120256;
        public static final int ID_7F12028A = 2131821194;
        public static final int ID_7F1202BE = 2131821246;
        public static final int ID_7F1202F2 = 2131821298;
        public static final int ID_7F120006 = 2131820550;
        public static final int ID_7F12003B = 2131820603;
        public static final int ID_7F120063 = 2131820643;
        public static final int ID_7F1200B1 = 2131820721;
        public static final int ID_7F1200E5 = 2131820773;
        public static final int ID_7F120129 = 2131820841;
        public static final int ID_7F120165 = 2131820901;
        public static final int ID_7F12019E = 2131820958;
        public static final int ID_7F120234 = 2131821108;
        public static final int ID_7F1201D6 = 2131821014;
        public static final int ID_7F120257 = 2131821143;
        public static final int ID_7F12028B = 2131821195;
        public static final int ID_7F1202BF = 2131821247;
        public static final int ID_7F1202F3 = 2131821299;
        public static final int ID_7F120007 = 2131820551;
        public static final int ID_7F12003C = 2131820604;
        public static final int ID_7F120068 = 2131820648;
        public static final int ID_7F1200B2 = 2131820722;
        public static final int ID_7F1200E6 = 2131820774;
        public static final int ID_7F12012A = 2131820842;
        public static final int ID_7F120166 = 2131820902;
        public static final int ID_7F12019F = 2131820959;
        public static final int ID_7F120235 = 2131821109;
        public static final int ID_7F1201D7 = 2131821015;
        public static final int ID_7F12025D = 2131821149;
        public static final int ID_7F12028C = 2131821196;
        public static final int ID_7F1202C0 = 2131821248;
        public static final int ID_7F1202F4 = 2131821300;
        public static final int ID_7F120009 = 2131820553;
        public static final int ID_7F12003D = 2131820605;
        public static final int ID_7F120064 = 2131820644;
        public static final int ID_7F1200B3 = 2131820723;
        public static final int ID_7F1200E7 = 2131820775;
        public static final int ID_7F12012B = 2131820843;
        public static final int ID_7F120167 = 2131820903;
        public static final int ID_7F1201A0 = 2131820960;
        public static final int ID_7F120236 = 2131821110;
        public static final int ID_7F1201DF = 2131821023;
        public static final int ID_7F12025E = 2131821150;
        public static final int ID_7F12028D = 2131821197;
        public static final int ID_7F1202C1 = 2131821249;
        public static final int ID_7F1202F5 = 2131821301;
        public static final int ID_7F12000A = 2131820554;
        public static final int ID_7F12003E = 2131820606;
        public static final int ID_7F120065 = 2131820645;
        public static final int ID_7F1200B4 = 2131820724;
        public static final int ID_7F1200E8 = 2131820776;
        public static final int ID_7F12012C = 2131820844;
        public static final int ID_7F120168 = 2131820904;
        public static final int ID_7F1201A1 = 2131820961;
        public static final int ID_7F120237 = 2131821111;
        public static final int ID_7F1201D8 = 2131821016;
        public static final int ID_7F120258 = 2131821144;
        public static final int ID_7F12028E = 2131821198;
        public static final int ID_7F1202C2;
        public static final int ID_7F1202F6 = 2131821302;
        public static final int ID_7F12000B = 2131820555;
        public static final int ID_7F12003F = 2131820607;
        public static final int ID_7F120066 = 2131820646;
        public static final int ID_7F1200B5 = 2131820725;
        public static final int ID_7F1200E9 = 2131820777;
        public static final int ID_7F12012D = 2131820845;
        public static final int ID_7F120169 = 2131820905;
        public static final int ID_7F1201A2 = 2131820962;
        public static final int ID_7F120238 = 2131821112;
        public static final int ID_7F1201D9 = 2131821017;
        public static final int ID_7F120259 = 2131821145;
        public static final int ID_7F12028F = 2131821199;
        public static final int ID_7F1202C3 = 2131821251;
        public static final int ID_7F1202F7;
        public static final int ID_7F12000C = 2131820556;
        public static final int ID_7F120040 = 2131820608;
        public static final int ID_7F120067 = 2131820647;
        public static final int ID_7F1200B6 = 2131820726;
        public static final int ID_7F1200EA = 2131820778;
        public static final int ID_7F12012F = 2131820847;
        public static final int ID_7F12016A = 2131820906;
        public static final int ID_7F1201A3 = 2131820963;
        public static final int ID_7F120239 = 2131821113;
        public static final int ID_7F1201DA = 2131821018;
        public static final int ID_7F12025A = 2131821146;
        public static final int ID_7F120290 = 2131821200;
        public static final int ID_7F1202C8;
        public static final int ID_7F1202F8;
        public static final int ID_7F12000D = 2131820557;
        public static final int ID_7F120041 = 2131820609;
        public static final int ID_7F120087 = 2131820679;
        public static final int ID_7F1200BC = 2131820732;
        public static final int ID_7F1200EB = 2131820779;
        public static final int ID_7F120130 = 2131820848;
        public static final int ID_7F12016B = 2131820907;
        public static final int ID_7F1201A4 = 2131820964;
        public static final int ID_7F12023A = 2131821114;
        public static final int ID_7F1201DB = 2131821019;
        public static final int ID_7F12025B = 2131821147;
        public static final int ID_7F120291 = 2131821201;
        public static final int ID_7F1202C4;
        public static final int ID_7F1202F9;
        public static final int ID_7F12000E = 2131820558;
        public static final int ID_7F120042 = 2131820610;
        public static final int ID_7F120088 = 2131820680;
        public static final int ID_7F1200BD = 2131820733;
        public static final int ID_7F1200EC = 2131820780;
        public static final int ID_7F12013E = 2131820862;
        public static final int ID_7F12016C = 2131820908;
        public static final int ID_7F1201A5 = 2131820965;
        public static final int ID_7F12023B = 2131821115;
        public static final int ID_7F1201DC = 2131821020;
        public static final int ID_7F12025C = 2131821148;
        public static final int ID_7F120292 = 2131821202;
        public static final int ID_7F1202C5 = 2131821253;
        public static final int ID_7F1202FA = 2131821306;
        public static final int ID_7F120010 = 2131820560;
        public static final int ID_7F120043 = 2131820611;
        public static final int ID_7F120089 = 2131820681;
        public static final int ID_7F1200B7 = 2131820727;
        public static final int ID_7F1200ED = 2131820781;
        public static final int ID_7F12013F = 2131820863;
        public static final int ID_7F12016D = 2131820909;
        public static final int ID_7F1201A6 = 2131820966;
        public static final int ID_7F12023C = 2131821116;
        public static final int ID_7F1201DD = 2131821021;
        public static final int ID_7F12025F = 2131821151;
        public static final int ID_7F120293 = 2131821203;
        public static final int ID_7F1202C6;
        public static final int ID_7F1202FB = 2131821307;
        public static final int ID_7F12000F = 2131820559;
        public static final int ID_7F120044 = 2131820612;
        public static final int ID_7F12008A = 2131820682;
        public static final int ID_7F1200B8 = 2131820728;
        public static final int ID_7F1200EE = 2131820782;
        public static final int ID_7F120140 = 2131820864;
        public static final int ID_7F12016E = 2131820910;
        public static final int ID_7F1201A7 = 2131820967;
        public static final int ID_7F12023D = 2131821117;
        public static final int ID_7F1201DE = 2131821022;
        public static final int ID_7F120260 = 2131821152;
        public static final int ID_7F120294 = 2131821204;
        public static final int ID_7F1202C7 = 2131821255;
        public static final int ID_7F1202FC = 2131821308;
        public static final int ID_7F120011 = 2131820561;
        public static final int ID_7F120045 = 2131820613;
        public static final int ID_7F12007E = 2131820670;
        public static final int ID_7F1200B9 = 2131820729;
        public static final int ID_7F1200EF = 2131820783;
        public static final int ID_7F120141 = 2131820865;
        public static final int ID_7F12016F = 2131820911;
        public static final int ID_7F1201A8 = 2131820968;
        public static final int ID_7F12023E = 2131821118;
        public static final int ID_7F1201E0 = 2131821024;
        public static final int ID_7F120261 = 2131821153;
        public static final int ID_7F120295 = 2131821205;
        public static final int ID_7F1202C9;
        public static final int ID_7F1202FD = 2131821309;
        public static final int ID_7F120012 = 2131820562;
        public static final int ID_7F120046 = 2131820614;
        public static final int ID_7F12007F = 2131820671;
        public static final int ID_7F1200BA = 2131820730;
        public static final int ID_7F1200F0 = 2131820784;
        public static final int ID_7F120142 = 2131820866;
        public static final int ID_7F120170 = 2131820912;
        public static final int ID_7F1201A9 = 2131820969;
        public static final int ID_7F12023F = 2131821119;
        public static final int ID_7F1201E1 = 2131821025;
        public static final int ID_7F120262 = 2131821154;
        public static final int ID_7F120296 = 2131821206;
        public static final int ID_7F1202CA = 2131821258;
        public static final int ID_7F1202FE = 2131821310;
        public static final int ID_7F120013 = 2131820563;
        public static final int ID_7F120047 = 2131820615;
        public static final int ID_7F120080 = 2131820672;
        public static final int ID_7F1200BB = 2131820731;
        public static final int ID_7F1200F1 = 2131820785;
        public static final int ID_7F120143 = 2131820867;
        public static final int ID_7F120171 = 2131820913;
        public static final int ID_7F1201AA = 2131820970;
        public static final int ID_7F120240 = 2131821120;
        public static final int ID_7F1201E2 = 2131821026;
        public static final int ID_7F120263 = 2131821155;
        public static final int ID_7F120297;
        public static final int ID_7F1202CB = 2131821259;
        public static final int ID_7F1202FF = 2131821311;
        public static final int ID_7F120014 = 2131820564;
        public static final int ID_7F120072 = 2131820658;
        public static final int ID_7F120081 = 2131820673;
        public static final int ID_7F1200BE = 2131820734;
        public static final int ID_7F1200F2 = 2131820786;
        public static final int ID_7F120144 = 2131820868;
        public static final int ID_7F120172 = 2131820914;
        public static final int ID_7F1201AB = 2131820971;
        public static final int ID_7F120241 = 2131821121;
        public static final int ID_7F1201EA = 2131821034;
        public static final int ID_7F120264 = 2131821156;
        public static final int ID_7F120298;
        public static final int ID_7F1202CC = 2131821260;
        public static final int ID_7F120300 = 2131821312;
        public static final int ID_7F120015 = 2131820565;
        public static final int ID_7F120073 = 2131820659;
        public static final int ID_7F120082 = 2131820674;
        public static final int ID_7F1200BF = 2131820735;
        public static final int ID_7F1200F3;
        public static final int ID_7F120145 = 2131820869;
        public static final int ID_7F120173 = 2131820915;
        public static final int ID_7F1201AC = 2131820972;
        public static final int ID_7F120242 = 2131821122;
        public static final int ID_7F1201E3 = 2131821027;
        public static final int ID_7F120265 = 2131821157;
        public static final int ID_7F120299;
        public static final int ID_7F1202CD = 2131821261;
        public static final int ID_7F120301 = 2131821313;
        public static final int ID_7F120016 = 2131820566;
        public static final int ID_7F120074 = 2131820660;
        public static final int ID_7F120083 = 2131820675;
        public static final int ID_7F1200C0 = 2131820736;
        public static final int ID_7F1200F4 = 2131820788;
        public static final int ID_7F120146 = 2131820870;
        public static final int ID_7F120174 = 2131820916;
        public static final int ID_7F1201AD = 2131820973;
        public static final int ID_7F120243 = 2131821123;
        public static final int ID_7F1201E4 = 2131821028;
        public static final int ID_7F120266 = 2131821158;
        public static final int ID_7F12029A;
        public static final int ID_7F1202CE;
        public static final int ID_7F120302 = 2131821314;
        public static final int ID_7F120017 = 2131820567;
        public static final int ID_7F120075 = 2131820661;
        public static final int ID_7F120084 = 2131820676;
        public static final int ID_7F1200C1 = 2131820737;
        public static final int ID_7F1200F5 = 2131820789;
        public static final int ID_7F120147 = 2131820871;
        public static final int ID_7F120175 = 2131820917;
        public static final int ID_7F1201AE = 2131820974;
        /**
         * Entries from other ranges can be interleaved in a row. 0x1B2 = 2131820978 sits among the
         * 0x1Ax entries, and 0x249 = 2131821129 sits a few lines below. This does not affect
         * lookups by name.
         */
        public static final int ID_7F1201B2 = 2131820978;
        public static final int ID_7F1201E5 = 2131821029;
        public static final int ID_7F120267 = 2131821159;
        public static final int ID_7F12029B;
        public static final int ID_7F1202CF;
        public static final int ID_7F120303 = 2131821315;
        public static final int ID_7F120018 = 2131820568;
        public static final int ID_7F120076 = 2131820662;
        public static final int ID_7F120085 = 2131820677;
        public static final int ID_7F1200C2 = 2131820738;
        public static final int ID_7F1200F7 = 2131820791;
        public static final int ID_7F120148 = 2131820872;
        public static final int ID_7F120176 = 2131820918;
        public static final int ID_7F1201AF = 2131820975;
        public static final int ID_7F1201B3 = 2131820979;
        public static final int ID_7F1201E6 = 2131821030;
        public static final int ID_7F120268 = 2131821160;
        public static final int ID_7F12029C;
        public static final int ID_7F1202D0;
        public static final int ID_7F120304 = 2131821316;
        public static final int ID_7F120019 = 2131820569;
        public static final int ID_7F120077 = 2131820663;
        public static final int ID_7F120086 = 2131820678;
        public static final int ID_7F1200C3 = 2131820739;
        public static final int ID_7F1200F8;
        public static final int ID_7F120149 = 2131820873;
        public static final int ID_7F120177 = 2131820919;
        public static final int ID_7F1201B0 = 2131820976;
        public static final int ID_7F1201B4 = 2131820980;
        public static final int ID_7F1201E7 = 2131821031;
        public static final int ID_7F120269 = 2131821161;
        public static final int ID_7F12029D;
        public static final int ID_7F1202D1 = 2131821265;
        public static final int ID_7F120305 = 2131821317;
        public static final int ID_7F12001A = 2131820570;
        public static final int ID_7F120078 = 2131820664;
        public static final int ID_7F120098 = 2131820696;
        public static final int ID_7F1200C4 = 2131820740;
        public static final int ID_7F1200F9 = 2131820793;
        public static final int ID_7F12014A = 2131820874;
        public static final int ID_7F120178 = 2131820920;
        public static final int ID_7F120249 = 2131821129;
        public static final int ID_7F1201B5 = 2131820981;
        public static final int ID_7F1201E8 = 2131821032;
        public static final int ID_7F12026A = 2131821162;
        public static final int ID_7F12029E = 2131821214;
        public static final int ID_7F1202D2;
        public static final int ID_7F120306 = 2131821318;

        static {
            ID_7F12029F = 2131821215;
            ID_7F1200FB = 2131820795;
            ID_7F1202A0 = 2131821216;
            ID_7F1202A1 = 2131821217;
            ID_7F1202D5 = 2131821269;
            ID_7F1202D6 = 2131821270;
            ID_7F1202D7 = 2131821271;
            ID_7F12030D = 2131821325;
            ID_7F12030F = 2131821327;
            ID_7F120314 = 2131821332;
            ID_7F1202AD = 2131821229;
            ID_7F1202AE = 2131821230;
            ID_7F120318 = 2131821336;
            ID_7F120192 = 2131820946;
            ID_7F1201CB = 2131821003;
            ID_7F12015C = 2131820892;
            ID_7F1202B6 = 2131821238;
            ID_7F1202ED = 2131821293;
            // 0x19C and 0x19D are set here, while their neighbours 0x19B and 0x19E have inline
            // values. The two kinds of field are interchangeable for readers, but only the inline
            // ones are inlined into callers at compile time.
            ID_7F12019C = 2131820956;
            ID_7F12019D = 2131820957;
            ID_7F120256 = 2131821142;
            ID_7F1202C2 = 2131821250;
            ID_7F1202F7 = 2131821303;
            ID_7F1202C8 = 2131821256;
            ID_7F1202F8 = 2131821304;
            ID_7F1202C4 = 2131821252;
            ID_7F1202F9 = 2131821305;
            ID_7F1202C6 = 2131821254;
            ID_7F1202C9 = 2131821257;
            ID_7F120297 = 2131821207;
            ID_7F120298 = 2131821208;
            ID_7F1200F3 = 2131820787;
            ID_7F120299 = 2131821209;
            ID_7F12029A = 2131821210;
            ID_7F1202CE = 2131821262;
            ID_7F12029B = 2131821211;
            ID_7F1202CF = 2131821263;
            ID_7F12029C = 2131821212;
            ID_7F1202D0 = 2131821264;
            ID_7F1200F8 = 2131820792;
            ID_7F12029D = 2131821213;
            ID_7F1202D2 = 2131821266;
        }
    }

    /**
     * Small int constants, unlike the large ones in ColorIdGroup. The numeric suffix in a name is
     * not the value: ATTR_26 = 25 and ATTR_130 = 3.
     */
    public static final class Attr3 {
        /**
         * Values repeat across names: ATTR_26 and ATTR_442 are both 25, and ATTR_858, ATTR_79,
         * ATTR_807, ATTR_964, ATTR_31 and ATTR_1227 are all 0. Code must not map a value back to a
         * single name.
         */
        public static final int ATTR_26 = 25;
        public static final int ATTR_130 = 3;
        /**
         * Several names advance in step. For example, ATTR_182 through ATTR_187 hold 55 through
         * 60, and ATTR_234 through ATTR_239 hold 107 through 112. Changing one of these values
         * without its neighbours breaks that pattern for any code that relies on it.
         */
        public static final int ATTR_182 = 55;
        public static final int ATTR_234 = 107;
        /**
         * This field has no initializer, unlike the neighbouring ones. Its value is not given
         * among these declarations.
         */
        public static final int ATTR_338;
        public static final int ATTR_390;
        public static final int ATTR_442 = 25;
        public static final int ATTR_494 = 77;
        public static final int ATTR_546 = 4;
        public static final int ATTR_598 = 56;
        public static final int ATTR_650 = 108;
        public static final int ATTR_702 = 41;
        public static final int ATTR_754 = 93;
        /**
         * Zero is a real value here, not a placeholder. Several names hold 0, so a 0 read from one
         * of these fields cannot be used to tell "unset" apart from a real value.
         */
        public static final int ATTR_858 = 0;
        public static final int ATTR_910 = 1;
        public static final int ATTR_962 = 11;
        public static final int ATTR_1014 = 14;
        public static final int ATTR_1066 = 66;
        public static final int ATTR_1118;
        public static final int ATTR_1170;
        public static final int ATTR_1222 = 19;
        public static final int ATTR_1274;
        public static final int ATTR_1326 = 12;
        public static final int ATTR_1378 = 7;
        public static final int ATTR_1430;
        public static final int ATTR_1586;
        public static final int ATTR_1638;
        public static final int ATTR_27 = 26;
        public static final int ATTR_79 = 0;
        public static final int ATTR_131 = 4;
        public static final int ATTR_183 = 56;
        public static final int ATTR_235 = 108;
        public static final int ATTR_287;
        public static final int ATTR_339;
        public static final int ATTR_391;
        public static final int ATTR_443 = 26;
        public static final int ATTR_495 = 78;
        public static final int ATTR_547 = 5;
        public static final int ATTR_599 = 57;
        public static final int ATTR_651 = 109;
        public static final int ATTR_703 = 42;
        public static final int ATTR_755 = 94;
        public static final int ATTR_807 = 0;
        public static final int ATTR_859 = 1;
        public static final int ATTR_911 = 2;
        public static final int ATTR_1015 = 15;
        public static final int ATTR_1067 = 67;
        public static final int ATTR_1119;
        public static final int ATTR_1223 = 20;
        public static final int ATTR_1275;
        public static final int ATTR_1327 = 13;
        public static final int ATTR_1379 = 8;
        public static final int ATTR_1431;
        public static final int ATTR_1483;
        public static final int ATTR_1535;
        public static final int ATTR_1587;
        public static final int ATTR_1639;
        public static final int ATTR_28 = 27;
        public static final int ATTR_80 = 1;
        public static final int ATTR_132 = 5;
        public static final int ATTR_184 = 57;
        public static final int ATTR_236 = 109;
        public static final int ATTR_288;
        public static final int ATTR_340;
        public static final int ATTR_392;
        public static final int ATTR_444 = 27;
        public static final int ATTR_496 = 79;
        public static final int ATTR_548 = 6;
        public static final int ATTR_600 = 58;
        public static final int ATTR_652 = 110;
        public static final int ATTR_704 = 43;
        public static final int ATTR_756 = 95;
        public static final int ATTR_808 = 1;
        public static final int ATTR_860 = 2;
        public static final int ATTR_912 = 3;
        public static final int ATTR_964 = 0;
        public static final int ATTR_1016 = 16;
        public static final int ATTR_1068 = 68;
        public static final int ATTR_1120;
        public static final int ATTR_1172;
        public static final int ATTR_1224 = 21;
        public static final int ATTR_1276;
        public static final int ATTR_1328 = 14;
        public static final int ATTR_1380 = 9;
        public static final int ATTR_1432;
        public static final int ATTR_1536;
        public static final int ATTR_1588;
        public static final int ATTR_1640;
        public static final int ATTR_29 = 28;
        public static final int ATTR_81 = 2;
        public static final int ATTR_133 = 6;
        public static final int ATTR_185 = 58;
        public static final int ATTR_237 = 110;
        public static final int ATTR_289;
        public static final int ATTR_341;
        public static final int ATTR_393;
        public static final int ATTR_445 = 28;
        public static final int ATTR_497 = 80;
        public static final int ATTR_549 = 7;
        public static final int ATTR_601 = 59;
        public static final int ATTR_653 = 111;
        public static final int ATTR_705 = 44;
        public static final int ATTR_757 = 96;
        public static final int ATTR_809 = 2;
        public static final int ATTR_861 = 3;
        public static final int ATTR_913 = 4;
        public static final int ATTR_965 = 1;
        public static final int ATTR_1017 = 17;
        public static final int ATTR_1069 = 69;
        public static final int ATTR_1121;
        public static final int ATTR_1173;
        public static final int ATTR_1225 = 22;
        public static final int ATTR_1277;
        public static final int ATTR_1329 = 15;
        public static final int ATTR_1381 = 10;
        public static final int ATTR_1433;
        public static final int ATTR_1485;
        public static final int ATTR_1537;
        public static final int ATTR_1589;
        public static final int ATTR_1641;
        public static final int ATTR_82 = 3;
        public static final int ATTR_134 = 7;
        public static final int ATTR_186 = 59;
        public static final int ATTR_238 = 111;
        public static final int ATTR_290;
        public static final int ATTR_342;
        public static final int ATTR_394;
        public static final int ATTR_446 = 29;
        public static final int ATTR_498 = 81;
        public static final int ATTR_550 = 8;
        public static final int ATTR_602 = 60;
        public static final int ATTR_654 = 112;
        public static final int ATTR_706 = 45;
        public static final int ATTR_758 = 97;
        public static final int ATTR_810 = 3;
        public static final int ATTR_862 = 4;
        public static final int ATTR_914 = 5;
        public static final int ATTR_966 = 2;
        public static final int ATTR_1018 = 18;
        public static final int ATTR_1070 = 70;
        public static final int ATTR_1122;
        public static final int ATTR_1278;
        public static final int ATTR_1330 = 16;
        public static final int ATTR_1382 = 11;
        public static final int ATTR_1486;
        public static final int ATTR_1538;
        /**
         * ATTR_1590 = 55 shares its value with ATTR_182. Names in the same row of the pattern are
         * not guaranteed to be distinct.
         */
        public static final int ATTR_1590 = 55;
        public static final int ATTR_1642;
        public static final int ATTR_31 = 0;
        public static final int ATTR_135 = 8;
        public static final int ATTR_187 = 60;
        public static final int ATTR_239 = 112;
        public static final int ATTR_291;
        public static final int ATTR_343;
        public static final int ATTR_395;
        public static final int ATTR_447 = 30;
        public static final int ATTR_499 = 82;
        public static final int ATTR_551 = 9;
        public static final int ATTR_603 = 61;
        public static final int ATTR_655 = 113;
        public static final int ATTR_707 = 46;
        public static final int ATTR_759 = 98;
        public static final int ATTR_811 = 4;
        public static final int ATTR_863 = 5;
        public static final int ATTR_915 = 6;
        public static final int ATTR_967 = 3;
        public static final int ATTR_1019 = 19;
        public static final int ATTR_1071 = 71;
        public static final int ATTR_1123;
        public static final int ATTR_1175;
        public static final int ATTR_1227 = 0;
        public static final int ATTR_1279;
    }
}
