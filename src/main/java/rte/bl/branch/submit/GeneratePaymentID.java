package rte.bl.branch.submit;

import manit.Masic;
import manit.Mrecord;

/**
 * Running numbers of the branch submit system (xidno@cbranch, key name + class + code, field
 * currentNo): getXIDNo takes the next number of a kind ("paymentid", "subrange") and gives it.
 */
public class GeneratePaymentID
{
	/**
	 * Synchronized on the instance: two GeneratePaymentID objects do not exclude each other.
	 */
	public synchronized String getXIDNo(String name, String xClass, String code) throws Exception
	{
		Mrecord x = Masic.opens("xidno@cbranch");
		if (x.lastError() != 0)
			throw new Exception("cannot open xidno@cbranch");
		String key = name + xClass + code;
		boolean found = x.equal(key);
		// The "0" prefix makes a blank currentNo read as 0; a key not yet in the file starts at 1.
		// The number is returned unpadded.
		long n = found ? Long.parseLong("0" + x.get("currentNo").trim()) + 1 : 1;
		if (!found) {
			x.set(' ');
			x.set("name", name);
			x.set("xClass", xClass);
			x.set("code", code);
		}
		x.set("currentNo", String.valueOf(n));
		if (!(found ? x.update() : x.insert()))
			throw new Exception("cannot write xidno@cbranch " + x.lastError());
		return String.valueOf(n);
	}
}
