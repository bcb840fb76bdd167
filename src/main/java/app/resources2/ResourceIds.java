/*
 * Groups integer identifiers by kind into nested classes that hold only constants, and in
 * StyleableIds pairs int arrays of attribute identifiers with index constants that point into
 * them. Nothing here has methods or state, so there is no call order to respect. Many array
 * entries repeat values declared in AttrIds, which ties an array position to a named attribute.
 * Each index constant must stay equal to its position whenever an array is reordered or grown.
 */
package app.resources2;

/**
 * The class is declared final and holds only nested classes. Every int field initialised from a
 * literal is a constant variable, which the Java compiler copies into each class that reads it. A
 * changed value therefore reaches readers only after they are recompiled.
 */
public final class ResourceIds {

/**
 * Values ascend with the numeric suffix, from 2130903084 to 2130904092, with gaps. Most also
 * appear as entries in the StyleableIds arrays; for example, attr0 equals the last entry of
 * styleableAttrsFirst.
 */
public static final class AttrIds {
  public static final int attr0=2130903084;
  public static final int attr1=2130903431;
  public static final int attr2=2130903432;
  public static final int attr3=2130903433;
  public static final int attr4=2130903434;
  public static final int attr5=2130903435;
  public static final int attr6=2130903457;
  public static final int attr7=2130903459;
  public static final int attr8=2130903460;
  public static final int attr9=2130903461;
  public static final int attr10=2130903462;
  public static final int attr11=2130903463;
  public static final int attr12=2130903464;
  public static final int attr13=2130903466;
  public static final int attr14=2130903467;
  public static final int attr15=2130903468;
  public static final int attr16=2130903563;
  public static final int attr17=2130903860;
  public static final int attr18=2130903865;
  public static final int attr19=2130903912;
  public static final int attr20=2130903923;
  public static final int attr21=2130904092;
} /* end AttrIds */

public static final class BoolIds {
  public static final int bool0=2131034351;
  public static final int bool1=2131034352;
  public static final int bool2=2131034365;
  public static final int bool3=2131034368;
} /* end BoolIds */

/**
 * Values ascend with the suffix in consecutive runs: color0 to color6, color7 to color9, color10
 * to color12 and color13 to color27.
 */
public static final class ColorIds {
  public static final int color0=2131099755;
  public static final int color1=2131099756;
  public static final int color2=2131099757;
  public static final int color3=2131099758;
  public static final int color4=2131099759;
  public static final int color5=2131099760;
  public static final int color6=2131099761;
  public static final int color7=2131099828;
  public static final int color8=2131099829;
  public static final int color9=2131099830;
  public static final int color10=2131099838;
  public static final int color11=2131099839;
  public static final int color12=2131099840;
  public static final int color13=2131100071;
  public static final int color14=2131100072;
  public static final int color15=2131100073;
  public static final int color16=2131100074;
  public static final int color17=2131100075;
  public static final int color18=2131100076;
  public static final int color19=2131100077;
  public static final int color20=2131100078;
  public static final int color21=2131100079;
  public static final int color22=2131100080;
  public static final int color23=2131100081;
  public static final int color24=2131100082;
  public static final int color25=2131100083;
  public static final int color26=2131100084;
  public static final int color27=2131100085;
} /* end ColorIds */

/**
 * The twelve values are consecutive, 2131165688 through 2131165699, in suffix order.
 */
public static final class DimenIds {
  public static final int dimen0=2131165688;
  public static final int dimen1=2131165689;
  public static final int dimen2=2131165690;
  public static final int dimen3=2131165691;
  public static final int dimen4=2131165692;
  public static final int dimen5=2131165693;
  public static final int dimen6=2131165694;
  public static final int dimen7=2131165695;
  public static final int dimen8=2131165696;
  public static final int dimen9=2131165697;
  public static final int dimen10=2131165698;
  public static final int dimen11=2131165699;
} /* end DimenIds */

/**
 * Values follow the suffix rather than the declaration order. id0 through id25 run consecutively
 * from 2131296271 to 2131296296, and id26 continues at 2131296297. From id33 on, values keep
 * ascending but with gaps.
 */
public static final class IdIds {
  public static final int id26=2131296297;
  public static final int id27=2131296298;
  public static final int id28=2131296299;
  public static final int id29=2131296300;
  public static final int id30=2131296301;
  public static final int id31=2131296302;
  public static final int id32=2131296303;
  public static final int id33=2131296316;
  public static final int id34=2131296318;
  public static final int id35=2131296319;
  public static final int id36=2131296325;
  public static final int id37=2131296326;
  public static final int id38=2131296347;
  public static final int id39=2131296361;
  public static final int id40=2131296480;
  public static final int id41=2131296542;
  public static final int id42=2131296613;
  public static final int id43=2131296639;
  public static final int id44=2131296640;
  public static final int id45=2131296716;
  public static final int id46=2131296731;
  public static final int id47=2131296732;
  public static final int id48=2131296832;
  public static final int id49=2131296833;
  public static final int id50=2131296950;
  public static final int id51=2131296953;
  /**
   * Interleaving id0 to id15 with id52 to id67 changes nothing, because each constant is its own
   * literal and moving a line never shifts another value.
   */
  public static final int id0=2131296271;
  public static final int id52=2131296954;
  public static final int id1=2131296272;
  public static final int id53=2131296955;
  public static final int id2=2131296273;
  public static final int id54=2131297027;
  public static final int id3=2131296274;
  public static final int id55=2131297029;
  public static final int id4=2131296275;
  public static final int id56=2131297131;
  public static final int id5=2131296276;
  public static final int id57=2131297132;
  public static final int id6=2131296277;
  public static final int id58=2131297133;
  public static final int id7=2131296278;
  public static final int id59=2131297134;
  public static final int id8=2131296279;
  public static final int id60=2131297138;
  public static final int id9=2131296280;
  public static final int id61=2131297140;
  public static final int id10=2131296281;
  public static final int id62=2131297141;
  public static final int id11=2131296282;
  public static final int id63=2131297142;
  public static final int id12=2131296283;
  public static final int id64=2131297149;
  public static final int id13=2131296284;
  public static final int id65=2131297150;
  public static final int id14=2131296285;
  public static final int id66=2131297173;
  public static final int id15=2131296286;
  public static final int id67=2131297175;
  public static final int id16=2131296287;
  public static final int id17=2131296288;
  public static final int id18=2131296289;
  public static final int id19=2131296290;
  public static final int id20=2131296291;
  public static final int id21=2131296292;
  public static final int id22=2131296293;
  public static final int id23=2131296294;
  public static final int id24=2131296295;
  public static final int id25=2131296296;
} /* end IdIds */

public static final class IntegerIds {
  public static final int integer0=2131361823;
} /* end IntegerIds */

public static final class LayoutIds {
  public static final int layout0=2131492972;
  public static final int layout1=2131493128;
  public static final int layout2=2131493129;
  public static final int layout3=2131493136;
  public static final int layout4=2131493137;
  public static final int layout5=2131493141;
  public static final int layout6=2131493142;
} /* end LayoutIds */

public static final class MenuIds {
  public static final int menu0=2131755939;
} /* end MenuIds */

public static final class RawIds {
  public static final int raw0=2131820936;
  public static final int raw1=2131820937;
  public static final int raw2=2131820939;
  public static final int raw3=2131820942;
  public static final int raw4=2131820944;
  public static final int raw5=2131821205;
  public static final int raw6=2131821206;
} /* end RawIds */

/**
 * Each index constant whose name ends in n equals n and selects entry n of the array named by the
 * rest of its name. For instance, styleableAttrsThird9 is 9 and selects 2130904092, the value of
 * AttrIds.attr21. Every array below is in ascending numeric order.
 */
public static final class StyleableIds {

// Indices into the styleable arrays below, named after the array they index
public static final int styleableAttrsFourth2 = 2;
/**
 * The Fourth constants run from 2 to 11 here and from 0 to 1 further down. Together they cover all
 * twelve entries of styleableAttrsFourth.
 */
public static final int styleableAttrsFourth3 = 3;
public static final int styleableAttrsFourth4 = 4;
public static final int styleableAttrsFourth5 = 5;
public static final int styleableAttrsFourth6 = 6;
public static final int styleableAttrsFourth7 = 7;
public static final int styleableAttrsFourth8 = 8;
public static final int styleableAttrsFourth9 = 9;
public static final int styleableAttrsFourth10 = 10;
public static final int styleableAttrsFourth11 = 11;
/**
 * styleableAttrsFifth has two entries, so only 0 and 1 are in range.
 */
public static final int styleableAttrsFifth0 = 0;
public static final int styleableAttrsFifth1 = 1;
/**
 * Sixth3 to Sixth7 select 2130903431 to 2130903435, the values of AttrIds.attr1 to attr5. Sixth8
 * to Sixth11 select the values of attr16, attr18, attr19 and attr20.
 */
public static final int styleableAttrsSixth0 = 0;
public static final int styleableAttrsSixth1 = 1;
public static final int styleableAttrsSixth2 = 2;
public static final int styleableAttrsSixth3 = 3;
public static final int styleableAttrsSixth4 = 4;
public static final int styleableAttrsSixth5 = 5;
public static final int styleableAttrsSixth6 = 6;
public static final int styleableAttrsSixth7 = 7;
public static final int styleableAttrsSixth8 = 8;
public static final int styleableAttrsSixth9 = 9;
public static final int styleableAttrsSixth10 = 10;
public static final int styleableAttrsSixth11 = 11;
/**
 * First2 selects 2130903084, the value of AttrIds.attr0. First0 selects 16843173, which is also
 * entry 0 of styleableAttrsFifth.
 */
public static final int styleableAttrsFirst0 = 0;
/**
 * styleableAttrsSeventh has a single entry, 16842948, the same value as entry 0 of
 * styleableAttrsSixth, so 0 is its only valid index.
 */
public static final int styleableAttrsSeventh0 = 0;
public static final int styleableAttrsFirst1 = 1;
public static final int styleableAttrsFirst2 = 2;
/**
 * Second0 to Second5 select the values of AttrIds.attr7 to attr12, in the same order. Second6
 * selects the last entry, 2130903465.
 */
public static final int styleableAttrsSecond0 = 0;
public static final int styleableAttrsSecond1 = 1;
public static final int styleableAttrsSecond2 = 2;
public static final int styleableAttrsSecond3 = 3;
public static final int styleableAttrsSecond4 = 4;
public static final int styleableAttrsSecond5 = 5;
public static final int styleableAttrsSecond6 = 6;
/**
 * Third0 to Third4 select the five smaller entries. Third5 selects the value of attr6, Third6 to
 * Third8 those of attr13 to attr15, and Third9 that of attr21.
 */
public static final int styleableAttrsThird0 = 0;
public static final int styleableAttrsThird1 = 1;
public static final int styleableAttrsThird2 = 2;
public static final int styleableAttrsThird3 = 3;
public static final int styleableAttrsThird4 = 4;
public static final int styleableAttrsThird5 = 5;
public static final int styleableAttrsThird6 = 6;
public static final int styleableAttrsThird7 = 7;
public static final int styleableAttrsThird8 = 8;
public static final int styleableAttrsThird9 = 9;
public static final int styleableAttrsFourth0 = 0;
public static final int styleableAttrsFourth1 = 1;


/**
 * Entries are read by position, not by value. Inserting or removing one shifts every later
 * position, so the matching styleableAttrsFirst constants must be renumbered with it.
 */
public static final int[] styleableAttrsFirst = {
  16843173,
  16843551,
  2130903084,
  };

/**
 * Seven entries at positions 0 to 6, with values running consecutively from 2130903459 to
 * 2130903465.
 */
public static final int[] styleableAttrsSecond = {
  2130903459,
  2130903460,
  2130903461,
  2130903462,
  2130903463,
  2130903464,
  2130903465,
  };

/**
 * The five smaller values come first and the five that match AttrIds follow, so position also
 * reflects numeric rank.
 */
public static final int[] styleableAttrsThird = {
  16844082,
  16844083,
  16844095,
  16844143,
  16844144,
  2130903457,
  2130903466,
  2130903467,
  2130903468,
  2130904092,
  };

/**
 * Twelve entries, all below the AttrIds range, so none matches a constant in AttrIds. Positions 0
 * to 11 are reached through the Fourth constants.
 */
public static final int[] styleableAttrsFourth = {
  16843165,
  16843166,
  16843169,
  16843170,
  16843171,
  16843172,
  16843265,
  16843275,
  16844048,
  16844049,
  16844050,
  16844051,
  };

public static final int[] styleableAttrsFifth = {
  16843173,
  16844052,
  };

/**
 * Three smaller values come first, then nine entries at positions 3 to 11, each equal to an
 * AttrIds value.
 */
public static final int[] styleableAttrsSixth = {
  16842948,
  16842987,
  16842993,
  2130903431,
  2130903432,
  2130903433,
  2130903434,
  2130903435,
  2130903563,
  2130903865,
  2130903912,
  2130903923,
  };

public static final int[] styleableAttrsSeventh = {
  16842948,
  };

} /* end StyleableIds */

} /*end class ResourceIds*/
