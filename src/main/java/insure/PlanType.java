/*
 * Answers whether a plan code belongs to a product kind, and reads the paired plan codes or
 * figures a plan carries. Nearly every predicate passes a kind name to in(), which checks the
 * built-in NAMED table first and then asks the plan catalog through PlanSpec.plan and
 * TLPlan.inGroup. value() scans the same catalog "groups" field for KIND=VALUE tokens, and codesOf
 * lists the catalog plans of one kind. The two public arrays are filled through codesOf when the
 * class is first initialised, so the catalog is loaded at that moment.
 */
package insure;

import java.util.Vector;

/**
 * Which product kinds a plan code belongs to. The kinds are data: each plan of the catalog
 * planspec@insure lists its kinds in the field "groups" (the method name without "is", e.g.
 * "PAPlan GIOPlan"), and a plan may name a paired plan there as KIND=CODE (BalloonPlan=..,
 * ADDPlan=..) or a figure (Performance=..). The program does not say which codes form each kind,
 * so no code list is built in beyond what a caller's comment names (GT03 is a PA plan); only the
 * relations the names imply are: industrial = policy type 'I', DM = DM PA or DM IND,
 * UL single = UL and single premium, ULIP single = ULIP and single premium, bank MRTA = listed
 * in BANK_MRTA_PLAN, MLTA document = any MLTADocument kind.
 */
public class PlanType {

	/**
	 * Built-in memberships, each row a kind followed by plan codes. in() honours them whatever the
	 * catalog says, but codesOf and value() never read them, so GT03 is a PA plan to isPAPlan yet
	 * missing from codesOf("PAPlan") unless the catalog lists it too.
	 */
	static final String[][] NAMED = {
		{"PAPlan", "GT03"},
	};

	/** Plans of the bank MRTA kind, in catalog order. */
	public static String[] BANK_MRTA_PLAN = codesOf("BankMRTA");

	/** Consumer-finance OL saving plans, in catalog order. */
	public static String[] CONSUMER_FINANCE_OL_SAVING_PLAN = codesOf("ConsumerFinanceOLSavingPlan");

	/** Policy type of a plan: the catalog's ('O' ordinary, 'I' industrial, ...), else 'O'. */
	public static char planType(String planCode)
	{
		// Only the first character of the catalog's policy type counts, and an empty one is read
		// as ordinary.
		String t = PlanSpec.plan(planCode).policyType();
		return t.length() == 0 ? 'O' : t.charAt(0);
	}

	public static boolean isIndustrialPlan(String planCode)
	{
		// Either test is enough: policy type 'I' makes a plan industrial even when its groups omit
		// IndustrialPlan, and listing that kind makes a plan of another type industrial.
		return planType(planCode) == 'I' || in(planCode, "IndustrialPlan");
	}

	public static boolean isDMPlan(String planCode)
	{
		// The union of three kinds, so tagging a plan with DMPAPlan or DMINDPlan alone already
		// makes it a DM plan.
		return in(planCode, "DMPlan") || isDMPAPlan(planCode) || isDMINDPlan(planCode);
	}

	public static boolean isULSingle(String planCode)
	{
		// True when ULSingle is listed directly or when the plan carries both UL and
		// SinglePremiumPlan; isULIPSingle below follows the same rule with ULIP.
		return in(planCode, "ULSingle") || (isUL(planCode) && isSinglePremiumPlan(planCode));
	}

	public static boolean isULIPSingle(String planCode)
	{
		return in(planCode, "ULIPSingle") || (isULIP(planCode) && isSinglePremiumPlan(planCode));
	}

	public static boolean isBankMRTA(String planCode)
	{
		// Matches the trimmed code exactly against BANK_MRTA_PLAN instead of calling in(), so it
		// sees the catalog as it stood at class initialisation; PlanSpec.resetPlan does not
		// rebuild that array, and NAMED plays no part here.
		String c = planCode == null ? "" : planCode.trim();
		for (int i = 0; i < BANK_MRTA_PLAN.length; i++)
			if (BANK_MRTA_PLAN[i].equals(c))
				return true;
		return false;
	}

	public static boolean isHaveMLTADocument(String planCode)
	{
		// True when any one of the four MLTA document kinds is listed.
		return isMLTADocument_MLTA(planCode) || isMLTADocument_MRTA(planCode)
			|| isMLTADocument_BALLOON(planCode) || isMLTADocument_OD_PL(planCode);
	}

	/** True when the plan's commission follows the sum on that pay date (catalog kind). */
	public static boolean isPlanCommissionAdjustBySum(String payDate, String planCode)
	{
		// payDate is not consulted; the answer rests on the catalog kind alone.
		return in(planCode, "PlanCommissionAdjustBySum");
	}

	/** The balloon plan paired with an MRTA plan, blank when there is none. */
	public static String getBalloonPlan(String planCode)
	{
		// Example: a groups field "MRTAPlan BalloonPlan=X1" gives "X1"; with no BalloonPlan= token
		// the result is blank.
		return value(planCode, "BalloonPlan", "");
	}

	/** The accident (ADD) plan paired with a plan, else the plan code itself. */
	public static String getADDPlan(String planCode)
	{
		// With no ADDPlan= token the plan is paired with itself, trimmed; a null code gives blank.
		return value(planCode, "ADDPlan", planCode == null ? "" : planCode.trim());
	}

	/** Percent of premium that counts as sales performance; 100 unless the catalog says. */
	public static String calculatePerformance(String planCode)
	{
		// The figure comes back as the text written after "Performance=", unchecked, so callers
		// must parse it themselves.
		return value(planCode, "Performance", "100");
	}

	/**
	 * Each predicate from here on passes to in() the kind named after the method, without "is"; a
	 * blank or null code is false unless NAMED lists it.
	 */
	public static boolean isAgentMRTA(String planCode)
	{
		return in(planCode, "AgentMRTA");
	}

	public static boolean isAnnualPaymentPlan(String planCode)
	{
		return in(planCode, "AnnualPaymentPlan");
	}

	public static boolean isBAACPlan(String planCode)
	{
		return in(planCode, "BAACPlan");
	}

	public static boolean isBAYPlan(String planCode)
	{
		return in(planCode, "BAYPlan");
	}

	public static boolean isBalloon(String planCode)
	{
		return in(planCode, "Balloon");
	}

	public static boolean isBankMRTA_YRT(String planCode)
	{
		return in(planCode, "BankMRTA_YRT");
	}

	public static boolean isBankPlan(String planCode)
	{
		return in(planCode, "BankPlan");
	}

	public static boolean isBankRiderPlan(String planCode)
	{
		return in(planCode, "BankRiderPlan");
	}

	public static boolean isCIGNA(String planCode)
	{
		return in(planCode, "CIGNA");
	}

	public static boolean isCancer(String planCode)
	{
		return in(planCode, "Cancer");
	}

	public static boolean isCancerYRT(String planCode)
	{
		return in(planCode, "CancerYRT");
	}

	public static boolean isConfirmationCall(String planCode)
	{
		return in(planCode, "ConfirmationCall");
	}

	public static boolean isConsumerFinanceMRTAPlan(String planCode)
	{
		return in(planCode, "ConsumerFinanceMRTAPlan");
	}

	public static boolean isConsumerFinanceOLPlan(String planCode)
	{
		return in(planCode, "ConsumerFinanceOLPlan");
	}

	/**
	 * Asks the catalog on every call, whereas CONSUMER_FINANCE_OL_SAVING_PLAN keeps the list taken
	 * at class initialisation, so the two can disagree after PlanSpec.resetPlan.
	 */
	public static boolean isConsumerFinanceOLSavingPlan(String planCode)
	{
		return in(planCode, "ConsumerFinanceOLSavingPlan");
	}

	public static boolean isConsumerFinanceOLYRTPlan(String planCode)
	{
		return in(planCode, "ConsumerFinanceOLYRTPlan");
	}

	public static boolean isDMINDPlan(String planCode)
	{
		return in(planCode, "DMINDPlan");
	}

	/**
	 * Also read by isDMPlan, so renaming this kind changes DM membership as well.
	 */
	public static boolean isDMPAPlan(String planCode)
	{
		return in(planCode, "DMPAPlan");
	}

	public static boolean isDisablePlan(String planCode)
	{
		return in(planCode, "DisablePlan");
	}

	public static boolean isEasySenior(String planCode)
	{
		return in(planCode, "EasySenior");
	}

	public static boolean isEndowmentPlan(String planCode)
	{
		return in(planCode, "EndowmentPlan");
	}

	public static boolean isEndowmentPlan_20(String planCode)
	{
		return in(planCode, "EndowmentPlan_20");
	}

	public static boolean isEventPlan(String planCode)
	{
		return in(planCode, "EventPlan");
	}

	public static boolean isFLP30(String planCode)
	{
		return in(planCode, "FLP30");
	}

	public static boolean isGIOGroupA(String planCode)
	{
		return in(planCode, "GIOGroupA");
	}

	public static boolean isGIOIslam(String planCode)
	{
		return in(planCode, "GIOIslam");
	}

	public static boolean isGIOPensionG(String planCode)
	{
		return in(planCode, "GIOPensionG");
	}

	public static boolean isGIOPlan(String planCode)
	{
		return in(planCode, "GIOPlan");
	}

	public static boolean isGratefulPlan(String planCode)
	{
		return in(planCode, "GratefulPlan");
	}

	public static boolean isHealthMRTAPlan(String planCode)
	{
		return in(planCode, "HealthMRTAPlan");
	}

	public static boolean isHighProtectionPlan(String planCode)
	{
		return in(planCode, "HighProtectionPlan");
	}

	public static boolean isIndHaveRider(String planCode)
	{
		return in(planCode, "IndHaveRider");
	}

	public static boolean isInvestment(String planCode)
	{
		return in(planCode, "Investment");
	}

	public static boolean isIslam799(String planCode)
	{
		return in(planCode, "Islam799");
	}

	public static boolean isIslamPlan(String planCode)
	{
		return in(planCode, "IslamPlan");
	}

	public static boolean isLifeFit(String planCode)
	{
		return in(planCode, "LifeFit");
	}

	public static boolean isMLTADocument_BALLOON(String planCode)
	{
		return in(planCode, "MLTADocument_BALLOON");
	}

	public static boolean isMLTADocument_MLTA(String planCode)
	{
		return in(planCode, "MLTADocument_MLTA");
	}

	public static boolean isMLTADocument_MRTA(String planCode)
	{
		return in(planCode, "MLTADocument_MRTA");
	}

	public static boolean isMLTADocument_OD_PL(String planCode)
	{
		return in(planCode, "MLTADocument_OD_PL");
	}

	public static boolean isMRTAPAPlan(String planCode)
	{
		return in(planCode, "MRTAPAPlan");
	}

	public static boolean isMedDocument(String planCode)
	{
		return in(planCode, "MedDocument");
	}

	public static boolean isMedSingle(String planCode)
	{
		return in(planCode, "MedSingle");
	}

	public static boolean isMicroPA(String planCode)
	{
		return in(planCode, "MicroPA");
	}

	public static boolean isMrtaAnsHealthOL(String planCode)
	{
		return in(planCode, "MrtaAnsHealthOL");
	}

	public static boolean isNewPension(String planCode)
	{
		return in(planCode, "NewPension");
	}

	public static boolean isNonHIVPlan(String planCode)
	{
		return in(planCode, "NonHIVPlan");
	}

	public static boolean isNonMedPlan(String planCode)
	{
		return in(planCode, "NonMedPlan");
	}

	public static boolean isNotCheckFatca(String planCode)
	{
		return in(planCode, "NotCheckFatca");
	}

	public static boolean isOICPlan(String planCode)
	{
		return in(planCode, "OICPlan");
	}

	public static boolean isOldAgePlan(String planCode)
	{
		return in(planCode, "OldAgePlan");
	}

	public static boolean isOldSinglePlan(String planCode)
	{
		return in(planCode, "OldSinglePlan");
	}

	public static boolean isPA90Day(String planCode)
	{
		return in(planCode, "PA90Day");
	}

	/**
	 * The only kind with a built-in member: GT03 answers true here from NAMED even when the
	 * catalog omits it.
	 */
	public static boolean isPAPlan(String planCode)
	{
		return in(planCode, "PAPlan");
	}

	public static boolean isPARepricing(String planCode)
	{
		return in(planCode, "PARepricing");
	}

	public static boolean isPackagePlan(String planCode)
	{
		return in(planCode, "PackagePlan");
	}

	public static boolean isPensionPlan(String planCode)
	{
		return in(planCode, "PensionPlan");
	}

	public static boolean isPlanDayCase(String planCode)
	{
		return in(planCode, "PlanDayCase");
	}

	public static boolean isRateTPPlan(String planCode)
	{
		return in(planCode, "RateTPPlan");
	}

	public static boolean isReGIOPlan(String planCode)
	{
		return in(planCode, "ReGIOPlan");
	}

	public static boolean isSETPlan(String planCode)
	{
		return in(planCode, "SETPlan");
	}

	public static boolean isSeniorPlan(String planCode)
	{
		return in(planCode, "SeniorPlan");
	}

	/**
	 * Also feeds isULSingle and isULIPSingle.
	 */
	public static boolean isSinglePremiumPlan(String planCode)
	{
		return in(planCode, "SinglePremiumPlan");
	}

	public static boolean isSoldierPlan(String planCode)
	{
		return in(planCode, "SoldierPlan");
	}

	public static boolean isTCRBException(String planCode)
	{
		return in(planCode, "TCRBException");
	}

	public static boolean isTLPMRTA(String planCode)
	{
		return in(planCode, "TLPMRTA");
	}

	public static boolean isTLThanaPitak(String planCode)
	{
		return in(planCode, "TLThanaPitak");
	}

	public static boolean isTaxMinusPlan(String planCode)
	{
		return in(planCode, "TaxMinusPlan");
	}

	public static boolean isTermPlan(String planCode)
	{
		return in(planCode, "TermPlan");
	}

	public static boolean isThanaPitak(String planCode)
	{
		return in(planCode, "ThanaPitak");
	}

	public static boolean isUL(String planCode)
	{
		return in(planCode, "UL");
	}

	public static boolean isULIP(String planCode)
	{
		return in(planCode, "ULIP");
	}

	public static boolean isWholeLifePlan(String planCode)
	{
		return in(planCode, "WholeLifePlan");
	}

	public static boolean isWithSpouse(String planCode)
	{
		return in(planCode, "WithSpouse");
	}

	public static boolean isYRT(String planCode)
	{
		return in(planCode, "YRT");
	}

	/**
	 * These last kind names begin in lower case and are passed exactly as written.
	 */
	public static boolean notBMI(String planCode)
	{
		return in(planCode, "notBMI");
	}

	public static boolean notReplyHealthQA(String planCode)
	{
		return in(planCode, "notReplyHealthQA");
	}

	public static boolean conditionLikeNonGIO(String planCode)
	{
		return in(planCode, "conditionLikeNonGIO");
	}

	/**
	 * NAMED is scanned first, so its rows win even for a plan the catalog lacks; a code blank
	 * after trimming then returns false without touching the catalog; otherwise membership is
	 * whatever TLPlan.inGroup reports for the kind.
	 */
	static boolean in(String planCode, String kind)
	{
		String c = planCode == null ? "" : planCode.trim();
		for (int i = 0; i < NAMED.length; i++)
			if (NAMED[i][0].equals(kind))
				for (int j = 1; j < NAMED[i].length; j++)
					if (NAMED[i][j].equals(c))
						return true;
		if (c.length() == 0)
			return false;
		return PlanSpec.plan(c).inGroup(kind);
	}

	static String value(String planCode, String kind, String none)
	{
		// NAMED is not consulted here; only the catalog's groups field is read.
		String g = PlanSpec.plan(planCode).f("groups");
		java.util.StringTokenizer t = new java.util.StringTokenizer(g, " ,");
		while (t.hasMoreTokens()) {
			String s = t.nextToken();
			// Tokens are split on spaces and commas and the KIND= prefix is matched ignoring case,
			// while the value keeps its own case. The first matching token wins, and a token
			// ending right after "=" returns blank rather than the default.
			if (s.toUpperCase().startsWith(kind.toUpperCase() + "="))
				return s.substring(kind.length() + 1);
		}
		return none;
	}

	/**
	 * Walks the catalog in its stored order and uses TLPlan.inGroup directly, so NAMED entries are
	 * left out and an empty catalog gives an empty array.
	 */
	public static String[] codesOf(String kind)
	{
		Vector all = PlanSpec.allPlans();
		Vector v = new Vector();
		for (int i = 0; i < all.size(); i++) {
			TLPlan p = (TLPlan) all.elementAt(i);
			if (p.inGroup(kind))
				v.addElement(p.code());
		}
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}
}
