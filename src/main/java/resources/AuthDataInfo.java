/*
 * Holds a fixed table of integer identifiers as public static final int fields in the nested
 * ResourceIds class, with no methods and no mutable state. Callers read the fields directly by
 * name. In every entry traced below, the hexadecimal suffix of a name equals the field's decimal
 * value; for example, res7f060000 holds 0x7F060000 = 2131099648. Most fields (334 of 419) are
 * initialised where they are declared, which makes them compile-time constants that the compiler
 * copies into calling code. The other 85 are declared blank and are assigned once in the static
 * initializer at the end, so their values are fixed only when ResourceIds is initialised at run
 * time.
 */
package resources;

/**
 * The outer class is final, so it cannot be subclassed. It declares no fields or methods of its
 * own and serves only as the enclosing name for ResourceIds, so callers write
 * AuthDataInfo.ResourceIds.res7f060000.
 */
public final class AuthDataInfo {

    /**
     * Being a static nested class, ResourceIds needs no AuthDataInfo instance, and every field is
     * static, so nothing is ever read through an object. Names are listed in ascending hexadecimal
     * order, but the numbering has jumps. Code that derives a neighbouring identifier by adding or
     * subtracting one from a value cannot assume a field with that value is declared here.
     */
    public static final class ResourceIds {
        /**
         * Worked value for the first entry: 0x7F is 127, and 127 × 16777216 = 2130706432. Adding
         * 0x06 × 65536 = 393216 gives 2131099648. Each following name raises the suffix by one and
         * the value by one, so res7f060010 is 2131099648 + 16 = 2131099664.
         */
        public static final int res7f060000 = 2131099648;
        public static final int res7f060001 = 2131099649;
        public static final int res7f060002 = 2131099650;
        public static final int res7f060003 = 2131099651;
        public static final int res7f060004 = 2131099652;
        public static final int res7f060005 = 2131099653;
        public static final int res7f060006 = 2131099654;
        public static final int res7f060007 = 2131099655;
        public static final int res7f060008 = 2131099656;
        public static final int res7f060009 = 2131099657;
        public static final int res7f06000a = 2131099658;
        public static final int res7f06000b = 2131099659;
        public static final int res7f06000c = 2131099660;
        public static final int res7f06000d = 2131099661;
        public static final int res7f06000e = 2131099662;
        public static final int res7f06000f = 2131099663;
        public static final int res7f060010 = 2131099664;
        public static final int res7f060011 = 2131099665;
        public static final int res7f060012 = 2131099666;
        public static final int res7f060013 = 2131099667;
        public static final int res7f060014 = 2131099668;
        public static final int res7f060015 = 2131099669;
        public static final int res7f060016 = 2131099670;
        public static final int res7f060017 = 2131099671;
        public static final int res7f060018 = 2131099672;
        public static final int res7f060019 = 2131099673;
        public static final int res7f06001a = 2131099674;
        public static final int res7f06001b = 2131099675;
        public static final int res7f06001c = 2131099676;
        public static final int res7f06001d = 2131099677;
        public static final int res7f06001e = 2131099678;
        public static final int res7f06001f = 2131099679;
        public static final int res7f060020 = 2131099680;
        /**
         * Still within the first unbroken run: suffix 0x21 is 33, so the value is 2131099648 + 33
         * = 2131099681. The run ends at res7f06003a, which is 2131099648 + 58 = 2131099706.
         */
        public static final int res7f060021 = 2131099681;
        public static final int res7f060022 = 2131099682;
        public static final int res7f060023 = 2131099683;
        public static final int res7f060024 = 2131099684;
        public static final int res7f060025 = 2131099685;
        public static final int res7f060026 = 2131099686;
        public static final int res7f060027 = 2131099687;
        public static final int res7f060028 = 2131099688;
        public static final int res7f060029 = 2131099689;
        public static final int res7f06002a = 2131099690;
        public static final int res7f06002b = 2131099691;
        public static final int res7f06002c = 2131099692;
        public static final int res7f06002d = 2131099693;
        public static final int res7f06002e = 2131099694;
        public static final int res7f06002f = 2131099695;
        public static final int res7f060030 = 2131099696;
        public static final int res7f060031 = 2131099697;
        public static final int res7f060032 = 2131099698;
        public static final int res7f060033 = 2131099699;
        public static final int res7f060034 = 2131099700;
        public static final int res7f060035 = 2131099701;
        public static final int res7f060036 = 2131099702;
        public static final int res7f060037 = 2131099703;
        public static final int res7f060038 = 2131099704;
        public static final int res7f060039 = 2131099705;
        public static final int res7f06003a = 2131099706;
        /**
         * The suffix jumps here from 0x3A to 0x3E, which is 62, giving 2131099710. No field in
         * this class holds 2131099707, 2131099708 or 2131099709, so a reverse lookup from one of
         * those numbers to a name finds nothing.
         */
        public static final int res7f06003e = 2131099710;
        public static final int res7f06003f = 2131099711;
        public static final int res7f060040 = 2131099712;
        public static final int res7f060041 = 2131099713;
        public static final int res7f060042 = 2131099714;
        public static final int res7f060043 = 2131099715;
        public static final int res7f060044 = 2131099716;
        public static final int res7f060045 = 2131099717;
        public static final int res7f060046 = 2131099718;
        public static final int res7f060047 = 2131099719;
        public static final int res7f060048 = 2131099720;
        public static final int res7f060049 = 2131099721;
        public static final int res7f06004a = 2131099722;
        public static final int res7f06004b = 2131099723;
        public static final int res7f06004c = 2131099724;
        public static final int res7f06004d = 2131099725;
        public static final int res7f06004e = 2131099726;
        public static final int res7f06004f = 2131099727;
        public static final int res7f060050 = 2131099728;
        public static final int res7f060051 = 2131099729;
        /**
         * The run breaks twice in a row: after 0x51 comes 0x54 (84, so 2131099732), and after that
         * 0x57 (87, so 2131099735).
         */
        public static final int res7f060054 = 2131099732;
        public static final int res7f060057 = 2131099735;
        public static final int res7f060058 = 2131099736;
        public static final int res7f060059 = 2131099737;
        public static final int res7f06005a = 2131099738;
        /**
         * The step from 0x5A (2131099738) to 0x6B skips sixteen suffixes. 0x6B is 107, so the
         * value is 2131099648 + 107 = 2131099755.
         */
        public static final int res7f06006b = 2131099755;
        public static final int res7f06006c = 2131099756;
        public static final int res7f06006d = 2131099757;
        public static final int res7f06006e = 2131099758;
        public static final int res7f06006f = 2131099759;
        public static final int res7f060070 = 2131099760;
        public static final int res7f060071 = 2131099761;
        public static final int res7f060072 = 2131099762;
        /**
         * First of the blank finals. It has no initializer here, and Java requires it to be
         * assigned exactly once before ResourceIds finishes initialising; the static block assigns
         * it 2131099763 (0x73 is 115). Because of this it is not a constant expression. It cannot
         * serve as a switch case label or an annotation element value, and compiled callers fetch
         * it at run time instead of embedding the number.
         */
        public static final int res7f060073;
        public static final int res7f060074;
        public static final int res7f060075;
        /**
         * This field is initialised in place and so is a compile-time constant, while the names
         * around it are blank finals. Neighbouring identifiers can therefore behave differently
         * when used as switch labels, and only a read of the blank ones triggers initialisation of
         * ResourceIds.
         */
        public static final int res7f060076 = 2131099766;
        public static final int res7f060077 = 2131099767;
        public static final int res7f060078;
        public static final int res7f060079 = 2131099769;
        public static final int res7f06007a;
        public static final int res7f06007b;
        public static final int res7f06007c = 2131099772;
        public static final int res7f06007d;
        public static final int res7f06007e;
        public static final int res7f06007f = 2131099775;
        public static final int res7f060080 = 2131099776;
        public static final int res7f060081 = 2131099777;
        public static final int res7f060082;
        /**
         * The suffix jumps from 0x82 to 0x8A, which is 138, so the value is 2131099648 + 138 =
         * 2131099786. The blank finals res7f06008d and res7f06008e that follow receive 2131099789
         * and 2131099790 in the static block.
         */
        public static final int res7f06008a = 2131099786;
        public static final int res7f06008b = 2131099787;
        public static final int res7f06008c = 2131099788;
        public static final int res7f06008d;
        public static final int res7f06008e;
        public static final int res7f06008f = 2131099791;
        public static final int res7f060090 = 2131099792;
        public static final int res7f060091 = 2131099793;
        public static final int res7f060092 = 2131099794;
        public static final int res7f060093;
        public static final int res7f060094 = 2131099796;
        public static final int res7f060095 = 2131099797;
        public static final int res7f060096 = 2131099798;
        public static final int res7f060097 = 2131099799;
        public static final int res7f060098;
        public static final int res7f060099 = 2131099801;
        public static final int res7f06009a = 2131099802;
        public static final int res7f06009b = 2131099803;
        public static final int res7f06009c = 2131099804;
        public static final int res7f06009d = 2131099805;
        public static final int res7f06009e = 2131099806;
        public static final int res7f06009f = 2131099807;
        public static final int res7f0600a0 = 2131099808;
        public static final int res7f0600a1;
        public static final int res7f0600a2;
        public static final int res7f0600a3 = 2131099811;
        public static final int res7f0600a4 = 2131099812;
        public static final int res7f0600a5;
        public static final int res7f0600a6 = 2131099814;
        public static final int res7f0600a7;
        public static final int res7f0600a8;
        /**
         * A jump from 0xA8 to 0xAD, which is 173, giving 2131099821. Two entries later the suffix
         * jumps again to 0xB4, which is 180, giving 2131099828.
         */
        public static final int res7f0600ad = 2131099821;
        public static final int res7f0600ae = 2131099822;
        public static final int res7f0600b4 = 2131099828;
        public static final int res7f0600b5 = 2131099829;
        public static final int res7f0600b6 = 2131099830;
        public static final int res7f0600b7 = 2131099831;
        public static final int res7f0600b8 = 2131099832;
        public static final int res7f0600b9 = 2131099833;
        public static final int res7f0600ba = 2131099834;
        public static final int res7f0600bb = 2131099835;
        public static final int res7f0600bc = 2131099836;
        public static final int res7f0600bd = 2131099837;
        public static final int res7f0600be = 2131099838;
        public static final int res7f0600bf = 2131099839;
        public static final int res7f0600c0 = 2131099840;
        public static final int res7f0600c1 = 2131099841;
        public static final int res7f0600c2 = 2131099842;
        public static final int res7f0600c3 = 2131099843;
        /**
         * Three consecutive blank finals, 0xC4 to 0xC6. The static block assigns them 2131099844,
         * 2131099845 and 2131099846, keeping the same suffix-to-value rule as the initialised
         * fields around them.
         */
        public static final int res7f0600c4;
        public static final int res7f0600c5;
        public static final int res7f0600c6;
        public static final int res7f0600c7 = 2131099847;
        public static final int res7f0600c8 = 2131099848;
        public static final int res7f0600c9 = 2131099849;
        public static final int res7f0600ca = 2131099850;
        public static final int res7f0600cb;
        public static final int res7f0600cc = 2131099852;
        public static final int res7f0600cd = 2131099853;
        public static final int res7f0600ce = 2131099854;
        public static final int res7f0600cf = 2131099855;
        public static final int res7f0600d0 = 2131099856;
        public static final int res7f0600d1 = 2131099857;
        /**
         * A run of ten blank finals from 0xD2 to 0xDB. The static block assigns them in this same
         * order, from 2131099858 (0xD2 is 210) up to 2131099867. Changing a value therefore means
         * editing the static block, not this declaration.
         */
        public static final int res7f0600d2;
        public static final int res7f0600d3;
        public static final int res7f0600d4;
        public static final int res7f0600d5;
        public static final int res7f0600d6;
        public static final int res7f0600d7;
        public static final int res7f0600d8;
        public static final int res7f0600d9;
        public static final int res7f0600da;
        public static final int res7f0600db;
        public static final int res7f0600dc = 2131099868;
        public static final int res7f0600dd = 2131099869;
        public static final int res7f0600de = 2131099870;
        public static final int res7f0600df = 2131099871;
        public static final int res7f0600e0 = 2131099872;
        public static final int res7f0600e1;
        public static final int res7f0600e2;
        public static final int res7f0600e3 = 2131099875;
        public static final int res7f0600e4;
        public static final int res7f0600e5;
        public static final int res7f0600e6;
        public static final int res7f0600e7;
        public static final int res7f0600e8 = 2131099880;
        public static final int res7f0600e9;
        public static final int res7f0600ea;
        public static final int res7f0600eb;
        public static final int res7f0600ec;
        public static final int res7f0600ed = 2131099885;
        public static final int res7f0600ee;
        public static final int res7f0600ef;
        public static final int res7f0600f0;
        public static final int res7f0600f1;
        public static final int res7f0600f2;
        /**
         * The entries from here through res7f060111 are all initialised in place. 0xF3 is 243,
         * giving 2131099891, and each name after it adds one.
         */
        public static final int res7f0600f3 = 2131099891;
        public static final int res7f0600f4 = 2131099892;
        public static final int res7f0600f5 = 2131099893;
        public static final int res7f0600f6 = 2131099894;
        public static final int res7f0600f7 = 2131099895;
        public static final int res7f0600f8 = 2131099896;
        public static final int res7f0600f9 = 2131099897;
        public static final int res7f0600fa = 2131099898;
        public static final int res7f0600fb = 2131099899;
        public static final int res7f0600fc = 2131099900;
        public static final int res7f0600fd = 2131099901;
        public static final int res7f0600fe = 2131099902;
        public static final int res7f0600ff = 2131099903;
        /**
         * The suffix moves to three significant hex digits here without changing the rule: 0x100
         * is 256, so the value is 2131099648 + 256 = 2131099904.
         */
        public static final int res7f060100 = 2131099904;
        public static final int res7f060101 = 2131099905;
        public static final int res7f060102 = 2131099906;
        public static final int res7f060103 = 2131099907;
        public static final int res7f060104 = 2131099908;
        public static final int res7f060105 = 2131099909;
        public static final int res7f060106 = 2131099910;
        public static final int res7f060107 = 2131099911;
        public static final int res7f060108 = 2131099912;
        public static final int res7f060109 = 2131099913;
        public static final int res7f06010a = 2131099914;
        public static final int res7f06010b = 2131099915;
        public static final int res7f06010c = 2131099916;
        public static final int res7f06010d = 2131099917;
        public static final int res7f06010e = 2131099918;
        public static final int res7f06010f = 2131099919;
        public static final int res7f060110 = 2131099920;
        public static final int res7f060111 = 2131099921;
        public static final int res7f060112;
        public static final int res7f060113;
        public static final int res7f060114 = 2131099924;
        public static final int res7f060115;
        public static final int res7f060116 = 2131099926;
        public static final int res7f060117 = 2131099927;
        public static final int res7f060118 = 2131099928;
        public static final int res7f060119;
        public static final int res7f06011a;
        public static final int res7f06011b;
        public static final int res7f06011c = 2131099932;
        public static final int res7f06011d = 2131099933;
        public static final int res7f06011e = 2131099934;
        public static final int res7f06011f = 2131099935;
        public static final int res7f060120 = 2131099936;
        public static final int res7f060121 = 2131099937;
        public static final int res7f060122 = 2131099938;
        public static final int res7f060123 = 2131099939;
        public static final int res7f060124 = 2131099940;
        public static final int res7f060125 = 2131099941;
        /**
         * Six blank finals, 0x126 to 0x12B, assigned 2131099942 through 2131099947 in the static
         * block (0x126 is 294).
         */
        public static final int res7f060126;
        public static final int res7f060127;
        public static final int res7f060128;
        public static final int res7f060129;
        public static final int res7f06012a;
        public static final int res7f06012b;
        public static final int res7f06012c = 2131099948;
        public static final int res7f06012d = 2131099949;
        public static final int res7f06012e = 2131099950;
        public static final int res7f06012f = 2131099951;
        public static final int res7f060130 = 2131099952;
        public static final int res7f060131 = 2131099953;
        public static final int res7f060132 = 2131099954;
        public static final int res7f060133 = 2131099955;
        public static final int res7f060134 = 2131099956;
        public static final int res7f060135 = 2131099957;
        public static final int res7f060136 = 2131099958;
        public static final int res7f060137 = 2131099959;
        public static final int res7f060138 = 2131099960;
        public static final int res7f060139 = 2131099961;
        public static final int res7f06013a = 2131099962;
        public static final int res7f06013b = 2131099963;
        public static final int res7f06013c = 2131099964;
        public static final int res7f06013d = 2131099965;
        public static final int res7f06013e = 2131099966;
        public static final int res7f06013f = 2131099967;
        public static final int res7f060140 = 2131099968;
        public static final int res7f060141;
        public static final int res7f060142;
        public static final int res7f060143 = 2131099971;
        public static final int res7f060144;
        public static final int res7f060145 = 2131099973;
        public static final int res7f060146 = 2131099974;
        public static final int res7f060147 = 2131099975;
        public static final int res7f060148 = 2131099976;
        public static final int res7f060149 = 2131099977;
        public static final int res7f06014a = 2131099978;
        public static final int res7f06014b = 2131099979;
        public static final int res7f06014c = 2131099980;
        public static final int res7f06014d = 2131099981;
        public static final int res7f06014e = 2131099982;
        public static final int res7f06014f = 2131099983;
        public static final int res7f060150 = 2131099984;
        public static final int res7f060151 = 2131099985;
        public static final int res7f060152 = 2131099986;
        public static final int res7f060153 = 2131099987;
        public static final int res7f060154 = 2131099988;
        public static final int res7f060155 = 2131099989;
        public static final int res7f060156 = 2131099990;
        /**
         * A single blank final inside a run of initialised constants. The static block gives it
         * 2131099991 (0x157 is 343), so of its neighbours only this one cannot be a switch label.
         */
        public static final int res7f060157;
        public static final int res7f060158 = 2131099992;
        public static final int res7f060159 = 2131099993;
        public static final int res7f06015a = 2131099994;
        public static final int res7f06015b = 2131099995;
        public static final int res7f06015c = 2131099996;
        public static final int res7f06015d = 2131099997;
        public static final int res7f06015e = 2131099998;
        public static final int res7f06015f = 2131099999;
        public static final int res7f060160 = 2131100000;
        public static final int res7f060161 = 2131100001;
        public static final int res7f060162 = 2131100002;
        public static final int res7f060163;
        public static final int res7f060164;
        public static final int res7f060165;
        public static final int res7f060166 = 2131100006;
        public static final int res7f060167 = 2131100007;
        public static final int res7f060168 = 2131100008;
        public static final int res7f060169 = 2131100009;
        public static final int res7f06016a = 2131100010;
        public static final int res7f06016b = 2131100011;
        public static final int res7f06016c = 2131100012;
        public static final int res7f06016d = 2131100013;
        public static final int res7f06016e = 2131100014;
        public static final int res7f06016f = 2131100015;
        /**
         * From here to res7f0601a6, blank and initialised declarations alternate closely. Moving a
         * name between the two kinds changes how callers compile against it, though not the number
         * they read.
         */
        public static final int res7f060170;
        public static final int res7f060171 = 2131100017;
        public static final int res7f060172;
        public static final int res7f060173 = 2131100019;
        public static final int res7f060174 = 2131100020;
        public static final int res7f060175 = 2131100021;
        public static final int res7f060176 = 2131100022;
        public static final int res7f060177;
        public static final int res7f060178 = 2131100024;
        public static final int res7f060179 = 2131100025;
        public static final int res7f06017a = 2131100026;
        public static final int res7f06017b = 2131100027;
        public static final int res7f06017c;
        public static final int res7f06017d = 2131100029;
        public static final int res7f06017e = 2131100030;
        public static final int res7f06017f = 2131100031;
        public static final int res7f060180 = 2131100032;
        public static final int res7f060181 = 2131100033;
        public static final int res7f060182;
        public static final int res7f060183 = 2131100035;
        public static final int res7f060184 = 2131100036;
        public static final int res7f060185;
        public static final int res7f060186 = 2131100038;
        public static final int res7f060187;
        public static final int res7f060188 = 2131100040;
        public static final int res7f060189 = 2131100041;
        public static final int res7f06018a = 2131100042;
        public static final int res7f06018b;
        public static final int res7f06018c = 2131100044;
        public static final int res7f06018d;
        public static final int res7f06018e;
        public static final int res7f06018f;
        public static final int res7f060190 = 2131100048;
        public static final int res7f060191;
        public static final int res7f060192 = 2131100050;
        public static final int res7f060193 = 2131100051;
        public static final int res7f060194 = 2131100052;
        public static final int res7f060195 = 2131100053;
        public static final int res7f060196;
        public static final int res7f060197 = 2131100055;
        public static final int res7f060198 = 2131100056;
        public static final int res7f060199;
        public static final int res7f06019a;
        public static final int res7f06019b;
        public static final int res7f06019c;
        public static final int res7f06019d = 2131100061;
        public static final int res7f06019e = 2131100062;
        public static final int res7f06019f = 2131100063;
        public static final int res7f0601a0 = 2131100064;
        public static final int res7f0601a1;
        public static final int res7f0601a2 = 2131100066;
        public static final int res7f0601a3 = 2131100067;
        public static final int res7f0601a4 = 2131100068;
        public static final int res7f0601a5 = 2131100069;
        public static final int res7f0601a6;
        public static final int res7f0601a7 = 2131100071;
        public static final int res7f0601a8 = 2131100072;
        public static final int res7f0601a9 = 2131100073;
        public static final int res7f0601aa = 2131100074;
        public static final int res7f0601ab = 2131100075;
        public static final int res7f0601ac = 2131100076;
        public static final int res7f0601ad = 2131100077;
        public static final int res7f0601ae = 2131100078;
        public static final int res7f0601af = 2131100079;
        public static final int res7f0601b0 = 2131100080;
        public static final int res7f0601b1 = 2131100081;
        public static final int res7f0601b2 = 2131100082;
        public static final int res7f0601b3 = 2131100083;
        public static final int res7f0601b4 = 2131100084;
        public static final int res7f0601b5 = 2131100085;
        /**
         * The suffix jumps from 0x1B5 to 0x1BC, which is 444, so the value is 2131099648 + 444 =
         * 2131100092.
         */
        public static final int res7f0601bc = 2131100092;
        public static final int res7f0601bd = 2131100093;
        public static final int res7f0601be = 2131100094;
        public static final int res7f0601bf = 2131100095;
        public static final int res7f0601c0 = 2131100096;
        public static final int res7f0601c1 = 2131100097;
        public static final int res7f0601c2 = 2131100098;
        public static final int res7f0601c3 = 2131100099;
        public static final int res7f0601c4 = 2131100100;
        public static final int res7f0601c5 = 2131100101;
        public static final int res7f0601c6 = 2131100102;
        public static final int res7f0601c7 = 2131100103;
        /**
         * Another jump, from 0x1C7 to 0x1D2, which is 466, giving 2131100114. The entries then run
         * without a break to the end of the list.
         */
        public static final int res7f0601d2 = 2131100114;
        public static final int res7f0601d3 = 2131100115;
        public static final int res7f0601d4 = 2131100116;
        public static final int res7f0601d5 = 2131100117;
        public static final int res7f0601d6 = 2131100118;
        public static final int res7f0601d7 = 2131100119;
        public static final int res7f0601d8 = 2131100120;
        /**
         * Last declared name: 0x1D9 is 473, so the value is 2131099648 + 473 = 2131100121.
         */
        public static final int res7f0601d9 = 2131100121;

        static {
            // The static initializer runs once, when ResourceIds is first initialised, for example
            // on the first read of any blank field here. Reading only the in-place constants does
            // not trigger it, because their values are already compiled into the caller. Each
            // statement assigns one of the 85 blank finals. Leaving one out fails compilation
            // because that field would not be definitely assigned, and assigning one twice fails
            // too. Worked value: 0x73 is 115, so res7f060073 gets 2131099648 + 115 = 2131099763.
            res7f060073 = 2131099763;
            res7f060074 = 2131099764;
            res7f060075 = 2131099765;
            res7f060078 = 2131099768;
            res7f06007a = 2131099770;
            res7f06007b = 2131099771;
            res7f06007d = 2131099773;
            res7f06007e = 2131099774;
            res7f060082 = 2131099778;
            res7f06008d = 2131099789;
            res7f06008e = 2131099790;
            res7f060093 = 2131099795;
            res7f060098 = 2131099800;
            res7f0600a1 = 2131099809;
            res7f0600a2 = 2131099810;
            res7f0600a5 = 2131099813;
            res7f0600a7 = 2131099815;
            res7f0600a8 = 2131099816;
            // No assignment here reads another field, so the statements could be reordered without
            // changing any result. They are kept in the declaration order of the fields they set.
            res7f0600c4 = 2131099844;
            res7f0600c5 = 2131099845;
            res7f0600c6 = 2131099846;
            res7f0600cb = 2131099851;
            res7f0600d2 = 2131099858;
            res7f0600d3 = 2131099859;
            res7f0600d4 = 2131099860;
            res7f0600d5 = 2131099861;
            res7f0600d6 = 2131099862;
            res7f0600d7 = 2131099863;
            res7f0600d8 = 2131099864;
            res7f0600d9 = 2131099865;
            res7f0600da = 2131099866;
            res7f0600db = 2131099867;
            res7f0600e1 = 2131099873;
            res7f0600e2 = 2131099874;
            res7f0600e4 = 2131099876;
            res7f0600e5 = 2131099877;
            res7f0600e6 = 2131099878;
            res7f0600e7 = 2131099879;
            res7f0600e9 = 2131099881;
            res7f0600ea = 2131099882;
            res7f0600eb = 2131099883;
            res7f0600ec = 2131099884;
            res7f0600ee = 2131099886;
            res7f0600ef = 2131099887;
            res7f0600f0 = 2131099888;
            res7f0600f1 = 2131099889;
            res7f0600f2 = 2131099890;
            // Worked value: 0x112 is 274, so res7f060112 receives 2131099648 + 274 = 2131099922,
            // consistent with the in-place constants on either side of it such as res7f060111 =
            // 2131099921.
            res7f060112 = 2131099922;
            res7f060113 = 2131099923;
            res7f060115 = 2131099925;
            res7f060119 = 2131099929;
            res7f06011a = 2131099930;
            res7f06011b = 2131099931;
            res7f060126 = 2131099942;
            res7f060127 = 2131099943;
            res7f060128 = 2131099944;
            res7f060129 = 2131099945;
            res7f06012a = 2131099946;
            res7f06012b = 2131099947;
            res7f060141 = 2131099969;
            res7f060142 = 2131099970;
            res7f060144 = 2131099972;
            // This assigns the lone blank final res7f060157: 0x157 is 343, giving 2131099991,
            // exactly one above res7f060156.
            res7f060157 = 2131099991;
            res7f060163 = 2131100003;
            res7f060164 = 2131100004;
            res7f060165 = 2131100005;
            res7f060170 = 2131100016;
            res7f060172 = 2131100018;
            res7f060177 = 2131100023;
            res7f06017c = 2131100028;
            res7f060182 = 2131100034;
            res7f060185 = 2131100037;
            res7f060187 = 2131100039;
            res7f06018b = 2131100043;
            res7f06018d = 2131100045;
            res7f06018e = 2131100046;
            res7f06018f = 2131100047;
            res7f060191 = 2131100049;
            res7f060196 = 2131100054;
            res7f060199 = 2131100057;
            res7f06019a = 2131100058;
            res7f06019b = 2131100059;
            res7f06019c = 2131100060;
            res7f0601a1 = 2131100065;
            // Last assignment: 0x1A6 is 422, so res7f0601a6 gets 2131100070. Once this block
            // completes, class initialisation finishes. JVM initialisation rules make the assigned
            // values visible to any thread that reads these fields after that point.
            res7f0601a6 = 2131100070;
        }
    }
}
