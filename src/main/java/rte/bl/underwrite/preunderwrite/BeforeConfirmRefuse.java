/*
 * Gathers the data needed before a refusal is confirmed. It takes company, policy number,
 * application number and decision as a String[], checks the appbook entry, maps the reserve code
 * and asks CheckLastDecision whether the decision may go ahead. It then rejects policies already
 * in the refuse file, and finally collects the insured's address and the distinct health codes
 * linked from history records. The result is Vector[]{address, ph}, each holding String[] entries,
 * and the steps throw in that order before any address or health data is returned.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.UNW;

public class BeforeConfirmRefuse extends Mrte {

	/**
	 * Any parameter is accepted, but result casts it to String[] and reads four entries, so a
	 * shorter array fails there.
	 */
	public boolean paramOK(Object o){
		return true;
	}
	public Object result(Object o) throws Exception {
		String token[] = (String[]) o;
		String company = token[0];
		String policyno = token[1];
		String applicationno = token[2];
		String decision = token[3];

		Vector address = new Vector();	
			Mrecord appbook = CFile.opens("cunderwrite", "appbook" + company);
			if (!appbook.equal(applicationno))
				throw new Exception("AppBookNotFound");
			String reserve = appbook.get("reserve");

			System.out.println("Before confirm refuse : "+ company +" "+policyno+" "+applicationno+" "+reserve);
			// Maps the reserve codes P to A, Q to B, R to C and S to Z, and leaves other values
			// unchanged. For example, "Q" becomes "B" before it is passed to CheckLastDecision.
			if (reserve.compareTo("P") == 0)
				reserve = "A";
			else if (reserve.compareTo("Q") == 0)
				reserve = "B";
			else if (reserve.compareTo("R") == 0)
				reserve = "C";
			else if (reserve.compareTo("S") == 0)
				reserve = "Z";
			// An exception from CheckLastDecision is printed and leaves this null, which lets
			// processing continue. Only a non-null result other than Boolean.TRUE aborts.
			Object flagForCheckLastDecision = null;
			try {
				flagForCheckLastDecision =
					new CheckLastDecision().result(new String[]{company,policyno,reserve,decision});
			}catch(Exception e){
				System.out.println("CheckLastDecision Exception");
				e.printStackTrace();
			}
			if(flagForCheckLastDecision != null && !flagForCheckLastDecision.equals(Boolean.TRUE))
				throw new Exception(M
								.stou("\u00e0\u00a1\u00d4\u00b9\u00cd\u00d3\u00b9\u00d2\u00a8\u00e1\u00c5\u00d0\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00e0\u00ca\u00b9\u00cd\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5"));
		
			// Address
			Mrecord adr = CFile.opens("cunderwrite", "adr" + company);
			// Tries the exact key policyno+"I1" first. Otherwise it uses the first key after
			// policyno, but only if its applicationNo matches, so at most one address is added.
			if (adr.equal(policyno + "I1")) {
				System.out.println("1 Address : " + adr.get("address") + " "
						+ adr.get("tumbon") + " " + adr.get("zipCode"));
				String add[] = UNW.format2LineAddress(adr.get("address"),
						adr.get("tumbon"), adr.get("zipCode"));
				System.out.println("1 Address : " + add[0] + " " + add[1]);
				address.addElement(new String[] {
					adr.get("addressType"),
					adr.get("sequence"), add[0], add[1] });

			} else if (adr.great(policyno) && adr.get("applicationNo").compareTo(policyno) == 0) {
				System.out.println("2 Address : " + adr.get("address") + " "
						+ adr.get("tumbon") + " " + adr.get("zipCode"));
				String add[] = UNW.format2LineAddress(adr.get("address"),
						adr.get("tumbon"), adr.get("zipCode"));
				System.out.println("2 Address : " + add[0] + " " + add[1]);
				address.addElement(new String[] {
					adr.get("addressType"),
					adr.get("sequence"), add[0], add[1] });
			}
			Mrecord refuse = CFile.opens("cunderwrite", "refuse");
			refuse.start(1);
			// A policy already present in the refuse file aborts before any health-code scan.
			if (refuse.equal(policyno)) {
				throw new Exception(M
						.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00bb\u00af\u00d4\u00e0\u00ca\u00b8/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1/\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00e1\u00c5\u00e9\u00c7"));
			}
			
			Vector ph = new Vector();
			String info[] = { "J", "Y" };
			Mrecord his = CFile.opens("cunderwrite", "his" + company);			
			Mrecord yellow = CFile.opens("cunderwrite", "yellowinfo");
			
			Mrecord appln = CFile.opens("cunderwrite", "appln" + company);
			// flag is 1 only when the appln record exists with a blank attachment. Combined with
			// an ADC branch, this skips the scan and leaves ph empty.
			int flag = 0;
			if(appln.equal(policyno)){
				if(appln.get("attachment").trim().length()==0)
					flag = 1;
			}

			// collect distinct health codes from the yellow-info chains of each history entry
			if(!(Branch.isADC(appln.get("branch"))&&flag==1))
			for (int i = 0; i < info.length; i++) {
				// Walks the history entries for each infoType "J" then "Y" while applicationNo and
				// infoType still match. Entries whose index ends in "N" are skipped, and the first
				// 10 characters of index point into yellowinfo.
				boolean flag1 = his.great(policyno + info[i]);
				while (flag1 && his.get("applicationNo").compareTo(policyno) == 0
						&& his.get("infoType").compareTo(info[i]) == 0) {
					if (his.get("index").endsWith("N")) {
						flag1 = his.next();
						continue;
					}
					String yellowPtr = his.get("index").substring(0,10);
					// Follows the nextYptr chain until the pointer starts with "-" or a lookup
					// fails. The pointer is advanced before the whiteCardDate check, so continue
					// moves to the next link, and records with a non-blank whiteCardDate that is
					// not all '0' are skipped.
					while (!yellowPtr.startsWith("-")
							&& yellow.equal(yellowPtr)) {
						yellowPtr = yellow.get("nextYptr");
						if ((yellow.get("whiteCardDate").trim().length() > 0)
								&& (!M.itis(yellow.get("whiteCardDate"), '0')))
							continue;
						boolean havehcode = false;
						// Dedupes on the trimmed healthCode; only the first recordDate seen for each
						// code is kept.
						for (int k = 0; k < ph.size(); k++) {
							if (((String[]) ph.elementAt(k))[1].trim()
									.compareTo(yellow.get("healthCode").trim()) == 0)
								havehcode = true;
						}
						if (!havehcode) {
							ph.addElement(new String[] {
								yellow.get("recordDate"),
								yellow.get("healthCode") });
						}
					}
					flag1 = his.next();
				}
			}
		return new Vector[]{address,ph};
	}

}
