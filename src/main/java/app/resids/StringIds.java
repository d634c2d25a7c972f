package app.resids;

/**
 * String resource identifiers, named after their values.
 */
public final class StringIds {
  /**
   * Each name is "resId" plus its value in lowercase hex. For example, 0x7f130042 is 0x7f130000
   * (2131951616) plus 0x42 (66), which gives 2131951682. A value changed without renaming its
   * field breaks that rule and makes the name misleading.
   */
  public static final int resId7f130042 = 2131951682;
  /**
   * All values share the high half 0x7f13 and differ only in the low 16 bits. They run from 0x1b
   * (2131951643) up to 0x1c7 (2131952071).
   */
  public static final int resId7f1300d1 = 2131951825;
  /**
   * These are static final int constants, so Java copies their values into compiled callers. A
   * changed value takes effect only once those callers are recompiled too.
   */
  public static final int resId7f13018b = 2131952011;
  public static final int resId7f130044 = 2131951684;
  public static final int resId7f1300da = 2131951834;
  public static final int resId7f13018c = 2131952012;
  public static final int resId7f130045 = 2131951685;
  public static final int resId7f1300db = 2131951835;
  /**
   * Another check: 0x1a5 is 421, and 2131951616 plus 421 gives 2131952037.
   */
  public static final int resId7f1301a5 = 2131952037;
  public static final int resId7f130046 = 2131951686;
  public static final int resId7f1300dc = 2131951836;
  public static final int resId7f1301a7 = 2131952039;
  public static final int resId7f13004f = 2131951695;
  public static final int resId7f1300dd = 2131951837;
  public static final int resId7f1301a8 = 2131952040;
  public static final int resId7f130050 = 2131951696;
  public static final int resId7f1300f1 = 2131951857;
  public static final int resId7f1301a9 = 2131952041;
  public static final int resId7f130055 = 2131951701;
  public static final int resId7f1300f6 = 2131951862;
  public static final int resId7f1301aa = 2131952042;
  public static final int resId7f130058 = 2131951704;
  public static final int resId7f1300ff = 2131951871;
  public static final int resId7f1301b3 = 2131952051;
  public static final int resId7f130059 = 2131951705;
  public static final int resId7f130101 = 2131951873;
  public static final int resId7f1301c1 = 2131952065;
  public static final int resId7f13005a = 2131951706;
  public static final int resId7f130102 = 2131951874;
  public static final int resId7f1301c5 = 2131952069;
  public static final int resId7f13005b = 2131951707;
  public static final int resId7f130103 = 2131951875;
  public static final int resId7f1301c6 = 2131952070;
  public static final int resId7f13005c = 2131951708;
  public static final int resId7f130104 = 2131951876;
  public static final int resId7f1301c7 = 2131952071;
  public static final int resId7f13005d = 2131951709;
  public static final int resId7f130105 = 2131951877;
  public static final int resId7f13005e = 2131951710;
  public static final int resId7f130152 = 2131951954;
  public static final int resId7f13005f = 2131951711;
  public static final int resId7f13015b = 2131951963;
  public static final int resId7f130060 = 2131951712;
  public static final int resId7f13015c = 2131951964;
  public static final int resId7f130061 = 2131951713;
  public static final int resId7f13015e = 2131951966;
  public static final int resId7f130062 = 2131951714;
  public static final int resId7f13015f = 2131951967;
  public static final int resId7f130063 = 2131951715;
  public static final int resId7f130160 = 2131951968;
  public static final int resId7f130065 = 2131951717;
  public static final int resId7f130161 = 2131951969;
  public static final int resId7f130066 = 2131951718;
  public static final int resId7f130165 = 2131951973;
  public static final int resId7f130067 = 2131951719;
  public static final int resId7f130166 = 2131951974;
  public static final int resId7f130068 = 2131951720;
  public static final int resId7f130167 = 2131951975;
  public static final int resId7f130069 = 2131951721;
  public static final int resId7f130168 = 2131951976;
  public static final int resId7f13006a = 2131951722;
  public static final int resId7f130169 = 2131951977;
  public static final int resId7f13006b = 2131951723;
  public static final int resId7f13016b = 2131951979;
  /**
   * This is the smallest value in the class, even though it is declared midway. Entries are not
   * sorted by value, so look one up by name, not by position.
   */
  public static final int resId7f13001b = 2131951643;
  public static final int resId7f13006c = 2131951724;
  public static final int resId7f13016c = 2131951980;
  public static final int resId7f13001c = 2131951644;
  public static final int resId7f130073 = 2131951731;
  public static final int resId7f13016e = 2131951982;
  public static final int resId7f13001e = 2131951646;
  public static final int resId7f130079 = 2131951737;
  public static final int resId7f13016f = 2131951983;
  public static final int resId7f13001f = 2131951647;
  public static final int resId7f13007a = 2131951738;
  public static final int resId7f130170 = 2131951984;
  public static final int resId7f130021 = 2131951649;
  public static final int resId7f13007b = 2131951739;
  public static final int resId7f130171 = 2131951985;
  public static final int resId7f130022 = 2131951650;
  public static final int resId7f13007c = 2131951740;
  public static final int resId7f130172 = 2131951986;
  public static final int resId7f130024 = 2131951652;
  public static final int resId7f13007d = 2131951741;
  public static final int resId7f130173 = 2131951987;
  public static final int resId7f130025 = 2131951653;
  public static final int resId7f13007f = 2131951743;
  public static final int resId7f130174 = 2131951988;
  public static final int resId7f130027 = 2131951655;
  public static final int resId7f130081 = 2131951745;
  public static final int resId7f130175 = 2131951989;
  public static final int resId7f130028 = 2131951656;
  public static final int resId7f130083 = 2131951747;
  public static final int resId7f130176 = 2131951990;
  public static final int resId7f13002d = 2131951661;
  public static final int resId7f130084 = 2131951748;
  public static final int resId7f130177 = 2131951991;
  public static final int resId7f13002e = 2131951662;
  public static final int resId7f130086 = 2131951750;
  public static final int resId7f130178 = 2131951992;
  public static final int resId7f13002f = 2131951663;
  public static final int resId7f13008a = 2131951754;
  public static final int resId7f130179 = 2131951993;
  public static final int resId7f130030 = 2131951664;
  public static final int resId7f13008c = 2131951756;
  public static final int resId7f13017e = 2131951998;
  public static final int resId7f130031 = 2131951665;
  public static final int resId7f130091 = 2131951761;
  public static final int resId7f13017f = 2131951999;
  public static final int resId7f130032 = 2131951666;
  public static final int resId7f130092 = 2131951762;
  public static final int resId7f130180 = 2131952000;
  public static final int resId7f130033 = 2131951667;
  public static final int resId7f130099 = 2131951769;
  public static final int resId7f130181 = 2131952001;
  public static final int resId7f130034 = 2131951668;
  public static final int resId7f1300a0 = 2131951776;
  public static final int resId7f130182 = 2131952002;
  public static final int resId7f130035 = 2131951669;
  public static final int resId7f1300a2 = 2131951778;
  public static final int resId7f130183 = 2131952003;
  public static final int resId7f130039 = 2131951673;
  public static final int resId7f1300a3 = 2131951779;
  public static final int resId7f130184 = 2131952004;
  public static final int resId7f13003c = 2131951676;
  public static final int resId7f1300a4 = 2131951780;
  public static final int resId7f130185 = 2131952005;
  public static final int resId7f13003d = 2131951677;
  public static final int resId7f1300a5 = 2131951781;
  public static final int resId7f130186 = 2131952006;
  public static final int resId7f13003e = 2131951678;
  public static final int resId7f1300a6 = 2131951782;
  public static final int resId7f130187 = 2131952007;
  public static final int resId7f13003f = 2131951679;
  public static final int resId7f1300b7 = 2131951799;
  public static final int resId7f130188 = 2131952008;
  public static final int resId7f130040 = 2131951680;
  public static final int resId7f1300b8 = 2131951800;
  public static final int resId7f130189 = 2131952009;
  public static final int resId7f130041 = 2131951681;
  public static final int resId7f1300d0 = 2131951824;
  /**
   * No two entries can share a value: each name encodes its value, and Java forbids two fields
   * with the same name.
   */
  public static final int resId7f13018a = 2131952010;
}
