package utility.support;

import manit.Masic;
import manit.Mrecord;

/**
 * Branch facts: name and phone from the branch file brafile@commontable (key branch), and the
 * kinds of branch (ADC, TLP, BD, DM, ...) from CodeGroups "branch.KIND"; the program does not
 * list which branch codes form each kind. Sections map to branches one to one (same code).
 */
public class Branch {

	/**
	 * These arrays are read once when the class loads; the is... tests read CodeGroups on every
	 * call, so a system property set later changes only the tests.
	 */
	public static String[] ADC_BRANCH = CodeGroups.codes("branch.ADC");
	public static String[] BD_BRANCH = CodeGroups.codes("branch.BD");
	public static String[] non_agent = CodeGroups.codes("branch.NonAgent");

	public static boolean isADC(String b) { return CodeGroups.in("branch.ADC", b); }
	/** isADC on that date (the groups do not change by date). */
	public static boolean isADC(String b, String date) { return isADC(b); }
	public static boolean isTLP(String b) { return CodeGroups.in("branch.TLP", b); }
	public static boolean isBD(String b) { return CodeGroups.in("branch.BD", b); }
	public static boolean isDM(String b) { return CodeGroups.in("branch.DM", b); }
	public static boolean isChannelBranch(String b) { return CodeGroups.in("branch.Channel", b); }
	public static boolean isNonAgent(String b) { return CodeGroups.in("branch.NonAgent", b); }
	public static boolean isConsumerFinance(String b) { return CodeGroups.in("branch.ConsumerFinance", b); }
	public static boolean isConsumerFinanceTMK(String b) { return CodeGroups.in("branch.ConsumerFinanceTMK", b); }
	public static boolean isMetroBranch(String b) { return CodeGroups.in("branch.Metro", b); }
	public static boolean isFinanceBranch(String b) { return CodeGroups.in("branch.Finance", b); }
	public static boolean isBankOper(String s) { return CodeGroups.in("branch.BankOper", s); }
	public static boolean isGOV(String b) { return CodeGroups.in("branch.GOV", b); }
	public static boolean isPSOperation(String s) { return CodeGroups.in("branch.PSOperation", s); }

	/** Section of a branch (the same code). */
	public static String branchToSection(String branch)
	{
		// null gives "".
		return branch == null ? "" : branch.trim();
	}

	/** Branch of a section (the same code). */
	public static String sectionToBranch(String section)
	{
		return section == null ? "" : section.trim();
	}

	public static String getBranchName(String branch)
	{
		return field(branch, "branchName");
	}

	public static String getBranchPhone(String branch)
	{
		return field(branch, "phone");
	}

	/**
	 * An unknown branch, a read error or a null branch (the exception is caught) all give "".
	 */
	static String field(String branch, String f)
	{
		Mrecord r = null;
		try {
			r = Masic.opens("brafile@commontable");
			// Keyed by branch code, trimmed.
			if (r.equal(branch.trim()))
				return r.get(f).trim();
		} catch (Exception e) {
		} finally {
			if (r != null)
				r.close();
		}
		return "";
	}
}
