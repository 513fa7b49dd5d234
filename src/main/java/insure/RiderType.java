package insure;

import java.util.Vector;

/**
 * Which group a rider type code belongs to. Rider codes are Thai letters (TIS-620 in the files,
 * Unicode here). The groups are data: each rider of the catalog riderspec@insure lists its groups
 * in the field "groups" (the method name without "is", e.g. "Vip Vip5"); the arrays below are the
 * codes of one group in catalog order. Built in are only the codes the program itself names:
 * life "\u0e0a\u0e27" (compared with riderType in UpdateRP and SearchPolicyHistory), SP
 * "\u0e2a\u0e1e", RP "\u0e23\u0e1e", TP "\u0e17\u0e1e", VIP "\u0e27\u0e1e", AP7 "\u0e2d\u0e1e7",
 * accident 1 and 2 "\u0e2d01", "\u0e2d02", top-ups starting "TO" (TO1 covers year 1 only).
 * The "any" groups follow the names: any SP = SP, SP2, SPJ, SP Gold, SP Plus; any accident =
 * Acc1-3; any TR = TR, TR3, TR48, TR WCI.
 */
public class RiderType {

	/** The base life cover, as riderType of the rider files. */
	public static String LIFE = "\u0e0a\u0e27";

	/**
	 * These built-in codes belong to their group even when the catalog lacks them or does not list
	 * the group. codesOf puts them first.
	 */
	static final String[][] NAMED = {
		{"Life", "\u0e0a\u0e27"},
		{"SP", "\u0e2a\u0e1e"},
		{"Rp", "\u0e23\u0e1e"},
		{"Tp", "\u0e17\u0e1e"},
		{"Vip", "\u0e27\u0e1e"},
		{"Ap7", "\u0e2d\u0e1e7"},
		{"Acc1", "\u0e2d01"},
		{"Acc2", "\u0e2d02"},
	};

	/**
	 * These arrays are built once, at class load, from the catalog; resetRider does not rebuild
	 * them. A group with no code gives an empty array.
	 */
	public static String[] VP5 = codesOf("Vip5");
	public static String[] VP6 = codesOf("Vip6");
	public static String[] SV = codesOf("SV");
	public static String[] RP = codesOf("Rp");
	public static String[] JP = codesOf("Jp");
	public static String[] HO_RIDER = codesOf("HoRider");
	public static String[] SR = codesOf("Sr");
	public static String[] MRTA = codesOf("MRTA");
	public static String[] VIP = codesOf("Vip");
	public static String[] TR = codesOf("Tr");
	public static String[] TR3 = codesOf("Tr3");
	public static String[] ACC1 = codesOf("Acc1");
	public static String[] ACC2 = codesOf("Acc2");
	public static String[] ACC3 = codesOf("Acc3");
	public static String[] KJ1 = codesOf("Kj1");
	public static String[] KJ2 = codesOf("Kj2");
	public static String[] GIO_CANCER = codesOf("GIO_Cancer");
	public static String[] SPP = codesOf("SPPlus");
	public static String[] VPD = codesOf("VipDeduct");
	public static String[] KB = codesOf("Kb");

	public static boolean isLife(String riderType)
	{
		return in(riderType, "Life");
	}

	public static boolean isSP(String riderType)
	{
		return in(riderType, "SP");
	}

	public static boolean isRp(String riderType)
	{
		return in(riderType, "Rp");
	}

	public static boolean isTp(String riderType)
	{
		return in(riderType, "Tp");
	}

	public static boolean isVip(String riderType)
	{
		return in(riderType, "Vip");
	}

	public static boolean isAp7(String riderType)
	{
		return in(riderType, "Ap7");
	}

	public static boolean isAcc1(String riderType)
	{
		return in(riderType, "Acc1");
	}

	public static boolean isAcc2(String riderType)
	{
		return in(riderType, "Acc2");
	}

	public static boolean isTopUp(String riderType)
	{
		// A code belongs to this group if, after trimming, it starts with "TO", or if the catalog
		// lists it under TopUp.
		return (riderType != null && riderType.trim().startsWith("TO")) || in(riderType, "TopUp");
	}

	public static boolean isAnySP(String riderType)
	{
		// This is the union of the SP groups. The catalog group AnySP adds codes outside them.
		return isSP(riderType) || isSP2(riderType) || isSPJ(riderType) || isSPGold(riderType)
			|| isSPPlus(riderType) || in(riderType, "AnySP");
	}

	public static boolean isAnyAcc(String riderType)
	{
		// The catalog group AnyAcc adds codes beyond Acc1 to Acc3.
		return isAcc1(riderType) || isAcc2(riderType) || isAcc3(riderType) || in(riderType, "AnyAcc");
	}

	public static boolean isAnyTr(String riderType)
	{
		return isTr(riderType) || isTr3(riderType) || isTr48(riderType) || isTrWCI(riderType)
			|| in(riderType, "AnyTr");
	}

	/** S80 rider of the bank channel on that pay date (catalog group BankS80). */
	public static boolean isBankS80(String riderType, String payDate)
	{
		// payDate is not read; only the catalog group decides.
		return in(riderType, "BankS80");
	}

	public static boolean isADD(String riderType)
	{
		return in(riderType, "ADD");
	}

	public static boolean isAME(String riderType)
	{
		return in(riderType, "AME");
	}

	public static boolean isAcc3(String riderType)
	{
		return in(riderType, "Acc3");
	}

	public static boolean isAdjustPremium(String riderType)
	{
		return in(riderType, "AdjustPremium");
	}

	public static boolean isAp(String riderType)
	{
		return in(riderType, "Ap");
	}

	public static boolean isAp1(String riderType)
	{
		return in(riderType, "Ap1");
	}

	public static boolean isAp2(String riderType)
	{
		return in(riderType, "Ap2");
	}

	public static boolean isGIO_Cancer(String riderType)
	{
		return in(riderType, "GIO_Cancer");
	}

	public static boolean isHA(String riderType)
	{
		return in(riderType, "HA");
	}

	public static boolean isHI(String riderType)
	{
		return in(riderType, "HI");
	}

	public static boolean isJp(String riderType)
	{
		return in(riderType, "Jp");
	}

	public static boolean isKb(String riderType)
	{
		return in(riderType, "Kb");
	}

	public static boolean isKj1(String riderType)
	{
		return in(riderType, "Kj1");
	}

	public static boolean isKj2(String riderType)
	{
		return in(riderType, "Kj2");
	}

	public static boolean isRpG(String riderType)
	{
		return in(riderType, "RpG");
	}

	public static boolean isRpL(String riderType)
	{
		return in(riderType, "RpL");
	}

	public static boolean isSP2(String riderType)
	{
		return in(riderType, "SP2");
	}

	public static boolean isSPGold(String riderType)
	{
		return in(riderType, "SPGold");
	}

	public static boolean isSPJ(String riderType)
	{
		return in(riderType, "SPJ");
	}

	public static boolean isSPPlus(String riderType)
	{
		return in(riderType, "SPPlus");
	}

	public static boolean isSmartVip(String riderType)
	{
		return in(riderType, "SmartVip");
	}

	public static boolean isSr(String riderType)
	{
		return in(riderType, "Sr");
	}

	public static boolean isSr4(String riderType)
	{
		return in(riderType, "Sr4");
	}

	public static boolean isTD(String riderType)
	{
		return in(riderType, "TD");
	}

	public static boolean isTPD(String riderType)
	{
		return in(riderType, "TPD");
	}

	public static boolean isTopUpULIP(String riderType)
	{
		return in(riderType, "TopUpULIP");
	}

	public static boolean isTr(String riderType)
	{
		return in(riderType, "Tr");
	}

	public static boolean isTr3(String riderType)
	{
		return in(riderType, "Tr3");
	}

	public static boolean isTr48(String riderType)
	{
		return in(riderType, "Tr48");
	}

	public static boolean isTrWCI(String riderType)
	{
		return in(riderType, "TrWCI");
	}

	public static boolean isTt(String riderType)
	{
		return in(riderType, "Tt");
	}

	public static boolean isVip5(String riderType)
	{
		return in(riderType, "Vip5");
	}

	public static boolean isVip6(String riderType)
	{
		return in(riderType, "Vip6");
	}

	public static boolean isVipDeduct(String riderType)
	{
		return in(riderType, "VipDeduct");
	}

	public static boolean isPARider(String riderType)
	{
		return in(riderType, "PARider");
	}

	public static boolean isLifeFit(String riderType)
	{
		return in(riderType, "LifeFit");
	}

	public static boolean isS80(String riderType)
	{
		return in(riderType, "S80");
	}

	/** Room expense that a hospital-room rider code stands for (catalog), "0" for others. */
	public static String getRoomExpense(String riderType)
	{
		// A code missing from the catalog reads as a blank record, not null.
		return RiderSpec.rider(riderType).roomExpense();
	}

	/** Every rider type code of the catalog. */
	public static String[] allRiderType()
	{
		return RiderSpec.codes();
	}

	/** Rider codes in the order underwriting lists them: catalog order, life left out. */
	public static Vector orderForUnderwrite()
	{
		String[] s = RiderSpec.codes();
		Vector v = new Vector();
		for (int i = 0; i < s.length; i++)
			if (!isLife(s[i]))
				v.addElement(s[i]);
		return v;
	}

	static boolean in(String riderType, String group)
	{
		String c = riderType == null ? "" : riderType.trim();
		// A null or blank code belongs to no group.
		if (c.length() == 0)
			return false;
		// NAMED is checked first, so the built-in codes hold even with an empty or unread catalog.
		// The group name must match NAMED exactly, while the catalog match ignores case.
		for (int i = 0; i < NAMED.length; i++)
			if (NAMED[i][0].equals(group) && NAMED[i][1].equals(c))
				return true;
		return RiderSpec.rider(c).inGroup(group);
	}

	static String[] codesOf(String group)
	{
		Vector all = RiderSpec.all();
		Vector v = new Vector();
		for (int i = 0; i < NAMED.length; i++)
			if (NAMED[i][0].equals(group))
				v.addElement(NAMED[i][1]);
		// Catalog codes follow the built-in ones in key order. A code that is both built-in and
		// listed in the catalog is kept once.
		for (int i = 0; i < all.size(); i++) {
			RiderPlan p = (RiderPlan) all.elementAt(i);
			if (p.inGroup(group) && !v.contains(p.code))
				v.addElement(p.code);
		}
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}
}
