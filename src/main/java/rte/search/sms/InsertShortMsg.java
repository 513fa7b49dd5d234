package rte.search.sms;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Queues a short message for the SMS sender. Parameter: {Integer 4 (insert), String[] {mobile
 * number, branch, message type (e.g. "DM01"), send date, message, reference}}. Takes the next
 * sequence number of the seqno file, writes the shortmsg row and its forsend row (transDate +
 * seqNo), as the batch senders do. Result: the sequence number.
 */
public class InsertShortMsg extends Mrte
{
	public boolean paramOK(Object param)
	{
		if (!CheckParam.checkObjectArray(param, 2))
			return false;
		Object[] p = (Object[]) param;
		// p[1] needs at least five values; the reference is an optional sixth, and result always
		// passes salesName as "".
		return p[0] instanceof Integer && ((Integer) p[0]).intValue() == 4
				&& p[1] instanceof String[] && ((String[]) p[1]).length >= 5;
	}

	public Object result(Object param) throws Exception
	{
		String[] d = (String[]) ((Object[]) param)[1];
		return insert(d[0], d[1], d[2], d[3], d[4], d.length > 5 ? d[5] : "", "");
	}

	/** Queues one message; gives its sequence number. */
	public static String insert(String mobile, String branch, String type, String sendDate, String message,
			String reference, String salesName)
	{
		// Checked before any file is opened or a number is taken.
		if (mobile == null || mobile.trim().length() == 0)
			exit("No mobile number");
		Mrecord fseq = Masic.opens("seqno@cusms");
		Mrecord fsms = Masic.opens("shortmsg@cusms");
		Mrecord fsend = Masic.opens("forsend@cusms");
		if (fsms.lastError() != 0 || fsend.lastError() != 0)
			exit("Cannot open shortmsg@cusms / forsend@cusms");
		if (fseq.lastError() != 0)
			exit("Cannot open seqno@cusms : " + fseq.lastError());
		String today = DateInfo.sysDate();
		String seq = "001";
		// The lock covers the read, the increment and the write, so two callers do not take the
		// same number; it is released before err is tested, even when the write failed.
		fseq.lock();
		int err = fseq.lastError();
		if (err == 0) {
			// The last seqno record holds the last number given, and M.inc gives the next; an
			// empty file starts at "001".
			if (fseq.last()) {
				seq = M.inc(fseq.get("seqNo"));
				fseq.set("transDate", today);
				fseq.set("seqNo", seq);
				fseq.update();
			}
			else {
				fseq.set("transDate", today);
				fseq.set("seqNo", seq);
				fseq.insert();
			}
			err = fseq.lastError();
		}
		fseq.release();
		if (err != 0)
			exit("Cannot take sequence number from seqno@cusms : " + err);

		Masters.blank(fsms);
		fsms.set("transDate", today);
		// A blank or all-zero send date means today.
		fsms.set("sendDate", sendDate == null || sendDate.trim().length() == 0 || M.itis(sendDate.trim(), '0') ? today : sendDate.trim());
		fsms.set("seqNo", seq);
		fsms.set("receiver", mobile.trim());
		fsms.set("branch", branch == null ? "" : branch.trim());
		fsms.set("smsType", type == null ? "" : type.trim());
		// The message is stored untrimmed, as given.
		fsms.set("message", message == null ? "" : message);
		fsms.set("referenceNo", reference == null ? "" : reference.trim());
		fsms.set("salesName", salesName == null ? "" : salesName.trim());
		if (!fsms.insert())
			exit("Insert shortmsg error : " + fsms.lastError());
		// The forsend row holds only transDate and seqNo, which point to the shortmsg row.
		Masters.blank(fsend);
		fsend.set("transDate", today);
		fsend.set("seqNo", seq);
		if (!fsend.insert())
			exit("Insert forsend error : " + fsend.lastError());
		return seq;
	}
}
