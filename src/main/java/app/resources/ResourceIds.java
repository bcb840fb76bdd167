package app.resources;

/**
 * Holds the integer ids used to look up resources, grouped by kind in nested classes. Each class
 * is final and is only a holder of static fields. Every value is an exact id, so no field may be
 * renumbered or reused unless everything that refers to it is rebuilt along with it.
 */
public final class ResourceIds {

    /**
     * Ids for attributes. Within this group each id is distinct, and most neighbours differ by
     * one. Two fields must never share an id, or a lookup by one would silently return the other's
     * resource.
     */
    public static final class Attr {

        /**
         * The upper-case fields carry higher ids than the lower-case run below them, so
         * declaration order here does not follow id order. Nothing in this class relies on the
         * order in which the fields are declared.
         */
        public static final int A = 2130771996;
        public static final int B = 2130771997;
        public static final int C = 2130772001;
        public static final int D = 2130772002;
        public static final int E = 2130772003;
        /**
         * This is the lowest id in the group. For example, b = 2130771969 is a + 1, and the run
         * climbs by one per letter through l = 2130771979. It then jumps to m = 2130771982, so
         * values skipped between fields must not be assumed to belong to any field here.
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
     * Ids for drawables. Some fields are assigned inline and others in the static block below. The
     * two kinds behave differently at compile time, so moving a field from one style to the other
     * changes how its callers are built.
     */
    public static final class Drawable2 {
        /**
         * An inline literal on a static final int makes the field a compile-time constant. The
         * value is then copied into every class that reads it, so changing it here has no effect
         * on a caller until that caller is recompiled as well.
         */
        public static final int a = 2130837505;
        /**
         * A blank final assigned in a static initializer is not a compile-time constant. Callers
         * read it at run time, which means it cannot appear as a switch case label or an
         * annotation value. It is fixed the first time this class is initialized.
         */
        public static final int b;
        public static final int c;
        public static final int d;
        public static final int e;
        public static final int f;
        public static final int g;
        public static final int h = 2130837518;
        public static final int i = 2130837519;
        public static final int j = 2130837520;
        public static final int k = 2130837521;
        public static final int l;
        public static final int m;
        public static final int n;
        public static final int o;
        public static final int p = 2130837526;
        public static final int q = 2130837527;
        public static final int r = 2130837528;
        public static final int s;
        public static final int t;

        static {
            // Every blank final above must be assigned exactly once, here, before class
            // initialization finishes. Java rejects both a missing assignment and a second one, so
            // adding a blank field means adding its line here. Values still ascend in declaration
            // order, for example b = 2130837506 sits directly after a = 2130837505.
            b = 2130837506;
            c = 2130837507;
            d = 2130837514;
            e = 2130837515;
            f = 2130837516;
            g = 2130837517;
            l = 2130837522;
            m = 2130837523;
            n = 2130837524;
            o = 2130837525;
            s = 2130837529;
            t = 2130837530;
        }
    }

    /**
     * Ids for layouts. Names run from one letter through a letter with a digit to two letters.
     * Each mix of inline constants and blank finals follows the same compile-time rules as in the
     * drawable class above.
     */
    public static final class Layout {
        /**
         * Inline constants like this one are inlined into callers. Blank finals such as A2 are
         * read at run time instead, and cannot be used as switch labels. Code that switches on
         * layout ids must therefore stick to the inline fields.
         */
        public static final int A = 2130903069;
        public static final int A0 = 2130903128;
        public static final int A1 = 2130903202;
        /**
         * A blank final whose value comes from an initializer rather than a literal. It must be
         * definitely assigned exactly once before this class finishes initializing, or the class
         * will not compile.
         */
        public static final int A2;
        public static final int A3 = 2130903332;
        public static final int A4 = 2130903385;
        public static final int A5 = 2130903438;
        public static final int A6 = 2130903491;
        public static final int A7 = 2130903551;
        public static final int A8 = 2130903611;
        public static final int A9 = 2130903687;
        public static final int Aa = 2130903749;
        public static final int Ab = 2130903829;
        public static final int Ac = 2130903898;
        public static final int Ad = 2130903956;
        public static final int Ae = 2130904008;
        public static final int Af = 2130904074;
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
        public static final int Ba;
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
        public static final int D2;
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
        public static final int E4;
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
        public static final int G4;
        public static final int G5 = 2130903444;
        public static final int G6 = 2130903497;
        public static final int G7 = 2130903561;
        public static final int G8 = 2130903617;
        public static final int G9 = 2130903693;
        public static final int Ga = 2130903755;
        public static final int Gb = 2130903836;
        public static final int Gc = 2130903905;
        public static final int Gd = 2130903962;
        public static final int Ge;
        public static final int Gf = 2130904080;
        public static final int H = 2130903077;
        public static final int H0 = 2130903135;
        public static final int H1 = 2130903209;
        public static final int H2 = 2130903268;
        public static final int H3 = 2130903339;
        public static final int H4;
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
        public static final int I0 = 2130903139;
        public static final int I1 = 2130903210;
        public static final int I2;
        public static final int I3 = 2130903340;
        public static final int I4;
        public static final int I5 = 2130903446;
        public static final int I6 = 2130903499;
        public static final int I7 = 2130903563;
        public static final int I8 = 2130903620;
        public static final int I9;
        public static final int Ia = 2130903757;
        public static final int Ib = 2130903838;
        public static final int Ic = 2130903907;
        public static final int Id = 2130903964;
        public static final int Ie = 2130904026;
        public static final int If = 2130904082;
        public static final int J = 2130903079;
        public static final int J0 = 2130903140;
        public static final int J1;
        public static final int J2;
        public static final int J3 = 2130903341;
        public static final int J4 = 2130903395;
        public static final int J5 = 2130903447;
        public static final int J6 = 2130903500;
        public static final int J7 = 2130903564;
        public static final int J8 = 2130903621;
        public static final int J9;
        public static final int Ja = 2130903758;
        public static final int Jb = 2130903839;
        public static final int Jc;
        public static final int Jd = 2130903965;
        public static final int Je;
        public static final int Jf = 2130904084;
        public static final int K = 2130903080;
        public static final int K0;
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
        public static final int Kc;
        public static final int Kd = 2130903966;
        public static final int Ke = 2130904032;
        public static final int Kf = 2130904085;
        public static final int L;
        public static final int L0;
        public static final int L1 = 2130903213;
        public static final int L2 = 2130903272;
        public static final int L3 = 2130903343;
        public static final int L4 = 2130903397;
        public static final int L5 = 2130903449;
        public static final int L6 = 2130903502;
        public static final int L7 = 2130903566;
        public static final int L8 = 2130903623;
        public static final int L9;
        public static final int La = 2130903760;
        public static final int Lb = 2130903841;
        public static final int Lc;
        public static final int Ld = 2130903967;
        public static final int Le = 2130904033;
        public static final int Lf = 2130904086;
        public static final int M = 2130903082;
        public static final int M0;
        public static final int M1 = 2130903214;
        public static final int M2;
        public static final int M3 = 2130903344;
        public static final int M4 = 2130903398;
        public static final int M5 = 2130903450;
        public static final int M6 = 2130903503;
        public static final int M7 = 2130903567;
        public static final int M8 = 2130903624;
        public static final int M9 = 2130903699;
        public static final int Ma = 2130903761;
        public static final int Mb = 2130903842;
        public static final int Mc;
        public static final int Md = 2130903968;
        public static final int Me = 2130904034;
        public static final int Mf = 2130904087;
        public static final int N = 2130903083;
        public static final int N0;
        public static final int N1 = 2130903215;
        public static final int N2 = 2130903275;
        public static final int N3 = 2130903345;
        public static final int N4 = 2130903399;
        public static final int N5 = 2130903451;
        public static final int N6 = 2130903504;
        public static final int N7 = 2130903568;
        public static final int N8 = 2130903625;
        public static final int N9;
        public static final int Na = 2130903762;
        public static final int Nb = 2130903843;
        public static final int Nc = 2130903912;
        public static final int Nd = 2130903969;
        public static final int Ne = 2130904035;
        public static final int Nf;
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
        public static final int O9;
        public static final int Oa;
        public static final int Ob = 2130903844;
        public static final int Oc = 2130903913;
        public static final int Od = 2130903970;
        public static final int Oe = 2130904036;
        public static final int Of = 2130904089;
        public static final int P = 2130903085;
        public static final int P0 = 2130903146;
        public static final int P1 = 2130903217;
        public static final int P2;
        public static final int P3 = 2130903347;
        public static final int P4 = 2130903401;
        public static final int P5 = 2130903453;
        public static final int P6 = 2130903514;
        public static final int P7 = 2130903570;
        public static final int P8 = 2130903628;
        public static final int P9;
        public static final int Pa;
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
        public static final int Q9;
        public static final int Qa = 2130903765;
        public static final int Qb = 2130903849;
        public static final int Qc = 2130903915;
        public static final int Qd = 2130903972;
        public static final int Qe = 2130904038;
        public static final int Qf = 2130904091;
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
        public static final int Ra;
        public static final int Rb;
        public static final int Rc = 2130903916;
        public static final int Rd = 2130903973;
        public static final int Re = 2130904039;
        public static final int Rf = 2130904092;
        public static final int S;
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
        public static final int U1;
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
        public static final int X8;
        public static final int X9 = 2130903711;
        public static final int Xa = 2130903799;
        public static final int Xb = 2130903861;
        public static final int Xc = 2130903927;
        public static final int Xd;
        public static final int Xe = 2130904045;
        public static final int Xf = 2130904112;
        public static final int Y;
        public static final int Y0 = 2130903155;
        public static final int Y1;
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
        public static final int Z = 2130903101;
        public static final int Z0 = 2130903156;
        public static final int Z1 = 2130903227;
        public static final int Z2 = 2130903305;
        public static final int Z3 = 2130903358;
        public static final int Z4 = 2130903411;
        public static final int Z5 = 2130903463;
        public static final int Z6;
        public static final int Z7 = 2130903582;
        public static final int Z8 = 2130903639;
        public static final int Z9 = 2130903713;
        public static final int Za = 2130903802;
        public static final int Zb = 2130903863;
        public static final int Zc = 2130903929;
        public static final int Zd = 2130903981;
        public static final int Ze = 2130904047;
        public static final int Zf = 2130904114;
        public static final int a = 2130903042;
        public static final int a0 = 2130903102;
        public static final int a1 = 2130903157;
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
        public static final int b2;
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
        public static final int bd;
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
        public static final int cd;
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
        public static final int dd;
        public static final int de = 2130903985;
        public static final int df = 2130904051;
        public static final int dg = 2130904119;
        public static final int e = 2130903046;
        public static final int e0 = 2130903106;
        public static final int e1 = 2130903161;
        public static final int e2 = 2130903239;
        public static final int e3 = 2130903310;
        public static final int e4 = 2130903363;
        public static final int e5 = 2130903416;
        public static final int e6 = 2130903468;
    }
}
