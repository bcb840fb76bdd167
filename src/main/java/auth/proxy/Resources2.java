/*
 * Groups fixed int values into nested classes named after Android resource kinds, and keeps int
 * arrays in Styleable whose companion index constants give the position of each entry. Several
 * Styleable arrays repeat values that are also declared in Layout, so those two groups have to be
 * edited together. Each int field is a compile-time constant, so Java copies its value into any
 * class that reads it, and changing a value means recompiling those readers. The arrays are not
 * constants and are read at run time.
 */
package auth.proxy;

/**
 * Has no methods. Each int value is fixed at compile time, and only the array contents are built
 * when the class initializes.
 */
public final class Resources2 {
    /**
     * Attr holds a single value, and none of the Styleable arrays in this file contains it.
     */
    public static final class Attr {
        public static final int a = 2130772000;
    }
    /**
     * The six values run without a gap from 2130837508 for a up to 2130837513 for f, in letter
     * order.
     */
    public static final class Drawable2 {
        public static final int a = 2130837508;
        public static final int b = 2130837509;
        public static final int c = 2130837510;
        public static final int d = 2130837511;
        public static final int e = 2130837512;
        public static final int f = 2130837513;
    }
    /**
     * Layout values rise in the order they are declared. Many of them recur inside Styleable
     * arrays; for example, B and D form Styleable.a. Changing a value here without changing the
     * matching array entry makes the two disagree.
     */
    public static final class Layout {
        /**
         * The value of a is the last entry of Styleable.d, which is read at index g = 2.
         */
        public static final int a = 2130903084;
        /**
         * Together with d and C, this value makes up Styleable.m0.
         */
        public static final int b = 2130903166;
        /**
         * Together with r and s, this value makes up Styleable.i0.
         */
        public static final int c = 2130903228;
        public static final int d = 2130903274;
        public static final int e = 2130903321;
        public static final int f = 2130903390;
        /**
         * There is one unused number between g and h. The values of g, o, p, q and F all appear in
         * Styleable.A.
         */
        public static final int g = 2130903457;
        /**
         * h through n, which run from 2130903459 to 2130903465, are exactly the seven entries of
         * Styleable.s, in the same order.
         */
        public static final int h = 2130903459;
        public static final int i = 2130903460;
        public static final int j = 2130903461;
        public static final int k = 2130903462;
        public static final int l = 2130903463;
        public static final int m = 2130903464;
        public static final int n = 2130903465;
        public static final int o = 2130903466;
        public static final int p = 2130903467;
        public static final int q = 2130903468;
        public static final int r = 2130903507;
        public static final int s = 2130903508;
        /**
         * The values of t and E are the two entries of Styleable.h.
         */
        public static final int t = 2130903551;
        /**
         * u through z fill entries 1 to 6 of Styleable.k, after one leading value that does not
         * come from this class.
         */
        public static final int u = 2130903564;
        public static final int v = 2130903565;
        public static final int w = 2130903566;
        public static final int x = 2130903615;
        public static final int y = 2130903625;
        public static final int z = 2130903626;
        public static final int A = 2130903766;
        public static final int B = 2130903850;
        public static final int C = 2130903872;
        public static final int D = 2130903893;
        public static final int E = 2130903936;
        public static final int F = 2130904092;

    }
    /**
     * Id values rise in the order they are declared. c through m form an unbroken run from
     * 2131034185 to 2131034195, and the remaining values stand apart from it.
     */
    public static final class Id {
        public static final int a = 2131034139;
        public static final int b = 2131034140;
        public static final int c = 2131034185;
        public static final int d = 2131034186;
        public static final int e = 2131034187;
        public static final int f = 2131034188;
        public static final int g = 2131034189;
        public static final int h = 2131034190;
        public static final int i = 2131034191;
        public static final int j = 2131034192;
        public static final int k = 2131034193;
        public static final int l = 2131034194;
        public static final int m = 2131034195;
        public static final int n = 2131034351;
        public static final int o = 2131034352;
        public static final int p = 2131034353;
        public static final int q = 2131034358;
        public static final int r = 2131034367;

    }
    /**
     * The values split into two unbroken runs: a to g start at 2131099755, and h to v start at
     * 2131100071.
     */
    public static final class Color2 {
        public static final int a = 2131099755;
        public static final int b = 2131099756;
        public static final int c = 2131099757;
        public static final int d = 2131099758;
        public static final int e = 2131099759;
        public static final int f = 2131099760;
        public static final int g = 2131099761;
        public static final int h = 2131100071;
        public static final int i = 2131100072;
        public static final int j = 2131100073;
        public static final int k = 2131100074;
        public static final int l = 2131100075;
        public static final int m = 2131100076;
        public static final int n = 2131100077;
        public static final int o = 2131100078;
        public static final int p = 2131100079;
        public static final int q = 2131100080;
        public static final int r = 2131100081;
        public static final int s = 2131100082;
        public static final int t = 2131100083;
        public static final int u = 2131100084;
        public static final int v = 2131100085;

    }
    /**
     * a to s run consecutively from 2131165447, and t and u come later on their own. v to G form a
     * second consecutive block starting at 2131165688.
     */
    public static final class Dimen {
        public static final int a = 2131165447;
        public static final int b = 2131165448;
        public static final int c = 2131165449;
        public static final int d = 2131165450;
        public static final int e = 2131165451;
        public static final int f = 2131165452;
        public static final int g = 2131165453;
        public static final int h = 2131165454;
        public static final int i = 2131165455;
        public static final int j = 2131165456;
        public static final int k = 2131165457;
        public static final int l = 2131165458;
        public static final int m = 2131165459;
        public static final int n = 2131165460;
        public static final int o = 2131165461;
        public static final int p = 2131165462;
        public static final int q = 2131165463;
        public static final int r = 2131165464;
        public static final int s = 2131165465;
        public static final int t = 2131165496;
        public static final int u = 2131165497;
        public static final int v = 2131165688;
        public static final int w = 2131165689;
        public static final int x = 2131165690;
        public static final int y = 2131165691;
        public static final int z = 2131165692;
        public static final int A = 2131165693;
        public static final int B = 2131165694;
        public static final int C = 2131165695;
        public static final int D = 2131165696;
        public static final int E = 2131165697;
        public static final int F = 2131165698;
        public static final int G = 2131165699;

    }
    /**
     * Inside Resources2 this nested class hides java.lang.String, so code in this file that means
     * text must write java.lang.String in full. The names run a to z, A to Z, a0 to Z0 and then a1
     * to c1, and their values rise in that order. a through H form one consecutive block from
     * 2131296271 to 2131296304.
     */
    public static final class String {
        public static final int a = 2131296271;
        public static final int b = 2131296272;
        public static final int c = 2131296273;
        public static final int d = 2131296274;
        public static final int e = 2131296275;
        public static final int f = 2131296276;
        public static final int g = 2131296277;
        public static final int h = 2131296278;
        public static final int i = 2131296279;
        public static final int j = 2131296280;
        public static final int k = 2131296281;
        public static final int l = 2131296282;
        public static final int m = 2131296283;
        public static final int n = 2131296284;
        public static final int o = 2131296285;
        public static final int p = 2131296286;
        public static final int q = 2131296287;
        public static final int r = 2131296288;
        public static final int s = 2131296289;
        public static final int t = 2131296290;
        public static final int u = 2131296291;
        public static final int v = 2131296292;
        public static final int w = 2131296293;
        public static final int x = 2131296294;
        public static final int y = 2131296295;
        public static final int z = 2131296296;
        public static final int A = 2131296297;
        public static final int B = 2131296298;
        public static final int C = 2131296299;
        public static final int D = 2131296300;
        public static final int E = 2131296301;
        public static final int F = 2131296302;
        public static final int G = 2131296303;
        public static final int H = 2131296304;
        public static final int I = 2131296316;
        public static final int J = 2131296318;
        public static final int K = 2131296319;
        public static final int L = 2131296325;
        public static final int M = 2131296326;
        public static final int N = 2131296332;
        public static final int O = 2131296333;
        public static final int P = 2131296336;
        public static final int Q = 2131296347;
        public static final int R = 2131296348;
        public static final int S = 2131296361;
        public static final int T = 2131296362;
        public static final int U = 2131296455;
        public static final int V = 2131296461;
        public static final int W = 2131296463;
        public static final int X = 2131296464;
        public static final int Y = 2131296480;
        public static final int Z = 2131296483;
        public static final int a0 = 2131296484;
        public static final int b0 = 2131296526;
        public static final int c0 = 2131296542;
        public static final int d0 = 2131296591;
        public static final int e0 = 2131296593;
        public static final int f0 = 2131296600;
        public static final int g0 = 2131296601;
        public static final int h0 = 2131296602;
        public static final int i0 = 2131296613;
        public static final int j0 = 2131296614;
        public static final int k0 = 2131296639;
        public static final int l0 = 2131296640;
        public static final int m0 = 2131296641;
        public static final int n0 = 2131296716;
        public static final int o0 = 2131296731;
        public static final int p0 = 2131296821;
        public static final int q0 = 2131296828;
        public static final int r0 = 2131296832;
        public static final int s0 = 2131296833;
        public static final int t0 = 2131296882;
        public static final int u0 = 2131296949;
        public static final int v0 = 2131296950;
        public static final int w0 = 2131296953;
        public static final int x0 = 2131296954;
        public static final int y0 = 2131296955;
        public static final int z0 = 2131297023;
        public static final int A0 = 2131297027;
        public static final int B0 = 2131297029;
        public static final int C0 = 2131297090;
        public static final int D0 = 2131297104;
        public static final int E0 = 2131297105;
        public static final int F0 = 2131297111;
        public static final int G0 = 2131297131;
        public static final int H0 = 2131297132;
        public static final int I0 = 2131297133;
        public static final int J0 = 2131297134;
        public static final int K0 = 2131297135;
        public static final int L0 = 2131297136;
        public static final int M0 = 2131297137;
        public static final int N0 = 2131297138;
        public static final int O0 = 2131297139;
        public static final int P0 = 2131297140;
        public static final int Q0 = 2131297141;
        public static final int R0 = 2131297142;
        public static final int S0 = 2131297143;
        public static final int T0 = 2131297149;
        public static final int U0 = 2131297150;
        public static final int V0 = 2131297173;
        public static final int W0 = 2131297175;
        public static final int X0 = 2131297179;
        public static final int Y0 = 2131297426;
        public static final int Z0 = 2131297427;
        public static final int a1 = 2131297428;
        public static final int b1 = 2131297430;
        public static final int c1 = 2131297434;

    }
    /**
     * The three values here are not consecutive.
     */
    public static final class Menu {
        public static final int a = 2131361798;
        public static final int b = 2131361802;
        public static final int c = 2131361823;

    }
    /**
     * a stands on its own, and b to p run consecutively from 2131493128 to 2131493142.
     */
    public static final class Mipmap {
        public static final int a = 2131492972;
        public static final int b = 2131493128;
        public static final int c = 2131493129;
        public static final int d = 2131493130;
        public static final int e = 2131493131;
        public static final int f = 2131493132;
        public static final int g = 2131493133;
        public static final int h = 2131493134;
        public static final int i = 2131493135;
        public static final int j = 2131493136;
        public static final int k = 2131493137;
        public static final int l = 2131493138;
        public static final int m = 2131493139;
        public static final int n = 2131493140;
        public static final int o = 2131493141;
        public static final int p = 2131493142;

    }
    /**
     * This class hides java.lang.Integer inside Resources2 in the same way that String hides
     * java.lang.String. a to r are consecutive from 2131755120, and s stands apart.
     */
    public static final class Integer {
        public static final int a = 2131755120;
        public static final int b = 2131755121;
        public static final int c = 2131755122;
        public static final int d = 2131755123;
        public static final int e = 2131755124;
        public static final int f = 2131755125;
        public static final int g = 2131755126;
        public static final int h = 2131755127;
        public static final int i = 2131755128;
        public static final int j = 2131755129;
        public static final int k = 2131755130;
        public static final int l = 2131755131;
        public static final int m = 2131755132;
        public static final int n = 2131755133;
        public static final int o = 2131755134;
        public static final int p = 2131755135;
        public static final int q = 2131755136;
        public static final int r = 2131755137;
        public static final int s = 2131755939;

    }
    /**
     * a to j are consecutive from 2131820936, k and l are adjacent to each other, and m stands
     * apart.
     */
    public static final class Style {
        public static final int a = 2131820936;
        public static final int b = 2131820937;
        public static final int c = 2131820938;
        public static final int d = 2131820939;
        public static final int e = 2131820940;
        public static final int f = 2131820941;
        public static final int g = 2131820942;
        public static final int h = 2131820943;
        public static final int i = 2131820944;
        public static final int j = 2131820945;
        public static final int k = 2131821205;
        public static final int l = 2131821206;
        public static final int m = 2131821344;

    }
    /**
     * Each int[] here is followed by int constants equal to 0, 1, 2 and so on, which are the
     * positions of that array's entries. Reordering, inserting or removing an entry means those
     * constants must be renumbered; otherwise a lookup by index reads the wrong slot or runs past
     * the end. Array values in Layout's range repeat Layout constants, while others, such as
     * 16842755, match no constant in this file.
     */
    public static final class Styleable {
        /**
         * The entries equal Layout.B and Layout.D; b indexes the first and c the second.
         */
        public static final int[] a = {2130903850, 2130903893};
        public static final int b = 0;
        public static final int c = 1;
        /**
         * Index g = 2 selects the third entry, which equals Layout.a, while e and f select the two
         * values before it.
         */
        public static final int[] d = {16843173, 16843551, 2130903084};
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        /**
         * The entries equal Layout.t and Layout.E and are read through the indexes i and j.
         */
        public static final int[] h = {2130903551, 2130903936};
        public static final int i = 0;
        public static final int j = 1;
        /**
         * With seven entries, l to r run from 0 to 6, so r = 6 is the last valid index. For
         * example, index p = 4 picks 2130903615, which is Layout.x.
         */
        public static final int[] k = {16842931, 2130903564, 2130903565, 2130903566, 2130903615, 2130903625, 2130903626};
        public static final int l = 0;
        public static final int m = 1;
        public static final int n = 2;
        public static final int o = 3;
        public static final int p = 4;
        public static final int q = 5;
        public static final int r = 6;
        /**
         * The entries are Layout.h to Layout.n in order, so t = 0 reads the value of Layout.h and
         * z = 6 reads the value of Layout.n.
         */
        public static final int[] s = {2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464,
                2130903465};
        public static final int t = 0;
        public static final int u = 1;
        public static final int v = 2;
        public static final int w = 3;
        public static final int x = 4;
        public static final int y = 5;
        public static final int z = 6;
        /**
         * There are ten entries, indexed by B = 0 to K = 9. The first five match no constant here,
         * and the rest are Layout.g, o, p, q and F.
         */
        public static final int[] A = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903457, 2130903466,
                2130903467, 2130903468, 2130904092};
        public static final int B = 0;
        public static final int C = 1;
        public static final int D = 2;
        public static final int E = 3;
        public static final int F = 4;
        public static final int G = 5;
        public static final int H = 6;
        public static final int I = 7;
        public static final int J = 8;
        public static final int K = 9;
        /**
         * L and P share 16842755 and 16842961, but the second of these sits at index O = 2 in L
         * and at R = 1 in P. An index constant from one of these arrays must therefore not be used
         * on the other.
         */
        public static final int[] L = {16842755, 16842960, 16842961};
        public static final int M = 0;
        public static final int N = 1;
        public static final int O = 2;
        public static final int[] P = {16842755, 16842961};
        public static final int Q = 0;
        public static final int R = 1;
        /**
         * There are twelve entries, indexed by T = 0 through Z = 6 and then a0 = 7 through e0 =
         * 11.
         */
        public static final int[] S = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static final int T = 0;
        public static final int U = 1;
        public static final int V = 2;
        public static final int W = 3;
        public static final int X = 4;
        public static final int Y = 5;
        public static final int Z = 6;
        public static final int a0 = 7;
        public static final int b0 = 8;
        public static final int c0 = 9;
        public static final int d0 = 10;
        public static final int e0 = 11;
        /**
         * Its first value also begins Styleable.d, while g0 and h0 index this array only.
         */
        public static final int[] f0 = {16843173, 16844052};
        public static final int g0 = 0;
        public static final int h0 = 1;
        /**
         * The entries are Layout.c, Layout.r and Layout.s, indexed by j0, k0 and l0.
         */
        public static final int[] i0 = {2130903228, 2130903507, 2130903508};
        public static final int j0 = 0;
        public static final int k0 = 1;
        public static final int l0 = 2;
        /**
         * The entries are Layout.b, Layout.d and Layout.C, indexed by n0, o0 and p0.
         */
        public static final int[] m0 = {2130903166, 2130903274, 2130903872};
        public static final int n0 = 0;
        public static final int o0 = 1;
        public static final int p0 = 2;

    }
}
