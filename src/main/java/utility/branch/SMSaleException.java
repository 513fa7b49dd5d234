package utility.branch;

import utility.support.CodeGroups;

/**
 * The sales people under a sales exception: group "1" may not sell some riders (CheckForBranch
 * warns), group "2" is kept apart in the SP-plus commission (SearchCommSP2). The members are
 * the code groups smsale.Exception1 and smsale.Exception2 (utility/codegroups.properties).
 */
public class SMSaleException {

	/** "1" or "2", the group the sales ID is in, else "0". */
	public static String inExceptionGroup(String salesID)
	{
		// Group "1" is tested first, so an ID listed in both groups gives "1".
		if (CodeGroups.in("smsale.Exception1", salesID))
			return "1";
		if (CodeGroups.in("smsale.Exception2", salesID))
			return "2";
		return "0";
	}
}
