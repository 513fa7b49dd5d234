package rte.search.sms;

import rte.CheckParam;
import rte.Mrte;

/**
 * Sends a short message to a sales person or customer: queues it as InsertShortMsg does.
 * Parameter: {mobile number, message type (e.g. "UW01"), message, branch, sales name, send date
 * (zeros: today)}. Result: the sequence number.
 */
public class SendSMS extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 6);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// Reorders the parameter into insert's order: branch p[3], type p[1], send date p[5],
		// message p[2], no reference, sales name p[4].
		return InsertShortMsg.insert(p[0], p[3], p[1], p[5], p[2], "", p[4]);
	}
}
