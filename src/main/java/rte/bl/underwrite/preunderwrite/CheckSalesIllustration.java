/*
 * Checks whether a sales illustration agrees with an application record. result unpacks an
 * Object[] holding a reference number, the raw application bytes and a yymm month suffix, loads
 * the bytes into an Rapplnyymm layout and passes all three to checkingFactor. checkingFactor looks
 * the illustration up in ulillustration@universal and reads the extra rate from that month's extra
 * file and the top-up rider from that month's hrid file. It then compares nine fields and returns
 * true only when the illustration exists and every field matches. main builds the same array from
 * command-line arguments.
 */
package rte.bl.underwrite.preunderwrite;

import layout.underwrite.Rapplnyymm;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

public class CheckSalesIllustration extends Mrte {
	public boolean paramOK(Object parm)    //override Mrte
	{
		return (parm instanceof Object[]);
	}

	public static void main(String[] args) {
		try {
			// Slot 0 is the illustration reference number (args[2]), slot 1 is the application
			// record found by key args[1] in the appln file for month args[0], and slot 2 is that
			// month; result reads them in this order.
			Object[] parm = new Object[3];
			Mrecord illt;
			illt = Masic.opens("appln" + args[0] + "@cunderwrite");
			illt.equal(args[1]);
			parm[0] = args[2];
			parm[1] = illt.copy().getBytes();
			parm[2] = args[0];
			new CheckSalesIllustration().result(parm);
		} catch (Exception e) {
			System.out.println("err- " + e.getMessage());
		}
	}

	public Object result(Object parm) throws Exception    //override Mrte
	{
		Object[] illt = (Object[]) parm;
		Rapplnyymm appl = new Rapplnyymm();
		appl.setRecord((byte[]) illt[1]);

		// checkingFactor runs once for this printed line and again for the returned value, so the
		// files are opened and compared on each run.
		System.out.println("RESULT = " + new Boolean(checkingFactor((String) illt[0], appl, (String) illt[2])));

		return new Boolean(checkingFactor((String) illt[0], appl, (String) illt[2]));
	}

	boolean checkingFactor(String referenceNo, Record appl, String yymm) throws Exception {
		System.out.println();
		System.out.println("referenceNo=" + referenceNo + "  yymm=" + yymm);
		
		Mrecord illt = Masic.opens("ulillustration@universal");
		Mrecord extra = Masic.opens("extra" + yymm + "@cunderwrite");
		Mrecord hrid = Masic.opens("hrid" + yymm + "@cunderwrite");
		String em;
		String[] tp;
		boolean bb = false;
		if (illt.equal(referenceNo)) {
			// These defaults stand when no extra or top-up record is found: rate "000", top-up
			// premium "0" and top-up type "N".
			em = "000";
			tp = new String[] {"0", "N"};
			if (extra.equal(appl.get("applicationNo") + (String) M.stou("\ufffd\ufffd "))) {
				// Only the first three characters of EmRate take part, since they are compared
				// with rateEM.
				em = extra.get("EmRate").substring(0, 3);
			}
			// After positioning past applicationNo+"TO", the record is used only if it still
			// belongs to this application and its riderType starts with TO; otherwise the defaults
			// remain.
			if(hrid.great(appl.get("applicationNo") + "TO") && hrid.get("applicationNo").compareTo(appl.get("applicationNo")) == 0 && hrid.get("riderType").substring(0,2).compareTo("TO") == 0) {
				tp[0] = hrid.get("premium") ;
				// The text after TO becomes the top-up type, and one starting with F is stored as
				// "Y"; for example, a riderType "TOF" gives "Y".
				tp[1] = hrid.get("riderType").substring(2);
				if(tp[1].charAt(0) == 'F') tp[1] ="Y";
			}
			System.out.println("planCode : " + ((String) illt.get("planCode")) + " | " + ((String) appl.get("planCode")) + "  "
				+ (illt.get("planCode").compareTo(appl.get("planCode")) == 0));
			System.out.println("age : " + ((String) illt.get("age")) + " | " + ((String) appl.get("insureAge")) + "  "
				+ (M.cmps(illt.get("age"), appl.get("insureAge")) == 0));
			System.out.println("mode : " + ((String) illt.get("mode")) + " | " + ((String) appl.get("mode")) + "  "
				+ illt.get("mode").equals(appl.get("mode")));
			System.out.println("sex : " + ((String) illt.get("sex")) + " | " + ((String) appl.get("sex")) + "  "
				+ illt.get("sex").equals(appl.get("sex")));
			System.out.println("sumAssured : " + ((String) illt.get("sumAssured")) + " | " + ((String) appl.get("lifeSum")));
			System.out.println(((String) illt.get("regular")) + " | " + ((String) appl.get("lifePremium")));
			System.out.println(((String) illt.get("topup")) + " | " + tp[0]);
			
			// The && chain stops at the first mismatch, so bb is true only when plan, age, mode,
			// sex, rate, sum assured, regular premium, top-up premium and top-up type all agree.
			bb = ((illt.get("planCode").compareTo(appl.get("planCode")) == 0) && (M.cmps(illt.get("age"), appl.get("insureAge")) == 0) &&
				((String) illt.get("mode")).equals(appl.get("mode")) && ((String) illt.get("sex")).equals(appl.get("sex")) && (illt.get("rateEM").compareTo(em) == 0) &&
				(M.cmps(illt.get("sumAssured"), appl.get("lifeSum")) == 0) && (M.cmps(illt.get("regular"), appl.get("lifePremium")) == 0)
				&& (M.cmps(illt.get("topup"), tp[0]) == 0)	
				&& ((String)illt.get("topupType")).equals(tp[1]) ) ;
			System.out.println("OK " + bb) ;

		}
		illt.close();
		return bb;
	}
}
