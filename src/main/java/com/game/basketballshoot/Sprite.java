/*
 * Integer ACT ids for sprite animations, grouped by name prefix. Together the groups cover every
 * value from 0 to 225 exactly once, with no gaps and no duplicates. Within most groups the
 * trailing hex suffix of the name equals the offset from the group's first id, so code can reach
 * an entry by adding an index to the first constant instead of naming each one. The GAMEINFO group
 * is declared last but holds the lowest ids, 0 to 21.
 */
package com.game.basketballshoot;

public final class Sprite
{
	/**
	 * Three BASKETBALL ids, 22 to 24, sit directly after the GAMEINFO block.
	 */
	public static final int ACT_BASKETBALL00_ACT = 22;
	public static final int ACT_BASKETBALL01_ACT = 23;
	public static final int ACT_BASKETBALL02_ACT = 24;
	/**
	 * Ten consecutive digit ids, 25 to 34, so the id for digit d is ACT_NUM000_ACT + d; for
	 * example, digit 7 gives 25 + 7 = 32, which matches ACT_NUM007_ACT. Inserting an id inside
	 * this run would break that arithmetic.
	 */
	public static final int ACT_NUM000_ACT = 25;
	public static final int ACT_NUM001_ACT = 26;
	public static final int ACT_NUM002_ACT = 27;
	public static final int ACT_NUM003_ACT = 28;
	public static final int ACT_NUM004_ACT = 29;
	public static final int ACT_NUM005_ACT = 30;
	public static final int ACT_NUM006_ACT = 31;
	public static final int ACT_NUM007_ACT = 32;
	public static final int ACT_NUM008_ACT = 33;
	public static final int ACT_NUM009_ACT = 34;
	/**
	 * Three EFFECTBONUS ids, 35 to 37.
	 */
	public static final int ACT_EFFECTBONUS00_ACT = 35;
	public static final int ACT_EFFECTBONUS01_ACT = 36;
	public static final int ACT_EFFECTBONUS02_ACT = 37;
	/**
	 * COMBO runs from suffix 00 to 22 in hex, which is 35 entries, ids 38 to 72. The suffix is the
	 * offset, so COMBO1A is 38 + 0x1A = 38 + 26 = 64.
	 */
	public static final int ACT_COMBO00_ACT = 38;
	public static final int ACT_COMBO01_ACT = 39;
	public static final int ACT_COMBO02_ACT = 40;
	public static final int ACT_COMBO03_ACT = 41;
	public static final int ACT_COMBO04_ACT = 42;
	public static final int ACT_COMBO05_ACT = 43;
	public static final int ACT_COMBO06_ACT = 44;
	public static final int ACT_COMBO07_ACT = 45;
	public static final int ACT_COMBO08_ACT = 46;
	public static final int ACT_COMBO09_ACT = 47;
	public static final int ACT_COMBO0A_ACT = 48;
	public static final int ACT_COMBO0B_ACT = 49;
	public static final int ACT_COMBO0C_ACT = 50;
	public static final int ACT_COMBO0D_ACT = 51;
	public static final int ACT_COMBO0E_ACT = 52;
	public static final int ACT_COMBO0F_ACT = 53;
	public static final int ACT_COMBO10_ACT = 54;
	public static final int ACT_COMBO11_ACT = 55;
	public static final int ACT_COMBO12_ACT = 56;
	public static final int ACT_COMBO13_ACT = 57;
	public static final int ACT_COMBO14_ACT = 58;
	public static final int ACT_COMBO15_ACT = 59;
	public static final int ACT_COMBO16_ACT = 60;
	public static final int ACT_COMBO17_ACT = 61;
	public static final int ACT_COMBO18_ACT = 62;
	public static final int ACT_COMBO19_ACT = 63;
	public static final int ACT_COMBO1A_ACT = 64;
	public static final int ACT_COMBO1B_ACT = 65;
	public static final int ACT_COMBO1C_ACT = 66;
	public static final int ACT_COMBO1D_ACT = 67;
	public static final int ACT_COMBO1E_ACT = 68;
	public static final int ACT_COMBO1F_ACT = 69;
	public static final int ACT_COMBO20_ACT = 70;
	public static final int ACT_COMBO21_ACT = 71;
	public static final int ACT_COMBO22_ACT = 72;
	/**
	 * CLEAN holds eleven ids, 73 to 83, with suffixes 00 to 0A.
	 */
	public static final int ACT_CLEAN00_ACT = 73;
	public static final int ACT_CLEAN01_ACT = 74;
	public static final int ACT_CLEAN02_ACT = 75;
	public static final int ACT_CLEAN03_ACT = 76;
	public static final int ACT_CLEAN04_ACT = 77;
	public static final int ACT_CLEAN05_ACT = 78;
	public static final int ACT_CLEAN06_ACT = 79;
	public static final int ACT_CLEAN07_ACT = 80;
	public static final int ACT_CLEAN08_ACT = 81;
	public static final int ACT_CLEAN09_ACT = 82;
	public static final int ACT_CLEAN0A_ACT = 83;
	/**
	 * BASKETRY holds seven ids, 84 to 90.
	 */
	public static final int ACT_BASKETRY00_ACT = 84;
	public static final int ACT_BASKETRY01_ACT = 85;
	public static final int ACT_BASKETRY02_ACT = 86;
	public static final int ACT_BASKETRY03_ACT = 87;
	public static final int ACT_BASKETRY04_ACT = 88;
	public static final int ACT_BASKETRY05_ACT = 89;
	public static final int ACT_BASKETRY06_ACT = 90;
	/**
	 * ROUND holds thirteen ids, 91 to 103, with suffixes 00 to 0C; for example, ROUND0B is 91 + 11
	 * = 102.
	 */
	public static final int ACT_ROUND00_ACT = 91;
	public static final int ACT_ROUND01_ACT = 92;
	public static final int ACT_ROUND02_ACT = 93;
	public static final int ACT_ROUND03_ACT = 94;
	public static final int ACT_ROUND04_ACT = 95;
	public static final int ACT_ROUND05_ACT = 96;
	public static final int ACT_ROUND06_ACT = 97;
	public static final int ACT_ROUND07_ACT = 98;
	public static final int ACT_ROUND08_ACT = 99;
	public static final int ACT_ROUND09_ACT = 100;
	public static final int ACT_ROUND0A_ACT = 101;
	public static final int ACT_ROUND0B_ACT = 102;
	public static final int ACT_ROUND0C_ACT = 103;
	/**
	 * MENU ids use a four-digit suffix. The first two digits pick a subgroup and the last two are
	 * the hex offset within it. This subgroup, 00, holds 104 to 107.
	 */
	public static final int ACT_MENU0000_ACT = 104;
	public static final int ACT_MENU0001_ACT = 105;
	public static final int ACT_MENU0002_ACT = 106;
	public static final int ACT_MENU0003_ACT = 107;
	/**
	 * Subgroup 01 has a single id, 108.
	 */
	public static final int ACT_MENU0100_ACT = 108;
	/**
	 * Subgroup 02 is the largest: suffixes 00 to 29 in hex make 42 ids, 109 to 150, so MENU0229 is
	 * 109 + 41 = 150.
	 */
	public static final int ACT_MENU0200_ACT = 109;
	public static final int ACT_MENU0201_ACT = 110;
	public static final int ACT_MENU0202_ACT = 111;
	public static final int ACT_MENU0203_ACT = 112;
	public static final int ACT_MENU0204_ACT = 113;
	public static final int ACT_MENU0205_ACT = 114;
	public static final int ACT_MENU0206_ACT = 115;
	public static final int ACT_MENU0207_ACT = 116;
	public static final int ACT_MENU0208_ACT = 117;
	public static final int ACT_MENU0209_ACT = 118;
	public static final int ACT_MENU020A_ACT = 119;
	public static final int ACT_MENU020B_ACT = 120;
	public static final int ACT_MENU020C_ACT = 121;
	public static final int ACT_MENU020D_ACT = 122;
	public static final int ACT_MENU020E_ACT = 123;
	public static final int ACT_MENU020F_ACT = 124;
	public static final int ACT_MENU0210_ACT = 125;
	public static final int ACT_MENU0211_ACT = 126;
	public static final int ACT_MENU0212_ACT = 127;
	public static final int ACT_MENU0213_ACT = 128;
	public static final int ACT_MENU0214_ACT = 129;
	public static final int ACT_MENU0215_ACT = 130;
	public static final int ACT_MENU0216_ACT = 131;
	public static final int ACT_MENU0217_ACT = 132;
	public static final int ACT_MENU0218_ACT = 133;
	public static final int ACT_MENU0219_ACT = 134;
	public static final int ACT_MENU021A_ACT = 135;
	public static final int ACT_MENU021B_ACT = 136;
	public static final int ACT_MENU021C_ACT = 137;
	public static final int ACT_MENU021D_ACT = 138;
	public static final int ACT_MENU021E_ACT = 139;
	public static final int ACT_MENU021F_ACT = 140;
	public static final int ACT_MENU0220_ACT = 141;
	public static final int ACT_MENU0221_ACT = 142;
	public static final int ACT_MENU0222_ACT = 143;
	public static final int ACT_MENU0223_ACT = 144;
	public static final int ACT_MENU0224_ACT = 145;
	public static final int ACT_MENU0225_ACT = 146;
	public static final int ACT_MENU0226_ACT = 147;
	public static final int ACT_MENU0227_ACT = 148;
	public static final int ACT_MENU0228_ACT = 149;
	public static final int ACT_MENU0229_ACT = 150;
	/**
	 * Subgroup 03 holds ten ids, 151 to 160.
	 */
	public static final int ACT_MENU0300_ACT = 151;
	public static final int ACT_MENU0301_ACT = 152;
	public static final int ACT_MENU0302_ACT = 153;
	public static final int ACT_MENU0303_ACT = 154;
	public static final int ACT_MENU0304_ACT = 155;
	public static final int ACT_MENU0305_ACT = 156;
	public static final int ACT_MENU0306_ACT = 157;
	public static final int ACT_MENU0307_ACT = 158;
	public static final int ACT_MENU0308_ACT = 159;
	public static final int ACT_MENU0309_ACT = 160;
	/**
	 * Subgroup 04 has a single id, 161.
	 */
	public static final int ACT_MENU0400_ACT = 161;
	/**
	 * Subgroup 05 holds five ids, 162 to 166, and ends the MENU range.
	 */
	public static final int ACT_MENU0500_ACT = 162;
	public static final int ACT_MENU0501_ACT = 163;
	public static final int ACT_MENU0502_ACT = 164;
	public static final int ACT_MENU0503_ACT = 165;
	public static final int ACT_MENU0504_ACT = 166;
	/**
	 * RATE holds six ids, 167 to 172.
	 */
	public static final int ACT_RATE00_ACT = 167;
	public static final int ACT_RATE01_ACT = 168;
	public static final int ACT_RATE02_ACT = 169;
	public static final int ACT_RATE03_ACT = 170;
	public static final int ACT_RATE04_ACT = 171;
	public static final int ACT_RATE05_ACT = 172;
	/**
	 * HELP holds six ids, 173 to 178.
	 */
	public static final int ACT_HELP0000_ACT = 173;
	public static final int ACT_HELP0001_ACT = 174;
	public static final int ACT_HELP0002_ACT = 175;
	public static final int ACT_HELP0003_ACT = 176;
	public static final int ACT_HELP0004_ACT = 177;
	public static final int ACT_HELP0005_ACT = 178;
	/**
	 * SELBALL holds fourteen ids, 179 to 192, with suffixes 00 to 0D.
	 */
	public static final int ACT_SELBALL00_ACT = 179;
	public static final int ACT_SELBALL01_ACT = 180;
	public static final int ACT_SELBALL02_ACT = 181;
	public static final int ACT_SELBALL03_ACT = 182;
	public static final int ACT_SELBALL04_ACT = 183;
	public static final int ACT_SELBALL05_ACT = 184;
	public static final int ACT_SELBALL06_ACT = 185;
	public static final int ACT_SELBALL07_ACT = 186;
	public static final int ACT_SELBALL08_ACT = 187;
	public static final int ACT_SELBALL09_ACT = 188;
	public static final int ACT_SELBALL0A_ACT = 189;
	public static final int ACT_SELBALL0B_ACT = 190;
	public static final int ACT_SELBALL0C_ACT = 191;
	public static final int ACT_SELBALL0D_ACT = 192;
	/**
	 * TITLE is a single id, 193, between SELBALL and BALL.
	 */
	public static final int ACT_TITLE00_ACT = 193;
	/**
	 * BALL holds thirty-two ids, 194 to 225, with suffixes 00 to 1F; index i maps to 194 + i, so
	 * BALL1F is 194 + 31 = 225, the highest id in the class.
	 */
	public static final int ACT_BALL00_ACT = 194;
	public static final int ACT_BALL01_ACT = 195;
	public static final int ACT_BALL02_ACT = 196;
	public static final int ACT_BALL03_ACT = 197;
	public static final int ACT_BALL04_ACT = 198;
	public static final int ACT_BALL05_ACT = 199;
	public static final int ACT_BALL06_ACT = 200;
	public static final int ACT_BALL07_ACT = 201;
	public static final int ACT_BALL08_ACT = 202;
	public static final int ACT_BALL09_ACT = 203;
	public static final int ACT_BALL0A_ACT = 204;
	public static final int ACT_BALL0B_ACT = 205;
	public static final int ACT_BALL0C_ACT = 206;
	public static final int ACT_BALL0D_ACT = 207;
	public static final int ACT_BALL0E_ACT = 208;
	public static final int ACT_BALL0F_ACT = 209;
	public static final int ACT_BALL10_ACT = 210;
	public static final int ACT_BALL11_ACT = 211;
	public static final int ACT_BALL12_ACT = 212;
	public static final int ACT_BALL13_ACT = 213;
	public static final int ACT_BALL14_ACT = 214;
	public static final int ACT_BALL15_ACT = 215;
	public static final int ACT_BALL16_ACT = 216;
	public static final int ACT_BALL17_ACT = 217;
	public static final int ACT_BALL18_ACT = 218;
	public static final int ACT_BALL19_ACT = 219;
	public static final int ACT_BALL1A_ACT = 220;
	public static final int ACT_BALL1B_ACT = 221;
	public static final int ACT_BALL1C_ACT = 222;
	public static final int ACT_BALL1D_ACT = 223;
	public static final int ACT_BALL1E_ACT = 224;
	public static final int ACT_BALL1F_ACT = 225;
	/**
	 * GAMEINFO holds the lowest ids, 0 to 21, with suffixes 00 to 15 in hex. Any new group placed
	 * after BALL should start at 226 to keep the range free of gaps and overlaps.
	 */
	public static final int ACT_GAMEINFO00_ACT = 0;
	public static final int ACT_GAMEINFO01_ACT = 1;
	public static final int ACT_GAMEINFO02_ACT = 2;
	public static final int ACT_GAMEINFO03_ACT = 3;
	public static final int ACT_GAMEINFO04_ACT = 4;
	public static final int ACT_GAMEINFO05_ACT = 5;
	public static final int ACT_GAMEINFO06_ACT = 6;
	public static final int ACT_GAMEINFO07_ACT = 7;
	public static final int ACT_GAMEINFO08_ACT = 8;
	public static final int ACT_GAMEINFO09_ACT = 9;
	public static final int ACT_GAMEINFO0A_ACT = 10;
	public static final int ACT_GAMEINFO0B_ACT = 11;
	public static final int ACT_GAMEINFO0C_ACT = 12;
	public static final int ACT_GAMEINFO0D_ACT = 13;
	public static final int ACT_GAMEINFO0E_ACT = 14;
	public static final int ACT_GAMEINFO0F_ACT = 15;
	public static final int ACT_GAMEINFO10_ACT = 16;
	public static final int ACT_GAMEINFO11_ACT = 17;
	public static final int ACT_GAMEINFO12_ACT = 18;
	public static final int ACT_GAMEINFO13_ACT = 19;
	public static final int ACT_GAMEINFO14_ACT = 20;
	public static final int ACT_GAMEINFO15_ACT = 21;
}
