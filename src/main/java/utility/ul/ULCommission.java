package utility.ul;

import java.util.Vector;

import manit.Layout;
import manit.Record;

import utility.branch.SMFunction;

/**
 * Commission rates of universal-life premiums. The regular rate comes from the branch commission
 * rate table (commsrate@cbranch) as for the other plans (SMFunction.getCommsRate): one record
 * {premium, commsRate} for each standard premium given. No top-up rate appears in the code or the
 * table (it keys on plan and rider, which the top-up call does not give): 0.
 */
public class ULCommission {

	/**
	 * One record per standard premium, in the given order, each carrying the same rate.
	 */
	public static Vector getRegularCommissionRate(Vector standards, String planCode, String policyType, String riderType,
		String rateDate, String age, String yrpd, String branch, String payDate)
	{
		Layout l = new Layout();
		l.field("premium", 'T', 20);
		l.field("commsRate", 'T', 20);
		// The rate is looked up once and shared by every record, because none of the lookup keys
		// depends on the premium.
		String rate = SMFunction.getCommsRate(planCode, policyType, riderType, rateDate, age, yrpd, branch, payDate);
		Vector v = new Vector();
		// A null standards list gives an empty vector, not null.
		for (int i = 0; standards != null && i < standards.size(); i++) {
			Record r = new Record(l);
			// String.valueOf turns a null element into "null".
			r.set("premium", String.valueOf(standards.elementAt(i)).trim());
			r.set("commsRate", rate);
			v.addElement(r);
		}
		return v;
	}

	public static String getTopupCommissionRate()
	{
		return "0";
	}
}
