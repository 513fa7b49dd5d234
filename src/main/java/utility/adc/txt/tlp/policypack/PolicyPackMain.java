package utility.adc.txt.tlp.policypack;

import utility.support.DateInfo;

/** Dates of the policy-pack sending (sendpolicypack@adc). */
public class PolicyPackMain {

	/**
	 * The retrieve date of a pack approved at the given time (hhmmss): today, or the next working
	 * day when today is a holiday. No cut-off hour appears in the code, so the time moves nothing.
	 */
	public static String decideSendDate(String sysTime)
	{
		String d = DateInfo.sysDate();
		// Steps one day at a time, so a run of holidays is skipped in full; sysTime is never read.
		while (DateInfo.isHoliday(d))
			d = DateInfo.nextDay(d, 1);
		return d;
	}
}
