/*
 * Holds a flat table of named int constants inside one nested static holder class, with no methods
 * and no logic. The values are large integers that mostly rise by one from each name to the next,
 * with occasional gaps. Most are compile-time constants set inline. A few are blank finals given
 * their value once in a static initializer, so they are fixed only when the nested class
 * initializes and never change after that.
 */
package lb;

/**
 * The outer class is final and declares nothing besides the nested class, so it serves only as a
 * namespace that cannot be subclassed.
 */
public final class AuthDataInfo {

  /**
   * Reading any field here that lacks an inline value triggers initialization of this class, which
   * runs the static block and fills in every blank final before the read completes.
   */
  public static final class ResourceIdValues {
    /**
     * The sequence starts here and rises by one per name: resIdLowerA is 2131034112 and
     * resIdLowerZ is 2131034137, 25 steps for 26 names.
     */
    public static final int resIdLowerA = 2131034112;
    public static final int resIdLowerB = 2131034113;
    public static final int resIdLowerC = 2131034114;
    public static final int resIdLowerD = 2131034115;
    public static final int resIdLowerE = 2131034116;
    public static final int resIdLowerF = 2131034117;
    public static final int resIdLowerG = 2131034118;
    public static final int resIdLowerH = 2131034119;
    public static final int resIdLowerI = 2131034120;
    public static final int resIdLowerJ = 2131034121;
    public static final int resIdLowerK = 2131034122;
    public static final int resIdLowerL = 2131034123;
    public static final int resIdLowerM = 2131034124;
    public static final int resIdLowerN = 2131034125;
    public static final int resIdLowerO = 2131034126;
    public static final int resIdLowerP = 2131034127;
    public static final int resIdLowerQ = 2131034128;
    public static final int resIdLowerR = 2131034129;
    public static final int resIdLowerS = 2131034130;
    public static final int resIdLowerT = 2131034131;
    public static final int resIdLowerU = 2131034132;
    public static final int resIdLowerV = 2131034133;
    public static final int resIdLowerW = 2131034134;
    public static final int resIdLowerX = 2131034135;
    public static final int resIdLowerY = 2131034136;
    public static final int resIdLowerZ = 2131034137;
    /**
     * The uppercase run continues directly on from the lowercase run: resIdA is 2131034138, one
     * past resIdLowerZ.
     */
    public static final int resIdA = 2131034138;
    public static final int resIdB = 2131034139;
    public static final int resIdC = 2131034140;
    /**
     * The sequence is not contiguous. resIdC is 2131034140 and resIdD is 2131034142, and no name
     * here holds 2131034141, so callers must not find one constant by adding an offset to another.
     */
    public static final int resIdD = 2131034142;
    public static final int resIdE = 2131034143;
    public static final int resIdF = 2131034144;
    public static final int resIdG = 2131034145;
    public static final int resIdH = 2131034146;
    public static final int resIdI = 2131034147;
    public static final int resIdJ = 2131034148;
    public static final int resIdK = 2131034149;
    public static final int resIdL = 2131034150;
    public static final int resIdM = 2131034151;
    /**
     * There is a wider gap here, from resIdM at 2131034151 to resIdN at 2131034156.
     */
    public static final int resIdN = 2131034156;
    public static final int resIdO = 2131034157;
    public static final int resIdP = 2131034159;
    public static final int resIdQ = 2131034160;
    public static final int resIdR = 2131034161;
    public static final int resIdS = 2131034162;
    public static final int resIdT = 2131034163;
    /**
     * This is a blank final, set to 2131034198 in the static block. Because it is not a constant
     * variable, other classes read it at run time instead of inlining it, and it cannot be used as
     * a switch case label.
     */
    public static final int resIdU;
    /**
     * resIdV, at 2131034199, follows resIdU by one even though resIdU gets its value in the static
     * block.
     */
    public static final int resIdV = 2131034199;
    public static final int resIdW = 2131034200;
    public static final int resIdX = 2131034201;
    public static final int resIdY = 2131034202;
    public static final int resIdZ = 2131034203;
    public static final int resIdLowerA0 = 2131034204;
    public static final int resIdLowerB0 = 2131034205;
    public static final int resIdLowerC0 = 2131034206;
    public static final int resIdLowerD0 = 2131034207;
    public static final int resIdLowerE0 = 2131034208;
    public static final int resIdLowerF0 = 2131034209;
    public static final int resIdLowerG0 = 2131034210;
    public static final int resIdLowerH0 = 2131034211;
    public static final int resIdLowerI0 = 2131034214;
    public static final int resIdLowerJ0 = 2131034215;
    public static final int resIdLowerK0 = 2131034216;
    public static final int resIdLowerL0 = 2131034217;
    public static final int resIdLowerM0 = 2131034218;
    public static final int resIdLowerN0 = 2131034219;
    public static final int resIdLowerO0 = 2131034220;
    public static final int resIdLowerP0 = 2131034221;
    public static final int resIdLowerQ0 = 2131034222;
    public static final int resIdLowerR0 = 2131034223;
    public static final int resIdLowerS0 = 2131034224;
    public static final int resIdLowerT0 = 2131034225;
    public static final int resIdLowerU0 = 2131034226;
    public static final int resIdLowerV0 = 2131034229;
    /**
     * The blank finals resIdLowerW0 through resIdD0 get 2131034230 through 2131034237 in the
     * static block. That continues from resIdLowerV0 at 2131034229 with no gap, so that resIdE0 at
     * 2131034238 follows on by one.
     */
    public static final int resIdLowerW0;
    public static final int resIdLowerX0;
    public static final int resIdLowerY0;
    public static final int resIdLowerZ0;
    public static final int resIdA0;
    public static final int resIdB0;

    public static final int resIdC0;
    public static final int resIdD0;
    /**
     * Inline values resume here, directly after the last value given in the static block.
     */
    public static final int resIdE0 = 2131034238;
    public static final int resIdF0 = 2131034239;
    public static final int resIdG0 = 2131034240;
    public static final int resIdH0 = 2131034241;
    public static final int resIdI0 = 2131034242;
    public static final int resIdJ0 = 2131034243;
    /**
     * resIdK0 at 2131034245 skips one value after resIdJ0 at 2131034243. Gaps recur further down,
     * for example from resIdP0 at 2131034253 to resIdQ0 at 2131034258.
     */
    public static final int resIdK0 = 2131034245;
    public static final int resIdL0 = 2131034246;
    public static final int resIdM0 = 2131034248;
    public static final int resIdN0 = 2131034249;
    public static final int resIdO0 = 2131034252;
    public static final int resIdP0 = 2131034253;
    public static final int resIdQ0 = 2131034258;
    public static final int resIdR0 = 2131034259;
    public static final int resIdS0 = 2131034260;
    public static final int resIdT0 = 2131034261;
    public static final int resIdU0 = 2131034262;
    public static final int resIdV0 = 2131034263;
    public static final int resIdW0 = 2131034264;
    public static final int resIdX0 = 2131034265;
    public static final int resIdY0 = 2131034266;
    public static final int resIdZ0 = 2131034267;
    public static final int resIdLowerA1 = 2131034268;
    public static final int resIdLowerB1 = 2131034269;
    public static final int resIdLowerC1 = 2131034270;
    public static final int resIdLowerD1 = 2131034271;
    public static final int resIdLowerE1 = 2131034272;
    public static final int resIdLowerF1 = 2131034273;
    public static final int resIdLowerG1 = 2131034274;
    public static final int resIdLowerH1 = 2131034275;
    public static final int resIdLowerI1 = 2131034276;
    public static final int resIdLowerJ1 = 2131034277;
    public static final int resIdLowerK1 = 2131034278;
    public static final int resIdLowerL1 = 2131034279;
    public static final int resIdLowerM1 = 2131034280;
    /**
     * resIdLowerN1 through resIdLowerR1 are blank finals that the static block sets to 2131034281
     * through 2131034285. These fill the space between resIdLowerM1 at 2131034280 and resIdLowerS1
     * at 2131034286.
     */
    public static final int resIdLowerN1;
    public static final int resIdLowerO1;
    public static final int resIdLowerP1;
    public static final int resIdLowerQ1;
    public static final int resIdLowerR1;
    public static final int resIdLowerS1 = 2131034286;
    public static final int resIdLowerT1 = 2131034287;
    public static final int resIdLowerU1 = 2131034288;
    public static final int resIdLowerV1 = 2131034289;
    /**
     * Set in the static block to 2131034290, between resIdLowerV1 at 2131034289 and resIdLowerX1
     * at 2131034291.
     */
    public static final int resIdLowerW1;
    public static final int resIdLowerX1 = 2131034291;
    /**
     * The values jump here, from 2131034291 to 2131034296.
     */
    public static final int resIdLowerY1 = 2131034296;
    public static final int resIdLowerZ1 = 2131034297;
    public static final int resIdA1 = 2131034298;
    public static final int resIdB1 = 2131034299;
    public static final int resIdC1 = 2131034300;
    public static final int resIdD1 = 2131034301;
    public static final int resIdE1 = 2131034302;
    public static final int resIdF1 = 2131034303;
    public static final int resIdG1 = 2131034304;
    public static final int resIdH1 = 2131034305;
    public static final int resIdI1 = 2131034306;
    public static final int resIdJ1 = 2131034307;
    public static final int resIdK1 = 2131034308;

    public static final int resIdL1 = 2131034309;
    public static final int resIdM1 = 2131034310;
    public static final int resIdN1 = 2131034311;
    public static final int resIdO1 = 2131034312;
    public static final int resIdP1 = 2131034313;
    public static final int resIdQ1 = 2131034314;
    public static final int resIdR1 = 2131034315;
    public static final int resIdS1 = 2131034316;
    public static final int resIdT1 = 2131034317;
    public static final int resIdU1 = 2131034318;
    /**
     * Set in the static block to 2131034319, one between resIdU1 and resIdW1.
     */
    public static final int resIdV1;
    public static final int resIdW1 = 2131034320;
    public static final int resIdX1 = 2131034321;
    public static final int resIdY1 = 2131034322;
    public static final int resIdZ1 = 2131034323;
    public static final int resIdLowerA2 = 2131034324;
    public static final int resIdLowerB2 = 2131034325;
    public static final int resIdLowerC2 = 2131034326;
    public static final int resIdLowerD2 = 2131034327;
    public static final int resIdLowerE2 = 2131034328;
    public static final int resIdLowerF2 = 2131034329;
    public static final int resIdLowerG2 = 2131034330;
    public static final int resIdLowerH2 = 2131034331;
    public static final int resIdLowerI2 = 2131034332;
    public static final int resIdLowerJ2 = 2131034333;
    public static final int resIdLowerK2 = 2131034334;
    public static final int resIdLowerL2 = 2131034335;
    public static final int resIdLowerM2 = 2131034336;
    public static final int resIdLowerN2 = 2131034337;
    public static final int resIdLowerO2 = 2131034338;
    public static final int resIdLowerP2 = 2131034339;
    public static final int resIdLowerQ2 = 2131034340;
    public static final int resIdLowerR2 = 2131034341;
    /**
     * resIdLowerS2 and resIdLowerT2 get 2131034342 and 2131034343 in the static block. These sit
     * between resIdLowerR2 and resIdLowerU2.
     */
    public static final int resIdLowerS2;
    public static final int resIdLowerT2;
    public static final int resIdLowerU2 = 2131034344;
    public static final int resIdLowerV2 = 2131034345;
    /**
     * Set in the static block to 2131034346. The next inline value, resIdLowerX2, jumps to
     * 2131034351.
     */
    public static final int resIdLowerW2;
    public static final int resIdLowerX2 = 2131034351;
    public static final int resIdLowerY2 = 2131034352;
    public static final int resIdLowerZ2 = 2131034354;
    public static final int resIdA2 = 2131034355;
    public static final int resIdB2 = 2131034356;
    public static final int resIdC2 = 2131034357;
    public static final int resIdD2 = 2131034358;
    public static final int resIdE2 = 2131034359;
    public static final int resIdF2 = 2131034360;
    public static final int resIdG2 = 2131034361;
    public static final int resIdH2 = 2131034362;
    public static final int resIdI2 = 2131034364;
    public static final int resIdJ2 = 2131034365;
    public static final int resIdK2 = 2131034367;
    public static final int resIdL2 = 2131034368;
    public static final int resIdM2 = 2131034369;
    public static final int resIdN2 = 2131034370;
    public static final int resIdO2 = 2131034374;
    public static final int resIdP2 = 2131034375;
    public static final int resIdQ2 = 2131034376;
    public static final int resIdR2 = 2131034377;
    public static final int resIdS2 = 2131034378;
    public static final int resIdT2 = 2131034379;
    public static final int resIdU2 = 2131034380;
    public static final int resIdV2 = 2131034381;
    public static final int resIdW2 = 2131034382;
    /**
     * This is the last and highest value in the table, at 2131034383.
     */
    public static final int resIdX2 = 2131034383;

    static {
      // Java requires each blank final above to be assigned exactly once, and the static block is
      // where that happens, or compilation fails. A new blank final must get its assignment here
      // too. No assignment reads another field, so their order within the block does not affect
      // any value.
      resIdA0 = 2131034234;
      resIdB0 = 2131034235;
      resIdC0 = 2131034236;
      resIdD0 = 2131034237;
      // The assignments are not in declaration order: resIdU is set here after the resIdA0 group,
      // although it is declared far earlier. Its value still lies before resIdV's.
      resIdU = 2131034198;
      resIdV1 = 2131034319;
      resIdLowerN1 = 2131034281;
      resIdLowerO1 = 2131034282;
      resIdLowerP1 = 2131034283;
      resIdLowerQ1 = 2131034284;
      resIdLowerR1 = 2131034285;
      resIdLowerS2 = 2131034342;
      resIdLowerT2 = 2131034343;
      // The resIdLowerW0 to resIdLowerZ0 group is assigned last, though it precedes resIdA0 in
      // both declaration and value.
      resIdLowerW0 = 2131034230;
      resIdLowerW1 = 2131034290;
      resIdLowerW2 = 2131034346;
      resIdLowerX0 = 2131034231;
      resIdLowerY0 = 2131034232;
      resIdLowerZ0 = 2131034233;
    }
  }
}
