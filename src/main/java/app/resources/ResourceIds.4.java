package app.resources;

// Nested groups of resource id constants. Some of the values are assigned in static
// initializers rather than inline.
public final class ResourceIds {

    /**
     * Each constant's name is its own value written in hex, so the name and the number must always
     * change together. For example, 0x7F0C0000 is 2130706432 + 786432 = 2131492864. Every value in
     * this group shares the upper bytes 0x7F0C, which makes the values run from 2131492864 upward.
     */
    public static final class ViewIdGroup {
        /**
         * Fields with an inline literal are compile-time constants. Java copies their values into
         * every class that reads them, so changing one has no effect on those classes until they
         * are recompiled too.
         */
        public static final int ID_7F0C0000 = 2131492864;
        public static final int ID_7F0C0001 = 2131492865;
        public static final int ID_7F0C0002 = 2131492866;
        public static final int ID_7F0C0003 = 2131492867;
        public static final int ID_7F0C0004 = 2131492868;
        public static final int ID_7F0C0005 = 2131492869;
        public static final int ID_7F0C0006 = 2131492870;
        public static final int ID_7F0C0007 = 2131492871;
        public static final int ID_7F0C0008 = 2131492872;
        public static final int ID_7F0C0009 = 2131492873;
        public static final int ID_7F0C000A = 2131492874;
        public static final int ID_7F0C000B = 2131492875;
        public static final int ID_7F0C000C = 2131492876;
        public static final int ID_7F0C000D = 2131492877;
        public static final int ID_7F0C000E = 2131492878;
        public static final int ID_7F0C000F = 2131492879;
        public static final int ID_7F0C0010 = 2131492880;
        public static final int ID_7F0C0011 = 2131492881;
        public static final int ID_7F0C0012 = 2131492882;
        public static final int ID_7F0C0013 = 2131492883;
        public static final int ID_7F0C0014 = 2131492884;
        public static final int ID_7F0C0015 = 2131492885;
        public static final int ID_7F0C0016 = 2131492886;
        public static final int ID_7F0C0017 = 2131492887;
        public static final int ID_7F0C0018 = 2131492888;
        public static final int ID_7F0C0019 = 2131492889;
        public static final int ID_7F0C001A = 2131492890;
        public static final int ID_7F0C001B = 2131492891;
        /**
         * The values are not contiguous. This one follows 0x7F0C001B directly and 0x7F0C006D is
         * absent, so code must never step from one id to the next by adding 1.
         */
        public static final int ID_7F0C006C = 2131492972;
        /**
         * Fields without an initializer here get their value in the static block below. They are
         * not compile-time constants, so they cannot be used as switch case labels. They are read
         * at run time rather than copied into callers, and the first read triggers this class's
         * initialization.
         */
        public static final int ID_7F0C006E;
        public static final int ID_7F0C006F;
        public static final int ID_7F0C0070;
        public static final int ID_7F0C0071;
        public static final int ID_7F0C0072;
        public static final int ID_7F0C0073;
        /**
         * This field sits between fields set in the static block, but it is set inline, so it
         * still behaves as a compile-time constant. When moving a field between the two styles,
         * also check any switch statements that use it.
         */
        public static final int ID_7F0C0074 = 2131492980;
        public static final int ID_7F0C0075;
        public static final int ID_7F0C0076;
        public static final int ID_7F0C0077;
        public static final int ID_7F0C0078;
        public static final int ID_7F0C0079;
        public static final int ID_7F0C007A;
        public static final int ID_7F0C007B;
        public static final int ID_7F0C007C;
        /**
         * Here the value is 0x7F0C00D7 = 2131493079. The range 0x7F0C007D through 0x7F0C00D6 has
         * no entry.
         */
        public static final int ID_7F0C00D7 = 2131493079;
        public static final int ID_7F0C00D8 = 2131493080;
        public static final int ID_7F0C00D9 = 2131493081;
        public static final int ID_7F0C00DA = 2131493082;
        public static final int ID_7F0C00DB = 2131493083;
        public static final int ID_7F0C00DC;
        public static final int ID_7F0C00DD;
        public static final int ID_7F0C00DE;
        public static final int ID_7F0C00DF = 2131493087;
        public static final int ID_7F0C00E0;
        public static final int ID_7F0C00E1;
        public static final int ID_7F0C00E2;
        public static final int ID_7F0C00E3;
        public static final int ID_7F0C00E4 = 2131493092;
        public static final int ID_7F0C00EB = 2131493099;
        public static final int ID_7F0C00EC = 2131493100;
        public static final int ID_7F0C00ED = 2131493101;
        public static final int ID_7F0C00EE = 2131493102;
        public static final int ID_7F0C00EF = 2131493103;
        public static final int ID_7F0C00F0 = 2131493104;
        public static final int ID_7F0C00F1;
        public static final int ID_7F0C00F2;
        public static final int ID_7F0C00F3 = 2131493107;
        public static final int ID_7F0C00F4;
        public static final int ID_7F0C00F5 = 2131493109;
        public static final int ID_7F0C00F6;
        public static final int ID_7F0C00F7 = 2131493111;
        public static final int ID_7F0C00F8 = 2131493112;
        public static final int ID_7F0C00F9;
        public static final int ID_7F0C00FA;
        public static final int ID_7F0C00FB;
        public static final int ID_7F0C00FC;
        public static final int ID_7F0C00FD;
        public static final int ID_7F0C00FE = 2131493118;
        public static final int ID_7F0C00FF;
        public static final int ID_7F0C0100;
        public static final int ID_7F0C0101 = 2131493121;
        public static final int ID_7F0C0102 = 2131493122;
        public static final int ID_7F0C0103 = 2131493123;
        public static final int ID_7F0C0104 = 2131493124;
        public static final int ID_7F0C0105 = 2131493125;
        public static final int ID_7F0C0106;
        public static final int ID_7F0C0107;
        public static final int ID_7F0C0108 = 2131493128;
        public static final int ID_7F0C0109 = 2131493129;
        /**
         * The sequence jumps from 0x7F0C0109 to 0x7F0C0110 (2131493129 to 2131493136). The digits
         * in a name must be read as hex, not decimal.
         */
        public static final int ID_7F0C0110 = 2131493136;
        public static final int ID_7F0C0111 = 2131493137;
        public static final int ID_7F0C0115 = 2131493141;
        public static final int ID_7F0C0116 = 2131493142;
        public static final int ID_7F0C0122 = 2131493154;
        public static final int ID_7F0C0123 = 2131493155;
        public static final int ID_7F0C0124 = 2131493156;
        public static final int ID_7F0C0127 = 2131493159;
        public static final int ID_7F0C0128 = 2131493160;
        public static final int ID_7F0C0129 = 2131493161;
        public static final int ID_7F0C012A = 2131493162;
        public static final int ID_7F0C012B = 2131493163;
        public static final int ID_7F0C012C = 2131493164;
        public static final int ID_7F0C012D = 2131493165;
        public static final int ID_7F0C012E = 2131493166;
        public static final int ID_7F0C012F = 2131493167;
        public static final int ID_7F0C0130 = 2131493168;
        public static final int ID_7F0C0131 = 2131493169;
        public static final int ID_7F0C0133 = 2131493171;
        public static final int ID_7F0C0134 = 2131493172;
        public static final int ID_7F0C0135 = 2131493173;
        public static final int ID_7F0C0136 = 2131493174;
        public static final int ID_7F0C0137 = 2131493175;

        static {
            // Each assignment must match the hex value in the field's name, just as the inline
            // literals do. A blank final that is missing from this block does not compile, so
            // every field declared without a value needs exactly one line here.
            ID_7F0C006E = 2131492974;
            ID_7F0C006F = 2131492975;
            ID_7F0C0070 = 2131492976;
            ID_7F0C0071 = 2131492977;
            ID_7F0C0072 = 2131492978;
            ID_7F0C0073 = 2131492979;
            ID_7F0C0075 = 2131492981;
            ID_7F0C0076 = 2131492982;
            ID_7F0C0077 = 2131492983;
            ID_7F0C0078 = 2131492984;
            ID_7F0C0079 = 2131492985;
            ID_7F0C007A = 2131492986;
            ID_7F0C007B = 2131492987;
            ID_7F0C007C = 2131492988;
            ID_7F0C00DC = 2131493084;
            ID_7F0C00DD = 2131493085;
            ID_7F0C00DE = 2131493086;
            ID_7F0C00E0 = 2131493088;
            ID_7F0C00E1 = 2131493089;
            ID_7F0C00E2 = 2131493090;
            ID_7F0C00E3 = 2131493091;
            ID_7F0C00F1 = 2131493105;
            ID_7F0C00F2 = 2131493106;
            ID_7F0C00F4 = 2131493108;
            ID_7F0C00F6 = 2131493110;
            ID_7F0C00F9 = 2131493113;
            ID_7F0C00FA = 2131493114;
            ID_7F0C00FB = 2131493115;
            ID_7F0C00FC = 2131493116;
            ID_7F0C00FD = 2131493117;
            ID_7F0C00FF = 2131493119;
            ID_7F0C0100 = 2131493120;
            ID_7F0C0106 = 2131493126;
            ID_7F0C0107 = 2131493127;
        }
    }

    /**
     * This group holds a single constant, with the upper bytes 0x7F0E.
     */
    public static final class StyleIdGroup {
        /**
         * Because this field is assigned in the static block, it is not a compile-time constant.
         * Reading it loads this nested class, and the value cannot be used as a case label.
         */
        public static final int ID_7F0E0000;

        static {
            // 0x7F0E0000 = 2130706432 + 917504 = 2131623936.
            ID_7F0E0000 = 2131623936;
        }
    }

    /**
     * Every value in this group shares the upper bytes 0x7F10. For example, 0x7F100015 =
     * 2130706432 + 1048576 + 21 = 2131755029.
     */
    public static final class StringIdGroup {
        /**
         * This group starts at 0x7F100015. The lower ids 0x7F100000 through 0x7F100014 have no
         * constant here.
         */
        public static final int ID_7F100015 = 2131755029;
        public static final int ID_7F100016 = 2131755030;
        public static final int ID_7F100017 = 2131755031;
        public static final int ID_7F100018 = 2131755032;
        public static final int ID_7F100019 = 2131755033;
        public static final int ID_7F10001A = 2131755034;
        public static final int ID_7F10001B = 2131755035;
        public static final int ID_7F10001C = 2131755036;
        public static final int ID_7F10001D = 2131755037;
        public static final int ID_7F10001E = 2131755038;
        public static final int ID_7F10001F = 2131755039;
        public static final int ID_7F100020 = 2131755040;
        public static final int ID_7F100021 = 2131755041;
        public static final int ID_7F100022 = 2131755042;
        public static final int ID_7F100023 = 2131755043;
        public static final int ID_7F100024 = 2131755044;
        public static final int ID_7F100025 = 2131755045;
        public static final int ID_7F100026 = 2131755046;
        public static final int ID_7F100027 = 2131755047;
        public static final int ID_7F100028 = 2131755048;
        public static final int ID_7F100029 = 2131755049;
        public static final int ID_7F10002A = 2131755050;
        public static final int ID_7F10002B = 2131755051;
        public static final int ID_7F10002C = 2131755052;
        public static final int ID_7F10002D = 2131755053;
        public static final int ID_7F10002E = 2131755054;
        public static final int ID_7F10002F = 2131755055;
        public static final int ID_7F10003C = 2131755068;
        public static final int ID_7F100049 = 2131755081;
        /**
         * From this point the inline and static-block styles alternate. For each field, check
         * which style applies before using it in a switch or relying on the compiler to copy its
         * value.
         */
        public static final int ID_7F10004A;
        public static final int ID_7F100052;
        public static final int ID_7F100053;
        public static final int ID_7F100054;
        public static final int ID_7F100055 = 2131755093;
        public static final int ID_7F100056;
        /**
         * The range jumps from 0x7F100056 to 0x7F10016F (2131755094 to 2131755375).
         */
        public static final int ID_7F10016F;
        public static final int ID_7F100170;
        public static final int ID_7F100171 = 2131755377;
        public static final int ID_7F100172 = 2131755378;
        public static final int ID_7F1001BB = 2131755451;
        public static final int ID_7F1001D6 = 2131755478;
        public static final int ID_7F100265;
        public static final int ID_7F10029B = 2131755675;
        public static final int ID_7F10029C = 2131755676;
        public static final int ID_7F10029D;
        public static final int ID_7F10029E;
        public static final int ID_7F10029F;
        public static final int ID_7F1002A0;
        public static final int ID_7F1002A1 = 2131755681;
        public static final int ID_7F1002A2 = 2131755682;
        public static final int ID_7F1002A3 = 2131755683;
        public static final int ID_7F1002A4 = 2131755684;
        public static final int ID_7F1002A5 = 2131755685;
        public static final int ID_7F1002A6;
        public static final int ID_7F1002A7;
        public static final int ID_7F1002A8 = 2131755688;
        public static final int ID_7F1002A9;
        public static final int ID_7F1002AA;
        public static final int ID_7F1002AB;
        public static final int ID_7F1002AC = 2131755692;
        public static final int ID_7F1002AD = 2131755693;
        public static final int ID_7F1002AE;
        public static final int ID_7F1002BB;
        public static final int ID_7F1002BC;
        public static final int ID_7F1002BD;
        public static final int ID_7F1002BE;
        public static final int ID_7F1002BF = 2131755711;
        public static final int ID_7F1002C0 = 2131755712;
        public static final int ID_7F1002C1;
        public static final int ID_7F1002C2 = 2131755714;
        public static final int ID_7F1002C3 = 2131755715;
        public static final int ID_7F1002C4;
        public static final int ID_7F1002C5;
        public static final int ID_7F1002C6;
        public static final int ID_7F1002C7;
        public static final int ID_7F1002C8;
        public static final int ID_7F1002C9;
        public static final int ID_7F1002CA;
        public static final int ID_7F1002CB;
        public static final int ID_7F1002CC;
        public static final int ID_7F1002CD;
        public static final int ID_7F1002CE;
        public static final int ID_7F1002CF;
        public static final int ID_7F1002D0;
        public static final int ID_7F1002D1;
        public static final int ID_7F1002D2;
        public static final int ID_7F1002D3 = 2131755731;
        public static final int ID_7F1002D4 = 2131755732;
        public static final int ID_7F1002D5 = 2131755733;
        public static final int ID_7F1002D6 = 2131755734;
        public static final int ID_7F1002D7;
        public static final int ID_7F1002D8;
        public static final int ID_7F1002D9;
        public static final int ID_7F1002DA;
        public static final int ID_7F1002DB;
        public static final int ID_7F1002DC;
        public static final int ID_7F1002DD;
        public static final int ID_7F1002EC;
        public static final int ID_7F1002ED = 2131755757;
        public static final int ID_7F1002EE = 2131755758;
        public static final int ID_7F1002EF = 2131755759;
        public static final int ID_7F1002F0 = 2131755760;
        public static final int ID_7F100376 = 2131755894;
        public static final int ID_7F1003A3 = 2131755939;

        static {
            // Each of these must match the hex value in its field's name. For example, 0x7F10004A
            // = 2131755029 + (0x4A - 0x15) = 2131755029 + 53 = 2131755082.
            ID_7F10004A = 2131755082;
            ID_7F100052 = 2131755090;
            ID_7F100053 = 2131755091;
            ID_7F100054 = 2131755092;
            ID_7F100056 = 2131755094;
            ID_7F10016F = 2131755375;
            ID_7F100170 = 2131755376;
            // 0x7F100265 = 2131755621. This one stands apart from its neighbours, with no
            // constants between 0x7F1001D6 and 0x7F10029B apart from it.
            ID_7F100265 = 2131755621;
            ID_7F10029D = 2131755677;
            ID_7F10029E = 2131755678;
            ID_7F10029F = 2131755679;
            ID_7F1002A0 = 2131755680;
            ID_7F1002A6 = 2131755686;
            ID_7F1002A7 = 2131755687;
            ID_7F1002A9 = 2131755689;
            ID_7F1002AA = 2131755690;
            ID_7F1002AB = 2131755691;
            ID_7F1002AE = 2131755694;
            ID_7F1002BB = 2131755707;
            ID_7F1002BC = 2131755708;
            ID_7F1002BD = 2131755709;
            ID_7F1002BE = 2131755710;
            ID_7F1002C1 = 2131755713;
            ID_7F1002C4 = 2131755716;
            ID_7F1002C5 = 2131755717;
            ID_7F1002C6 = 2131755718;
            ID_7F1002C7 = 2131755719;
            ID_7F1002C8 = 2131755720;
            ID_7F1002C9 = 2131755721;
            ID_7F1002CA = 2131755722;
            ID_7F1002CB = 2131755723;
            ID_7F1002CC = 2131755724;
            ID_7F1002CD = 2131755725;
            ID_7F1002CE = 2131755726;
            ID_7F1002CF = 2131755727;
            ID_7F1002D0 = 2131755728;
            ID_7F1002D1 = 2131755729;
            ID_7F1002D2 = 2131755730;
            ID_7F1002D7 = 2131755735;
            ID_7F1002D8 = 2131755736;
            ID_7F1002D9 = 2131755737;
            ID_7F1002DA = 2131755738;
            ID_7F1002DB = 2131755739;
            ID_7F1002DC = 2131755740;
            ID_7F1002DD = 2131755741;
            // 0x7F1002EC = 2131755756. This is the one id in 0x7F1002DE through 0x7F1002EC that
            // gets a constant, and it is the last to be assigned in this block.
            ID_7F1002EC = 2131755756;
        }
    }

    /**
     * Every value in this group shares the upper bytes 0x7F11. For example, 0x7F11001B =
     * 2130706432 + 1114112 + 27 = 2131820571.
     */
    public static final class DrawableIdGroup {
        /**
         * All the numbered constants in this group that carry a value are set inline, so they are
         * compile-time constants and can be used as case labels.
         */
        public static final int ID_7F11001B = 2131820571;
        public static final int ID_7F11001C = 2131820572;
        public static final int ID_7F11001D = 2131820573;
        public static final int ID_7F11001E = 2131820574;
        public static final int ID_7F11001F = 2131820575;
        public static final int ID_7F110020 = 2131820576;
        public static final int ID_7F110021 = 2131820577;
        public static final int ID_7F110022 = 2131820578;
        public static final int ID_7F110023 = 2131820579;
        public static final int ID_7F110024 = 2131820580;
        public static final int ID_7F110025 = 2131820581;
        public static final int ID_7F110026 = 2131820582;
        public static final int ID_7F110027 = 2131820583;
        public static final int ID_7F110028 = 2131820584;
        public static final int ID_7F110029 = 2131820585;
        public static final int ID_7F11002A = 2131820586;
        public static final int ID_7F11002B = 2131820587;
        public static final int ID_7F11002C = 2131820588;
        public static final int ID_7F11002D = 2131820589;
        public static final int ID_7F11002E = 2131820590;
        public static final int ID_7F11002F = 2131820591;
        public static final int ID_7F110030 = 2131820592;
        public static final int ID_7F110031 = 2131820593;
        public static final int ID_7F110032 = 2131820594;
        /**
         * There is a gap from 0x7F110032 to 0x7F110048 (2131820594 to 2131820616). As elsewhere,
         * the ids are sparse.
         */
        public static final int ID_7F110048 = 2131820616;
        public static final int ID_7F110049 = 2131820617;
        public static final int ID_7F11004A = 2131820618;
        public static final int ID_7F11004B = 2131820619;
        public static final int ID_7F11004C = 2131820620;
        public static final int ID_7F11004D = 2131820621;
        public static final int ID_7F11004E = 2131820622;
        public static final int ID_7F11004F = 2131820623;
        public static final int ID_7F110050 = 2131820624;
        public static final int ID_7F110051 = 2131820625;
        public static final int ID_7F110052 = 2131820626;
        public static final int ID_7F110053 = 2131820627;
        public static final int ID_7F110054 = 2131820628;
        public static final int ID_7F110055 = 2131820629;
        public static final int ID_7F110056 = 2131820630;
        public static final int ID_7F110057 = 2131820631;
        public static final int ID_7F110058 = 2131820632;
        public static final int ID_7F110059 = 2131820633;
        public static final int ID_7F11005E = 2131820638;
        public static final int ID_7F110079 = 2131820665;
        public static final int ID_7F11007A = 2131820666;
        public static final int ID_7F11007B = 2131820667;
        public static final int ID_7F11007C = 2131820668;
        public static final int ID_7F11007D = 2131820669;
        public static final int ID_7F11008B = 2131820683;
        public static final int ID_7F11008C = 2131820684;
        public static final int ID_7F11008D = 2131820685;
        public static final int ID_7F11008E = 2131820686;
        public static final int ID_7F11008F = 2131820687;
        public static final int ID_7F110090 = 2131820688;
        public static final int ID_7F110091 = 2131820689;
        public static final int ID_7F110092 = 2131820690;
        public static final int ID_7F110099 = 2131820697;
        public static final int ID_7F11009A = 2131820698;
        public static final int ID_7F11009B = 2131820699;
        public static final int ID_7F11009C = 2131820700;
        public static final int ID_7F11009D = 2131820701;
        public static final int ID_7F11009E = 2131820702;
        public static final int ID_7F11009F = 2131820703;
        public static final int ID_7F1100A0 = 2131820704;
        public static final int ID_7F1100A1 = 2131820705;
        public static final int ID_7F1100A2 = 2131820706;
        public static final int ID_7F1100A3 = 2131820707;
        public static final int ID_7F1100A4 = 2131820708;
        public static final int ID_7F1100A5 = 2131820709;
        public static final int ID_7F1100A6 = 2131820710;
        public static final int ID_7F1100A7 = 2131820711;
        public static final int ID_7F1100A8 = 2131820712;
        public static final int ID_7F1100C5 = 2131820741;
        public static final int ID_7F1100C6 = 2131820742;
        public static final int ID_AFTER_7F1100C6;
        public static final int ID_7F1100C7 = 2131820743;
        public static final int ID_7F1100C8 = 2131820744;
        public static final int ID_7F1100C9 = 2131820745;
        public static final int ID_7F1100CA = 2131820746;
        public static final int ID_7F1100CB = 2131820747;
        public static final int ID_7F1100CC = 2131820748;
        public static final int ID_7F1100CD = 2131820749;
        public static final int ID_7F1100CE = 2131820750;
        public static final int ID_7F1100CF = 2131820751;
        public static final int ID_7F1100D0 = 2131820752;
        public static final int ID_7F1100D1 = 2131820753;
        public static final int ID_7F1100D2 = 2131820754;
        public static final int ID_7F1100D3 = 2131820755;
        public static final int ID_7F1100D4 = 2131820756;
        public static final int ID_7F1100D5 = 2131820757;
        public static final int ID_7F1100D6 = 2131820758;
        public static final int ID_7F1100D7 = 2131820759;
        public static final int ID_7F1100D8 = 2131820760;
        public static final int ID_7F1100D9 = 2131820761;
        public static final int ID_7F1100DA = 2131820762;
        public static final int ID_7F1100DB = 2131820763;
        public static final int ID_7F1100DC = 2131820764;
        public static final int ID_7F1100FA = 2131820794;
        /**
         * 0x7F1100FB has no entry, so 0x7F1100FA and 0x7F1100FC are two apart.
         */
        public static final int ID_7F1100FC = 2131820796;
        public static final int ID_7F1100FD = 2131820797;
        public static final int ID_7F1100FE = 2131820798;
        public static final int ID_7F1100FF = 2131820799;
        public static final int ID_7F110100 = 2131820800;
        public static final int ID_7F110101 = 2131820801;
        public static final int ID_7F110110 = 2131820816;
        public static final int ID_7F110111 = 2131820817;
        public static final int ID_7F110112 = 2131820818;
        public static final int ID_7F110113 = 2131820819;
        public static final int ID_7F110114 = 2131820820;
        public static final int ID_7F110115 = 2131820821;
        public static final int ID_7F110118 = 2131820824;
        public static final int ID_7F110119 = 2131820825;
        public static final int ID_7F11011A = 2131820826;
        public static final int ID_7F11011B = 2131820827;
        public static final int ID_7F11011C = 2131820828;
        public static final int ID_7F11011D = 2131820829;
        public static final int ID_7F11011E = 2131820830;
        public static final int ID_7F11011F = 2131820831;
        public static final int ID_7F110120 = 2131820832;
        public static final int ID_7F110121 = 2131820833;
        public static final int ID_AFTER_7F110121;
        public static final int ID_7F110132 = 2131820850;
        public static final int ID_7F110133 = 2131820851;
        public static final int ID_7F110134 = 2131820852;
        public static final int ID_7F110135 = 2131820853;
        public static final int ID_7F110136 = 2131820854;
        public static final int ID_7F110137 = 2131820855;
        public static final int ID_7F11014B = 2131820875;
        public static final int ID_7F11014C = 2131820876;
        public static final int ID_7F11014D = 2131820877;
        public static final int ID_7F11014E = 2131820878;
        public static final int ID_7F11014F = 2131820879;
        public static final int ID_7F110150 = 2131820880;
        public static final int ID_7F110151 = 2131820881;
        public static final int ID_7F110152 = 2131820882;
        public static final int ID_7F110153 = 2131820883;
        public static final int ID_7F110154 = 2131820884;
        public static final int ID_7F110155 = 2131820885;
        public static final int ID_7F110156 = 2131820886;
        public static final int ID_7F110157 = 2131820887;
        public static final int ID_7F110158 = 2131820888;
        public static final int ID_7F110159 = 2131820889;
        public static final int ID_AFTER_7F110159;
        public static final int ID_7F11015A = 2131820890;
        public static final int ID_7F11015B = 2131820891;
        public static final int ID_7F110179 = 2131820921;
        public static final int ID_7F11017A = 2131820922;
        public static final int ID_7F11017B = 2131820923;
        public static final int ID_7F11017C = 2131820924;
        public static final int ID_7F11017D = 2131820925;
        public static final int ID_7F11017E = 2131820926;
        public static final int ID_7F11017F = 2131820927;
        public static final int ID_7F110180 = 2131820928;
        public static final int ID_7F110181 = 2131820929;
        public static final int ID_7F110182 = 2131820930;
        public static final int ID_7F110183 = 2131820931;
        public static final int ID_7F110184 = 2131820932;
        public static final int ID_7F110185 = 2131820933;
        public static final int ID_7F110186 = 2131820934;
        public static final int ID_7F110187 = 2131820935;
        public static final int ID_7F110188 = 2131820936;
        public static final int ID_7F110189 = 2131820937;
        public static final int ID_7F11018B = 2131820939;
        public static final int ID_7F11018E = 2131820942;
        public static final int ID_7F110190 = 2131820944;
        public static final int ID_7F110193 = 2131820947;
        public static final int ID_7F110194 = 2131820948;
        public static final int ID_7F1101B6 = 2131820982;
        public static final int ID_7F1101B7 = 2131820983;
        public static final int ID_7F1101B8 = 2131820984;
        public static final int ID_7F1101B9 = 2131820985;
        public static final int ID_7F1101BA = 2131820986;
        public static final int ID_7F1101BB = 2131820987;
        public static final int ID_7F1101BC = 2131820988;
        public static final int ID_7F1101BD = 2131820989;
        public static final int ID_7F1101BE = 2131820990;
        public static final int ID_7F1101BF = 2131820991;
        public static final int ID_7F1101C0 = 2131820992;
        public static final int ID_7F1101C1 = 2131820993;
        public static final int ID_7F1101C2 = 2131820994;
        public static final int ID_7F1101C3 = 2131820995;
        public static final int ID_7F1101C4 = 2131820996;
        public static final int ID_7F1101C5 = 2131820997;
        public static final int ID_7F1101C6 = 2131820998;
        public static final int ID_7F1101C7 = 2131820999;
        public static final int ID_7F1101C8 = 2131821000;
        public static final int ID_7F1101C9 = 2131821001;
        public static final int ID_7F1101CA = 2131821002;
        public static final int ID_7F1101CC = 2131821004;
        public static final int ID_7F1101E9 = 2131821033;
        public static final int ID_7F1101EB = 2131821035;
        public static final int ID_7F1101EC = 2131821036;
        public static final int ID_7F1101ED = 2131821037;
        public static final int ID_7F1101EE = 2131821038;
        public static final int ID_7F1101EF = 2131821039;
        public static final int ID_7F1101F0 = 2131821040;
        public static final int ID_7F1101F1 = 2131821041;
        public static final int ID_7F1101F2 = 2131821042;
        public static final int ID_7F1101F3 = 2131821043;
        public static final int ID_7F1101F4 = 2131821044;
        public static final int ID_7F1101F5 = 2131821045;
        public static final int ID_7F1101F6 = 2131821046;
        public static final int ID_7F1101F7 = 2131821047;
        public static final int ID_7F1101F8 = 2131821048;
        public static final int ID_7F1101F9 = 2131821049;
        public static final int ID_7F1101FA = 2131821050;
        public static final int ID_7F1101FB = 2131821051;
        public static final int ID_7F1101FC = 2131821052;
        public static final int ID_7F1101FD = 2131821053;
        public static final int ID_7F1101FE = 2131821054;
        public static final int ID_7F110214 = 2131821076;
        public static final int ID_7F110215 = 2131821077;
        public static final int ID_7F110216 = 2131821078;
        public static final int ID_7F110217 = 2131821079;
        public static final int ID_7F110218 = 2131821080;
        public static final int ID_7F110219 = 2131821081;
        public static final int ID_7F11021A = 2131821082;
        public static final int ID_7F11021B = 2131821083;
        public static final int ID_7F11021C = 2131821084;
        public static final int ID_7F11021D = 2131821085;
        public static final int ID_7F11021E = 2131821086;
        public static final int ID_7F11021F = 2131821087;
        public static final int ID_7F110220 = 2131821088;
        public static final int ID_7F110221 = 2131821089;
        public static final int ID_7F110222 = 2131821090;
        public static final int ID_7F110223 = 2131821091;
        public static final int ID_7F110224 = 2131821092;
        public static final int ID_7F110225 = 2131821093;
        public static final int ID_7F110226 = 2131821094;
        public static final int ID_7F110227 = 2131821095;
        public static final int ID_7F110228 = 2131821096;
        public static final int ID_7F110229 = 2131821097;
        public static final int ID_AFTER_7F110229;
        public static final int ID_7F11022A = 2131821098;
        public static final int ID_7F11024C = 2131821132;
        public static final int ID_7F11024D = 2131821133;
        public static final int ID_7F11026B = 2131821163;
        public static final int ID_AFTER_7F11026B;
        public static final int ID_7F11026C = 2131821164;
        public static final int ID_AFTER_7F11026C;
        public static final int ID_7F11026D = 2131821165;
        public static final int ID_AFTER_7F11026D;
        public static final int ID_7F11026E = 2131821166;
        public static final int ID_7F11026F = 2131821167;
        public static final int ID_7F110270 = 2131821168;
        public static final int ID_7F110271 = 2131821169;
        public static final int ID_7F110272 = 2131821170;
        public static final int ID_7F110273 = 2131821171;
        public static final int ID_7F110274 = 2131821172;
        public static final int ID_7F110275 = 2131821173;
        public static final int ID_7F110276 = 2131821174;
        public static final int ID_7F110277 = 2131821175;
        public static final int ID_7F110278 = 2131821176;
        public static final int ID_7F110279 = 2131821177;
        public static final int ID_AFTER_7F110279;
        public static final int ID_7F11027A = 2131821178;
        public static final int ID_AFTER_7F11027A;
        public static final int ID_7F11027B = 2131821179;
        public static final int ID_7F11027C = 2131821180;
        public static final int ID_7F11027D = 2131821181;
        public static final int ID_7F11027E = 2131821182;
        public static final int ID_7F11027F = 2131821183;
        public static final int ID_7F110280 = 2131821184;
        public static final int ID_7F110281 = 2131821185;
        public static final int ID_7F1102A2 = 2131821218;
        public static final int ID_AFTER_7F1102A2;
        public static final int ID_7F1102A3 = 2131821219;
        public static final int ID_AFTER_7F1102A3;
        public static final int ID_7F1102A4 = 2131821220;
        public static final int ID_7F1102A5 = 2131821221;
        public static final int ID_7F1102A6 = 2131821222;
        public static final int ID_7F1102A7 = 2131821223;
        public static final int ID_7F1102A8 = 2131821224;
        public static final int ID_7F1102A9 = 2131821225;
        public static final int ID_7F1102AA = 2131821226;
        public static final int ID_7F1102AB = 2131821227;
        public static final int ID_7F1102AC = 2131821228;
        public static final int ID_7F1102AF = 2131821231;
        public static final int ID_7F1102B0 = 2131821232;
        public static final int ID_7F1102B1 = 2131821233;
        public static final int ID_7F1102B2 = 2131821234;
        public static final int ID_7F1102B3 = 2131821235;
        public static final int ID_7F1102B4 = 2131821236;
        public static final int ID_7F1102B5 = 2131821237;
        public static final int ID_7F1102D3 = 2131821267;
        public static final int ID_7F1102D4 = 2131821268;
        public static final int ID_7F1102D8 = 2131821272;
        public static final int ID_7F1102D9 = 2131821273;
        public static final int ID_7F1102DA = 2131821274;
        public static final int ID_AFTER_7F1102DA;
        public static final int ID_7F1102DB = 2131821275;
        public static final int ID_7F1102DC = 2131821276;
        public static final int ID_AFTER_7F1102DC;
        public static final int ID_7F1102DD = 2131821277;
        public static final int ID_7F1102DE = 2131821278;
        public static final int ID_7F1102DF = 2131821279;
        public static final int ID_7F1102E0 = 2131821280;
        public static final int ID_AFTER_7F1102E0;
        public static final int ID_7F1102E1 = 2131821281;
        public static final int ID_7F1102E2 = 2131821282;
        public static final int ID_7F1102E3 = 2131821283;
        public static final int ID_7F1102E4 = 2131821284;
        public static final int ID_AFTER_7F1102E4;
        public static final int ID_7F1102E5 = 2131821285;
        public static final int ID_7F1102E6 = 2131821286;
        public static final int ID_7F1102E7 = 2131821287;
        public static final int ID_7F1102E8 = 2131821288;
        public static final int ID_7F1102E9 = 2131821289;
        public static final int ID_7F110307 = 2131821319;
        public static final int ID_7F110308 = 2131821320;
        public static final int ID_BEFORE_7F110309;
        /**
         * 0x7F110309 = 2131821321.
         */
        public static final int ID_7F110309 = 2131821321;
        public static final int ID_7F11030A = 2131821322;
        public static final int ID_7F11030B = 2131821323;
        public static final int ID_7F11030C = 2131821324;
        /**
         * 0x7F11030D and 0x7F11030F are absent, so the values 2131821325 and 2131821327 have no
         * constant.
         */
        public static final int ID_7F11030E = 2131821326;
        public static final int ID_7F110310 = 2131821328;
        public static final int ID_7F110311 = 2131821329;
        public static final int ID_7F110312 = 2131821330;
        public static final int ID_7F110313 = 2131821331;
        public static final int ID_7F110315 = 2131821333;
        public static final int ID_7F110316 = 2131821334;
        public static final int ID_7F110317 = 2131821335;
        /**
         * This is the highest id in the group: 0x7F110320 = 2131821344.
         */
        public static final int ID_7F110320 = 2131821344;
    }
}
