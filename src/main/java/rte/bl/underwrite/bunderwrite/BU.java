/*
 * Constants and helpers shared by the checkers: two check modes, fixed slot indices into rider
 * arrays of RIDER_COUNT entries, and name helpers. getRiderIndex maps a rider code to its slot,
 * and toNameArray builds the parallel first/last name arrays that AllCheck screens.
 */
package rte.bl.underwrite.bunderwrite;

import insure.RiderType;

import java.util.Vector;

import manit.Record;

import utility.text.ThaiConsonant;

public class BU
{
	/**
	 * With CHECK_THROUGH, errors are only recorded. EXIT_WHEN_INVALID is the value AllCheck.error
	 * tests to call Mrte.exit.
	 */
	public static final int CHECK_THROUGH = 0, EXIT_WHEN_INVALID = 1;
	/**
	 * Slots run 0 to 22, and RIDER_COUNT = 23 sizes the arrays. AllCheck reads LIFE for the life
	 * row's info.
	 */
	public static final int ACC1=0, ACC2=1, ACC3=2, KJ1=3, KJ2=4,
		TP=5, JP=6, TR=7, RP=8, SP=9, VP=10, SR=11, AP=12, KB=13, DD=14,
		MA=15, ME=16, MC=17, WI1=18, BB=19, HB=20, FE=21, LIFE=22,
		RIDER_COUNT=23;
	/**
	 * Each of these is a two-character string made from two ThaiConsonant constants.
	 */
	public static final String SR_NAME = String.valueOf(ThaiConsonant.TIGER)+
		String.valueOf(ThaiConsonant.BOAT);
	public static final String KB_NAME = String.valueOf(ThaiConsonant.BUFFALO)+
		String.valueOf(ThaiConsonant.LEAF);

	public static Record [] initRider()
	{
		Record [] rideRec = new Record [RIDER_COUNT];
		for (int i=0; i<rideRec.length;i++) rideRec[i] = null;
		return rideRec;
	}

	/**
	 * Exact trimmed codes are tested first, then the RiderType predicates in order, and the first
	 * match wins. isTr and isTr3 both give TR. An unknown code is printed and gives -1, which is
	 * not a valid slot.
	 */
	public static int getRiderIndex(String rider)
	{
		if (rider.trim().compareTo("DD")==0) return DD;
		if (rider.trim().compareTo("MA")==0) return MA;
		if (rider.trim().compareTo("ME")==0) return ME;
		if (rider.trim().compareTo("MC")==0) return MC;
		if (rider.trim().compareTo("WI1")==0) return WI1;
		if (rider.trim().compareTo("BB")==0) return BB;
		if (rider.trim().compareTo("HB")==0) return HB;
		if (rider.trim().compareTo("FE")==0) return FE;
		if (RiderType.isLife(rider)) return LIFE;
		if (RiderType.isAcc1(rider)) return ACC1;
		if (RiderType.isAcc2(rider)) return ACC2;
		if (RiderType.isAcc3(rider)) return ACC3;
		if (RiderType.isKj1(rider)) return KJ1;
		if (RiderType.isKj2(rider)) return KJ2;
		if (RiderType.isTp(rider)) return TP;
		if (RiderType.isJp(rider)) return JP;
		if (RiderType.isTr(rider)) return TR;
		if (RiderType.isTr3(rider)) return TR;
		if (RiderType.isRp(rider)) return RP;
		if (RiderType.isAnySP(rider)) return SP;
		if (RiderType.isVip(rider)) return VP;
		if (RiderType.isSr(rider)) return SR;
		if (RiderType.isAp(rider)) return AP;
		if (RiderType.isKb(rider)) return KB;
		System.out.println("UNKNOWN RIDER " + rider);
		return -1;
	}
	/**
	 * Index 0 holds the applicant's names and the entries from nameVec follow in order, so
	 * fname[i] pairs with lname[i]. For example, two extra names give arrays of length 3.
	 */
	public static String [][] toNameArray(Record apRec, Vector nameVec)
	{
		String [] fname = new String [nameVec.size() + 1];
		String [] lname = new String [nameVec.size() + 1];
		fname[0] = apRec.get("firstName");
		lname[0] = apRec.get("lastName");
		for (int i=0;i<nameVec.size();i++)
		{
			Record name = (Record) nameVec.get(i);
			fname[i+1] = name.get("firstName");
			lname[i+1] = name.get("lastName");
		}
		return new String [][] {fname, lname};
	}
	/**
	 * This is a plain substring test, so "MA" is found in "DD,MA" and so is "A".
	 */
	public static boolean oneOf(String rider, String riderSet)
	{
		if (riderSet.indexOf(rider) < 0) return false;
		return true;
	}
	public static boolean oneOf(char rider, String riderSet)
	{
		if (riderSet.indexOf(rider) < 0) return false;
		return true;
	}
}
