package insure;

import java.util.Vector;

/**
 * Which medical examinations and HIV tests an application needs. The thresholds (sum by age) and
 * the medical groups are data that the program does not hold: they are read from the limit table
 * unwlimit@insure (see UnwCondition): rule "medicalSum" by age (a medical sum above it needs an
 * examination), "hivSum" by age (above it needs an HIV test), "hivProvince" by tambon/province
 * code (listed areas need an HIV test), "medicalGroup" rows name the groups. With no figures on
 * file nothing is required.
 */
public class MedicalCondition {

	/** Province codes where an HIV test is always required (limit table "HIV_PROV", space separated). */
	public static String[] HIV_PROV = split(UnwCondition.value("HIV_PROV", "", ""));

	static String[] split(String s)
	{
		java.util.StringTokenizer t = new java.util.StringTokenizer(s, " ,");
		String[] r = new String[t.countTokens()];
		for (int i = 0; i < r.length; i++)
			r[i] = t.nextToken();
		return r;
	}

	static boolean over(String rule, String age, String sum)
	{
		return PlanSpec.cmp(sum, UnwCondition.value(rule, age == null ? "" : age.trim(), UnwCondition.NO_LIMIT)) > 0;
	}

	public static boolean isHIVProvince(String tambon)
	{
		String t = tambon == null ? "" : tambon.trim();
		for (int i = 0; i < HIV_PROV.length; i++)
			if (t.startsWith(HIV_PROV[i]))
				return true;
		return false;
	}

	public static boolean checkHIV(String tambon, String planCode, String age, String medicalSum, String branch, String date, int project)
	{
		return isHIVProvince(tambon) || over("hivSum", age, medicalSum);
	}

	public static boolean checkHIV(boolean hivArea, String planCode, String age, String medicalSum, String branch, String date, int project)
	{
		return hivArea || over("hivSum", age, medicalSum);
	}

	public static boolean checkHIV(boolean hivArea, String planCode, String age, String medicalSum, String branch, String date)
	{
		return hivArea || over("hivSum", age, medicalSum);
	}

	public static boolean ordHIV(String planCode, String age, String province, String medicalSum)
	{
		return isHIVProvince(province) || over("hivSum", age, medicalSum);
	}

	public static boolean ordHIV(boolean b, String planCode, String age, String province, String medicalSum)
	{
		return ordHIV(planCode, age, province, medicalSum);
	}

	public static boolean ordHIV(String date, String planCode, String age, String province, String medicalSum, int project)
	{
		return ordHIV(planCode, age, province, medicalSum);
	}

	public static boolean indHiv(String age, String tambon, String branch)
	{
		return isHIVProvince(tambon);
	}

	public static boolean ordMedical(String planCode, String age, String province, String medicalSum)
	{
		return over("medicalSum", age, medicalSum);
	}

	public static boolean ordMedical(boolean b, String planCode, String age, String province, String medicalSum)
	{
		return ordMedical(planCode, age, province, medicalSum);
	}

	public static boolean checkMedical(String planCode, String age, String province, String medicalSum, String date)
	{
		return !PlanType.isNonMedPlan(planCode) && over("medicalSum", age, medicalSum);
	}

	public static boolean checkMedical(String planCode, String age, String province, String medicalSum, String date, int project)
	{
		return checkMedical(planCode, age, province, medicalSum, date);
	}

	/** True when the plan needs no examination (non-medical plans). */
	public static boolean exemptMedical(String planCode, String age, String medicalSum, String date, int project, boolean conditionRider)
	{
		return PlanType.isNonMedPlan(planCode);
	}

	/** Medical groups required: each group of allGroups whose sum (limit "medicalGroup"+code by age) is passed. */
	public static Vector getMedicalList(String medicalSum, String age, String province, String date, boolean b)
	{
		Vector v = new Vector();
		String[][] g = allGroups();
		for (int i = 0; i < g.length; i++)
			if (over("medicalGroup" + g[i][0], age, medicalSum))
				v.addElement(g[i][0]);
		return v;
	}

	public static Vector getMedicalList(String medicalSum, String age, String province, String date, int project, String planCode)
	{
		return getMedicalList(medicalSum, age, province, date, false);
	}

	public static Vector getMedForInform(String medicalSum, String age, int project, String date, String planCode, boolean b, String level)
	{
		return getMedForInform(medicalSum, age, "", date, planCode, b, project);
	}

	/** The medical groups required, each {code, description} of allGroups (medical sum, age, province, date, plan, flag, sale level). */
	public static Vector getMedForInform(String medicalSum, String age, String province, String date, String planCode, boolean b, int level)
	{
		Vector v = new Vector();
		String[][] g = allGroups();
		for (int i = 0; i < g.length; i++)
			if (over("medicalGroup" + g[i][0], age, medicalSum))
				v.addElement(g[i]);
		return v;
	}

	/** Medical groups: {code, description} from the limit table rule "medicalGroups" ("code=desc ..."). */
	public static String[][] allGroups()
	{
		String[] s = split(UnwCondition.value("medicalGroups", "", ""));
		String[][] g = new String[s.length][2];
		for (int i = 0; i < s.length; i++) {
			int k = s[i].indexOf('=');
			g[i][0] = k < 0 ? s[i] : s[i].substring(0, k);
			g[i][1] = k < 0 ? s[i] : s[i].substring(k + 1);
		}
		return g;
	}

	/** Examination codes of a group (limit "groupDetail"+group, space separated). */
	public static String[] getGroupDetail(String date, String group)
	{
		return split(UnwCondition.value("groupDetail" + (group == null ? "" : group.trim()), "", ""));
	}

	/** True when the new medical rules apply on that date (limit "newMedicalDate", none: never). */
	public static boolean isNewMedical(String date)
	{
		String d = UnwCondition.value("newMedicalDate", "", "");
		return d.length() > 0 && date != null && date.trim().compareTo(d) >= 0;
	}

	/** Medical type for the new rules: 55 no insurance possible, 0 nothing required. */
	public static int getNewMedical(String medicalSum, String age, String date)
	{
		return over("noInsuranceSum", age, medicalSum) ? 55 : 0;
	}

	public static int getNewMedical(String medicalSum, String age, String date, int project)
	{
		return getNewMedical(medicalSum, age, date);
	}

	/** Agents on the blacklist: nothing is known of this rule, so no action. */
	public static void agencyBlacklist(boolean rejectPolicy, boolean sendHR)
	{
	}
}
