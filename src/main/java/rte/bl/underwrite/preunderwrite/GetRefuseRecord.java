package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * The refusal record of an application (refuse@cunderwrite, key 1 referenceNo, where Refuse and
 * Refuse2 write the application number): a copy, or
 * null when the application has none. The book kind is not part of the key.
 */
public class GetRefuseRecord
{
	public Record getRefuseRecord(String applicationNo, String xbook)
	{
		Mrecord r = Masic.opens("refuse@cunderwrite");
		r.start(1);
		// A file that fails to open gives null. A true equal() also needs the stored referenceNo
		// to match the trimmed application number.
		if (r.lastError() != 0 || !r.equal(applicationNo) || !r.get("referenceNo").trim().equals(applicationNo.trim()))
			return null;
		return r.copy();
	}
}
