/*
 * Maps underwriting rider kinds between three forms: integer type numbers from 1 to 29, rider name
 * strings held in CkRiderName, and one-letter old codes. getRiderIndex turns a name into a type by
 * testing every type number through memberOf and inThisGroup. getCkRiderName and getByCode go the
 * other way, picking among a group's names by the case date, or returning a fixed short code when
 * the isIBPR flag is set. Further per-type lookups give the full name, remark text, minimum and
 * maximum purchase ages, and a sum string for SP, SP-plus and VIP types. All state is static and
 * set when the class loads, so no call order is needed.
 */
package rte.bl.underwrite.urte;

import manit.M;

public class CkRiderType {

	/**
	 * These bounds drive the loop in getRiderIndex, so a type numbered outside 1 to 29 can never
	 * be found by name unless maxType is raised with it.
	 */
	static int minType = 1, maxType = 29;
	/**
	 * Type numbers are plain ints compared by value everywhere, so each must stay distinct; any
	 * int can be passed in, and one no method knows falls to that method's default (false, null, "
	 * ", "0" or fLife).
	 */
	public static int ACC1_RIDER = 1, ACC2_RIDER = 2, KJ1_RIDER = 3, KJ2_RIDER = 4;
	public static int ACC3_RIDER = 5, TP_RIDER = 6, RP_RIDER = 7, JP_RIDER = 8;
	public static int KB_RIDER = 9, TR_RIDER = 10;
	public static int SP_RIDER_01 = 11, SP_RIDER_02 = 12, SP_RIDER_03 = 13, SP_RIDER_04 = 14;
	public static int SP_RIDER_05 = 15, SP_RIDER_06 = 16, SP_RIDER_07 = 17;
	public static int VIP_RIDER_1 = 18, VIP_RIDER_2 = 19;
	public static int TR3_RIDER = 20, LIFE_COVER = 21, SR_RIDER = 22;
	public static int SPP_RIDER_01 = 23, SPP_RIDER_02 = 24, SPP_RIDER_03 = 25, SPP_RIDER_04 = 26;
	public static int SPP_RIDER_05 = 27, SPP_RIDER_06 = 28, SPP_RIDER_07 = 29;
	/**
	 * Each array lists every name memberOf accepts for that type. Index order matters because
	 * getCkRiderName picks by position, e.g. typeA[0] before the date cutoff and typeA[1] from it
	 * on. Trailing literals such as "DD" equal the codes getCkRiderName returns under isIBPR, so
	 * those codes map back to their type too.
	 */
	static String[] typeA = { CkRiderName.abAcc1, CkRiderName.abAcc01, "DD" }, typeB = { CkRiderName.abAcc2, CkRiderName.abAcc02, "ME" };
	static String[] typeC = { CkRiderName.abKj1, "MC" }, typeD = { CkRiderName.abKj2, "MA" };
	static String[] typeE = { CkRiderName.abTp, "BB" }, typeF = { CkRiderName.abRp, "WI1" };
	static String[] typeG = { CkRiderName.abJp, CkRiderName.abJp1, CkRiderName.abJp2, "FE" };
	static String[] typeH = { CkRiderName.abKb, CkRiderName.abKb1, CkRiderName.abKb2 };
	static String[] typeI = { CkRiderName.abTr, CkRiderName.abTr1, CkRiderName.abTr2, "HB" };
	/**
	 * The SP groups hold three names: in getSPSum indexes 0 and 1 give the lower sum and index 2
	 * the higher one, while getCkRiderName only ever returns index 0 or 2.
	 */
	static String[] typeJ = { CkRiderName.abSp3x, CkRiderName.abSp3, CkRiderName.abP07 };
	static String[] typeK = { CkRiderName.abSp5x, CkRiderName.abSp5, CkRiderName.abP10 };
	static String[] typeL = { CkRiderName.abSp7x, CkRiderName.abSp7, CkRiderName.abP15 };
	static String[] typeM = { CkRiderName.abSp9x, CkRiderName.abSp9, CkRiderName.abP20 };
	static String[] typeN = { CkRiderName.abSp12x, CkRiderName.abSp12, CkRiderName.abP25 };
	static String[] typeO = { CkRiderName.abSp15x, CkRiderName.abSp15, CkRiderName.abP30 };
	static String[] typeP = { CkRiderName.abSp20x, CkRiderName.abSp20, CkRiderName.abP40 };
	/**
	 * Single-name groups make getCkRiderName return element 0 whatever the date.
	 */
	static String[] typeSPP_1 = { CkRiderName.abPP09 }, typeSPP_2 = { CkRiderName.abPP12 };
	static String[] typeSPP_3 = { CkRiderName.abPP17 }, typeSPP_4 = { CkRiderName.abPP22 };
	static String[] typeSPP_5 = { CkRiderName.abPP28 }, typeSPP_6 = { CkRiderName.abPP35 };
	static String[] typeSPP_7 = { CkRiderName.abPP45 };
	static String[] typeQ = { CkRiderName.abAcc03, CkRiderName.abAcc3 };
	static String[] typeR = { CkRiderName.abVIP1 }, typeS = { CkRiderName.abVIP2 };
	static String[] typeT = { CkRiderName.abTr3 }, typeSR = { CkRiderName.abSr };
	static String[] typeLife = { CkRiderName.abLife };

	/**
	 * Returns true on the first element equal to rdName once both are trimmed, so " X " matches
	 * "X"; a null rdName throws NullPointerException at trim, and an empty array gives false.
	 */
	private static boolean inThisGroup(String rdName, String[] types ) {
		for ( int i = 0; i < types.length; i++ ) {
			if ( rdName.trim().equals(types[i].trim() )) return true ;
		}
		return false ;
	}

	/**
	 * Each type number appears in exactly one branch, so the non-numeric order of the tests does
	 * not change the result; unknown numbers, including 0 and -1, give false.
	 */
	private static boolean memberOf(int rdType, String rdName ) {
		if ( rdType == ACC1_RIDER ) return inThisGroup(rdName, typeA);
		else if ( rdType == ACC2_RIDER ) return inThisGroup(rdName, typeB);
		else if ( rdType == KJ1_RIDER ) return inThisGroup(rdName, typeC);
		else if ( rdType == KJ2_RIDER ) return inThisGroup(rdName, typeD);
		else if ( rdType == TP_RIDER ) return inThisGroup(rdName, typeE);
		else if ( rdType == RP_RIDER ) return inThisGroup(rdName, typeF);
		else if ( rdType == JP_RIDER ) return inThisGroup(rdName, typeG);
		else if ( rdType == KB_RIDER ) return inThisGroup(rdName, typeH);
		else if ( rdType == TR_RIDER ) return inThisGroup(rdName, typeI);
		else if ( rdType == SP_RIDER_01 ) return inThisGroup(rdName, typeJ);
		else if ( rdType == SP_RIDER_02 ) return inThisGroup(rdName, typeK);
		else if ( rdType == SP_RIDER_03 ) return inThisGroup(rdName, typeL);
		else if ( rdType == SP_RIDER_04 ) return inThisGroup(rdName, typeM);
		else if ( rdType == SP_RIDER_05 ) return inThisGroup(rdName, typeN);
		else if ( rdType == SP_RIDER_06 ) return inThisGroup(rdName, typeO);
		else if ( rdType == SP_RIDER_07 ) return inThisGroup(rdName, typeP);
		else if ( rdType == SPP_RIDER_01 ) return inThisGroup(rdName, typeSPP_1);
		else if ( rdType == SPP_RIDER_02 ) return inThisGroup(rdName, typeSPP_2);
		else if ( rdType == SPP_RIDER_03 ) return inThisGroup(rdName, typeSPP_3);
		else if ( rdType == SPP_RIDER_04 ) return inThisGroup(rdName, typeSPP_4);
		else if ( rdType == SPP_RIDER_05 ) return inThisGroup(rdName, typeSPP_5);
		else if ( rdType == SPP_RIDER_06 ) return inThisGroup(rdName, typeSPP_6);
		else if ( rdType == SPP_RIDER_07 ) return inThisGroup(rdName, typeSPP_7);
		else if ( rdType == ACC3_RIDER ) return inThisGroup(rdName, typeQ);
		else if ( rdType == VIP_RIDER_1 ) return inThisGroup(rdName, typeR);
		else if ( rdType == VIP_RIDER_2 ) return inThisGroup(rdName, typeS);
		else if ( rdType == TR3_RIDER ) return inThisGroup(rdName, typeT);
		else if ( rdType == SR_RIDER ) return inThisGroup(rdName, typeSR);
		else if ( rdType == LIFE_COVER ) return inThisGroup(rdName, typeLife);
		else return false ;
	}

	/**
	 * A name found in no group yields index -1, which getOldCode turns into " ".
	 */
	public static String getOldCode ( String rdName ) { return getOldCode(getRiderIndex(rdName)) ; }

	/**
	 * Types 1 to 20 each get a letter, but the letters do not follow the numbers: ACC3_RIDER (5)
	 * gets "Q" while TP_RIDER (6) gets "E". LIFE_COVER, SR_RIDER and the SPP types get " ".
	 */
	public static String getOldCode(int type ) {
		if ( type == ACC1_RIDER ) return "A";
		else if ( type == ACC2_RIDER ) return "B";
		else if ( type == KJ1_RIDER ) return "C";
		else if ( type == KJ2_RIDER ) return "D";
		else if ( type == TP_RIDER ) return "E";
		else if ( type == RP_RIDER ) return "F";
		else if ( type == JP_RIDER ) return "G";
		else if ( type == KB_RIDER ) return "H";
		else if ( type == TR_RIDER ) return "I";
		else if ( type == SP_RIDER_01 ) return "J";
		else if ( type == SP_RIDER_02 ) return "K";
		else if ( type == SP_RIDER_03 ) return "L";
		else if ( type == SP_RIDER_04 ) return "M";
		else if ( type == SP_RIDER_05 ) return "N";
		else if ( type == SP_RIDER_06 ) return "O";
		else if ( type == SP_RIDER_07 ) return "P";
		else if ( type == VIP_RIDER_1 ) return "R";
		else if ( type == VIP_RIDER_2 ) return "S";
		else if ( type == TR3_RIDER ) return "T";
		else if ( type == ACC3_RIDER ) return "Q";
		else return " " ;
	}

	/**
	 * Reads only the first character, so "AX" maps like "A". Any unlisted first character,
	 * including the " " that getOldCode returns, gives LIFE_COVER, so
	 * getIndexCode(getOldCode(SR_RIDER)) yields LIFE_COVER rather than SR_RIDER. An empty string
	 * throws StringIndexOutOfBoundsException.
	 */
	public static int getIndexCode ( String code ) {
		int type = LIFE_COVER ;
		char firstChar = code.charAt(0);
		if ( firstChar == 'A' ) type = ACC1_RIDER;
		else if ( firstChar == 'B' ) type = ACC2_RIDER;
		else if ( firstChar == 'C' ) type = KJ1_RIDER;
		else if ( firstChar == 'D' ) type = KJ2_RIDER;
		else if ( firstChar == 'E' ) type = TP_RIDER;
		else if ( firstChar == 'F' ) type = RP_RIDER;
		else if ( firstChar == 'G' ) type = JP_RIDER;
		else if ( firstChar == 'H' ) type = KB_RIDER;
		else if ( firstChar == 'I' ) type = TR_RIDER;
		else if ( firstChar == 'J' ) type = SP_RIDER_01;
		else if ( firstChar == 'K' ) type = SP_RIDER_02;
		else if ( firstChar == 'L' ) type = SP_RIDER_03;
		else if ( firstChar == 'M' ) type = SP_RIDER_04;
		else if ( firstChar == 'N' ) type = SP_RIDER_05;
		else if ( firstChar == 'O' ) type = SP_RIDER_06;
		else if ( firstChar == 'P' ) type = SP_RIDER_07;
		else if ( firstChar == 'Q' ) type = ACC3_RIDER;
		else if ( firstChar == 'R' ) type = VIP_RIDER_1;
		else if ( firstChar == 'S' ) type = VIP_RIDER_2;
		else if ( firstChar == 'T' ) type = TR3_RIDER;
		return type;
	}

	/**
	 * Old code to name for the case date; for example, "I" becomes TR_RIDER, then one of typeI's
	 * first three names by date band.
	 */
	public static String getByCode(String code, String eCaseDate ) { return getCkRiderName(getIndexCode(code),eCaseDate
	); }

	/**
	 * With isIBPR true, a code whose type has no IBPR entry in getCkRiderName, such as "H" for
	 * KB_RIDER, gives null.
	 */
	public static String getByCode(String code, String eCaseDate, boolean isIBPR) {
		return getCkRiderName(getIndexCode(code), eCaseDate, isIBPR);
	}

	/**
	 * With isIBPR, types 1 to 4 and 6 to 9 get their IBPR full names, though JP and KB get the
	 * same fJP and fKB as the plain overload. Every other type, TR_RIDER included, falls through
	 * to getFullName(rdType). So this table covers KB_RIDER but not TR_RIDER, the reverse of the
	 * IBPR codes in getCkRiderName.
	 */
	public static String getFullName(int rdType, boolean isIBPR ) {
		if ( isIBPR ) {
			if ( rdType == ACC1_RIDER )
				return CkRiderName.fDD ;
			else if ( rdType == ACC2_RIDER )
				return CkRiderName.fME ;
			else if ( rdType == KJ1_RIDER )
				return CkRiderName.fMC ;
			else if ( rdType == KJ2_RIDER )
				return CkRiderName.fMA ;
			else if ( rdType == TP_RIDER )
				return CkRiderName.fBB ;
			else if ( rdType == RP_RIDER )
				return CkRiderName.fWI1 ;
			else if ( rdType == JP_RIDER )
				return CkRiderName.fJP ;
			else if ( rdType == KB_RIDER )
				return CkRiderName.fKB ;
		}
		return getFullName(rdType);
	}

	/**
	 * The final else returns fLife, so LIFE_COVER, -1 and any unknown number all get it. The SPP,
	 * SP and VIP ranges do not overlap, so the order of their checks does not matter.
	 */
	public static String getFullName(int rdType ) {
		if ( rdType == ACC1_RIDER )
			return CkRiderName.fAcc1 ;
		else if ( rdType == ACC2_RIDER )
			return CkRiderName.fAcc2 ;
		else if ( rdType == KJ1_RIDER )
			return CkRiderName.fKj1 ;
		else if ( rdType == KJ2_RIDER )
			return CkRiderName.fKj2 ;
		else if ( rdType == ACC3_RIDER )
			return CkRiderName.fAcc3 ;
		else if ( rdType == TP_RIDER )
			return CkRiderName.fTP ;
		else if ( rdType == RP_RIDER )
			return CkRiderName.fRP ;
		else if ( rdType == JP_RIDER )
			return CkRiderName.fJP ;
		else if ( rdType == KB_RIDER )
			return CkRiderName.fKB ;
		else if ( rdType == TR_RIDER )
			return CkRiderName.fTR ;
		else if ( rdType == TR3_RIDER )
			return CkRiderName.fTR3 ;
		else if ( rdType == SR_RIDER )
			return CkRiderName.fSr ;
		else if ( isSPPlusRider(rdType) )
			return CkRiderName.fSPP ;
		else if ( isSPRider(rdType) )
			return CkRiderName.fSP ;
		else if ( isVIPRider(rdType) )
			return CkRiderName.fVIP ;
		else return CkRiderName.fLife ;
	}

	/**
	 * Tests types from 1 up and returns the first whose group holds the name, so a name placed in
	 * two groups would resolve to the lower number. Returns -1 when nothing matches.
	 */
	public static int getRiderIndex ( String ckRdName ) {
		for (int i = minType; i <= maxType; i++)
			if (memberOf(i, ckRdName) ) return i ;
		return -1 ;
	}

	/**
	 * The IBPR branch ignores eCaseDate and returns a fixed code for eight types; every other
	 * type, including KB_RIDER and all SP, SPP and VIP types, gets null.
	 */
	public static String getCkRiderName ( int ckType, String eCaseDate, boolean isIBPR ) {
		String ret ;
		if ( isIBPR ) {
			if ( ckType == ACC1_RIDER )
				ret = "DD";
			else if (ckType == ACC2_RIDER)
				ret = "ME";
			else if (ckType == KJ1_RIDER)
				ret = "MC";
			else if (ckType == KJ2_RIDER)
				ret = "MA";
			else if (ckType == TP_RIDER)
				ret = "BB";
			else if (ckType == RP_RIDER)
				ret = "WI1";
			else if (ckType == JP_RIDER)
				ret = "FE";
			else if (ckType == TR_RIDER)
				ret = "HB";
			else
				ret = null;
		} else ret = getCkRiderName(ckType, eCaseDate);
		return ret ;
	}

	/**
	 * Returns null for any number with no branch, such as -1 from a failed getRiderIndex. Where a
	 * cutoff applies, a negative M.cmps result selects the earlier name and zero or more selects
	 * the later one, so a date equal to the cutoff gets the later name.
	 */
	public static String getCkRiderName ( int ckType, String eCaseDate ) {
		String ckRdName = null ;
		// ACC1 and ACC2 use the same single cutoff; ACC3 returns abAcc03, the same value as
		// typeQ[0], with no date test.
		if ( ckType == ACC1_RIDER )
			ckRdName = M.cmps(eCaseDate, "25430401") < 0 ? typeA[0] : typeA[1] ;
		else if ( ckType == ACC2_RIDER )
			ckRdName = M.cmps(eCaseDate, "25430401") < 0 ? typeB[0] : typeB[1] ;
		else if ( ckType == ACC3_RIDER )
			ckRdName = CkRiderName.abAcc03;
		else if ( ckType == KJ1_RIDER )
			ckRdName = CkRiderName.abKj1;
		else if ( ckType == KJ2_RIDER )
			ckRdName = CkRiderName.abKj2;
		else if ( ckType == TP_RIDER )
			ckRdName = CkRiderName.abTp;
		else if ( ckType == RP_RIDER )
			ckRdName = CkRiderName.abRp;
		else if ( ckType == SR_RIDER )
			ckRdName = CkRiderName.abSr ;
		else if ( ckType == JP_RIDER ) {
			// Two ascending cutoffs make three bands: below the first gives [0], between them [1],
			// at or after the second [2]. The earlier cutoff must be tested first; testing the
			// later one first would put early dates in band [1].
			if ( M.cmps(eCaseDate, "25440801") < 0 )
				ckRdName = typeG[0];
			else if ( M.cmps(eCaseDate, "25460201") < 0 )
				ckRdName = typeG[1];
			else
				ckRdName = typeG[2];
		} else if ( ckType == KB_RIDER ) {
			// KB uses the same two cutoffs and bands as JP.
			if ( M.cmps(eCaseDate, "25440801") < 0 )
				ckRdName = typeH[0];
			else if ( M.cmps(eCaseDate, "25460201") < 0 )
				ckRdName = typeH[1];
			else
				ckRdName = typeH[2];
		} else if ( ckType == TR_RIDER ) {
			// TR follows the same three-band rule; under isIBPR the caller gets "HB" instead.
			if ( M.cmps(eCaseDate, "25440801") < 0 )
				ckRdName = typeI[0];
			else if ( M.cmps(eCaseDate, "25460201") < 0 )
				ckRdName = typeI[1];
			else
				ckRdName = typeI[2];
		}
		else if ( ckType == SPP_RIDER_01 )
			ckRdName = typeSPP_1[0] ;
		else if ( ckType == SPP_RIDER_02 )
			ckRdName = typeSPP_2[0] ;
		else if ( ckType == SPP_RIDER_03 )
			ckRdName = typeSPP_3[0] ;
		else if ( ckType == SPP_RIDER_04 )
			ckRdName = typeSPP_4[0] ;
		else if ( ckType == SPP_RIDER_05 )
			ckRdName = typeSPP_5[0] ;
		else if ( ckType == SPP_RIDER_06 )
			ckRdName = typeSPP_6[0] ;
		else if ( ckType == SPP_RIDER_07 )
			ckRdName = typeSPP_7[0] ;
		else if ( ckType == SP_RIDER_01 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeJ[0] : typeJ[2];
		else if ( ckType == SP_RIDER_02 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeK[0] : typeK[2];
		else if ( ckType == SP_RIDER_03 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeL[0] : typeL[2];
		else if ( ckType == SP_RIDER_04 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeM[0] : typeM[2];
		else if ( ckType == SP_RIDER_05 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeN[0] : typeN[2];
		else if ( ckType == SP_RIDER_06 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeO[0] : typeO[2];
		else if ( ckType == SP_RIDER_07 )
			ckRdName = M.cmps(eCaseDate, "25410801") < 0 ? typeP[0] : typeP[2];
		else if ( ckType == VIP_RIDER_1 )
			ckRdName = typeR[0] ;
		else if ( ckType == VIP_RIDER_2 )
			ckRdName = typeS[0] ;
		else if ( ckType == TR3_RIDER )
			ckRdName = typeT[0] ;
		else if ( ckType == LIFE_COVER )
			ckRdName = typeLife[0] ;
		// Null here passes straight to getByCode callers.
		return ckRdName;
	}

	/**
	 * True for types 11 to 17 and 23 to 29.
	 */
	public static boolean isAnySPRider ( int riderIndex ) {
		return isSPPlusRider(riderIndex) || isSPRider(riderIndex);
	}

	public static boolean isSPPlusRider ( int riderIndex ) {
		return riderIndex==SPP_RIDER_01 || riderIndex==SPP_RIDER_02 ||
				riderIndex==SPP_RIDER_03 || riderIndex==SPP_RIDER_04 ||
				riderIndex==SPP_RIDER_05 || riderIndex==SPP_RIDER_06 ||
				riderIndex==SPP_RIDER_07 ;
	}

	public static boolean isSPRider ( int riderIndex ) {
		return riderIndex==SP_RIDER_01 || riderIndex==SP_RIDER_02 ||
				riderIndex==SP_RIDER_03 || riderIndex==SP_RIDER_04 ||
				riderIndex==SP_RIDER_05 || riderIndex==SP_RIDER_06 ||
				riderIndex==SP_RIDER_07 ;
	}

	public static boolean isVIPRider ( int riderIndex ) {
		return riderIndex==VIP_RIDER_1 || riderIndex==VIP_RIDER_2 ;
	}

	/**
	 * SPP names are tested first, then the SP groups. Some sums repeat across groups: typeL[0] or
	 * [1] gives "700", as typeJ[2] does, and typeM[0] or [1] gives "900", as the SPP_1 name does,
	 * so the sum alone does not identify the group. Any name matching none of them gives "0".
	 */
	public static String getSPSum(String ckRdName ) {
		if ( M.cmps(ckRdName, typeSPP_1[0]) == 0 ) return "900" ;
		else if ( M.cmps(ckRdName, typeSPP_2[0]) == 0 ) return "1200" ;
		else if ( M.cmps(ckRdName, typeSPP_3[0]) == 0 ) return "1700" ;
		else if ( M.cmps(ckRdName, typeSPP_4[0]) == 0 ) return "2200" ;
		else if ( M.cmps(ckRdName, typeSPP_5[0]) == 0 ) return "2800" ;
		else if ( M.cmps(ckRdName, typeSPP_6[0]) == 0 ) return "3500" ;
		else if ( M.cmps(ckRdName, typeSPP_7[0]) == 0 ) return "4500" ;
		else if ( M.cmps(ckRdName, typeJ[0]) == 0 ||
				M.cmps(ckRdName, typeJ[1]) == 0 ) return "300" ;
		else if ( M.cmps(ckRdName, typeJ[2]) == 0 ) return "700" ;
		else if ( M.cmps(ckRdName, typeK[0]) == 0 ||
				M.cmps(ckRdName, typeK[1]) == 0 ) return "500" ;
		else if ( M.cmps(ckRdName, typeK[2]) == 0 ) return "1000" ;
		else if ( M.cmps(ckRdName, typeL[0]) == 0 ||
				M.cmps(ckRdName, typeL[1]) == 0 ) return "700" ;
		else if ( M.cmps(ckRdName, typeL[2]) == 0 ) return "1500" ;
		else if ( M.cmps(ckRdName, typeM[0]) == 0 ||
				M.cmps(ckRdName, typeM[1]) == 0 ) return "900" ;
		else if ( M.cmps(ckRdName, typeM[2]) == 0 ) return "2000" ;
		else if ( M.cmps(ckRdName, typeN[0]) == 0 ||
				M.cmps(ckRdName, typeN[1]) == 0 ) return "1200" ;
		else if ( M.cmps(ckRdName, typeN[2]) == 0 ) return "2500" ;
		else if ( M.cmps(ckRdName, typeO[0]) == 0 ||
				M.cmps(ckRdName, typeO[1]) == 0 ) return "1500" ;
		else if ( M.cmps(ckRdName, typeO[2]) == 0 ) return "3000" ;
		else if ( M.cmps(ckRdName, typeP[0]) == 0 ||
				M.cmps(ckRdName, typeP[1]) == 0 ) return "2000" ;
		else if ( M.cmps(ckRdName, typeP[2]) == 0 ) return "4000" ;
		return "0" ;
	}
	/**
	 * Agrees with the name-based overload: for SP_RIDER_03, a date below the cutoff gives "700"
	 * and one at or after it gives "1500", matching getSPSum of typeL[0] or typeL[2], which
	 * getCkRiderName picks on the same cutoff. SPP sums ignore the date.
	 */
	public static String getSPSum(int rdType, String eCaseDate ) {
		if ( rdType == SPP_RIDER_01 ) return "900" ;
		else if ( rdType == SPP_RIDER_02 ) return "1200" ;
		else if ( rdType == SPP_RIDER_03 ) return "1700" ;
		else if ( rdType == SPP_RIDER_04 ) return "2200" ;
		else if ( rdType == SPP_RIDER_05 ) return "2800" ;
		else if ( rdType == SPP_RIDER_06 ) return "3500" ;
		else if ( rdType == SPP_RIDER_07 ) return "4500" ;
		else if ( rdType == SP_RIDER_01 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "300" : "700";
		else if ( rdType == SP_RIDER_02 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "500" : "1000";
		else if ( rdType == SP_RIDER_03 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "700" : "1500";
		else if ( rdType == SP_RIDER_04 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "900": "2000";
		else if ( rdType == SP_RIDER_05 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "1200" : "2500";
		else if ( rdType == SP_RIDER_06 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "1500" : "3000";
		else if ( rdType == SP_RIDER_07 )
			return M.cmps(eCaseDate, "25410801") < 0 ? "2000" : "4000";
		return "0";
	}

	/**
	 * "1" or "2" for the two VIP types and "0" for everything else, returned as strings like the
	 * SP sums.
	 */
	public static String getVIPSum(int riderType ) {
		if ( riderType == VIP_RIDER_1 ) return "1" ;
		else if ( riderType == VIP_RIDER_2 ) return "2" ;
		return "0" ;
	}

	/**
	 * Ages come back as strings, and null for LIFE_COVER, -1 or any unknown type, so callers must
	 * handle null before parsing. Only RP_RIDER uses the date: a comparison result of zero or more
	 * gives "65", otherwise "64".
	 */
	public static String maxPurchaseAge(int type, String eCaseDate ) {
		String maxAge = null ;
		if ( type == ACC1_RIDER )
			maxAge = "64" ;
		else if ( type == ACC2_RIDER )
			maxAge = "64" ;
		else if ( type == ACC3_RIDER )
			maxAge = "64" ;
		else if ( type == TP_RIDER )
			maxAge = "59" ;
		else if ( type == SR_RIDER )
			maxAge = "64" ;
		else if ( isAnySPRider (type) )
			maxAge = "65" ;
		else if ( isVIPRider(type) )
			maxAge = "65" ;
		else if ( type == RP_RIDER ) {
			maxAge = M.cmps(eCaseDate, "25491201") >= 0 ? "65" : "64";
		} else if ( type == JP_RIDER )
			maxAge = "65" ;
		else if ( type == TR_RIDER || type == TR3_RIDER )
			maxAge = "50" ;
		else if ( type == KB_RIDER )
			maxAge = "20" ;
		else if ( type == KJ1_RIDER )
			maxAge = "64" ;
		else if ( type == KJ2_RIDER )
			maxAge = "64" ;
		return maxAge ;
	}

	public static String maxCoverAge(int type, String eCaseDate ) {
		String maxCoverAge = null ;
		return maxCoverAge ;
	}

	/**
	 * Returns null for TP_RIDER, LIFE_COVER and unknown types, since none has a branch; KJ1 and
	 * KJ2 share rKJ.
	 */
	public static String getRemarkText(int type ) {
		String rem = null ;
		if ( type == ACC1_RIDER )
			rem = CkRiderName.rAcc1 ;
		else if ( type == ACC2_RIDER )
			rem = CkRiderName.rAcc2 ;
		else if ( type == ACC3_RIDER )
			rem = CkRiderName.rAcc3 ;
		else if ( type == KJ1_RIDER || type == KJ2_RIDER )
			rem = CkRiderName.rKJ ;
		else if ( type == SR_RIDER )
			rem = CkRiderName.rSr ;
		else if ( isSPPlusRider(type) )
			rem = CkRiderName.rSPP ;
		else if ( isSPRider(type) )
			rem = CkRiderName.rSP ;
		else if ( isVIPRider(type) )
			rem = CkRiderName.rVP ;
		else if ( type == RP_RIDER )
			rem = CkRiderName.rRp ;
		else if ( type == JP_RIDER )
			rem = CkRiderName.rJP ;
		else if ( type == TR_RIDER )
			rem = CkRiderName.rTR ;
		else if ( type == TR3_RIDER )
			rem = CkRiderName.rTR3 ;
		else if ( type == KB_RIDER )
			rem = CkRiderName.rKB ;
		return rem ;
	}

	/**
	 * eCaseDate is not read here, and every branch is a fixed string. Paired with maxPurchaseAge
	 * this gives ranges such as TR and TR3 "20" to "50", KB "0" to "20", and VIP_RIDER_2 "16" to
	 * "65". LIFE_COVER and unknown types give null.
	 */
	public static String minAge(int type, String eCaseDate ) {
		String minAge = null ;
		if ( type == ACC1_RIDER )
			minAge = "0" ;
		else if ( type == ACC2_RIDER )
			minAge = "5" ;
		else if ( type == ACC3_RIDER )
			minAge = "5" ;
		else if ( type == TP_RIDER )
			minAge = "0" ;
		else if ( type == SR_RIDER )
			minAge = "20" ;
		else if ( isAnySPRider(type) )
			minAge = "0" ;
		else if ( type == VIP_RIDER_1 )
			minAge = "6" ;
		else if ( type == VIP_RIDER_2 )
			minAge = "16" ;
		else if ( type == RP_RIDER ) {
			minAge = "0" ;
		} else if ( type == JP_RIDER )
			minAge = "20" ;
		else if ( type == TR_RIDER || type == TR3_RIDER )
			minAge = "20" ;
		else if ( type == KB_RIDER )
			minAge = "0" ;
		else if ( type == KJ1_RIDER )
			minAge = "0" ;
		else if ( type == KJ2_RIDER )
			minAge = "5" ;
		return minAge ;
	}
}
