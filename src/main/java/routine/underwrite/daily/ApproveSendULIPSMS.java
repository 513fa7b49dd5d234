package routine.underwrite.daily;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Queues the "policy approved" SMS of a unit-linked (ULIP) policy: one row of
 * dmpreparesms@cunderwrite with type ULIPAPPROVE for the policy and the approval date, status "N"
 * (not yet sent) for the SMS sender. A policy already queued for that date is left as it is.
 */
public class ApproveSendULIPSMS {
	public static final String SMS_TYPE = "ULIPAPPROVE";

	String policyNo;
	String approveDate;

	public ApproveSendULIPSMS(String policyNo, String approveDate) {
		this.policyNo = policyNo;
		this.approveDate = approveDate;
	}

	/** True when the SMS was queued, false when it already was. */
	public boolean approveForSMS() throws Exception {
		Mrecord sms = Masic.opens("dmpreparesms@cunderwrite");
		try {
			sms.start(0);
			// The key must follow the field layout of key 0: type padded to 20, policy to 8, an
			// empty pay period of 6, then the date. This matches the row inserted below.
			String key = M.setfill(SMS_TYPE, 20, ' ') + M.setfill(policyNo, 8, ' ') + M.setfill("", 6, ' ') + approveDate;
			if (sms.equal(key))
				return false;
			sms.set("smsType", SMS_TYPE);
			sms.set("policyNo", policyNo);
			sms.set("payPeriod", "");
			sms.set("payDate", approveDate);
			sms.set("premiumType", "");
			sms.set("message", "APPROVE");
			sms.set("receive", "");
			sms.set("status", "N");
			// A failed insert throws, so false only ever means the SMS was already queued.
			if (!sms.insert())
				throw new Exception("cannot queue SMS for " + policyNo);
			return true;
		} finally {
			sms.close();
		}
	}
}
