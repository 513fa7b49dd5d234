/*
 * Checks whether a policy may be refunded. checkRefunded looks the policy up in
 * unwtoacc@accountbranch and either returns true or throws an exception carrying a fixed message.
 * Both result and main route into that check.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class CheckRefunded extends Mrte
{
	public static void main(String [] args)
	{
		try {
			// With no argument, args[0] throws, and the catch below prints that exception's
			// message instead.
			System.out.println("o = "+new CheckRefunded().checkRefunded(args[0]));
		}
		catch (Exception e) {
			System.out.println("e- "+e.getMessage());
		}
	}
	public boolean paramOK(Object obj) { return obj instanceof String; }
	public Object result(Object obj) throws Exception { return new Boolean(checkRefunded((String )obj)); }
	boolean checkRefunded(String policyNo) throws Exception
	{
		// unwtoacc@accountbranch
		Mrecord unwtoacc = Masic.opens("unwtoacc@accountbranch"); unwtoacc.start(1);
		if (unwtoacc.equal(policyNo)) {
			// The check blocks only when accountFlag starts with 'Y' and documentNo passes neither
			// the blank test nor the '0' test. Otherwise the method falls through to return true.
			if (unwtoacc.get("accountFlag").charAt(0)=='Y'
			&&  (!M.itis(unwtoacc.get("documentNo"),' ')
			&&   !M.itis(unwtoacc.get("documentNo"),'0'))) {
				throw new Exception(M.stou("\u00a4\u00d3\u00a2\u00cd\u00b9\u00d5\u00e9\u00c1\u00d5\u00a1\u00d2\u00c3\u00a4\u00d7\u00b9\u00e0\u00a7\u00d4\u00b9\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9\u00a1\u00d2\u00c3\u00e0\u00a7\u00d4\u00b9\u00e1\u00c5\u00e9\u00c7 \u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9"));
			}
		}
		unwtoacc.close();
		return true;
	}
}
