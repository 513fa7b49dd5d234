/*
 * Holds shared text constants as public static fields in three groups: short codes prefixed ab,
 * long wordings prefixed f, and dotted codes prefixed r, plus VIP, SP and SPP. None of them is
 * final, so any class can reassign one and every reader then sees the new value.
 */
package rte.bl.underwrite.urte;

public class CkRiderName 
{
	public static String abAcc1= "อบ1";
	public static String abAcc01  = "อ01";
	public static String abAcc2= "อบ2";
	public static String abAcc02  = "อ02";
	public static String abAcc3  = "อบ3";
	public static String abAcc03  = "อ03";
	public static String abKj1= "ฆจ1";
	public static String abKj2= "ฆจ2";
	/**
	 * The escape is resolved at compile time, so the value compares equal to the same character
	 * typed literally. abTr is a prefix of abTr1, abTr2 and abTr3, so a startsWith test against
	 * abTr matches all four codes.
	 */
	public static String abTr= "ท\u0e23";
	public static String abTr1= "ท\u0e231";
	public static String abTr2= "ทร2";
	public static String abJp= "\u0e09พ";
	public static String abJp1="\u0e09พ1";
	public static String abJp2="\u0e09พ2";
	public static String abKb = "\u0e04บ";
	public static String abKb1= "\u0e04บ1";
	public static String abKb2= "\u0e04บ2";
	/**
	 * The value ends in a space and is three characters long. An exact comparison fails against
	 * the same two characters without that space.
	 */
	public static String abTp= 	"\u0e17พ ";
	/**
	 * These x variants are always three characters long, one escaped letter plus a two-digit
	 * number, so abSp3x carries 03 where abSp3 below carries only 3.
	 */
	public static String abSp3x = "\u0e2a03";
	public static String abSp5x = "\u0e2a05";
	public static String abSp7x = "\u0e2a07";
	public static String abSp9x = "\u0e2a09";
	public static String abSp12x = "\u0e2a12";
	public static String abSp15x = "\u0e2a15";
	public static String abSp20x = "\u0e2a20";
	/**
	 * These are two escaped characters plus an unpadded number, so their lengths vary: abSp3 has
	 * three characters and abSp12 has four.
	 */
	public static String abSp3 = "\u0e2a\u0e20" +"3";
	public static String abSp5 = "\u0e2a\u0e20" +"5";
	public static String abSp7 = "\u0e2a\u0e20" +"7";
	public static String abTr3 = "\u0e17\u0e23"+"3";
	public static String abSp9 = "\u0e2a\u0e20" +"9";
	public static String abSp12 = "\u0e2a\u0e20" +"12";
	public static String abSp15 = "\u0e2a\u0e20" +"15";
	public static String abSp20 = "\u0e2a\u0e20" +"20";
	/**
	 * Each is one escaped letter followed by two digits, giving a fixed three-character code.
	 */
	public static String abP07 = "\u0e2007";
	public static String abP10 = "\u0e2010";
	public static String abP15 = "\u0e2015";
	public static String abP20 = "\u0e2020";
	public static String abP25 = "\u0e2025";
	public static String abP30 = 	"\u0e2030";
	public static String abP40 = 	"\u0e2040";
	public static String abPP09 = "\u0e1e09";
	public static String abPP12 = "\u0e1e12";
	public static String abPP17 = "\u0e1e17";
	public static String abPP22 = "\u0e1e22";
	public static String abPP28 = "\u0e1e28";
	public static String abPP35 = "\u0e1e35";
	public static String abPP45 = "\u0e1e45";
	public static String abVIP1 = "\u0e27\u0e1e1";
	public static String abVIP2 = "\u0e27\u0e1e2";
	public static String abRp = "\u0e23\u0e1e";
	public static String abLife = "\u0e0a\u0e27";
	public static String abSr = "\u0e2a\u0e23";

	/**
	 * These are full wordings. Several end in a bracketed dotted code that matches one of the r
	 * fields, such as fAcc1 ending in the text of rAcc1.
	 */
	public static String fLife = "สัญญาประกันชีวิต";
	public static String fAcc1 = "อุบัติเหตุการเสียชีวิต และสูญเสียอวัยวะ (อ.1)";
	public static String fAcc2 = "อุบัติเหตุการเสียชีวิต และสูญเสียอวัยวะ และทุพพลภาพ (อ.2)";
	public static String fKj1 = "การคุ้มครองการถูกฆ่า-ทำร้ายร่างกาย-จลาจล (ฆจ.1)";
	public static String fKj2 = "การคุ้มครองการถูกฆ่า-ทำร้ายร่างกาย-จลาจล (ฆจ.2)";
	public static String fRP = "ค่ารักษาพยาบาลรายวัน (รพ.) เบี้ยประกันปรับขึ้นตามอายุ วันละ";
	public static String fJP = "เฉพาะกาล (ฉพ.)";
	public static String fKB = "คุ้มครองการชำระเบี้ยประกันภัย(คบ.) เวลา";
	public static String fTP = "การยกเว้นเบี้ยประกันกรณีทุพพลภาพถาวรสิ้นเชิง (ทพ.)";
	public static String fTR = "คุ้มครองการเสียชีวิต ทุพพลภาพ และโรคร้ายแรง (ทร.)";
	public static String fVIP = "การประกันสุขภาพ (สภ.) วีไอพีพิเศษ เบี้ยประกันปรับตามอายุ";
	public static String fSP = "การประกันสุขภาพ (สภ.) เบี้ยประกันปรับตามอายุ";
	public static String fSPP = "การประกันสุขภาพพลัส (สพ.) เบี้ยประกันปรับตามอายุ";
	public static String fTR3 = "คุ้มครองการเสียชีวิต ทุพพลภาพ และโรคร้ายแรง 44 โรค (ทร.44)";
	public static String fAcc3 = "ค่ารักษาพยาบาลเนื่องจากอุบัติเหตุ (อ.3)";
	public static String fSr = "ค่ารักษาพยาบาลรายวันจากโรคร้ายแรง (สร.) เบี้ยประกันปรับตามอายุ";
	public static String fDD = "การเสียชีวิต การสูญเสียอวัยวะ ทุพพลภาพ";
	public static String fME = "การรักษาพยาบาล";
	public static String fMC = "การขับขี่หรือโดยสารจักรยานยนต์";
	public static String fMA = "การถูกฆาตกรรม ลอบทำร้าย";
	public static String fBB = "กระดูกแตกหัก";
	public static String fWI1 = "ทุพพลภาพชั่วคราวสิ้นเชิง";
	public static String VIP = "วพ.แผน";
	/**
	 * SP and SPP hold the same text as rSP and rSPP, so either name compares equal.
	 */
	public static String SP = "สภ.";
	public static String SPP = "สพ.";
	/**
	 * rAcc is a prefix of rAcc1, rAcc2 and rAcc3, and rTR is a prefix of rTR3. Prefix matching
	 * must therefore test the longer codes first to tell them apart.
	 */
	public static String rAcc = "อ.";
	public static String rAcc1 = "อ.1";
	public static String rAcc2 = "อ.2";
	public static String rAcc3 = "อ.3";
	public static String rKJ = "ฆจ.";
	public static String rJP = "ฉพ.";
	public static String rTR = "ทร.";
	public static String rTR3 = "ทร.44";
	public static String rKB = "คบ.";
	public static String rVP = "วพ.";
	public static String rSP = "สภ.";
	public static String rRp = "รพ.";
	public static String rSPP = "สพ.";
	public static String rSr = "สร.";
}
