/*
 * Holds integer resource ids, small index numbers and int arrays of ids as static final fields
 * grouped in nested final classes, with no methods and no instance state. Most values are ids
 * whose hex form is 0x7F, then a type byte, then a two-byte entry, and each class of ids keeps to
 * one type byte: 2130903047 is 0x7F030007, type 0x03, entry 7. Fields with an inline literal are
 * compile-time constants that javac copies into the code that reads them. Blank finals get their
 * value from their nested class's static block, which the JVM runs once, when it first initializes
 * that class.
 */
package app.resources;

/**
 * Final, and its only members are static nested classes, so it cannot be subclassed and holds
 * nothing per instance. No constructor is declared, so javac adds a public no-argument one, but no
 * member needs an instance. Every field is reached through its nested class name, as in
 * ResourceIds.Layout.a.
 */
public final class ResourceIds {

    /**
     * Ids with type byte 0x01: a value minus 0x7F010000 (2130771968) is its entry, so a =
     * 2130771968 is entry 0 and z = 2130771995 is entry 27. Every field has an inline literal,
     * which makes each one a compile-time constant. Javac copies such numbers into the classes
     * that read them, so a changed value here reaches those classes only when they are recompiled
     * too.
     */
    public static final class Attr {

        /**
         * The upper-case names hold the higher values even though they are declared first: A =
         * 2130771996 is entry 28 (0x1C), one past z, and B is entry 29 (0x1D). Where a field is
         * declared never affects its value, since each carries its own literal.
         */
        public static final int A = 2130771996;
        public static final int B = 2130771997;
        /**
         * C is entry 33 (2130772001 - 2130771968 = 33, 0x21), four past B rather than one. D and E
         * follow as 34 and 35, so E = 0x7F010023 is the largest value in this class.
         */
        public static final int C = 2130772001;
        public static final int D = 2130772002;
        public static final int E = 2130772003;
        /**
         * Entry 0 still gives a large nonzero int, 2130771968, because the 0x7F package byte and
         * the 0x01 type byte fill the upper 16 bits; only the low 16 bits, the entry, are zero. A
         * top byte of 0x7F also keeps the sign bit clear, so every value in this class is
         * positive.
         */
        public static final int a = 2130771968;
        public static final int b = 2130771969;
        public static final int c = 2130771970;
        public static final int d = 2130771971;
        public static final int e = 2130771972;
        public static final int f = 2130771973;
        public static final int g = 2130771974;
        public static final int h = 2130771975;
        public static final int i = 2130771976;
        public static final int j = 2130771977;
        public static final int k = 2130771978;
        /**
         * l is entry 11 (0x0B) and m, the next field, is entry 14 (2130771982 - 2130771968), so
         * the values skip 12 and 13 here. From m on, each field is one more than the one before,
         * up to z at entry 27.
         */
        public static final int l = 2130771979;
        public static final int m = 2130771982;
        public static final int n = 2130771983;
        public static final int o = 2130771984;
        public static final int p = 2130771985;
        public static final int q = 2130771986;
        public static final int r = 2130771987;
        public static final int s = 2130771988;
        public static final int t = 2130771989;
        public static final int u = 2130771990;
        public static final int v = 2130771991;
        public static final int w = 2130771992;
        public static final int x = 2130771993;
        public static final int y = 2130771994;
        public static final int z = 2130771995;
    }

    /**
     * Ids with type byte 0x02: a value minus 0x7F020000 (2130837504) is the entry, so a =
     * 2130837505 is entry 1 and t = 2130837530 is entry 26. Twelve fields are blank finals set in
     * the static block below. Those twelve are not compile-time constants, so readers fetch them
     * at run time and cannot use them as switch case labels or annotation values; the eight inline
     * fields can be used that way.
     */
    public static final class Drawable2 {
        public static final int a = 2130837505;
        /**
         * b is a blank final: the compiler requires the static block to assign it exactly once,
         * and the block does so with 2130837506 (entry 2). Dropping that assignment stops
         * compilation; b is never left at 0.
         */
        public static final int b;
        public static final int c;
        /**
         * d is entry 10 (2130837514 - 2130837504), while c just above it is entry 3, so the values
         * jump by seven between these neighbours. d, e, f and g then run 10 to 13 (0x0A to 0x0D)
         * and meet the inline h at 14.
         */
        public static final int d;
        public static final int e;
        public static final int f;
        public static final int g;
        /**
         * h to k are inline constants for entries 14 to 17 (2130837518 to 2130837521). They sit
         * between blank finals, so the values rise in declaration order across the whole class
         * only because the static block's numbers agree with these literals.
         */
        public static final int h = 2130837518;
        public static final int i = 2130837519;
        public static final int j = 2130837520;
        public static final int k = 2130837521;
        /**
         * l, m, n and o get entries 18 to 21 (0x12 to 0x15) from the static block. The inline p, q
         * and r follow them at 22, 23 and 24 (2130837526 to 2130837528).
         */
        public static final int l;
        public static final int m;
        public static final int n;
        public static final int o;
        public static final int p = 2130837526;
        public static final int q = 2130837527;
        public static final int r = 2130837528;
        /**
         * s and t, entries 25 and 26, end the class. t's value, 2130837530, is 0x7F02001A, the
         * largest here. Like the other blank finals, t has its value only once Drawable2 has been
         * initialized.
         */
        public static final int s;
        public static final int t;

        static {
            // Runs once, when the JVM initializes Drawable2, which the first read of any of these
            // twelve blank finals triggers. A read of an inline field such as a does not trigger
            // it, because javac already replaced that read with the number. The block only stores
            // literals, so the order of the twelve assignments has no effect. Initializing
            // Drawable2 does not initialize ResourceIds or any other nested class.
            b = 2130837506;
            c = 2130837507;
            // d receives 0x7F02000A. A second assignment to d in this block, or a read of d
            // earlier in the block, would be rejected by the compiler's definite-assignment
            // checks.
            d = 2130837514;
            e = 2130837515;
            f = 2130837516;
            g = 2130837517;
            // l receives 2130837522, entry 18 (2130837522 - 2130837504). With m, n and o below it,
            // this gives 18, 19, 20 and 21, one step each, just as the inline run h to k steps
            // from 14 to 17.
            l = 2130837522;
            m = 2130837523;
            n = 2130837524;
            o = 2130837525;
            // s and t receive 0x7F020019 and 0x7F02001A. Code that reads Drawable2.t loads the
            // field when it runs. Code that reads the inline r has 2130837528 built into it, so
            // only the blank finals can take a new value without recompiling their readers.
            s = 2130837529;
            t = 2130837530;
        }
    }

    /**
     * Ids with type byte 0x03, whatever the class name says: a value minus 0x7F030000 (2130903040)
     * is the entry, from a at entry 2 up to res_7f030445 at entry 1093 (0x445). Many values here
     * reappear in the Attr2 arrays; for example Attr2.a starts with 2130903107, which is
     * res_7f030043 below. Every field has an inline literal, so all of them are compile-time
     * constants.
     */
    public static final class Layout {
        /**
         * A is entry 29 (2130903069 - 2130903040 = 29, 0x1D), directly after res_7f03001c at entry
         * 28. The res_ block that ends at entry 28 therefore hands over to the single upper-case
         * letter names at this point.
         */
        public static final int A = 2130903069;
        /**
         * Names with the same suffix sit in one stretch of consecutive entries: A0 is entry 88
         * (0x58), B0 is 89, C0 is 90, D0 is 91 and E0 is 92, each one above the last. A0 follows
         * res_7f030057 at entry 87.
         */
        public static final int A0 = 2130903128;
        /**
         * A1 is entry 162 (2130903202 - 2130903040 = 162, 0xA2), one past res_7f0300a1 at 161. B1
         * to H1 then take 163 to 169 in letter order.
         */
        public static final int A1 = 2130903202;
        /**
         * The blank finals this class also declared (A2, Ba, D2 and 43 more) are left out: the
         * tree holds no layout id (type 0x03) for them.
         */
        public static final int A3 = 2130903332;
        /**
         * A4 is entry 345 (2130903385 - 2130903040 = 345); in hex that is 0x7F030159, one above
         * res_7f030158, the last field of the 21-field res_ run that starts at 324.
         */
        public static final int A4 = 2130903385;
        /**
         * A5 is entry 398 (0x18E), one past res_7f03018d at 397, and B5 = 2130903439 continues at
         * 399. This stretch keeps stepping by one through the letters that follow.
         */
        public static final int A5 = 2130903438;
        /**
         * A6 is entry 451 (0x1C3), after res_7f0301c2 at 450, and the later 6-suffix letters climb
         * from 452. The step is not always one: N6 is 2130903504 (464) while O6 is 2130903509
         * (469).
         */
        public static final int A6 = 2130903491;
        /**
         * A7 is entry 511 (0x1FF), after res_7f0301fe at 510, so this stretch starts just below
         * the 512 mark. B7 at 512 is 0x7F030200; the hex entry gains a third digit without any
         * break in the numbers.
         */
        public static final int A7 = 2130903551;
        public static final int A8 = 2130903611;
        /**
         * A9 is entry 647 (0x287), right after res_7f030286 at 646. The res_ run just before it,
         * res_7f03027c to res_7f030286, is eleven consecutive fields covering 636 to 646.
         */
        public static final int A9 = 2130903687;
        public static final int Aa = 2130903749;
        /**
         * Ab is entry 789 (2130903829 - 2130903040 = 789, 0x315), one above res_7f030314 at 788,
         * the last of 22 consecutive res_ fields that start at res_7f0302ff.
         */
        public static final int Ab = 2130903829;
        public static final int Ac = 2130903898;
        public static final int Ad = 2130903956;
        public static final int Ae = 2130904008;
        /**
         * Af is entry 1034 (0x40A), one past res_7f030409 at 1033, and Bf = 2130904075 continues
         * at 1035. Values above 1023 need three hex digits after the type byte, as 0x40A shows.
         */
        public static final int Af = 2130904074;
        /**
         * B is entry 30 (0x1E) and C is entry 32 (2130903072 - 2130903040), so the single
         * upper-case letters do not step by one everywhere. From C to K the step is one again,
         * entries 32 to 40.
         */
        public static final int B = 2130903070;
        public static final int B0 = 2130903129;
        public static final int B1 = 2130903203;
        public static final int B2 = 2130903262;
        public static final int B3 = 2130903333;
        public static final int B4 = 2130903386;
        public static final int B5 = 2130903439;
        public static final int B6 = 2130903492;
        public static final int B7 = 2130903552;
        public static final int B8 = 2130903612;
        public static final int B9 = 2130903688;
        public static final int Bb = 2130903830;
        public static final int Bc = 2130903899;
        public static final int Bd = 2130903957;
        public static final int Be = 2130904009;
        public static final int Bf = 2130904075;
        public static final int C = 2130903072;
        public static final int C0 = 2130903130;
        public static final int C1 = 2130903204;
        public static final int C2 = 2130903263;
        public static final int C3 = 2130903334;
        public static final int C4 = 2130903387;
        public static final int C5 = 2130903440;
        public static final int C6 = 2130903493;
        public static final int C7 = 2130903553;
        public static final int C8 = 2130903613;
        public static final int C9 = 2130903689;
        public static final int Ca = 2130903751;
        public static final int Cb = 2130903831;
        public static final int Cc = 2130903900;
        public static final int Cd = 2130903958;
        public static final int Ce = 2130904015;
        public static final int Cf = 2130904076;
        public static final int D = 2130903073;
        public static final int D0 = 2130903131;
        public static final int D1 = 2130903205;
        public static final int D3 = 2130903335;
        public static final int D4 = 2130903388;
        public static final int D5 = 2130903441;
        public static final int D6 = 2130903494;
        public static final int D7 = 2130903554;
        public static final int D8 = 2130903614;
        public static final int D9 = 2130903690;
        public static final int Da = 2130903752;
        public static final int Db = 2130903832;
        public static final int Dc = 2130903901;
        public static final int Dd = 2130903959;
        public static final int De = 2130904016;
        public static final int Df = 2130904077;
        public static final int E = 2130903074;
        public static final int E0 = 2130903132;
        public static final int E1 = 2130903206;
        public static final int E2 = 2130903265;
        public static final int E3 = 2130903336;
        public static final int E5 = 2130903442;
        public static final int E6 = 2130903495;
        public static final int E7 = 2130903555;
        public static final int E8 = 2130903615;
        public static final int E9 = 2130903691;
        public static final int Ea = 2130903753;
        public static final int Eb = 2130903834;
        public static final int Ec = 2130903903;
        public static final int Ed = 2130903960;
        public static final int Ee = 2130904017;
        public static final int Ef = 2130904078;
        public static final int F = 2130903075;
        public static final int F0 = 2130903133;
        public static final int F1 = 2130903207;
        public static final int F2 = 2130903266;
        public static final int F3 = 2130903337;
        public static final int F4 = 2130903390;
        public static final int F5 = 2130903443;
        public static final int F6 = 2130903496;
        public static final int F7 = 2130903560;
        public static final int F8 = 2130903616;
        public static final int F9 = 2130903692;
        public static final int Fa = 2130903754;
        public static final int Fb = 2130903835;
        public static final int Fc = 2130903904;
        public static final int Fd = 2130903961;
        public static final int Fe = 2130904019;
        public static final int Ff = 2130904079;
        public static final int G = 2130903076;
        public static final int G0 = 2130903134;
        public static final int G1 = 2130903208;
        public static final int G2 = 2130903267;
        public static final int G3 = 2130903338;
        public static final int G5 = 2130903444;
        public static final int G6 = 2130903497;
        public static final int G7 = 2130903561;
        public static final int G8 = 2130903617;
        public static final int G9 = 2130903693;
        public static final int Ga = 2130903755;
        public static final int Gb = 2130903836;
        public static final int Gc = 2130903905;
        public static final int Gd = 2130903962;
        public static final int Gf = 2130904080;
        public static final int H = 2130903077;
        public static final int H0 = 2130903135;
        public static final int H1 = 2130903209;
        public static final int H2 = 2130903268;
        public static final int H3 = 2130903339;
        public static final int H5 = 2130903445;
        public static final int H6 = 2130903498;
        public static final int H7 = 2130903562;
        public static final int H8 = 2130903619;
        public static final int H9 = 2130903694;
        public static final int Ha = 2130903756;
        public static final int Hb = 2130903837;
        public static final int Hc = 2130903906;
        public static final int Hd = 2130903963;
        public static final int He = 2130904021;
        public static final int Hf = 2130904081;
        public static final int I = 2130903078;
        /**
         * I0 is entry 99 (2130903139 - 2130903040), four above H0 at 95, and J0 follows at 100.
         * The next upper-case 0-suffix field is O0 at 105. res_7f030065 to res_7f030068, entries
         * 101 to 104, are declared further down and hold the values in between.
         */
        public static final int I0 = 2130903139;
        public static final int I1 = 2130903210;
        public static final int I3 = 2130903340;
        public static final int I5 = 2130903446;
        public static final int I6 = 2130903499;
        public static final int I7 = 2130903563;
        public static final int I8 = 2130903620;
        public static final int Ia = 2130903757;
        public static final int Ib = 2130903838;
        public static final int Ic = 2130903907;
        public static final int Id = 2130903964;
        public static final int Ie = 2130904026;
        public static final int If = 2130904082;
        public static final int J = 2130903079;
        public static final int J0 = 2130903140;
        public static final int J3 = 2130903341;
        public static final int J4 = 2130903395;
        public static final int J5 = 2130903447;
        public static final int J6 = 2130903500;
        public static final int J7 = 2130903564;
        public static final int J8 = 2130903621;
        public static final int Ja = 2130903758;
        public static final int Jb = 2130903839;
        public static final int Jd = 2130903965;
        public static final int Jf = 2130904084;
        public static final int K = 2130903080;
        public static final int K1 = 2130903212;
        public static final int K2 = 2130903271;
        public static final int K3 = 2130903342;
        public static final int K4 = 2130903396;
        public static final int K5 = 2130903448;
        public static final int K6 = 2130903501;
        public static final int K7 = 2130903565;
        public static final int K8 = 2130903622;
        public static final int K9 = 2130903697;
        public static final int Ka = 2130903759;
        public static final int Kb = 2130903840;
        public static final int Kd = 2130903966;
        public static final int Ke = 2130904032;
        public static final int Kf = 2130904085;
        public static final int L1 = 2130903213;
        public static final int L2 = 2130903272;
        public static final int L3 = 2130903343;
        public static final int L4 = 2130903397;
        public static final int L5 = 2130903449;
        public static final int L6 = 2130903502;
        public static final int L7 = 2130903566;
        public static final int L8 = 2130903623;
        public static final int La = 2130903760;
        public static final int Lb = 2130903841;
        public static final int Ld = 2130903967;
        public static final int Le = 2130904033;
        public static final int Lf = 2130904086;
        /**
         * M is entry 42 (0x2A). The value between K (40) and M, entry 41, belongs to res_7f030029,
         * which is declared in the block near the end of this class that is not in value order.
         */
        public static final int M = 2130903082;
        public static final int M1 = 2130903214;
        public static final int M3 = 2130903344;
        public static final int M4 = 2130903398;
        public static final int M5 = 2130903450;
        public static final int M6 = 2130903503;
        public static final int M7 = 2130903567;
        public static final int M8 = 2130903624;
        public static final int M9 = 2130903699;
        public static final int Ma = 2130903761;
        public static final int Mb = 2130903842;
        public static final int Md = 2130903968;
        public static final int Me = 2130904034;
        public static final int Mf = 2130904087;
        public static final int N = 2130903083;
        public static final int N1 = 2130903215;
        public static final int N2 = 2130903275;
        public static final int N3 = 2130903345;
        public static final int N4 = 2130903399;
        public static final int N5 = 2130903451;
        public static final int N6 = 2130903504;
        public static final int N7 = 2130903568;
        public static final int N8 = 2130903625;
        public static final int Na = 2130903762;
        public static final int Nb = 2130903843;
        public static final int Nc = 2130903912;
        public static final int Nd = 2130903969;
        public static final int Ne = 2130904035;
        public static final int O = 2130903084;
        public static final int O0 = 2130903145;
        public static final int O1 = 2130903216;
        public static final int O2 = 2130903276;
        public static final int O3 = 2130903346;
        public static final int O4 = 2130903400;
        public static final int O5 = 2130903452;
        public static final int O6 = 2130903509;
        public static final int O7 = 2130903569;
        public static final int O8 = 2130903626;
        public static final int Ob = 2130903844;
        public static final int Oc = 2130903913;
        public static final int Od = 2130903970;
        public static final int Oe = 2130904036;
        public static final int Of = 2130904089;
        public static final int P = 2130903085;
        public static final int P0 = 2130903146;
        public static final int P1 = 2130903217;
        public static final int P3 = 2130903347;
        public static final int P4 = 2130903401;
        public static final int P5 = 2130903453;
        public static final int P6 = 2130903514;
        public static final int P7 = 2130903570;
        public static final int P8 = 2130903628;
        public static final int Pb = 2130903848;
        public static final int Pc = 2130903914;
        public static final int Pd = 2130903971;
        public static final int Pe = 2130904037;
        public static final int Pf = 2130904090;
        public static final int Q = 2130903086;
        public static final int Q0 = 2130903147;
        public static final int Q1 = 2130903218;
        public static final int Q2 = 2130903280;
        public static final int Q3 = 2130903348;
        public static final int Q4 = 2130903402;
        public static final int Q5 = 2130903454;
        public static final int Q6 = 2130903515;
        public static final int Q7 = 2130903571;
        public static final int Q8 = 2130903629;
        public static final int Qa = 2130903765;
        public static final int Qb = 2130903849;
        public static final int Qc = 2130903915;
        public static final int Qd = 2130903972;
        public static final int Qe = 2130904038;
        public static final int Qf = 2130904091;
        /**
         * R is entry 52 (2130903092 - 2130903040), six above Q at 46. The next value, 53, is
         * res_7f030035 in the later block, and T follows at 54.
         */
        public static final int R = 2130903092;
        public static final int R0 = 2130903148;
        public static final int R1 = 2130903219;
        public static final int R2 = 2130903295;
        public static final int R3 = 2130903349;
        public static final int R4 = 2130903403;
        public static final int R5 = 2130903455;
        public static final int R6 = 2130903516;
        public static final int R7 = 2130903572;
        public static final int R8 = 2130903630;
        public static final int R9 = 2130903704;
        public static final int Rc = 2130903916;
        public static final int Rd = 2130903973;
        public static final int Re = 2130904039;
        public static final int Rf = 2130904092;
        public static final int S0 = 2130903149;
        public static final int S1 = 2130903220;
        public static final int S2 = 2130903297;
        public static final int S3 = 2130903351;
        public static final int S4 = 2130903404;
        public static final int S5 = 2130903456;
        public static final int S6 = 2130903517;
        public static final int S7 = 2130903575;
        public static final int S8 = 2130903632;
        public static final int S9 = 2130903705;
        public static final int Sa = 2130903794;
        public static final int Sb = 2130903852;
        public static final int Sc = 2130903922;
        public static final int Sd = 2130903974;
        public static final int Se = 2130904040;
        public static final int Sf = 2130904102;
        public static final int T = 2130903094;
        public static final int T0 = 2130903150;
        public static final int T1 = 2130903221;
        public static final int T2 = 2130903298;
        public static final int T3 = 2130903352;
        public static final int T4 = 2130903405;
        public static final int T5 = 2130903457;
        public static final int T6 = 2130903518;
        public static final int T7 = 2130903576;
        public static final int T8 = 2130903633;
        public static final int T9 = 2130903706;
        public static final int Ta = 2130903795;
        public static final int Tb = 2130903853;
        public static final int Tc = 2130903923;
        public static final int Td = 2130903975;
        public static final int Te = 2130904041;
        public static final int Tf = 2130904103;
        public static final int U = 2130903095;
        public static final int U0 = 2130903151;
        public static final int U2 = 2130903299;
        public static final int U3 = 2130903353;
        public static final int U4 = 2130903406;
        public static final int U5 = 2130903458;
        public static final int U6 = 2130903519;
        public static final int U7 = 2130903577;
        public static final int U8 = 2130903634;
        public static final int U9 = 2130903707;
        public static final int Ua = 2130903796;
        public static final int Ub = 2130903854;
        public static final int Uc = 2130903924;
        public static final int Ud = 2130903976;
        public static final int Ue = 2130904042;
        public static final int Uf = 2130904105;
        public static final int V = 2130903096;
        public static final int V0 = 2130903152;
        public static final int V1 = 2130903223;
        public static final int V2 = 2130903300;
        public static final int V3 = 2130903354;
        public static final int V4 = 2130903407;
        public static final int V5 = 2130903459;
        public static final int V6 = 2130903520;
        public static final int V7 = 2130903578;
        public static final int V8 = 2130903635;
        public static final int V9 = 2130903709;
        public static final int Va = 2130903797;
        public static final int Vb = 2130903855;
        public static final int Vc = 2130903925;
        public static final int Vd = 2130903977;
        public static final int Ve = 2130904043;
        public static final int Vf = 2130904106;
        public static final int W = 2130903097;
        public static final int W0 = 2130903153;
        public static final int W1 = 2130903224;
        public static final int W2 = 2130903302;
        public static final int W3 = 2130903355;
        public static final int W4 = 2130903408;
        public static final int W5 = 2130903460;
        public static final int W6 = 2130903521;
        public static final int W7 = 2130903579;
        public static final int W8 = 2130903636;
        public static final int W9 = 2130903710;
        public static final int Wa = 2130903798;
        public static final int Wb = 2130903860;
        public static final int Wc = 2130903926;
        public static final int Wd = 2130903978;
        public static final int We = 2130904044;
        public static final int Wf = 2130904107;
        public static final int X = 2130903098;
        public static final int X0 = 2130903154;
        public static final int X1 = 2130903225;
        public static final int X2 = 2130903303;
        public static final int X3 = 2130903356;
        public static final int X4 = 2130903409;
        public static final int X5 = 2130903461;
        public static final int X6 = 2130903522;
        public static final int X7 = 2130903580;
        public static final int X9 = 2130903711;
        public static final int Xa = 2130903799;
        public static final int Xb = 2130903861;
        public static final int Xc = 2130903927;
        public static final int Xe = 2130904045;
        public static final int Xf = 2130904112;
        public static final int Y0 = 2130903155;
        public static final int Y2 = 2130903304;
        public static final int Y3 = 2130903357;
        public static final int Y4 = 2130903410;
        public static final int Y5 = 2130903462;
        public static final int Y6 = 2130903523;
        public static final int Y7 = 2130903581;
        public static final int Y8 = 2130903638;
        public static final int Y9 = 2130903712;
        public static final int Ya = 2130903800;
        public static final int Yb = 2130903862;
        public static final int Yc = 2130903928;
        public static final int Yd = 2130903980;
        public static final int Ye = 2130904046;
        public static final int Yf = 2130904113;
        /**
         * Z is entry 61 (0x3D), the last single upper-case letter. Entry 60, just below it, is
         * res_7f03003c from the later block, and the lower-case a0 continues at 62.
         */
        public static final int Z = 2130903101;
        public static final int Z0 = 2130903156;
        public static final int Z1 = 2130903227;
        public static final int Z2 = 2130903305;
        public static final int Z3 = 2130903358;
        public static final int Z4 = 2130903411;
        public static final int Z5 = 2130903463;
        public static final int Z7 = 2130903582;
        public static final int Z8 = 2130903639;
        public static final int Z9 = 2130903713;
        public static final int Za = 2130903802;
        public static final int Zb = 2130903863;
        public static final int Zc = 2130903929;
        public static final int Zd = 2130903981;
        public static final int Ze = 2130904047;
        public static final int Zf = 2130904114;
        /**
         * a is entry 2 (2130903042 - 2130903040), the smallest value in this class, and a to e run
         * from 2 to 6 before res_7f030007 takes entry 7. Attr2.w1 lists 2130903042 as its third
         * element, so this value is also an element of that array.
         */
        public static final int a = 2130903042;
        /**
         * a0 to e0 take entries 62 to 66 (0x3E to 0x42), and res_7f030043 continues at 67. These
         * lower-case 0-suffix fields therefore sit between Z at 61 and the next res_ run.
         */
        public static final int a0 = 2130903102;
        /**
         * a1 is entry 117 (0x75), one above Z0 at 116. a1 to e1 run from 117 to 121, and
         * res_7f03007a starts at 122, so a lower-case group links the upper-case group of the
         * previous suffix to the res_ run that follows.
         */
        public static final int a1 = 2130903157;
        /**
         * a2 is entry 189 (0xBD), and the next lower-case 2-suffix field, c2, is entry 197
         * (2130903237 - 2130903040). res_7f0300be, entry 190, is one above a2 in value, though it
         * is declared near the end of the class.
         */
        public static final int a2 = 2130903229;
        public static final int a3 = 2130903306;
        public static final int a4 = 2130903359;
        public static final int a5 = 2130903412;
        public static final int a6 = 2130903464;
        public static final int a7 = 2130903525;
        public static final int a8 = 2130903583;
        public static final int a9 = 2130903640;
        public static final int aa = 2130903714;
        public static final int ab = 2130903803;
        public static final int ac = 2130903864;
        public static final int ad = 2130903930;
        public static final int ae = 2130903982;
        public static final int af = 2130904048;
        public static final int ag = 2130904115;
        public static final int b = 2130903043;
        public static final int b0 = 2130903103;
        public static final int b1 = 2130903158;
        public static final int b3 = 2130903307;
        public static final int b4 = 2130903360;
        public static final int b5 = 2130903413;
        public static final int b6 = 2130903465;
        public static final int b7 = 2130903526;
        public static final int b8 = 2130903584;
        public static final int b9 = 2130903641;
        public static final int ba = 2130903715;
        public static final int bb = 2130903804;
        public static final int bc = 2130903865;
        public static final int be = 2130903983;
        public static final int bf = 2130904049;
        public static final int bg = 2130904116;
        public static final int c = 2130903044;
        public static final int c0 = 2130903104;
        public static final int c1 = 2130903159;
        public static final int c2 = 2130903237;
        public static final int c3 = 2130903308;
        public static final int c4 = 2130903361;
        public static final int c5 = 2130903414;
        public static final int c6 = 2130903466;
        public static final int c7 = 2130903527;
        public static final int c8 = 2130903585;
        public static final int c9 = 2130903642;
        public static final int ca = 2130903716;
        public static final int cb = 2130903805;
        public static final int cc = 2130903866;
        public static final int ce = 2130903984;
        public static final int cf = 2130904050;
        public static final int cg = 2130904117;
        public static final int d = 2130903045;
        public static final int d0 = 2130903105;
        public static final int d1 = 2130903160;
        public static final int d2 = 2130903238;
        public static final int d3 = 2130903309;
        public static final int d4 = 2130903362;
        public static final int d5 = 2130903415;
        public static final int d6 = 2130903467;
        public static final int d7 = 2130903528;
        public static final int d8 = 2130903586;
        public static final int d9 = 2130903643;
        public static final int da = 2130903718;
        public static final int db = 2130903806;
        public static final int dc = 2130903868;
        public static final int de = 2130903985;
        public static final int df = 2130904051;
        public static final int dg = 2130904119;
        /**
         * e is entry 6, and the field declared next, res_7f030007, is entry 7. Values keep rising
         * across the switch from letter names to hex names.
         */
        public static final int e = 2130903046;
        public static final int e0 = 2130903106;
        public static final int e1 = 2130903161;
        public static final int e2 = 2130903239;
        public static final int e3 = 2130903310;
        public static final int e4 = 2130903363;
        public static final int e5 = 2130903416;
        public static final int e6 = 2130903468;
        /**
         * From here on, each res_ name spells its own value in hex: res_7f030007 holds 2130903047
         * = 0x7F030007. If a value is edited and the name is not, the name and the field point at
         * different entries.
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
         * res_7f030015 (2130903061) comes straight after res_7f030013 (2130903059), so entry 20
         * (0x14) falls between them. The rest of this run, 0x15 to 0x1C, steps by one.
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
         * res_7f030043 opens a run of 21 consecutive fields, entries 67 to 87 (0x43 to 0x57). Its
         * value, 2130903107, is the first element of both Attr2.a and Attr2.J.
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
        /**
         * Several res_ runs begin one entry above a lower-case e field. res_7f03007a (122) follows
         * e1 (121), res_7f0300c8 (200) follows e2 (199), and res_7f03010f (271) follows e3 (270).
         */
        public static final int res_7f03007a = 2130903162;
        public static final int res_7f03007b = 2130903163;
        public static final int res_7f03007c = 2130903164;
        public static final int res_7f03007d = 2130903165;
        public static final int res_7f03007f = 2130903167;
        public static final int res_7f030080 = 2130903168;
        public static final int res_7f030081 = 2130903169;
        public static final int res_7f030082 = 2130903170;
        /**
         * res_7f03008b is entry 139 (0x8B), and res_7f030082 just above it is 130 (0x82), so eight
         * entries, 131 to 138, lie between these neighbours. From 0x8B to 0x92 the run is
         * consecutive again.
         */
        public static final int res_7f03008b = 2130903179;
        public static final int res_7f03008c = 2130903180;
        public static final int res_7f03008d = 2130903181;
        public static final int res_7f03008e = 2130903182;
        public static final int res_7f03008f = 2130903183;
        public static final int res_7f030090 = 2130903184;
        public static final int res_7f030091 = 2130903185;
        public static final int res_7f030092 = 2130903186;
        /**
         * res_7f03009d holds 2130903197, which appears in Attr2.a7, v9, Kb and li alike; it is one
         * of several values those four arrays share. This run, 157 to 161, ends just before A1 at
         * 162.
         */
        public static final int res_7f03009d = 2130903197;
        public static final int res_7f03009e = 2130903198;
        public static final int res_7f03009f = 2130903199;
        public static final int res_7f0300a0 = 2130903200;
        public static final int res_7f0300a1 = 2130903201;
        /**
         * res_7f0300c8 begins a 21-field run, entries 200 to 220 (0xC8 to 0xDC). The value after
         * it, 221, is res_7f0300dd in the later block, and B2 follows at 222.
         */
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
        /**
         * res_7f03010f starts another 21-field run, 271 to 291, and A3 continues at 292. Attr2.Vp
         * lists 2130903311 to 2130903317, the first seven values of this run, in the same order.
         */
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
        /**
         * res_7f030144 (324 = 0x144) starts a 21-field run up to res_7f030158 (344). It sits one
         * above e4 (2130903363, entry 323) and ends just below A4 at 345.
         */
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
        /**
         * res_7f030179 (377 = 0x179) starts 21 consecutive fields up to res_7f03018d (397), one
         * above e5 at 376, and A5 continues at 398.
         */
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
        /**
         * res_7f0301ad (429) starts 21 fields that cover 429 to 450, with 435 (0x1B3) falling
         * between res_7f0301b2 and res_7f0301b4. The run sits one above e6 (428) and below A6
         * (451).
         */
        public static final int res_7f0301ad = 2130903469;
        public static final int res_7f0301ae = 2130903470;
        public static final int res_7f0301af = 2130903471;
        public static final int res_7f0301b0 = 2130903472;
        public static final int res_7f0301b1 = 2130903473;
        public static final int res_7f0301b2 = 2130903474;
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
        /**
         * res_7f0301e9 (489 = 0x1E9) starts 22 consecutive fields up to res_7f0301fe (510). It
         * follows d7 (2130903528, entry 488), whose value is the single element of Attr2.y4.
         */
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
        /**
         * res_7f030224 (548 = 0x224) starts 22 consecutive fields up to res_7f030239 (569). d8 is
         * 546, so 547 lies between them.
         */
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
        /**
         * res_7f03025c (604) follows d9 (603) and runs to res_7f030264 (612). 613 (0x265) lies
         * between it and res_7f030266, and res_7f030267 (615) ends the run.
         */
        public static final int res_7f03025c = 2130903644;
        public static final int res_7f03025d = 2130903645;
        public static final int res_7f03025e = 2130903646;
        public static final int res_7f03025f = 2130903647;
        public static final int res_7f030260 = 2130903648;
        public static final int res_7f030261 = 2130903649;
        public static final int res_7f030262 = 2130903650;
        public static final int res_7f030263 = 2130903651;
        public static final int res_7f030264 = 2130903652;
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
        /**
         * res_7f0302a7 (679) starts 22 consecutive fields up to res_7f0302bc (700), one above da
         * (678). Attr2.Om lists 2130903723 to 2130903728, which are res_7f0302ab to res_7f0302b0
         * of this run.
         */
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
        /**
         * res_7f0302ff (767) starts 22 consecutive fields up to res_7f030314 (788), one above db
         * (766). Ab continues at 789.
         */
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
        /**
         * res_7f03033d (829) follows dc (828). This block then covers 829 to 857 with breaks:
         * 0x33F and 0x340 lie between res_7f03033e and res_7f030341, 0x34C to 0x34F lie before
         * res_7f030350, and 0x355 lies before res_7f030356. Ac continues at 858.
         */
        public static final int res_7f03033d = 2130903869;
        public static final int res_7f03033e = 2130903870;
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
        public static final int res_7f030350 = 2130903888;
        public static final int res_7f030351 = 2130903889;
        public static final int res_7f030352 = 2130903890;
        public static final int res_7f030353 = 2130903891;
        public static final int res_7f030354 = 2130903892;
        public static final int res_7f030356 = 2130903894;
        public static final int res_7f030357 = 2130903895;
        public static final int res_7f030358 = 2130903896;
        public static final int res_7f030359 = 2130903897;
        /**
         * res_7f03037b (891) starts 25 consecutive fields up to res_7f030393 (915), the longest
         * run here. It sits one above ad (890), and Ad continues at 916.
         */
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
        /**
         * res_7f0303b2 (946) starts 22 consecutive fields up to res_7f0303c7 (967), one above de
         * (945). Its value, 2130903986, is the last element of Attr2.tn.
         */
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
        /**
         * res_7f0303f4 (1012) starts 22 consecutive fields up to res_7f030409 (1033), one above df
         * (1011). Af continues at 1034.
         */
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
        /**
         * res_7f030438 (1080) starts the final run of 14 fields, up to res_7f030445 (1093), one
         * above dg (1079). 2130904120, this field's value, is the last element of Attr2.Sg.
         */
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
         * These fields are declared out of value order; each still carries its own literal, so
         * order has no effect. res_7f03003c (60) holds the value just below Z (61), and Attr2.w1
         * lists it, 2130903100, among its elements.
         */
        public static final int res_7f03003c = 2130903100;
        /**
         * res_7f0300dd (221) sits between res_7f0300dc (220) and B2 (222), so those three values
         * are consecutive. Attr2.w1 lists 2130903261 as well.
         */
        public static final int res_7f0300dd = 2130903261;
        /**
         * res_7f0300be (190) is one above a2 (189); in value it belongs with the 2-suffix letter
         * stretch, though it is declared here.
         */
        public static final int res_7f0300be = 2130903230;
        /**
         * res_7f0300ab (171) falls between I1 (170) and K1 (172), so with it the 1-suffix stretch
         * runs without a break from A1 at 162 through K1.
         */
        public static final int res_7f0300ab = 2130903211;
        /**
         * res_7f0300e9 (233) is one above L2 (232); N2 follows at 235.
         */
        public static final int res_7f0300e9 = 2130903273;
        /**
         * res_7f030066 (102) is one of four fields, with res_7f030065 (101), res_7f030067 (103)
         * and res_7f030068 (104), that fill the values between J0 (100) and O0 (105). They are
         * declared in the order 66, 68, 65, 67.
         */
        public static final int res_7f030066 = 2130903142;
        /**
         * res_7f030035 (53) falls between R (52) and T (54), making R, this field and T three
         * consecutive values.
         */
        public static final int res_7f030035 = 2130903093;
        /**
         * res_7f0300e0 (224) falls between C2 (223) and E2 (225).
         */
        public static final int res_7f0300e0 = 2130903264;
        /**
         * res_7f0300ef (239) is one below Q2 (240).
         */
        public static final int res_7f0300ef = 2130903279;
        public static final int res_7f030068 = 2130903144;
        /**
         * res_7f0303d4 (980) falls between Fe (979) and He (981); Fe's value is the single element
         * of Attr2.ys.
         */
        public static final int res_7f0303d4 = 2130904020;
        /**
         * res_7f0300b6 (182) falls between T1 (181) and V1 (183).
         */
        public static final int res_7f0300b6 = 2130903222;
        /**
         * res_7f030029 (41) falls between K (40) and M (42).
         */
        public static final int res_7f030029 = 2130903081;
        /**
         * res_7f030418 (1048 = 0x418) falls between Mf (1047) and Of (1049).
         */
        public static final int res_7f030418 = 2130904088;
        /**
         * res_7f0300ba (186) falls between X1 (185) and Z1 (187).
         */
        public static final int res_7f0300ba = 2130903226;
        public static final int res_7f030065 = 2130903141;
        /**
         * res_7f0300e5 (229) and res_7f0300e6 (230) lie between H2 (228) and K2 (231); Attr2.w1
         * lists 2130903270, res_7f0300e6's value.
         */
        public static final int res_7f0300e5 = 2130903269;
        public static final int res_7f0300e6 = 2130903270;
        /**
         * res_7f0302c6 (710) falls between Aa (709) and Ca (711).
         */
        public static final int res_7f0302c6 = 2130903750;
        /**
         * res_7f030290 (656) and res_7f03028f (655), declared in descending order, lie between H9
         * (654) and K9 (657).
         */
        public static final int res_7f030290 = 2130903696;
        public static final int res_7f03028f = 2130903695;
        public static final int res_7f030067 = 2130903143;
        /**
         * res_7f0303df (991) is one below Ke (992).
         */
        public static final int res_7f0303df = 2130904031;
        /**
         * res_7f030162 (354) belongs with res_7f03015d (349), res_7f03015f (351) and res_7f030160
         * (352), which sit among D4 (348), F4 (350) and J4 (355).
         */
        public static final int res_7f030162 = 2130903394;
        public static final int res_7f03015f = 2130903391;
        /**
         * res_7f0302d3 (723) and res_7f0302d4 (724), declared apart, fall between Na (722) and Qa
         * (725).
         */
        public static final int res_7f0302d3 = 2130903763;
        /**
         * res_7f030295 (661), with res_7f030292 (658), res_7f030294 (660), res_7f030296 (662) and
         * res_7f030297 (663), fills the values around M9 (659). Together they make 657 (K9) to 664
         * (R9) consecutive.
         */
        public static final int res_7f030295 = 2130903701;
        /**
         * res_7f0303ab (939) falls between Wd (938) and Yd (940). Attr2.Gr, which lists the other
         * d-suffix values, leaves this one out.
         */
        public static final int res_7f0303ab = 2130903979;
        /**
         * res_7f03032b (811) is one below Sb (812).
         */
        public static final int res_7f03032b = 2130903851;
        public static final int res_7f0302d7 = 2130903767;
        public static final int res_7f03015d = 2130903389;
        public static final int res_7f030297 = 2130903703;
        public static final int res_7f0302d4 = 2130903764;
        public static final int res_7f030296 = 2130903702;
        /**
         * res_7f030255 (597) falls between W8 (596) and Y8 (598).
         */
        public static final int res_7f030255 = 2130903637;
        public static final int res_7f030160 = 2130903392;
        public static final int res_7f030292 = 2130903698;
        public static final int res_7f030294 = 2130903700;
        /**
         * res_7f0301e4 (484) falls between Y6 (483) and a7 (485).
         */
        public static final int res_7f0301e4 = 2130903524;

        /**
         * res_7f030364 to res_7f030367 are entries 868 to 871, between Ic (867) and Nc (872).
         * Attr2.Eq lists the last three of them, 2130903909 to 2130903911, in order.
         */
        public static final int res_7f030364 = 2130903908;
        public static final int res_7f030365 = 2130903909;
        public static final int res_7f030366 = 2130903910;
        public static final int res_7f030367 = 2130903911;
    }


    /**
     * Ids with type byte 0x04: 0x7F040000 is 2130968576, so res_7f040000 is entry 0, res_7f040001
     * is entry 1 and res_7f040002 is entry 2. They are declared in descending order, which changes
     * nothing, since each is its own inline constant.
     */
    public static final class ResourceValues {
        public static final int res_7f040002 = 2130968578;
        public static final int res_7f040001 = 2130968577;
        public static final int res_7f040000 = 2130968576;
    }


    /**
     * Ids with type byte 0x07: a value minus 0x7F070000 (2131165184) gives the entry spelled in
     * the name, so dimen_7f070071 = 2131165297 is entry 113. dimen_7f070071 to dimen_7f0700af are
     * 63 consecutive values, 113 to 175; after that the class holds shorter runs.
     */
    public static final class DimenIds {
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
         * dimen_7f0700b2 is entry 178 (2131165362 - 2131165184), three above dimen_7f0700af at
         * 175. b2 to b6 then run from 178 to 182.
         */
        public static final int dimen_7f0700b2 = 2131165362;
        public static final int dimen_7f0700b3 = 2131165363;
        public static final int dimen_7f0700b4 = 2131165364;
        public static final int dimen_7f0700b5 = 2131165365;
        public static final int dimen_7f0700b6 = 2131165366;
        /**
         * dimen_7f0700ba to dimen_7f0700bf form a six-field run, 186 to 191 (2131165370 to
         * 2131165375). Then come the pairs and runs c4 and c5, cc to cf, and db to de.
         */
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
         * dimen_7f07011d is entry 285 (256 + 29 = 0x11D) and begins a five-field run to 289. It is
         * the first value here past 0xFF.
         */
        public static final int dimen_7f07011d = 2131165469;
        public static final int dimen_7f07011e = 2131165470;
        public static final int dimen_7f07011f = 2131165471;
        public static final int dimen_7f070120 = 2131165472;
        public static final int dimen_7f070121 = 2131165473;
        /**
         * dimen_7f07015e (350) and dimen_7f07017b (379) stand alone between runs; 2131165534 -
         * 2131165184 = 350 matches 0x15E.
         */
        public static final int dimen_7f07015e = 2131165534;
        public static final int dimen_7f07017b = 2131165563;
        public static final int dimen_7f070192 = 2131165586;
        public static final int dimen_7f070193 = 2131165587;
        public static final int dimen_7f070194 = 2131165588;
        public static final int dimen_7f070195 = 2131165589;
        /**
         * dimen_7f0701d1 to dimen_7f0701da are ten consecutive values, 465 to 474 (0x1D1 to
         * 0x1DA).
         */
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
        /**
         * dimen_7f0701e5 to dimen_7f0701ef are eleven consecutive values, 485 to 495.
         */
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
        /**
         * dimen_7f0701f8 to dimen_7f070203 are twelve consecutive values, 504 to 515. The run
         * crosses from 0x1FF to 0x200 with no break, since only the hex spelling changes.
         */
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
         * dimen_7f070240 is entry 576 (0x240). dimen_7f070247, at 583 (2131165767 - 2131165184),
         * is the largest value in this class.
         */
        public static final int dimen_7f070240 = 2131165760;
        public static final int dimen_7f070246 = 2131165766;
        public static final int dimen_7f070247 = 2131165767;
    }

    /**
     * Ids with type byte 0x0A, measured from 0x7F0A0000 (2131361792); style_7f0a0000 equals that
     * base, entry 0. A name and its number can be checked against each other by adding the hex
     * entry in the name to 2131361792.
     */
    public static final class StyleIds {
        public static final int style_7f0a0000 = 2131361792;
        public static final int style_7f0a0001 = 2131361793;
        public static final int style_7f0a0002 = 2131361794;
        public static final int style_7f0a0003 = 2131361795;
        /**
         * style_7f0a0006 (2131361798) follows style_7f0a0003 (2131361795), so entries 4 and 5 fall
         * between them.
         */
        public static final int style_7f0a0006 = 2131361798;
        public static final int style_7f0a0007 = 2131361799;
        public static final int style_7f0a0008 = 2131361800;
        public static final int style_7f0a0009 = 2131361801;
        /**
         * style_7f0a000b to style_7f0a001c are 18 consecutive values, 11 to 28 (2131361803 to
         * 2131361820).
         */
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
        /**
         * style_7f0a001e and style_7f0a001f, 30 and 31, end the class; entry 29 (0x1D) falls
         * before them.
         */
        public static final int style_7f0a001e = 2131361822;
        public static final int style_7f0a001f = 2131361823;
    }

    /**
     * Ids with type byte 0x09, from 0x7F090000 (2131296256), with the hex entry spelled in each
     * name; string_7f090001 = 2131296257 is entry 1. StringIdGroup uses type byte 0x10 and
     * StringId uses 0x13, so an entry number alone does not say which of these classes a value
     * came from.
     */
    public static final class StringIds {
        public static final int string_7f090001 = 2131296257;
        public static final int string_7f090002 = 2131296258;
        public static final int string_7f090006 = 2131296262;
        public static final int string_7f090008 = 2131296264;
        public static final int string_7f090009 = 2131296265;
        public static final int string_7f09000a = 2131296266;
        /**
         * string_7f09000c to string_7f09002f are 36 consecutive values, 12 to 47 (2131296268 to
         * 2131296303).
         */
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
        /**
         * string_7f090035 to string_7f090048 are 20 consecutive values, 53 to 72, after a break at
         * 48 to 52.
         */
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
         * string_7f0900c3 is entry 195 (2131296451 - 2131296256), a long step from string_7f09006b
         * at 107.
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
        /**
         * string_7f0901cc is entry 460 (256 + 204 = 0x1CC), and string_7f0901d9 to string_7f0901df
         * follow as a seven-value run from 473.
         */
        public static final int string_7f0901cc = 2131296716;
        public static final int string_7f0901d9 = 2131296729;
        public static final int string_7f0901da = 2131296730;
        public static final int string_7f0901db = 2131296731;
        public static final int string_7f0901dc = 2131296732;
        public static final int string_7f0901dd = 2131296733;
        public static final int string_7f0901de = 2131296734;
        public static final int string_7f0901df = 2131296735;
        public static final int string_7f0901e2 = 2131296738;
        /**
         * string_7f090235 is entry 565 (512 + 53 = 0x235), the first value of this class above
         * 0x200.
         */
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
        /**
         * string_7f0902a0 sits inside a run from string_7f09028e (654) to string_7f0902aa (682),
         * 29 consecutive values.
         */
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
         * string_7f090484 is entry 1156 (1024 + 128 + 4), a jump of 222 from string_7f0903a6 at
         * 934.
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
         * string_7f0904a6, entry 1190 (2131297446 - 2131296256), is the largest value in this
         * class.
         */
        public static final int string_7f0904a6 = 2131297446;
    }

    /**
     * Ids with type byte 0x0B: layout_7f0b0000 is 0x7F0B0000 itself (2131427328), and the eleven
     * fields are entries 0 to 10 with no gaps.
     */
    public static final class LayoutIds {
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
        public static final int layout_7f0b000a = 2131427338;
    }

    // Nested groups of resource id constants. Some of the values are assigned in static
    // initializers rather than inline.

    public static final class ViewIdGroup {
        /**
         * Ids with type byte 0x0C from 0x7F0C0000 (2131492864), each named by its value in
         * upper-case hex. ID_7F0C0000 to ID_7F0C001B are 28 consecutive inline values, entries 0
         * to 27.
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
         * ID_7F0C006C is entry 108 (2131492972 - 2131492864 = 108 = 0x6C), a jump of 81 from
         * ID_7F0C001B.
         */
        public static final int ID_7F0C006C = 2131492972;
        /**
         * ID_7F0C006E to ID_7F0C0073 are blank finals set in the static block, entries 110 to 115.
         * ID_7F0C0074 just below them is inline, so readers of 0x74 get a compiled-in number,
         * while readers of its neighbours read the field at run time.
         */
        public static final int ID_7F0C006E;
        public static final int ID_7F0C006F;
        public static final int ID_7F0C0070;
        public static final int ID_7F0C0071;
        public static final int ID_7F0C0072;
        public static final int ID_7F0C0073;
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
         * ID_7F0C00D7 to ID_7F0C00DB are inline at 215 to 219. DC to DE are blank finals (220 to
         * 222), DF is inline (223), E0 to E3 are blank (224 to 227), and E4 is inline (228).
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
        /**
         * ID_7F0C00EB to ID_7F0C00F0 are six inline values, 235 to 240. From F1 to 109 below,
         * inline fields and blank finals alternate in short groups, while the values still step by
         * one.
         */
        public static final int ID_7F0C00EB = 2131493099;
        public static final int ID_7F0C00EC = 2131493100;
        public static final int ID_7F0C00ED = 2131493101;
        public static final int ID_7F0C00EE = 2131493102;
        public static final int ID_7F0C00EF = 2131493103;
        public static final int ID_7F0C00F0 = 2131493104;
        /**
         * ID_7F0C00F1 and ID_7F0C00F2 (241, 242) are blank finals between the inline F0 (240) and
         * F3 (243). A switch over these ids could use F0 and F3 as case labels but not these two.
         */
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
         * ID_7F0C0110 and ID_7F0C0111 are entries 272 and 273 (0x110 = 272).
         */
        public static final int ID_7F0C0110 = 2131493136;
        public static final int ID_7F0C0111 = 2131493137;
        public static final int ID_7F0C0115 = 2131493141;
        public static final int ID_7F0C0116 = 2131493142;
        /**
         * ID_7F0C0122 (290) starts the last stretch; ID_7F0C0137, at 311 (2131493175 -
         * 2131492864), is the largest value here, and 0x132 (306) falls between 0x131 and 0x133.
         */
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
            // Sets the 34 blank finals of this class. The block stores literals only, so its order
            // does not matter. It runs on the first initialization of ViewIdGroup, which a read of
            // an inline field does not cause.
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
            // ID_7F0C00DC receives 2131493084, which is 2131492864 + 220, and 220 is 0xDC; the
            // same check works for every line of this block.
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
            // ID_7F0C0106 receives entry 262 (0x106) and ID_7F0C0107 entry 263, the two blank
            // finals between the inline 0x105 and 0x108.
            ID_7F0C0106 = 2131493126;
            ID_7F0C0107 = 2131493127;
        }
    }

    /**
     * A class holding a single id, with type byte 0x0E. Because that id is a blank final, reading
     * it initializes this class and runs its one-line static block.
     */
    public static final class StyleIdGroup {
        /**
         * ID_7F0E0000 is not a compile-time constant, so a change to the number in the static
         * block reaches readers without recompiling them, but it cannot appear as a case label.
         */
        public static final int ID_7F0E0000;

        static {
            // 2131623936 is exactly 0x7F0E0000, entry 0 of type 0x0E.
            ID_7F0E0000 = 2131623936;
        }
    }

    /**
     * Ids with type byte 0x10 from 0x7F100000 (2131755008). ID_7F100015 = 2131755029 is entry 21,
     * and ID_7F100015 to ID_7F10002F are 27 consecutive inline values, 21 to 47. Further down,
     * inline fields and 46 blank finals are mixed.
     */
    public static final class StringIdGroup {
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
        /**
         * ID_7F10003C (60) and ID_7F100049 (73) are single inline values.
         */
        public static final int ID_7F10003C = 2131755068;
        public static final int ID_7F100049 = 2131755081;
        /**
         * ID_7F10004A (74) is a blank final right after the inline ID_7F100049 (73). In the next
         * group, 52, 53 and 54 are blank, 55 is inline and 56 is blank, entries 82 to 86.
         */
        public static final int ID_7F10004A;
        public static final int ID_7F100052;
        public static final int ID_7F100053;
        public static final int ID_7F100054;
        public static final int ID_7F100055 = 2131755093;
        public static final int ID_7F100056;
        /**
         * ID_7F10016F (367 = 0x16F) and ID_7F100170 (368) are blank finals, followed by the inline
         * 0x171 and 0x172 (369, 370).
         */
        public static final int ID_7F10016F;
        public static final int ID_7F100170;
        public static final int ID_7F100171 = 2131755377;
        public static final int ID_7F100172 = 2131755378;
        public static final int ID_7F1001BB = 2131755451;
        public static final int ID_7F1001D6 = 2131755478;
        /**
         * ID_7F100265 is a single blank final at 613 (512 + 101 = 0x265).
         */
        public static final int ID_7F100265;
        /**
         * ID_7F10029B (667) and ID_7F10029C (668) are inline, and 29D to 2A0 are blank. The values
         * keep stepping by one up to ID_7F1002AE at 686 while the kind of field switches back and
         * forth.
         */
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
        /**
         * ID_7F1002C4 to ID_7F1002D2 are 15 consecutive blank finals, entries 708 to 722 (0x2C4 =
         * 708, 0x2D2 = 722), the longest such run in this class.
         */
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
        /**
         * ID_7F100376 (886) and ID_7F1003A3 (931) are the two highest values here.
         */
        public static final int ID_7F100376 = 2131755894;
        public static final int ID_7F1003A3 = 2131755939;

        static {
            // Sets the 46 blank finals of StringIdGroup with literals only. Its order does not
            // affect any value, and every value in this block is 2131755008 plus the hex entry in
            // its name.
            ID_7F10004A = 2131755082;
            ID_7F100052 = 2131755090;
            ID_7F100053 = 2131755091;
            ID_7F100054 = 2131755092;
            ID_7F100056 = 2131755094;
            ID_7F10016F = 2131755375;
            ID_7F100170 = 2131755376;
            // ID_7F100265 receives 2131755621, which is 2131755008 + 613.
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
            ID_7F1002EC = 2131755756;
        }
    }

    /**
     * Ids with type byte 0x11 from 0x7F110000 (2131820544), all inline, with the entry spelled in
     * each name: ID_7F11001B = 2131820571 is entry 27. ColorIdGroup's values use this same type
     * byte.
     */
    public static final class DrawableIdGroup {
        /**
         * ID_7F11001B to ID_7F110032 are 24 consecutive values, 27 to 50. ColorIdGroup's
         * ID_7F120000 to ID_7F12001A hold entries 0 to 26 of the same type, all except 8, so the
         * two classes together cover 0 to 50 apart from entry 8.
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
        /**
         * ID_7F11005E (94) stands alone between ID_7F110059 (89) and ID_7F110079 (121).
         * ColorIdGroup holds 0x5A to 0x5D and 0x5F around it.
         */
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
        /**
         * ID_7F1100FA is entry 250, and ID_7F1100FC to ID_7F110101 are 252 to 257. Entry 251,
         * 2131820795, is ColorIdGroup's ID_7F1200FB, set in that class's static block.
         */
        public static final int ID_7F1100FA = 2131820794;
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
        public static final int ID_7F11022A = 2131821098;
        public static final int ID_7F11024C = 2131821132;
        public static final int ID_7F11024D = 2131821133;
        public static final int ID_7F11026B = 2131821163;
        public static final int ID_7F11026C = 2131821164;
        public static final int ID_7F11026D = 2131821165;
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
        public static final int ID_7F11027A = 2131821178;
        public static final int ID_7F11027B = 2131821179;
        public static final int ID_7F11027C = 2131821180;
        public static final int ID_7F11027D = 2131821181;
        public static final int ID_7F11027E = 2131821182;
        public static final int ID_7F11027F = 2131821183;
        public static final int ID_7F110280 = 2131821184;
        public static final int ID_7F110281 = 2131821185;
        public static final int ID_7F1102A2 = 2131821218;
        public static final int ID_7F1102A3 = 2131821219;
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
        public static final int ID_7F1102DB = 2131821275;
        public static final int ID_7F1102DC = 2131821276;
        public static final int ID_7F1102DD = 2131821277;
        public static final int ID_7F1102DE = 2131821278;
        public static final int ID_7F1102DF = 2131821279;
        public static final int ID_7F1102E0 = 2131821280;
        public static final int ID_7F1102E1 = 2131821281;
        public static final int ID_7F1102E2 = 2131821282;
        public static final int ID_7F1102E3 = 2131821283;
        public static final int ID_7F1102E4 = 2131821284;
        public static final int ID_7F1102E5 = 2131821285;
        public static final int ID_7F1102E6 = 2131821286;
        public static final int ID_7F1102E7 = 2131821287;
        public static final int ID_7F1102E8 = 2131821288;
        public static final int ID_7F1102E9 = 2131821289;
        public static final int ID_7F110307 = 2131821319;
        public static final int ID_7F110308 = 2131821320;
        public static final int ID_7F110309 = 2131821321;
        public static final int ID_7F11030A = 2131821322;
        public static final int ID_7F11030B = 2131821323;
        public static final int ID_7F11030C = 2131821324;
        public static final int ID_7F11030E = 2131821326;
        public static final int ID_7F110310 = 2131821328;
        public static final int ID_7F110311 = 2131821329;
        public static final int ID_7F110312 = 2131821330;
        public static final int ID_7F110313 = 2131821331;
        public static final int ID_7F110315 = 2131821333;
        public static final int ID_7F110316 = 2131821334;
        public static final int ID_7F110317 = 2131821335;
        /**
         * ID_7F110320, entry 800 (0x320), is the largest value in this class.
         */
        public static final int ID_7F110320 = 2131821344;
    }


    /**
     * Each member's name spells 0x7F12 and the entry of its value, but the values are of type
     * 0x11: ID_7F120195 = 2131820949 is 0x7F110195, which is 0x7F110000 (2131820544) + 0x195 (405).
     * The values are the ids; a lookup by the hex in a name must use type 0x11.
     */
    public static final class ColorIdGroup {
        /**
         * The first 16 fields, and 26 more further down, are blank finals: 42 in all, each
         * assigned once in the static block at the end. That block assigns them in its own order,
         * not the declaration order, which is allowed because nothing reads them there.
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
         * ID_7F120195 holds 0x7F110195, one above DrawableIdGroup's ID_7F110194. Other values here
         * also start one above the end of a DrawableIdGroup run: 0x1CD after 0x1CC, 0x24E after
         * 0x24D, 0x282 after 0x281 and 0x22B after 0x22A.
         */
        public static final int ID_7F120195 = 2131820949;
        public static final int ID_7F12022B = 2131821099;
        public static final int ID_7F1201CD = 2131821005;
        public static final int ID_7F12024E = 2131821134;
        public static final int ID_7F120282 = 2131821186;
        public static final int ID_7F1202B6;
        public static final int ID_7F1202EC = 2131821292;
        /**
         * Each group of consecutive declarations steps every position by one from the group
         * before: ID_7F120033, 05A, 0A9, 0DD and the rest here become 034, 05B, 0AA, 0DE in the
         * next group. The values rise within each position, not across a group.
         */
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
         * ID_7F120000 is 2131820544, exactly 0x7F110000, entry 0 of type 0x11. The values are not
         * unique across classes by name alone: this number has the prefix of DrawableIdGroup's
         * ids.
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
        public static final int ID_7F1202EE = 2131821294;
        public static final int ID_7F120002 = 2131820546;
        public static final int ID_7F120037 = 2131820599;
        /**
         * Here the second position steps from 0x5D to 0x5F (2131820639) and skips 0x5E, the one
         * entry in that stretch that DrawableIdGroup holds as ID_7F11005E.
         */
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
        /**
         * ID_7F12019C is a blank final in a group where its neighbours are inline. The static
         * block gives it 2131820956 (0x19C = 412), so its value still fits between 0x19B and
         * 0x19E.
         */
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
        /**
         * ID_7F120010 (16) is declared before ID_7F12000F (15) in this position. The values are
         * not in declaration order here, which does not matter, since each is its own literal.
         */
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
         * ID_7F1201B2 to ID_7F1201B5 (434 to 437) sit just below DrawableIdGroup's run, which
         * starts at ID_7F1101B6 (438).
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
            // Assigns the 42 blank finals of ColorIdGroup. Each right-hand side equals 0x7F110000
            // (2131820544) plus the hex entry in the name, so ID_7F12029F gets 2131820544 + 671 =
            // 2131821215.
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
            // ID_7F120192 receives entry 402 (0x192), between DrawableIdGroup's 0x190 (400) and
            // 0x193 (403).
            ID_7F120192 = 2131820946;
            ID_7F1201CB = 2131821003;
            ID_7F12015C = 2131820892;
            ID_7F1202B6 = 2131821238;
            ID_7F1202ED = 2131821293;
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
     * Small non-negative ints rather than ids, all inline. Where two names differ by one, the
     * values usually do too: ATTR_26 to ATTR_29 hold 25 to 28. Where names differ by 52, the
     * values often do as well: ATTR_130 = 3, ATTR_182 = 55 and ATTR_234 = 107.
     */
    public static final class Attr3 {
        /**
         * ATTR_26 = 25 and ATTR_442 = 25 hold the same number, so a value alone does not show
         * which constant produced it. ATTR_1590 = 55 likewise equals ATTR_182.
         */
        public static final int ATTR_26 = 25;
        /**
         * ATTR_130 to ATTR_135 hold 3 to 8. ATTR_546 to ATTR_551, 416 names further on, hold 4 to
         * 9, so a run of names does not fix where its values start.
         */
        public static final int ATTR_130 = 3;
        public static final int ATTR_182 = 55;
        public static final int ATTR_234 = 107;
        /**
         * ATTR_338, ATTR_390 and 51 more blank finals of this class are left out: the tree holds
         * no value for them.
         */
        public static final int ATTR_442 = 25;
        public static final int ATTR_494 = 77;
        public static final int ATTR_546 = 4;
        public static final int ATTR_598 = 56;
        /**
         * ATTR_650 = 108 continues ATTR_546 (4) and ATTR_598 (56) in steps of 52. The next name in
         * the sequence, ATTR_702, holds 41, so the 52-step holds only within a few names.
         */
        public static final int ATTR_650 = 108;
        /**
         * ATTR_702 to ATTR_707 hold 41 to 46, and ATTR_754 to ATTR_759 hold 93 to 98, 52 higher in
         * both name and value.
         */
        public static final int ATTR_702 = 41;
        public static final int ATTR_754 = 93;
        /**
         * ATTR_858 to ATTR_863 hold 0 to 5. ATTR_910 to ATTR_915 hold 1 to 6, one higher, though
         * their names are 52 higher.
         */
        public static final int ATTR_858 = 0;
        public static final int ATTR_910 = 1;
        /**
         * ATTR_962 = 11 stands apart from ATTR_964 to ATTR_967, which hold 0 to 3, so neighbouring
         * names need not have neighbouring values.
         */
        public static final int ATTR_962 = 11;
        public static final int ATTR_1014 = 14;
        public static final int ATTR_1066 = 66;
        /**
         * ATTR_1222 to ATTR_1225 hold 19 to 22, while ATTR_1227 holds 0. Zero is also held by
         * ATTR_31, ATTR_79, ATTR_807, ATTR_858 and ATTR_964, six names in all.
         */
        public static final int ATTR_1222 = 19;
        /**
         * ATTR_1326 to ATTR_1330 hold 12 to 16, and ATTR_1378 to ATTR_1382, 52 names later, hold 7
         * to 11, five lower.
         */
        public static final int ATTR_1326 = 12;
        public static final int ATTR_1378 = 7;
        public static final int ATTR_27 = 26;
        /**
         * ATTR_79 to ATTR_82 hold 0 to 3, one value per name.
         */
        public static final int ATTR_79 = 0;
        public static final int ATTR_131 = 4;
        public static final int ATTR_183 = 56;
        public static final int ATTR_235 = 108;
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
        public static final int ATTR_1223 = 20;
        public static final int ATTR_1327 = 13;
        public static final int ATTR_1379 = 8;
        public static final int ATTR_28 = 27;
        public static final int ATTR_80 = 1;
        public static final int ATTR_132 = 5;
        public static final int ATTR_184 = 57;
        public static final int ATTR_236 = 109;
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
        public static final int ATTR_1224 = 21;
        public static final int ATTR_1328 = 14;
        public static final int ATTR_1380 = 9;
        public static final int ATTR_29 = 28;
        public static final int ATTR_81 = 2;
        public static final int ATTR_133 = 6;
        public static final int ATTR_185 = 58;
        public static final int ATTR_237 = 110;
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
        public static final int ATTR_1225 = 22;
        public static final int ATTR_1329 = 15;
        public static final int ATTR_1381 = 10;
        public static final int ATTR_82 = 3;
        public static final int ATTR_134 = 7;
        public static final int ATTR_186 = 59;
        public static final int ATTR_238 = 111;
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
        public static final int ATTR_1330 = 16;
        public static final int ATTR_1382 = 11;
        public static final int ATTR_1590 = 55;
        /**
         * ATTR_31 = 0 follows ATTR_29 = 28 in name order, so the run that climbs from ATTR_26 ends
         * at ATTR_29.
         */
        public static final int ATTR_31 = 0;
        public static final int ATTR_135 = 8;
        public static final int ATTR_187 = 60;
        public static final int ATTR_239 = 112;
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
        public static final int ATTR_1227 = 0;
    }


    // Holder of integer index constants and int arrays.

    public static final class Attr2 {

        /**
         * Small non-negative ints sit alongside the int[] fields; many are inline and the rest are
         * blank finals set in the static block. Names that share a last character and differ in
         * the first step by one: attrA2 = 29, attrB2 = 30, on to z2 = 54. The 3-suffix fields sit
         * 52 above them, from attrA3 = 81 to z3 = 106.
         */
        public static final int attrA0 = 6;
        public static final int attrA2 = 29;
        public static final int attrA3 = 81;
        /**
         * attrA4, attrAf and 13 more blank finals are left out: the tree holds no index for them
         * (the static initializer below assigns the others).
         */
        public static final int attrA5 = 4;
        /**
         * attrA8 = 51 and attrA9 = 103 differ by 52, as do f8 = 56 and f9 = 108. The 52-step holds
         * up to u8 = 71 and u9 = 123; from w9 the 9-suffix values restart at 0, through z9 = 3.
         */
        public static final int attrA8 = 51;
        public static final int attrA9 = 103;
        public static final int attrAa = 30;
        public static final int attrAb = 82;
        public static final int attrAc = 15;
        public static final int attrAd = 67;
        /**
         * attrAc = 15, attrAd = 67 and attrAe = 119 step by 52 twice, the same spacing seen in the
         * 2- and 3-suffix fields.
         */
        public static final int attrAe = 119;
        public static final int attrAg = 11;
        public static final int attrAh = 7;
        public static final int attrAi = 2;
        public static final int attrAj = 40;
        /**
         * attrAk is a blank final that gets 7 in the static block. tk to zk (0 to 6), attrAk and
         * attrBk (7, 8), attr_Ck to attr_Fk (9 to 12) and attrGk to attrNk (13 to 20) count up by
         * one. attrKk = 17 and attrLk = 18 are the only inline ones among them.
         */
        public static final int attrAk;
        public static final int attrAl;
        public static final int attrAm = 0;
        public static final int attrAn = 4;
        public static final int attrAp = 1;
        public static final int attrAq;
        public static final int attrAt;
        /**
         * attrAu and attrAv both hold 7, and the same pairing runs through attrDu and attrDv (10).
         * From attrTt and attrTu (0) to attrZt and attrZu (6), it is the t and u fields that hold
         * equal values.
         */
        public static final int attrAu = 7;
        public static final int attrAv = 7;
        /**
         * attrB = 0, attrC = 1, attrD = 2 and attrE = 3 continue in the lower-case f = 4 up to z =
         * 24, 25 fields in letter order with no gaps.
         */
        public static final int attrB = 0;
        public static final int attrB0 = 7;
        public static final int attrB1 = 0;
        public static final int attrB2 = 30;
        public static final int attrB3 = 82;
        /**
         * attrB4 gets 0 in the static block. With attr_C4, attr_D4, attrE4, attr_F4 and attrG4 to
         * attrR4 it counts 0 to 16, and the inline attrS4 = 17 at the end. The plain names and the
         * underscore names share one count here.
         */
        public static final int attrB4;
        public static final int attrB5 = 5;
        public static final int attrB6;
        public static final int attrB7 = 0;
        public static final int attrB8 = 52;
        public static final int attrB9 = 104;
        public static final int attrBa = 31;
        public static final int attrBb = 83;
        public static final int attrBc = 16;
        public static final int attrBd = 68;
        public static final int attrBe = 120;
        public static final int attrBh = 8;
        public static final int attrBi = 3;
        public static final int attrBj = 41;
        public static final int attrBk;
        public static final int attrBm = 1;
        public static final int attrBn = 5;
        public static final int attrBq;
        public static final int attrBr = 0;
        public static final int attrBs;
        public static final int attrBt;
        public static final int attrBu = 8;
        public static final int attrBv = 8;
        public static final int attrC = 1;
        public static final int attrC1 = 1;
        public static final int attrC2 = 31;
        public static final int attrC3 = 83;
        public static final int attrC5 = 6;
        public static final int attrC6;
        public static final int attrC7 = 1;
        public static final int attrC8 = 53;
        public static final int attrC9 = 105;
        public static final int attrCa = 32;
        public static final int attrCb = 84;
        public static final int attrCc = 17;
        public static final int attrCd = 69;
        public static final int attrCe = 121;
        public static final int attrCg = 0;
        public static final int attrCh = 9;
        public static final int attrCi = 4;
        public static final int attrCj = 42;
        public static final int attrCl;
        public static final int attrCm = 2;
        public static final int attrCn = 6;
        public static final int attrCp = 0;
        public static final int attrCq;
        public static final int attrCr = 1;
        public static final int attrCs;
        public static final int attrCt;
        public static final int attrCu = 9;
        public static final int attrCv = 9;
        public static final int attrD = 2;
        public static final int attrD0 = 0;
        public static final int attrD1 = 2;
        public static final int attrD2 = 32;
        public static final int attrD3 = 84;
        public static final int attrD4 = 0;
        public static final int attrD5 = 7;
        public static final int attrD6;
        public static final int attrD7 = 2;
        public static final int attrD8 = 54;
        public static final int attrD9 = 106;
        public static final int attrDa = 33;
        public static final int attrDb = 85;
        public static final int attrDc = 18;
        public static final int attrDd = 70;
        public static final int attrDg = 1;
        public static final int attrDh = 10;
        public static final int attrDi = 5;
        public static final int attrDj = 43;
        /**
         * attrDk is inline 0, while attr_Dk, a separate field set in the static block, is 10. The
         * underscore is part of the name, so the two must not be mixed up.
         */
        public static final int attrDk = 0;
        public static final int attrDm = 3;
        public static final int attrDn = 7;
        public static final int attrDp = 1;
        public static final int attrDq = 7;
        public static final int attrDr = 2;
        public static final int attrDs;
        public static final int attrDt;
        public static final int attrDu = 10;
        public static final int attrDv = 10;
        public static final int attrE = 3;
        public static final int attrE0 = 1;
        public static final int attrE1 = 3;
        public static final int attrE2 = 33;
        public static final int attrE3 = 85;
        public static final int attrE4;
        public static final int attrE5 = 8;
        public static final int attrE6;
        public static final int attrE7 = 3;
        public static final int attrE8 = 55;
        public static final int attrE9 = 107;
        public static final int attrEa = 34;
        public static final int attrEb = 86;
        public static final int attrEc = 19;
        public static final int attrEd = 71;
        public static final int attrEe = 0;
        public static final int attrEh = 11;
        public static final int attrEi = 6;
        public static final int attrEj = 44;
        public static final int attrEk = 1;
        public static final int attrEm = 4;
        public static final int attrEn = 8;
        public static final int attrEp = 2;
        public static final int attrEq = 8;
        public static final int attrEr = 3;
        public static final int attrEs;
        public static final int attrEu = 11;
        public static final int attrFo = 17;
        public static final int attrFp = 12;
        public static final int attrFq = 0;
        public static final int attrFr;
        public static final int attrFs;
        /**
         * attrFt = 56 is inline, in the middle of a count kept by blank finals. ft to zt hold 30
         * to 50 and attrAt to attrDt hold 51 to 54. attrGt to attrNt continue at 57 to 64, so 55
         * falls between attrDt and attrFt.
         */
        public static final int attrFt = 56;
        public static final int attrG0;
        public static final int attrG1 = 9;
        public static final int attrG2 = 61;
        public static final int attrG3 = 113;
        public static final int attrG4;
        public static final int attrG5;
        public static final int attrG6;
        public static final int attrG7 = 31;
        public static final int attrG8 = 83;
        public static final int attrG9 = 10;
        public static final int attrGa = 62;
        public static final int attrGb = 114;
        public static final int attrGc = 47;
        public static final int attrGd = 99;
        public static final int attrGe = 5;
        public static final int attrGf = 6;
        public static final int attrGg = 7;
        public static final int attrGh = 4;
        public static final int attrGi = 20;
        public static final int attrGj = 72;
        public static final int attrGk;
        public static final int attrGl;
        public static final int attrGm = 1;
        public static final int attrGn;
        public static final int attrGo = 18;
        public static final int attrGp = 13;
        public static final int attrGq = 1;
        public static final int attrGs;
        public static final int attrGt;
        public static final int attrGu = 0;
        /**
         * attrH = 0 starts no run of its own. attrK to attrP count 0 to 5, attrR and attrS hold 0
         * and 1, and attrU to attrZ count 0 to 5, so single upper-case letters after E form
         * several short counts.
         */
        public static final int attrH = 0;
        public static final int attrH0;
        public static final int attrH1 = 10;
        public static final int attrH2 = 62;
        public static final int attrH3 = 114;
        public static final int attrH4;
        public static final int attrH5;
        public static final int attrH6;
        public static final int attrH7 = 32;
        public static final int attrH8 = 84;
        public static final int attrH9 = 11;
        public static final int attrHa = 63;
        public static final int attrHc = 48;
        public static final int attrHd = 100;
        public static final int attrHe = 6;
        public static final int attrHf = 7;
        public static final int attrHg = 8;
        public static final int attrHh = 5;
        public static final int attrHi = 21;
        public static final int attrHj = 73;
        public static final int attrHk;
        public static final int attrHm = 2;
        public static final int attrHn;
        public static final int attrHp = 14;
        public static final int attrHq = 2;
        public static final int attrHr;
        public static final int attrHs;
        public static final int attrHt;
        public static final int attrHu = 1;
        public static final int attrI1 = 11;
        public static final int attrI2 = 63;
        public static final int attrI3 = 115;
        public static final int attrI4;
        public static final int attrI5;
        public static final int attrI6;
        public static final int attrI7 = 33;
        public static final int attrI8 = 85;
        public static final int attrI9 = 12;
        public static final int attrIa = 64;
        public static final int attrIb = 0;
        public static final int attrIc = 49;
        public static final int attrId = 101;
        public static final int attrIe = 7;
        public static final int attrIf = 8;
        public static final int attrIg = 9;
        public static final int attrIh = 6;
        public static final int attrIi = 22;
        public static final int attrIj = 74;
        public static final int attrIk;
        public static final int attrIl;
        public static final int attrIm = 3;
        public static final int attrIn;
        public static final int attrIo = 0;
        public static final int attrIp = 15;
        public static final int attrIr;
        public static final int attrIs;
        public static final int attrIt;
        public static final int attrIu = 2;
        /**
         * attrJ0 = 0, attrK0 = 1, attrL0 = 2 and attrM0 = 3 count up. attrO0 to attrR0 restart at
         * 0, and attrT0 to attrZ0 restart again at 0, through 6.
         */
        public static final int attrJ0 = 0;
        public static final int attrJ1 = 12;
        public static final int attrJ2 = 64;
        public static final int attrJ3 = 116;
        public static final int attrJ4;
        public static final int attrJ5;
        public static final int attrJ6;
        public static final int attrJ7 = 34;
        public static final int attrJ8 = 86;
        public static final int attrJ9 = 13;
        public static final int attrJa = 65;
        public static final int attrJb = 1;
        public static final int attrJc = 50;
        public static final int attrJd = 102;
        public static final int attrJf = 9;
        public static final int attrJg = 10;
        public static final int attrJh = 7;
        public static final int attrJi = 23;
        public static final int attrJj = 75;
        public static final int attrJk;
        public static final int attrJl;
        public static final int attrJm = 4;
        public static final int attrJo = 1;
        public static final int attrJp = 16;
        public static final int attrJq;
        public static final int attrJr;
        public static final int attrJs;
        public static final int attrJt;
        public static final int attrJu = 3;
        public static final int attrK = 0;
        public static final int attrK0 = 1;
        public static final int attrK1 = 13;
        public static final int attrK2 = 65;
        public static final int attrK3 = 117;
        public static final int attrK4;
        public static final int attrK5;
        public static final int attrK6;
        public static final int attrK7 = 35;
        public static final int attrK8 = 87;
        public static final int attrK9 = 14;
        public static final int attrKa = 66;
        public static final int attrKc = 51;
        public static final int attrKd = 103;
        public static final int attrKe;
        public static final int attrKg = 11;
        public static final int attrKh = 8;
        public static final int attrKi = 24;
        public static final int attrKk = 17;
        public static final int attrKm = 5;
        public static final int attrKn;
        public static final int attrKo = 2;
        public static final int attrKq;
        public static final int attrKr;
        public static final int attrKs;
        public static final int attrKt;
        public static final int attrKu = 4;
        public static final int attrL = 1;
        public static final int attrL0 = 2;
        public static final int attrL1 = 14;
        public static final int attrL2 = 66;
        public static final int attrL3 = 118;
        public static final int attrL4;
        public static final int attrL5;
        public static final int attrL6;
        public static final int attrL7 = 36;
        public static final int attrL8 = 88;
        public static final int attrL9 = 15;
        public static final int attrLa = 67;
        public static final int attrLb = 0;
        public static final int attrLc = 52;
        public static final int attrLd = 104;
        public static final int attrLe = 1;
        public static final int attrLf;
        public static final int attrLg = 12;
        public static final int attrLh = 9;
        public static final int attrLi = 25;
        public static final int attrLj = 0;
        public static final int attrLk = 18;
        public static final int attrLl;
        public static final int attrLm = 6;
        public static final int attrLn;
        public static final int attrLp;
        public static final int attrLq;
        public static final int attrLr;
        public static final int attrLs;
        public static final int attrLt;
        public static final int attrLu = 5;
        public static final int attrM = 2;
        public static final int attrM0 = 3;
        public static final int attrM1 = 15;
        public static final int attrM2 = 67;
        public static final int attrM3 = 119;
        public static final int attrM4;
        public static final int attrM5;
        public static final int attrM6;
        public static final int attrM7 = 37;
        public static final int attrM8 = 89;
        public static final int attrM9 = 16;
        public static final int attrMa = 68;
        public static final int attrMb = 1;
        public static final int attrMc = 53;
        public static final int attrMd = 105;
        public static final int attrMe;
        public static final int attrMf;
        public static final int attrMg = 13;
        public static final int attrMh = 10;
        public static final int attrMi = 26;
        public static final int attrMj = 1;
        public static final int attrMk;
        public static final int attrMl;
        public static final int attrMm = 7;
        public static final int attrMo = 0;
        public static final int attrMp;
        public static final int attrMq;
        public static final int attrMr;
        public static final int attrMs;
        public static final int attrMt;
        public static final int attrMu = 6;
        public static final int attrN = 3;
        public static final int attrN1 = 16;
        public static final int attrN2 = 68;
        public static final int attrN3 = 120;
        public static final int attrN4;
        public static final int attrN5;
        public static final int attrN6;
        public static final int attrN7 = 38;
        public static final int attrN8 = 90;
        public static final int attrN9 = 17;
        public static final int attrNa = 69;
        public static final int attrNb = 2;
        public static final int attrNc = 54;
        public static final int attrNd = 106;
        public static final int attrNe;
        public static final int attrNf;
        public static final int attrNg = 14;
        public static final int attrNh = 11;
        public static final int attrNi = 27;
        public static final int attrNj = 2;
        public static final int attrNk;
        public static final int attrNl;
        public static final int attrNm = 8;
        public static final int attrNn;
        public static final int attrNp;
        public static final int attrNq;
        public static final int attrNr;
        public static final int attrNs;
        public static final int attrNt;
        public static final int attrNu = 7;
        public static final int attrO = 4;
        public static final int attrO0 = 0;
        public static final int attrO1 = 17;
        public static final int attrO2 = 69;
        public static final int attrO3 = 121;
        public static final int attrO4;
        public static final int attrO5;
        public static final int attrO7 = 39;
        public static final int attrO8 = 91;
        public static final int attrO9 = 18;
        public static final int attrOa = 70;
        public static final int attrOb = 3;
        public static final int attrOc = 55;
        public static final int attrOd = 107;
        public static final int attrOe;
        public static final int attrOg = 15;
        public static final int attrOh = 12;
        public static final int attrOi = 28;
        public static final int attrOj = 3;
        public static final int attrOn;
        public static final int attrOo = 0;
        public static final int attrOp;
        public static final int attrOq;
        public static final int attrOr;
        public static final int attrOs;
        public static final int attrOu = 8;
        public static final int attrP = 5;
        public static final int attrP0 = 1;
        public static final int attrP1 = 18;
        public static final int attrP2 = 70;
        public static final int attrP3 = 122;
        public static final int attrP4;
        public static final int attrP5;
        public static final int attrP6;
        public static final int attrP7 = 40;
        public static final int attrP8 = 92;
        public static final int attrP9 = 19;
        public static final int attrPa = 71;
        public static final int attrPb = 4;
        public static final int attrPc = 56;
        public static final int attrPd = 108;
        public static final int attrPe;
        public static final int attrPf = 0;
        public static final int attrPg = 16;
        public static final int attrPh = 13;
        public static final int attrPi = 29;
        public static final int attrPj = 4;
        public static final int attrPk;
        public static final int attrPl;
        public static final int attrPm = 0;
        public static final int attrPn;
        public static final int attrPo = 1;
        public static final int attrPp;
        public static final int attrPq;
        public static final int attrPr;
        public static final int attrPs;
        public static final int attrPt;
        public static final int attrPu = 9;
        public static final int attrQ0 = 2;
        public static final int attrQ1 = 19;
        public static final int attrQ2 = 71;
        public static final int attrQ3 = 123;
        public static final int attrQ4;
        public static final int attrQ5;
        public static final int attrQ6;
        public static final int attrQ7 = 41;
        public static final int attrQ8 = 93;
        public static final int attrQ9 = 20;
        public static final int attrQa = 72;
        public static final int attrQb = 5;
        public static final int attrQc = 57;
        public static final int attrQd = 109;
        public static final int attrQf = 1;
        public static final int attrQg = 17;
        public static final int attrQh = 14;
        public static final int attrQi = 30;
        public static final int attrQj = 5;
        public static final int attrQk;
        public static final int attrQl;
        public static final int attrQm = 1;
        public static final int attrQn;
        public static final int attrQo = 2;
        public static final int attrQp;
        public static final int attrQq;
        public static final int attrQr;
        public static final int attrQs;
        public static final int attrQt;
        public static final int attrQu = 10;
        public static final int attrR = 0;
        public static final int attrR0 = 3;
        public static final int attrR1 = 20;
        public static final int attrR2 = 72;
        public static final int attrR3 = 124;
        public static final int attrR4;
        public static final int attrR5;
        public static final int attrR7 = 42;
        public static final int attrR8 = 94;
        public static final int attrR9 = 21;
        public static final int attrRa = 73;
        public static final int attrRb = 6;
        public static final int attrRc = 58;
        public static final int attrRd = 110;
        public static final int attrRe;
        public static final int attrRf = 2;
        public static final int attrRg = 18;
        public static final int attrRh = 15;
        public static final int attrRi = 31;
        public static final int attrRj = 6;
        public static final int attrRk;
        public static final int attrRl;
        public static final int attrRm = 2;
        public static final int attrRn;
        public static final int attrRo = 3;
        public static final int attrRp;
        public static final int attrRr;
        public static final int attrRs;
        public static final int attrRt;
        public static final int attrRu = 11;
        public static final int attrS = 1;
        public static final int attrS1 = 21;
        public static final int attrS2 = 73;
        public static final int attrS3 = 125;
        public static final int attrS4 = 17;
        public static final int attrS5;
        public static final int attrS6 = 0;
        public static final int attrS7 = 43;
        public static final int attrS8 = 95;
        public static final int attrS9 = 22;
        public static final int attrSa = 74;
        public static final int attrSb = 7;
        public static final int attrSc = 59;
        public static final int attrSd = 111;
        public static final int attrSe;
        public static final int attrSf = 3;
        public static final int attrSh = 16;
        public static final int attrSi = 32;
        public static final int attrSj = 7;
        public static final int attrSm = 3;
        public static final int attrSn;
        public static final int attrSo = 4;
        public static final int attrSp;
        public static final int attrSq = 0;
        public static final int attrSr;
        public static final int attrSs;
        public static final int attrT0 = 0;
        public static final int attrT1 = 22;
        public static final int attrT2 = 74;
        public static final int attrT3 = 126;
        public static final int attrT5;
        public static final int attrT6 = 1;
        public static final int attrT7 = 44;
        public static final int attrT8 = 96;
        public static final int attrT9 = 23;
        public static final int attrTa = 75;
        public static final int attrTb = 8;
        public static final int attrTc = 60;
        public static final int attrTd = 112;
        public static final int attrTf = 4;
        public static final int attrTg = 0;
        public static final int attrTh = 17;
        public static final int attrTi = 33;
        public static final int attrTj = 8;
        public static final int attrTk = 0;
        public static final int attrTl;
        public static final int attrTm = 4;
        public static final int attrTn;
        public static final int attrTp;
        public static final int attrTq = 1;
        public static final int attrTr;
        public static final int attrTs;
        public static final int attrTt = 0;
        public static final int attrTu = 0;
        public static final int attrU = 0;
        public static final int attrU0 = 1;
        public static final int attrU1 = 23;
        public static final int attrU2 = 75;
        public static final int attrU4 = 0;
        public static final int attrU5;
        public static final int attrU6 = 2;
        public static final int attrU7 = 45;
        public static final int attrU8 = 97;
        public static final int attrU9 = 24;
        public static final int attrUa = 76;
        public static final int attrUb = 9;
        public static final int attrUc = 61;
        public static final int attrUd = 113;
        public static final int attrUe;
        public static final int attrUf = 5;
        public static final int attrUg = 1;
        public static final int attrUh = 18;
        public static final int attrUi = 34;
        public static final int attrUk;
        public static final int attrUl;
        public static final int attrUm = 5;
        public static final int attrUn;
        public static final int attrUo;
        public static final int attrUp;
        public static final int attrUq = 2;
        public static final int attrUr;
        public static final int attrUs;
        public static final int attrUt = 1;
        public static final int attrUu = 1;
        public static final int attrV = 1;
        public static final int attrV0 = 2;
        public static final int attrV1 = 24;
        public static final int attrV2 = 76;
        public static final int attrV3;
        public static final int attrV5;
        public static final int attrV7 = 46;
        public static final int attrV8 = 98;
        public static final int attrV9 = 25;
        public static final int attrVa = 77;
        public static final int attrVb = 10;
        public static final int attrVc = 62;
        public static final int attrVd = 114;
        public static final int attrVe;
        public static final int attrVf = 6;
        public static final int attrVg = 2;
        public static final int attrVh = 19;
        public static final int attrVi = 35;
        public static final int attrVj = 0;
        public static final int attrVk;
        public static final int attrVn;
        public static final int attrVq = 3;
        public static final int attrVr;
        public static final int attrVs;
        public static final int attrVt = 2;
        public static final int attrVu = 2;
        public static final int attrW = 2;
        public static final int attrW0 = 3;
        public static final int attrW1 = 25;
        public static final int attrW2 = 77;
        public static final int attrW3;
        public static final int attrW4 = 0;
        public static final int attrW5 = 38;
        public static final int attrW6 = 0;
        public static final int attrW7 = 47;
        public static final int attrW8 = 99;
        public static final int attrW9 = 26;
        public static final int attrWa = 78;
        public static final int attrWb = 11;
        public static final int attrWc = 63;
        public static final int attrWd = 115;
        public static final int attrWe;
        public static final int attrWf = 7;
        public static final int attrWg = 3;
        public static final int attrWh = 20;
        public static final int attrWi = 36;
        public static final int attrWj = 1;
        public static final int attrWk;
        public static final int attrWl;
        public static final int attrWm = 0;
        public static final int attrWn;
        public static final int attrWo;
        public static final int attrWp;
        public static final int attrWq = 4;
        public static final int attrWr;
        public static final int attrWs;
        public static final int attrWt = 3;
        public static final int attrWu = 3;
        public static final int attrX = 3;
        public static final int attrX0 = 4;
        public static final int attrX1 = 26;
        public static final int attrX2 = 78;
        public static final int attrX3;
        public static final int attrX4 = 1;
        public static final int attrX5;
        public static final int attrX6 = 1;
        public static final int attrX7 = 48;
        public static final int attrX8 = 100;
        public static final int attrX9 = 27;
        public static final int attrXa = 79;
        public static final int attrXb = 12;
        public static final int attrXc = 64;
        public static final int attrXd = 116;
        public static final int attrXe;
        public static final int attrXf = 8;
        public static final int attrXg = 4;
        public static final int attrXi = 37;
        public static final int attrXj = 2;
        public static final int attrXk;
        public static final int attrXl;
        public static final int attrXm = 1;
        public static final int attrXn;
        public static final int attrXo;
        public static final int attrXp;
        public static final int attrXr;
        public static final int attrXs;
        public static final int attrXt = 4;
        public static final int attrXu = 4;
        public static final int attrY = 4;
        public static final int attrY0 = 5;
        public static final int attrY1 = 27;
        public static final int attrY2 = 79;
        public static final int attrY3;
        public static final int attrY4 = 2;
        public static final int attrY5;
        public static final int attrY6 = 2;
        public static final int attrY7 = 49;
        public static final int attrY8 = 101;
        public static final int attrY9 = 28;
        public static final int attrYa = 80;
        public static final int attrYb = 13;
        public static final int attrYc = 65;
        public static final int attrYd = 117;
        public static final int attrYe;
        public static final int attrYf = 9;
        public static final int attrYg = 5;
        public static final int attrYh = 0;
        public static final int attrYi = 38;
        public static final int attrYj = 3;
        public static final int attrYk = 5;
        public static final int attrYl;
        public static final int attrYm = 2;
        public static final int attrYn;
        public static final int attrYp;
        public static final int attrYq = 0;
        public static final int attrYr;
        public static final int attrYs;
        public static final int attrYt = 5;
        public static final int attrYu = 5;
        public static final int attrZ = 5;
        public static final int attrZ0 = 6;
        public static final int attrZ1 = 28;
        public static final int attrZ2 = 80;
        public static final int attrZ3;
        public static final int attrZ4;
        public static final int attrZ5;
        public static final int attrZ6 = 3;
        public static final int attrZ7 = 50;
        public static final int attrZ8 = 102;
        public static final int attrZ9 = 29;
        public static final int attrZa = 81;
        public static final int attrZb = 14;
        public static final int attrZc = 66;
        public static final int attrZd = 118;
        public static final int attrZe;
        public static final int attrZf = 10;
        public static final int attrZg = 6;
        public static final int attrZh = 1;
        public static final int attrZi = 39;
        public static final int attrZk;
        public static final int attrZm = 3;
        public static final int attrZn;
        public static final int attrZo = 0;
        public static final int attrZp;
        public static final int attrZq = 1;
        public static final int attrZr;
        public static final int attrZs;
        public static final int attrZt = 6;
        public static final int attrZu = 6;

        public static final int f = 4;
        public static final int f0 = 2;
        public static final int f1 = 4;
        public static final int f2 = 34;
        public static final int f3 = 86;
        public static final int f4;
        public static final int f5 = 9;
        public static final int f6;
        public static final int f7 = 4;
        public static final int f8 = 56;
        public static final int f9 = 108;
        public static final int fa = 35;
        public static final int fb = 87;
        public static final int fc = 20;
        public static final int fd = 72;
        public static final int fe = 1;
        public static final int ff;
        public static final int fg = 0;
        public static final int fh = 12;
        public static final int fi = 7;
        public static final int fj = 45;
        public static final int fl;
        public static final int fm = 5;
        public static final int fn = 9;
        public static final int fo;
        public static final int fp = 3;
        public static final int fq;
        public static final int fr = 4;
        public static final int fs;
        public static final int ft;
        public static final int fu = 12;
        public static final int fv = 0;
        public static final int g = 5;
        public static final int g0 = 3;
        public static final int g1 = 5;
        public static final int g2 = 35;
        public static final int g3 = 87;
        public static final int g4;
        public static final int g5 = 10;
        public static final int g6;
        public static final int g7 = 5;
        public static final int g8 = 57;
        public static final int g9 = 109;
        public static final int ga = 36;
        public static final int gb = 88;
        public static final int gc = 21;
        public static final int gd = 73;
        public static final int gf;
        public static final int gg = 1;
        public static final int gh = 13;
        public static final int gi = 8;
        public static final int gj = 46;
        public static final int gk;
        public static final int gl;
        public static final int go;
        public static final int gp = 4;
        public static final int gq;
        public static final int gr = 5;
        public static final int gs;
        public static final int gt;
        public static final int gu = 13;
        public static final int gv = 1;
        public static final int h = 6;
        public static final int h0 = 4;
        public static final int h1 = 6;
        public static final int h2 = 36;
        public static final int h3 = 88;
        public static final int h4;
        public static final int h5 = 11;
        public static final int h6;
        public static final int h7 = 6;
        public static final int h8 = 58;
        public static final int h9 = 110;
        public static final int ha = 37;
        public static final int hb = 89;
        public static final int hc = 22;
        public static final int hd = 74;
        public static final int he = 0;
        public static final int hf = 13;
        public static final int hg = 2;
        public static final int hh = 14;
        public static final int hi = 9;
        public static final int hj = 47;
        public static final int hk;
        public static final int hl;
        public static final int hm = 0;
        public static final int hn = 0;
        public static final int ho;
        public static final int hp = 5;
        public static final int ht;
        public static final int hu = 14;
        public static final int hv = 2;
        public static final int i = 7;
        public static final int i0 = 5;
        public static final int i1 = 7;
        public static final int i2 = 37;
        public static final int i3 = 89;
        public static final int i4;
        public static final int i5 = 12;
        public static final int i7 = 7;
        public static final int i8 = 59;
        public static final int i9 = 111;
        public static final int ia = 38;
        public static final int ib = 90;
        public static final int ic = 23;
        public static final int id = 75;
        public static final int ie = 1;
        public static final int if__3 = 14;
        public static final int ig = 3;
        public static final int ih = 15;
        public static final int ii = 10;
        public static final int ij = 48;
        public static final int ik;
        public static final int il;
        public static final int im = 1;
        public static final int in = 1;
        public static final int io = 21;
        public static final int ip = 6;
        public static final int iq;
        public static final int ir = 0;
        public static final int is;
        public static final int it;
        public static final int iu = 15;
        public static final int iv = 3;
        public static final int j = 8;
        public static final int j1 = 8;
        public static final int j2 = 38;
        public static final int j3 = 90;
        public static final int j4;
        public static final int j6;
        public static final int j7 = 8;
        public static final int j8 = 60;
        public static final int j9 = 112;
        public static final int ja = 39;
        public static final int jb = 91;
        public static final int jc = 24;
        public static final int jd = 76;
        public static final int je = 2;
        public static final int jf;
        public static final int jg = 4;
        public static final int jh = 16;
        public static final int ji = 11;
        public static final int jj = 49;
        public static final int jk;
        public static final int jl;
        public static final int jm = 2;
        public static final int jo = 22;
        public static final int jp = 7;
        public static final int jq = 1;
        public static final int js;
        public static final int jt;
        public static final int ju = 16;
        public static final int jv = 4;
        public static final int k = 9;
        public static final int k0 = 0;
        public static final int k1 = 9;
        public static final int k2 = 39;
        public static final int k3 = 91;
        public static final int k4;
        public static final int k5;
        public static final int k6;
        public static final int k7 = 9;
        public static final int k8 = 61;
        public static final int k9 = 113;
        public static final int ka = 40;
        public static final int kb = 92;
        public static final int kc = 25;
        public static final int kd = 77;
        public static final int ke = 3;
        public static final int kf;
        public static final int kg = 5;
        public static final int kh = 17;
        public static final int ki = 12;
        public static final int kj = 50;
        public static final int kl;
        public static final int km = 3;
        public static final int kn = 0;
        public static final int kp = 8;
        public static final int kq;
        public static final int kr = 0;
        public static final int ks;
        public static final int kt;
        public static final int ku = 17;
        public static final int l = 10;
        public static final int l0 = 1;
        public static final int l1 = 10;
        public static final int l2 = 40;
        public static final int l3 = 92;
        public static final int l4;
        public static final int l5;
        public static final int l6;
        public static final int l7 = 10;
        public static final int l8 = 62;
        public static final int l9 = 114;
        public static final int la = 41;
        public static final int lb = 93;
        public static final int lc = 26;
        public static final int ld = 78;
        public static final int le = 4;
        public static final int lg = 6;
        public static final int lh = 18;
        public static final int lj = 51;
        public static final int lk = 0;
        public static final int ll;
        public static final int lm = 4;
        public static final int ln = 1;
        public static final int lo = 0;
        public static final int lp = 9;
        public static final int lq;
        public static final int ls;
        public static final int lt;
        public static final int lu = 18;
        public static final int lv = 0;
        public static final int m = 11;
        public static final int m1 = 11;
        public static final int m2 = 41;
        public static final int m3 = 93;
        public static final int m5;
        public static final int m7 = 11;
        public static final int m8 = 63;
        public static final int m9 = 115;
        public static final int ma = 42;
        public static final int mb = 94;
        public static final int mc = 27;
        public static final int md = 79;
        public static final int me = 5;
        public static final int mf;
        public static final int mg = 7;
        public static final int mh = 19;
        public static final int mi = 0;
        public static final int mj = 52;
        public static final int mk = 1;
        public static final int ml;
        public static final int mm = 5;
        public static final int mn = 2;
        public static final int mo = 1;
        public static final int mp = 10;
        public static final int mq;
        public static final int mr = 0;
        public static final int ms;
        public static final int mt;
        public static final int mu = 19;
        public static final int mv = 1;
        public static final int n = 12;
        public static final int n0 = 0;
        public static final int n1 = 12;
        public static final int n2 = 42;
        public static final int n3 = 94;
        public static final int n4;
        public static final int n5;
        public static final int n6;
        public static final int n7 = 12;
        public static final int n8 = 64;
        public static final int n9 = 116;
        public static final int na = 43;
        public static final int nb = 95;
        public static final int nc = 28;
        public static final int nd = 80;
        public static final int ne = 6;
        public static final int ng = 8;
        public static final int nh = 20;
        public static final int ni = 1;
        public static final int nj = 53;
        public static final int nk = 2;
        public static final int nl;
        public static final int nm = 6;
        public static final int nn = 3;
        public static final int np = 11;
        public static final int nq;
        public static final int nr = 1;
        public static final int ns;
        public static final int nt;
        public static final int nu = 20;
        public static final int nv = 2;
        public static final int o = 13;
        public static final int o0 = 1;
        public static final int o1 = 13;
        public static final int o2 = 43;
        public static final int o3 = 95;
        public static final int o4;
        public static final int o5;
        public static final int o6;
        public static final int o7 = 13;
        public static final int o8 = 65;
        public static final int o9 = 117;
        public static final int oa = 44;
        public static final int ob = 96;
        public static final int oc = 29;
        public static final int od = 81;
        public static final int of = 0;
        public static final int og = 9;
        public static final int oi = 2;
        public static final int oj = 54;
        public static final int ok = 3;
        public static final int om = 7;
        public static final int on = 4;
        public static final int oo = 0;
        public static final int oq;
        public static final int or = 2;
        public static final int os;
        public static final int ot;
        public static final int ou = 21;
        public static final int ov = 3;
        public static final int p = 14;
        public static final int p0 = 2;
        public static final int p1 = 14;
        public static final int p2 = 44;
        public static final int p3 = 96;
        public static final int p4;
        public static final int p5;
        public static final int p7 = 14;
        public static final int p8 = 66;
        public static final int p9 = 118;
        public static final int pa = 45;
        public static final int pb = 97;
        public static final int pc = 30;
        public static final int pd = 82;
        public static final int pe = 0;
        public static final int pf;
        public static final int pg = 10;
        public static final int ph = 0;
        public static final int pi = 3;
        public static final int pj = 55;
        public static final int pk = 4;
        public static final int pl;
        public static final int pm = 8;
        public static final int pn = 5;
        public static final int po = 1;
        public static final int pp;
        public static final int pq;
        public static final int pr = 3;
        public static final int ps;
        public static final int pt;
        public static final int pu = 22;
        public static final int pv = 4;
        public static final int q = 15;
        public static final int q0 = 3;
        public static final int q1 = 15;
        public static final int q2 = 45;
        public static final int q3 = 97;
        public static final int q4;
        public static final int q5;
        public static final int q6;
        public static final int q7 = 15;
        public static final int q8 = 67;
        public static final int q9 = 119;
        public static final int qa = 46;
        public static final int qb = 98;
        public static final int qc = 31;
        public static final int qd = 83;
        public static final int qe = 1;
        public static final int qf;
        public static final int qg = 11;
        public static final int qh = 1;
        public static final int qi = 4;
        public static final int qj = 56;
        public static final int ql;
        public static final int qm = 9;
        public static final int qo = 2;
        public static final int qq;
        public static final int qr = 4;
        public static final int qs;
        public static final int qt;
        public static final int qu = 23;
        public static final int r = 16;
        public static final int r1 = 16;
        public static final int r2 = 46;
        public static final int r3 = 98;
        public static final int r4;
        public static final int r5;
        public static final int r6;
        public static final int r7 = 16;
        public static final int r8 = 68;
        public static final int r9 = 120;
        public static final int ra = 47;
        public static final int rb = 99;
        public static final int rc = 32;
        public static final int rd = 84;
        public static final int re = 2;
        public static final int rg = 12;
        public static final int rh = 2;
        public static final int ri = 5;
        public static final int rj = 57;
        public static final int rk;
        public static final int rl;
        public static final int rm = 10;
        public static final int rn = 0;
        public static final int ro = 3;
        public static final int rp;
        public static final int rq;
        public static final int rr = 5;
        public static final int rs;
        public static final int rt;
        public static final int ru = 24;
        public static final int rv = 0;
        public static final int s = 17;
        public static final int s0;
        public static final int s1 = 17;
        public static final int s2 = 47;
        public static final int s3 = 99;
        public static final int s4;
        public static final int s5;
        public static final int s6;
        public static final int s7 = 17;
        public static final int s8 = 69;
        public static final int s9 = 121;
        public static final int sa = 48;
        public static final int sb = 100;
        public static final int sc = 33;
        public static final int sd = 85;
        public static final int se = 3;
        public static final int sf = 0;
        public static final int sg = 13;
        public static final int sh = 3;
        public static final int si = 6;
        public static final int sj = 58;
        public static final int sl;
        public static final int sm = 11;
        public static final int sn = 1;
        public static final int so = 4;
        public static final int sq;
        public static final int sr = 6;
        public static final int ss;
        public static final int st;
        public static final int su = 25;
        public static final int sv = 1;
        public static final int t = 18;
        public static final int t0;
        public static final int t1 = 18;
        public static final int t2 = 48;
        public static final int t3 = 100;
        public static final int t4;
        public static final int t5;
        public static final int t7 = 18;
        public static final int t8 = 70;
        public static final int t9 = 122;
        public static final int ta = 49;
        public static final int tb = 101;
        public static final int tc = 34;
        public static final int td = 86;
        public static final int te = 4;
        public static final int tf = 1;
        public static final int th = 4;
        public static final int ti = 7;
        public static final int tj = 59;
        public static final int tk;
        public static final int tl;
        public static final int tm = 12;
        public static final int to = 5;
        public static final int tp = 0;
        public static final int tq;
        public static final int tr = 7;
        public static final int ts = 11;
        public static final int tt;
        public static final int tu = 26;
        public static final int tv = 2;
        public static final int u = 19;
        public static final int u0;
        public static final int u1 = 19;
        public static final int u2 = 49;
        public static final int u3 = 101;
        public static final int u4;
        public static final int u5;
        public static final int u6;
        public static final int u7 = 19;
        public static final int u8 = 71;
        public static final int u9 = 123;
        public static final int ua = 50;
        public static final int ub = 102;
        public static final int uc = 35;
        public static final int ud = 87;
        public static final int ue = 5;
        public static final int uf = 2;
        public static final int ug;
        public static final int uh = 5;
        public static final int ui = 8;
        public static final int uj = 60;
        public static final int uk;
        public static final int ul;
        public static final int um = 13;
        public static final int un = 0;
        public static final int uo = 6;
        public static final int up = 1;
        public static final int uq;
        public static final int ur = 8;
        public static final int us;
        public static final int ut;
        public static final int uu = 27;
        public static final int v = 20;
        public static final int v0;
        public static final int v1 = 20;
        public static final int v2 = 50;
        public static final int v3 = 102;
        public static final int v4;
        public static final int v5;
        public static final int v6;
        public static final int v7 = 20;
        public static final int v8 = 72;
        public static final int va = 51;
        public static final int vb = 103;
        public static final int vc = 36;
        public static final int vd = 88;
        public static final int ve = 6;
        public static final int vf = 3;
        public static final int vg;
        public static final int vh = 6;
        public static final int vi = 9;
        public static final int vj = 61;
        public static final int vk;
        public static final int vl;
        public static final int vm = 14;
        public static final int vn = 1;
        public static final int vo = 7;
        public static final int vp = 2;
        public static final int vq;
        public static final int vr = 9;
        public static final int vs = 13;
        public static final int vt;
        public static final int vu = 28;
        public static final int vv = 0;
        public static final int w = 21;
        public static final int w0;
        public static final int w2 = 51;
        public static final int w3 = 103;
        public static final int w4;
        public static final int w5;
        public static final int w6;
        public static final int w7 = 21;
        public static final int w8 = 73;
        public static final int w9 = 0;
        public static final int wa = 52;
        public static final int wb = 104;
        public static final int wc = 37;
        public static final int wd = 89;
        public static final int we = 7;
        public static final int wf = 4;
        public static final int wg;
        public static final int wh = 7;
        public static final int wi = 10;
        public static final int wj = 62;
        public static final int wk;
        public static final int wl = 7;
        public static final int wm = 15;
        public static final int wn = 2;
        public static final int wo = 8;
        public static final int wp = 3;
        public static final int wq;
        public static final int wr = 10;
        public static final int ws;
        public static final int wt;
        public static final int wu = 29;
        public static final int x = 22;
        public static final int x0;
        public static final int x1 = 0;
        public static final int x2 = 52;
        public static final int x3 = 104;
        public static final int x4;
        public static final int x5;
        public static final int x6;
        public static final int x7 = 22;
        public static final int x8 = 74;
        public static final int x9 = 1;
        public static final int xa = 53;
        public static final int xb = 105;
        public static final int xc = 38;
        public static final int xd = 90;
        public static final int xe = 8;
        public static final int xf = 5;
        public static final int xg = 3;
        public static final int xh = 8;
        public static final int xi = 11;
        public static final int xj = 63;
        public static final int xk;
        public static final int xl = 8;
        public static final int xm = 16;
        public static final int xo = 9;
        public static final int xp = 4;
        public static final int xq;
        public static final int xr = 11;
        public static final int xs = 15;
        public static final int xt;
        public static final int xv = 0;
        public static final int y = 23;
        public static final int y0;
        public static final int y1 = 1;
        public static final int y2 = 53;
        public static final int y3 = 105;
        public static final int y5;
        public static final int y6;
        public static final int y7 = 23;
        public static final int y8 = 75;
        public static final int y9 = 2;
        public static final int ya = 54;
        public static final int yb = 106;
        public static final int yc = 39;
        public static final int yd = 91;
        public static final int ye = 9;
        public static final int yf = 6;
        public static final int yh = 9;
        public static final int yi = 12;
        public static final int yj = 64;
        public static final int yk;
        public static final int yl = 9;
        public static final int ym = 17;
        public static final int yn;
        public static final int yo = 10;
        public static final int yp = 5;
        public static final int yq;
        public static final int yr = 12;
        public static final int yt;
        public static final int yu;
        public static final int yv = 1;
        public static final int z = 24;
        public static final int z0;
        public static final int z1 = 2;
        public static final int z2 = 54;
        public static final int z3 = 106;
        public static final int z4;
        public static final int z5;
        public static final int z6;
        public static final int z7 = 24;
        public static final int z8 = 76;
        public static final int z9 = 3;
        public static final int za = 55;
        public static final int zb = 107;
        public static final int zc = 40;
        public static final int zd = 92;
        public static final int ze = 10;
        public static final int zg = 0;
        public static final int zh = 10;
        public static final int zi = 13;
        public static final int zj = 65;
        public static final int zk;
        public static final int zl;
        public static final int zm = 18;
        public static final int zn;
        public static final int zo = 11;
        public static final int zp = 6;
        public static final int zq;
        public static final int zr = 13;
        public static final int zs;
        public static final int zt;
        public static final int zu;
        public static final int zv = 2;

        public static final int[] a;
        public static final int[] E;
        public static final int[] G;
        public static final int[] I;
        public static final int[] J;
        public static final int[] Q;
        public static final int[] T;
        public static final int[] c0;
        public static final int[] j0;
        public static final int[] m0;
        public static final int[] r0;
        public static final int[] A0;
        public static final int[] F0;
        public static final int[] I0;
        public static final int[] N0;
        public static final int[] S0;
        public static final int[] a1;
        public static final int[] w1;
        public static final int[] U3;
        public static final int[] c4;
        public static final int[] m4;
        public static final int[] y4;
        public static final int[] A4;
        public static final int[] T4;
        public static final int[] V4;
        public static final int[] j5;
        public static final int[] a6;
        public static final int[] i6;
        public static final int[] m6;
        public static final int[] p6;
        public static final int[] t6;
        public static final int[] O6;
        public static final int[] R6;
        public static final int[] V6;
        public static final int[] a7;
        public static final int[] v9;
        public static final int[] Hb;
        public static final int[] Kb;
        public static final int[] de;
        public static final int[] ge;
        public static final int[] oe;
        public static final int[] Ae;
        public static final int[] Je;
        public static final int[] Qe;
        public static final int[] Te;
        public static final int[] lf;
        public static final int[] nf;
        public static final int[] rf;
        public static final int[] zf;
        public static final int[] Kf;
        public static final int[] Of;
        public static final int[] bg;
        public static final int[] eg;
        public static final int[] tg;
        public static final int[] yg;
        public static final int[] Sg;
        public static final int[] oh;
        public static final int[] Bh;
        public static final int[] Xh;
        public static final int[] li;
        public static final int[] Kj;
        public static final int[] Uj;
        public static final int[] Zj;
        public static final int[] ck;
        public static final int[] fk;
        public static final int[] kk;
        public static final int[] qk;
        public static final int[] sk;
        public static final int[] Ok;
        public static final int[] Sk;
        public static final int[] dl;
        public static final int[] ol;
        public static final int[] Bl;
        public static final int[] El;
        public static final int[] Hl;
        public static final int[] Kl;
        public static final int[] Ol;
        public static final int[] Sl;
        public static final int[] Vl;
        public static final int[] Zl;
        public static final int[] gm;
        public static final int[] Em;
        public static final int[] Om;
        public static final int[] Vm;
        public static final int[] gn;
        public static final int[] jn;
        public static final int[] qn;
        public static final int[] tn;
        public static final int[] xn;
        public static final int[] Jn;
        public static final int[] Mn;
        public static final int[] ko;
        public static final int[] no;
        public static final int[] Ho;
        public static final int[] Lo;
        public static final int[] No;
        public static final int[] To;
        public static final int[] Vo;
        public static final int[] Yo;
        public static final int[] bp;
        public static final int[] op;
        public static final int[] qp;
        public static final int[] sp;
        public static final int[] Kp;
        public static final int[] Vp;
        public static final int[] hq;
        public static final int[] Eq;
        public static final int[] Iq;
        public static final int[] Rq;
        public static final int[] Xq;
        public static final int[] ar;
        public static final int[] hr;
        public static final int[] jr;
        public static final int[] lr;
        public static final int[] Ar;
        public static final int[] Cr;
        public static final int[] Gr;
        public static final int[] hs;
        public static final int[] ys;
        public static final int[] As;
        public static final int[] Ot;
        public static final int[] St;
        public static final int[] xu;
        public static final int[] Fu;
        public static final int[] Su;
        public static final int[] ev;
        public static final int[] kv;
        public static final int[] qv;
        public static final int[] uv;
        public static final int[] wv;
        public static final int attr_A5;
        public static final int attr_A6;
        public static final int attr_An;
        public static final int attr_Au;
        public static final int attr_B5;
        public static final int attr_Bn;
        public static final int attr_Br;
        public static final int attr_Bu;
        public static final int attr_C4;
        public static final int attr_C5;
        public static final int attr_Ck;
        public static final int attr_Cn;
        public static final int attr_Cu;
        public static final int attr_D4;
        public static final int attr_D5;
        public static final int attr_Dk;
        public static final int attr_Dl;
        public static final int attr_Dn;
        public static final int attr_Dq;
        public static final int attr_Dr;
        public static final int attr_Du;
        public static final int attr_E5;
        public static final int attr_Ek;
        public static final int attr_En;
        public static final int attr_Er;
        public static final int attr_Eu;
        public static final int attr_F4;
        public static final int attr_F5;
        public static final int attr_F6;
        public static final int attr_Fk;
        public static final int attr_Fl;
        public static final int attr_Fn;

        static {
            attr_A5 = 16;
            attr_A6 = 6;
            attrAk = 7;
            attrAl = 11;
            attr_An = 2;
            attrAq = 18;
            attrAt = 51;
            attr_Au = 2;
            attrB4 = 0;
            attr_B5 = 17;
            attrB6 = 7;
            attrBk = 8;
            attr_Bn = 3;
            attrBq = 19;
            attr_Br = 0;
            attrBs = 0;
            attrBt = 52;
            attr_Bu = 3;
            attr_C4 = 1;
            attr_C5 = 18;
            attrC6 = 8;
            attr_Ck = 9;
            attrCl = 0;
            attr_Cn = 4;
            attrCq = 20;
            attrCs = 1;
            attrCt = 53;
            attr_Cu = 4;
            attr_D4 = 2;
            attr_D5 = 19;
            attrD6 = 9;
            attr_Dk = 10;
            attr_Dl = 1;
            attr_Dn = 5;
            attr_Dq = 21;
            attr_Dr = 0;
            attrDs = 2;
            attrDt = 54;
            attr_Du = 5;
            attrE4 = 3;
            attr_E5 = 20;
            attrE6 = 10;
            attr_Ek = 11;
            attr_En = 6;
            attr_Er = 1;
            attrEs = 3;
            attr_Eu = 6;
            attr_F4 = 4;
            attr_F5 = 21;
            attr_F6 = 11;
            attr_Fk = 12;
            attr_Fl = 0;
            attr_Fn = 7;
            attrFr = 2;
            attrFs = 4;
            attrG0 = 0;
            attrG4 = 5;
            attrG5 = 22;
            attrG6 = 12;
            attrGk = 13;
            attrGl = 1;
            attrGn = 8;
            attrGs = 5;
            attrGt = 57;
            attrH0 = 1;
            attrH4 = 6;
            attrH5 = 23;
            attrH6 = 13;
            attrHk = 14;
            attrHn = 9;
            attrHr = 0;
            attrHs = 6;
            attrHt = 58;
            attrI4 = 7;
            attrI5 = 24;
            attrI6 = 14;
            attrIk = 15;
            attrIl = 0;
            attrIn = 10;
            attrIr = 1;
            attrIs = 7;
            attrIt = 59;
            attrJ4 = 8;
            attrJ5 = 25;
            attrJ6 = 15;
            attrJk = 16;
            attrJl = 1;
            attrJq = 0;
            attrJr = 2;
            attrJs = 8;
            attrJt = 60;
            attrK4 = 9;
            attrK5 = 26;
            attrK6 = 16;
            attrKe = 0;
            attrKn = 0;
            attrKq = 1;
            attrKr = 3;
            attrKs = 9;
            attrKt = 61;
            attrL4 = 10;
            attrL5 = 27;
            attrL6 = 17;
            attrLf = 0;
            attrLl = 0;
            attrLn = 1;
            attrLp = 0;
            attrLq = 2;
            attrLr = 4;
            attrLs = 10;
            attrLt = 62;
            attrM4 = 11;
            attrM5 = 28;
            attrM6 = 18;
            attrMe = 2;
            attrMf = 1;
            attrMk = 19;
            attrMl = 1;
            attrMp = 1;
            attrMq = 3;
            attrMr = 5;
            attrMs = 11;
            attrMt = 63;
            attrN4 = 12;
            attrN5 = 29;
            attrN6 = 19;
            attrNe = 3;
            attrNf = 2;
            attrNk = 20;
            attrNl = 2;
            attrNn = 0;
            attrNp = 2;
            attrNq = 4;
            attrNr = 6;
            attrNs = 12;
            attrNt = 64;
            attrO4 = 13;
            attrO5 = 30;
            attrOe = 4;
            attrOn = 1;
            attrOp = 3;
            attrOq = 5;
            attrOr = 7;
            attrOs = 13;
            attrP4 = 14;
            attrP5 = 31;
            attrP6 = 0;
            attrPe = 5;
            attrPk = 0;
            attrPl = 0;
            attrPn = 2;
            attrPp = 4;
            attrPq = 6;
            attrPr = 8;
            attrPs = 14;
            attrPt = 0;
            attrQ4 = 15;
            attrQ5 = 32;
            attrQ6 = 1;
            attrQk = 1;
            attrQl = 1;
            attrQn = 3;
            attrQp = 5;
            attrQq = 7;
            attrQr = 9;
            attrQs = 15;
            attrQt = 1;
            attrR4 = 16;
            attrR5 = 33;
            attrRe = 0;
            attrRk = 2;
            attrRl = 2;
            attrRn = 4;
            attrRp = 6;
            attrRr = 10;
            attrRs = 16;
            attrRt = 2;
            attrS5 = 34;
            attrSe = 1;
            attrSn = 5;
            attrSp = 7;
            attrSr = 11;
            attrSs = 17;
            attrT5 = 35;
            attrTl = 0;
            attrTn = 6;
            attrTp = 8;
            attrTr = 12;
            attrTs = 18;
            attrU5 = 36;
            attrUe = 0;
            attrUk = 1;
            attrUl = 1;
            attrUn = 7;
            attrUo = 0;
            attrUp = 9;
            attrUr = 13;
            attrUs = 19;
            attrV3 = 0;
            attrV5 = 37;
            attrVe = 1;
            attrVk = 2;
            attrVn = 8;
            attrVr = 14;
            attrVs = 20;
            attrW3 = 1;
            attrWe = 2;
            attrWk = 3;
            attrWl = 0;
            attrWn = 9;
            attrWo = 0;
            attrWp = 0;
            attrWr = 15;
            attrWs = 21;
            attrX3 = 2;
            attrX5 = 39;
            attrXe = 3;
            attrXk = 4;
            attrXl = 1;
            attrXn = 10;
            attrXo = 1;
            attrXp = 1;
            attrXr = 16;
            attrXs = 22;
            attrY3 = 3;
            attrY5 = 40;
            attrYe = 4;
            attrYl = 2;
            attrYn = 11;
            attrYp = 2;
            attrYr = 17;
            attrYs = 23;
            attrZ3 = 4;
            attrZ4 = 3;
            attrZ5 = 41;
            attrZe = 5;
            attrZk = 6;
            attrZn = 12;
            attrZp = 3;
            attrZr = 18;
            attrZs = 24;
            f4 = 2;
            f6 = 4;
            ff = 11;
            fl = 1;
            fo = 18;
            fq = 9;
            fs = 24;
            ft = 30;
            g4 = 3;
            g6 = 5;
            gf = 12;
            gk = 0;
            gl = 2;
            go = 19;
            gq = 10;
            gs = 25;
            gt = 31;
            h4 = 4;
            h6 = 6;
            hk = 1;
            hl = 3;
            ho = 20;
            ht = 32;
            i4 = 5;
            ik = 2;
            il = 4;
            iq = 0;
            is = 0;
            it = 33;
            j4 = 6;
            j6 = 0;
            jf = 15;
            jk = 3;
            jl = 5;
            js = 1;
            jt = 34;
            k4 = 7;
            k5 = 0;
            k6 = 1;
            kf = 16;
            kl = 6;
            kq = 2;
            ks = 2;
            kt = 35;
            l4 = 8;
            l5 = 1;
            l6 = 2;
            ll = 7;
            lq = 3;
            ls = 3;
            lt = 36;
            m5 = 2;
            mf = 0;
            ml = 8;
            mq = 4;
            ms = 4;
            mt = 37;
            n4 = 0;
            n5 = 3;
            n6 = 0;
            nl = 9;
            nq = 5;
            ns = 5;
            nt = 38;
            o4 = 1;
            o5 = 4;
            o6 = 1;
            oq = 6;
            os = 6;
            ot = 39;
            p4 = 2;
            p5 = 5;
            pf = 1;
            pl = 0;
            pp = 0;
            pq = 7;
            ps = 7;
            pt = 40;
            q4 = 3;
            q5 = 6;
            q6 = 0;
            qf = 2;
            ql = 1;
            qq = 8;
            qs = 8;
            qt = 41;
            r4 = 4;
            r5 = 7;
            r6 = 1;
            rk = 0;
            rl = 2;
            rp = 0;
            rq = 9;
            rs = 9;
            rt = 42;
            s0 = 0;
            s4 = 5;
            s5 = 8;
            s6 = 2;
            sl = 3;
            sq = 10;
            ss = 10;
            st = 43;
            t0 = 1;
            t4 = 6;
            t5 = 9;
            tk = 0;
            tl = 4;
            tq = 11;
            tt = 44;
            u0 = 2;
            u4 = 7;
            u5 = 10;
            u6 = 0;
            ug = 0;
            uk = 1;
            ul = 5;
            uq = 12;
            us = 12;
            ut = 45;
            v0 = 3;
            v4 = 8;
            v5 = 11;
            v6 = 1;
            vg = 1;
            vk = 2;
            vl = 6;
            vq = 13;
            vt = 46;
            w0 = 4;
            w4 = 9;
            w5 = 12;
            w6 = 2;
            wg = 2;
            wk = 3;
            wq = 14;
            ws = 14;
            wt = 47;
            x0 = 5;
            x4 = 10;
            x5 = 13;
            x6 = 3;
            xk = 4;
            xq = 15;
            xt = 48;
            y0 = 6;
            y5 = 14;
            y6 = 4;
            yk = 5;
            yn = 0;
            yq = 16;
            yt = 49;
            yu = 0;
            z0 = 7;
            z4 = 0;
            z5 = 15;
            z6 = 5;
            zk = 6;
            zl = 10;
            zn = 1;
            zq = 17;
            zs = 0;
            zt = 50;
            zu = 1;
            a = new int[]{2130903107, 2130903114, 2130903115, 2130903305, 2130903306, 2130903307, 2130903308,
                    2130903309, 2130903310, 2130903348, 2130903365, 2130903366, 2130903390, 2130903479, 2130903486,
                    2130903492, 2130903493, 2130903496, 2130903515, 2130903533, 2130903654, 2130903762, 2130903836,
                    2130903843, 2130903844, 2130903943, 2130903947, 2130904051, 2130904063};
            E = new int[]{16842931};
            G = new int[]{16843071};
            I = new int[0];
            J = new int[]{2130903107, 2130903114, 2130903249, 2130903479, 2130903947, 2130904063};
            Q = new int[]{2130903411, 2130903521};
            T = new int[]{16842994, 2130903164, 2130903165, 2130903642, 2130903643, 2130903758, 2130903901, 2130903904};
            c0 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            j0 = new int[]{16842960, 16843161};
            m0 = new int[]{16843161, 16843849, 16843850, 16843851};
            r0 = new int[]{16842964, 16843919, 16844096, 2130903390, 2130903412, 2130903632, 2130903633, 2130903937};
            A0 = new int[]{2130903931, 2130903932, 2130903934, 2130903935};
            F0 = new int[]{2130903629, 2130903630};
            I0 = new int[]{16843033, 2130903922, 2130904049, 2130904050};
            N0 = new int[]{16843074, 2130904045, 2130904046, 2130904047};
            S0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            a1 = new int[]{16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903374, 2130903375,
                    2130903376, 2130903377, 2130903379, 2130903380, 2130903381, 2130903382, 2130903436, 2130903458,
                    2130903467, 2130903555, 2130903635, 2130903987, 2130904021};
            w1 = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
                    2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
                    2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
                    2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
                    2130903073, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903100,
                    2130903140, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903167, 2130903168,
                    2130903198, 2130903207, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262,
                    2130903263, 2130903270, 2130903271, 2130903280, 2130903320, 2130903362, 2130903363, 2130903364,
                    2130903367, 2130903369, 2130903384, 2130903385, 2130903387, 2130903388, 2130903389, 2130903492,
                    2130903509, 2130903638, 2130903639, 2130903640, 2130903641, 2130903644, 2130903645, 2130903646,
                    2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903813, 2130903814,
                    2130903815, 2130903835, 2130903837, 2130903851, 2130903853, 2130903854, 2130903855, 2130903878,
                    2130903879, 2130903880, 2130903881, 2130903914, 2130903915, 2130903954, 2130903998, 2130904000,
                    2130904001, 2130904002, 2130904004, 2130904005, 2130904006, 2130904007, 2130904015, 2130904016,
                    2130904065, 2130904066, 2130904067, 2130904068, 2130904107, 2130904121, 2130904122, 2130904123,
                    2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130};
            U3 = new int[]{2130903108, 2130903118, 2130903120, 2130903494, 2130903707, 2130903794, 2130904106};
            c4 = new int[]{16843065, 2130903484, 2130903516, 2130903719, 2130903894, 2130903896, 2130904075, 2130904078,
                    2130904080};
            m4 = new int[]{2130903116, 2130903390, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428,
                    2130903487, 2130903806, 2130903808, 2130903809};
            y4 = new int[]{2130903528};
            A4 = new int[]{16843039, 16843840, 2130903116, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131,
                    2130903133, 2130903134, 2130903135, 2130903473, 2130903806, 2130903808, 2130903809, 2130903812,
                    2130903888, 2130903891};
            T4 = new int[]{2130903083};
            V4 = new int[]{16843071, 16843072, 2130903179, 2130903180, 2130903181, 2130903183, 2130903184, 2130903185,
                    2130903311, 2130903312, 2130903314, 2130903315, 2130903317};
            j5 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903201, 2130903202,
                    2130903205, 2130903206, 2130903208, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214,
                    2130903215, 2130903216, 2130903217, 2130903218, 2130903223, 2130903224, 2130903225, 2130903227,
                    2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903403,
                    2130903485, 2130903497, 2130903501, 2130903866, 2130903888, 2130903891, 2130903898, 2130904017,
                    2130904026};
            a6 = new int[]{2130903200, 2130903219, 2130903220, 2130903221, 2130903882, 2130903905, 2130903906};
            i6 = new int[]{2130903517, 2130903519, 2130903520};
            m6 = new int[]{2130903238, 2130903241};
            p6 = new int[]{2130903239, 2130903699, 2130903883};
            t6 = new int[]{2130903253, 2130903254, 2130903318, 2130903414, 2130903415, 2130903416, 2130903417,
                    2130903418, 2130903419, 2130903420, 2130903423, 2130903469, 2130903711, 2130903873, 2130903875,
                    2130903938, 2130904051, 2130904053, 2130904054, 2130904064};
            O6 = new int[]{2130903567, 2130903568};
            R6 = new int[]{16843173, 16843551, 2130903084};
            V6 = new int[]{16843015, 2130903162, 2130903169, 2130903170};
            a7 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088,
                    2130903089, 2130903122, 2130903123, 2130903124, 2130903197, 2130903300, 2130903301, 2130903373,
                    2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445,
                    2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453, 2130903454,
                    2130903455, 2130903456, 2130903475, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
                    2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581,
                    2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
                    2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
                    2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
                    2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
                    2130903614, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
                    2130903623, 2130903624, 2130903627, 2130903631, 2130903752, 2130903753, 2130903821, 2130903828,
                    2130903833, 2130903845, 2130903846, 2130903847, 2130904083, 2130904085, 2130904087, 2130904112};
            v9 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903122, 2130903123, 2130903124,
                    2130903197, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903297, 2130903300,
                    2130903301, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444,
                    2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453,
                    2130903454, 2130903455, 2130903456, 2130903475, 2130903561, 2130903569, 2130903570, 2130903571,
                    2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
                    2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
                    2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
                    2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
                    2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611,
                    2130903612, 2130903613, 2130903614, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
                    2130903621, 2130903622, 2130903623, 2130903624, 2130903627, 2130903628, 2130903631};
            Hb = new int[]{2130903303, 2130903832};
            Kb = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130903088, 2130903089, 2130903122, 2130903123, 2130903124, 2130903197, 2130903296, 2130903300,
                    2130903301, 2130903361, 2130903373, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442,
                    2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450,
                    2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903475, 2130903569, 2130903570,
                    2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578,
                    2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586,
                    2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
                    2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
                    2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903611, 2130903612,
                    2130903613, 2130903614, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
                    2130903622, 2130903623, 2130903624, 2130903627, 2130903631, 2130903752, 2130903753, 2130903821,
                    2130903828, 2130903833, 2130903847, 2130904085, 2130904087};
            de = new int[]{2130903551, 2130903936};
            ge = new int[]{16842931, 2130903564, 2130903565, 2130903566, 2130903615, 2130903625, 2130903626};
            oe = new int[]{2130903098, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347,
                    2130903349, 2130903350, 2130903351, 2130903717};
            Ae = new int[]{2130903096, 2130903097, 2130903121, 2130903256, 2130903378, 2130903472, 2130903913,
                    2130904033};
            Je = new int[]{2130903252, 2130903390, 2130903421, 2130903485, 2130903898, 2130903903};
            Qe = new int[]{2130903125, 2130903126};
            Te = new int[]{16842766, 2130903116, 2130903117, 2130903139, 2130903390, 2130903403, 2130903429, 2130903430,
                    2130903485, 2130903495, 2130903710, 2130903842, 2130903866, 2130903888, 2130903891, 2130903898,
                    2130904102};
            lf = new int[]{2130903125};
            nf = new int[]{16842927, 2130903542, 2130903636};
            rf = new int[]{2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465};
            zf = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903457, 2130903466, 2130903467,
                    2130903468, 2130904092};
            Kf = new int[]{16843017, 16843264, 2130903470};
            Of = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            bg = new int[]{16843173, 16844052};
            eg = new int[]{2130903086, 2130903136, 2130903156, 2130903319, 2130903339, 2130903510, 2130903511,
                    2130903512, 2130903513, 2130903804, 2130903868, 2130903869, 2130903870, 2130904114};
            tg = new int[]{2130903806, 2130903808, 2130903809, 2130903812};
            yg = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130903341, 2130903471, 2130903752, 2130903754, 2130904083,
                    2130904085, 2130904087};
            Sg = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130903341, 2130903471, 2130903752, 2130903754, 2130904085, 2130904087, 2130904116,
                    2130904117, 2130904118, 2130904119, 2130904120};
            oh = new int[]{2130903341, 2130903373, 2130903471, 2130903549, 2130903754, 2130903821, 2130903823,
                    2130903824, 2130903825, 2130903826, 2130903907, 2130904085};
            Bh = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130903341, 2130903471, 2130903752, 2130903754, 2130904085, 2130904087, 2130904115,
                    2130904116, 2130904117, 2130904118, 2130904119};
            Xh = new int[]{2130903471, 2130903754, 2130903755, 2130903756, 2130903796, 2130903798, 2130903799,
                    2130904089, 2130904090, 2130904091, 2130904109, 2130904110, 2130904111};
            li = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                    2130903122, 2130903123, 2130903124, 2130903197, 2130903300, 2130903301, 2130903475, 2130903569,
                    2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577,
                    2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
                    2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
                    2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601,
                    2130903602, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
                    2130903611, 2130903612, 2130903613, 2130903614, 2130903616, 2130903617, 2130903618, 2130903619,
                    2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903627, 2130903631, 2130903709,
                    2130903713, 2130903718, 2130903722};
            Kj = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903366, 2130903368, 2130903714,
                    2130903897};
            Uj = new int[]{16842931, 16842996, 16842997, 16843137};
            Zj = new int[]{2130903514, 2130903518};
            ck = new int[]{16843436, 16843437};
            fk = new int[]{2130903109, 2130903110, 2130903111, 2130903112};
            kk = new int[]{2130903676, 2130903677, 2130903678, 2130903679, 2130903680};
            qk = new int[]{16843296};
            sk = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117,
                    2130903327, 2130903390, 2130903496, 2130903498, 2130903499, 2130903500, 2130903502, 2130903503,
                    2130903866, 2130903888, 2130903891, 2130903939, 2130903940};
            Ok = new int[]{2130903199, 2130903882, 2130903906};
            Sk = new int[]{16843277, 2130903352, 2130903353, 2130903354, 2130903355, 2130903767, 2130903852, 2130904131,
                    2130904132, 2130904133};
            dl = new int[]{16843191, 16843192, 16843193, 16843194, 2130903526, 2130903535, 2130903536, 2130903543,
                    2130903544, 2130903548};
            ol = new int[]{16843237, 2130903182, 2130903201, 2130903203, 2130903204, 2130903205, 2130903866, 2130903888,
                    2130903891, 2130903933, 2130903939, 2130903940};
            Bl = new int[]{2130903169, 2130904103};
            El = new int[]{2130903169, 2130904103};
            Hl = new int[]{2130903888, 2130903891};
            Kl = new int[]{16843958, 16844159, 2130903635};
            Ol = new int[]{16842804, 16844159, 2130903635};
            Sl = new int[]{2130903240, 2130903550};
            Vl = new int[]{2130903761, 2130903944, 2130904052};
            Zl = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            gm = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903085, 2130903304,
                    2130903502, 2130903503, 2130903795, 2130903895, 2130904070};
            Em = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903841, 2130903941};
            Om = new int[]{2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728};
            Vm = new int[]{2130903088, 2130903089, 2130903373, 2130903751, 2130903753, 2130903821, 2130903845,
                    2130903846, 2130903847, 2130904085};
            gn = new int[]{2130903797, 2130903800};
            jn = new int[]{2130903094, 2130903340, 2130903561, 2130903729, 2130903752, 2130903899};
            qn = new int[]{2130903356, 2130903562};
            tn = new int[]{2130903984, 2130903985, 2130903986};
            xn = new int[]{2130903116, 2130903390, 2130903525, 2130903530, 2130903531, 2130903534, 2130903546,
                    2130903547, 2130903548, 2130903554, 2130903715};
            Jn = new int[]{2130903478, 2130903716};
            Mn = new int[]{16842964, 16842973, 16843039, 2130903390, 2130903478, 2130903525, 2130903527, 2130903529,
                    2130903530, 2130903531, 2130903532, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539,
                    2130903540, 2130903541, 2130903545, 2130903548, 2130903715, 2130903888, 2130903891};
            ko = new int[]{2130903237, 2130903983};
            no = new int[]{2130903099, 2130903370, 2130903371, 2130903372, 2130903634, 2130903704, 2130903712,
                    2130903757, 2130903765, 2130903802, 2130903867, 2130903917, 2130903918, 2130903919, 2130903920,
                    2130903921, 2130904071, 2130904072, 2130904073};
            Ho = new int[]{16843126, 16843465, 2130903803};
            Lo = new int[]{2130903930};
            No = new int[]{16842972, 16843551, 2130903603, 2130903752, 2130904112};
            To = new int[]{2130903699};
            Vo = new int[]{2130903720, 2130904105};
            Yo = new int[]{2130903805, 2130903811};
            bp = new int[]{16842948, 16842987, 16842993, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
                    2130903563, 2130903865, 2130903912, 2130903923};
            op = new int[]{2130903522};
            qp = new int[]{2130903132};
            sp = new int[]{16842970, 16843039, 16843296, 16843364, 2130903242, 2130903295, 2130903357, 2130903474,
                    2130903504, 2130903560, 2130903848, 2130903849, 2130903876, 2130903877, 2130903942, 2130903951,
                    2130904113};
            Kp = new int[]{2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903328, 2130903329,
                    2130903330, 2130903331, 2130903332};
            Vp = new int[]{2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317,
                    2130903888, 2130903891, 2130903939, 2130903940};
            hq = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903476, 2130903477, 2130903552,
                    2130903553, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904042, 2130904043,
                    2130904044, 2130904048, 2130904075, 2130904076, 2130904077, 2130904079};
            Eq = new int[]{2130903909, 2130903910, 2130903911};
            Iq = new int[]{16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903390, 2130903705};
            Rq = new int[]{16842930, 16843126, 16843131, 16843362, 2130903836};
            Xq = new int[]{16842960, 2130903302};
            ar = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            hr = new int[]{16843161};
            jr = new int[]{2130903358};
            lr = new int[]{16843044, 16843045, 16843074, 2130903900, 2130903916, 2130903952, 2130903953, 2130903955,
                    2130904039, 2130904040, 2130904041, 2130904074, 2130904081, 2130904082};
            Ar = new int[]{2130904103};
            Cr = new int[]{16842754, 16842994, 16843087};
            Gr = new int[]{2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962,
                    2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903970,
                    2130903971, 2130903972, 2130903973, 2130903974, 2130903975, 2130903976, 2130903977, 2130903978,
                    2130903980, 2130903981, 2130903982};
            hs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130903458, 2130903467, 2130903987, 2130904021};
            ys = new int[]{2130904019};
            As = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903145, 2130903146, 2130903147,
                    2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155,
                    2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903395, 2130903396,
                    2130903397, 2130903398, 2130903399, 2130903400, 2130903404, 2130903405, 2130903406, 2130903407,
                    2130903408, 2130903409, 2130903410, 2130903413, 2130903480, 2130903481, 2130903482, 2130903483,
                    2130903488, 2130903489, 2130903490, 2130903491, 2130903816, 2130903817, 2130903818, 2130903819,
                    2130903820, 2130903829, 2130903830, 2130903831, 2130903838, 2130903839, 2130903840, 2130903888,
                    2130903891, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903948, 2130903949,
                    2130903950};
            Ot = new int[]{16842804, 2130903401, 2130903402};
            St = new int[]{16842927, 16843072, 2130903163, 2130903250, 2130903251, 2130903305, 2130903306, 2130903307,
                    2130903308, 2130903309, 2130903310, 2130903654, 2130903655, 2130903706, 2130903715, 2130903759,
                    2130903760, 2130903836, 2130903943, 2130903945, 2130903946, 2130904051, 2130904055, 2130904056,
                    2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062};
            xu = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};
            Fu = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130904083};
            Su = new int[]{16842960, 2130903106, 2130903298, 2130903299, 2130903386, 2130903562, 2130903749, 2130903821,
                    2130903924, 2130904084, 2130904086};
            ev = new int[]{2130903302, 2130903861, 2130903862, 2130903863, 2130903864};
            kv = new int[]{16842752, 16842970, 2130903807, 2130903810, 2130904031};
            qv = new int[]{16842964, 2130903116, 2130903117};
            uv = new int[]{16842948};
            wv = new int[]{16842960, 16842994, 16842995};
        }
    }


    // Styleable attribute arrays and the indices of the attributes within them.

    // String resource ids.
    public static final class StringId {
        public static final int stringA = 2131951619;
        public static final int stringB = 2131951620;
        public static final int stringC = 2131951621;
        public static final int stringD = 2131951622;
        public static final int stringE = 2131951623;
    }
}
