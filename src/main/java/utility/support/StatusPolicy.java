package utility.support;

/**
 * Policy status codes of the masters (ordmast/indmast policyStatus1, policyStatus2) and their
 * descriptions, as the status report (SummaryDMPolicyByStatus) names them.
 */
public class StatusPolicy {

	/** policyStatus1 code and description. */
	public static String[][] status = {
		{"I", "\u0e21\u0e35\u0e1c\u0e25\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a"},
		{"L", "\u0e02\u0e32\u0e14\u0e1c\u0e25\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a(\u0e44\u0e21\u0e48\u0e21\u0e35\u0e21\u0e39\u0e25\u0e04\u0e48\u0e32)"},
		{"Z", "\u0e02\u0e32\u0e14\u0e1c\u0e25\u0e40\u0e01\u0e34\u0e19 5 \u0e1b\u0e35"},
		{"A", "\u0e02\u0e22\u0e32\u0e22\u0e40\u0e27\u0e25\u0e32"},
		{"D", "\u0e21\u0e23\u0e13\u0e01\u0e23\u0e23\u0e21"},
		{"E", "\u0e02\u0e2d\u0e1b\u0e34\u0e14\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e02\u0e22\u0e32\u0e22\u0e40\u0e27\u0e25\u0e32"},
		{"O", "\u0e02\u0e32\u0e14\u0e1c\u0e25\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a\u0e08\u0e32\u0e01\u0e01\u0e32\u0e23\u0e02\u0e22\u0e32\u0e22\u0e40\u0e27\u0e25\u0e32"},
		{"S", "\u0e40\u0e27\u0e19\u0e04\u0e37\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"},
		{"K", "\u0e2a\u0e34\u0e49\u0e19\u0e2a\u0e38\u0e14\u0e04\u0e27\u0e32\u0e21\u0e04\u0e38\u0e49\u0e21\u0e04\u0e23\u0e2d\u0e07 (PA)"},
		{"U", "\u0e02\u0e2d\u0e1b\u0e34\u0e14\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e23\u0e31\u0e1a\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"},
		{"X", "\u0e1a\u0e2d\u0e01\u0e25\u0e49\u0e32\u0e07\u0e2a\u0e31\u0e0d\u0e0d\u0e32"},
		{"#", "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e42\u0e14\u0e22\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c FREE LOOK PERIOD"},
		{"W", "\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e43\u0e19\u0e1b\u0e35\u0e15\u0e48\u0e2d\u0e44\u0e1b"}
	};

	/** Statuses after which the policy no longer protects (lapse 'L' is counted apart by callers). */
	private static final String ENDED = "ZDEOSKUXW#";

	/** policyStatus2 codes; the code shows no descriptions for them. */
	public static String[] status2()
	{
		// A new array is built on every call, so a caller may change it; " " is the blank status.
		return new String[] {" ", "1", "2", "3"};
	}

	/** Description of a policyStatus1 code; "" if unknown. */
	public static String statusDesc(String code)
	{
		if (code == null || code.trim().length() == 0)
			return "";
		for (int i = 0; i < status.length; i++)
			if (status[i][0].equals(code.trim().substring(0, 1)))
				return status[i][1];
		return "";
	}

	/** True when the policy's protection has ended (death, surrender, rescission, ...). */
	public static boolean endOfProtect(String status1, String status2)
	{
		// status2 is not used. status1 is not trimmed, so a leading space gives false even when a
		// final status follows it.
		if (status1 == null || status1.length() == 0)
			return false;
		// 'I', 'L', 'A' and codes outside ENDED give false, so a new final status has to be added
		// to ENDED to count here.
		return ENDED.indexOf(status1.charAt(0)) >= 0;
	}
}
