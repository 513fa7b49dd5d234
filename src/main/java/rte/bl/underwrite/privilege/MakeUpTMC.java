/*
 * A standalone program that scans person@sales and passes selected persons to RteInsertSale
 * together with a fixed row of values.
 */
package rte.bl.underwrite.privilege;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class MakeUpTMC {

	public static void main(String[] args) {

		Mrecord person_r = Masic.opens("person@sales");
		int countMI = 0;
		int multiple = 0;

		for(boolean ok = person_r.first();ok;ok=person_r.next()) {
			// Persons whose highStrid starts with 'A' are skipped.
			if(person_r.get("highStrid").charAt(0) == 'A') continue;

			long sales = M.ctol(person_r.get("salesID"));
			
			// Only salesIDs divisible by 70 go on. Those also divisible by 210 are only counted:
			// 140 is inserted, while 420 adds to multiple.
			if(sales%70!=0) continue;
			if(sales%210==0) multiple++;
			else {
				
				String[] r = {
					person_r.get("personID")
					,"9009999"
					,"Q"
					,"TestReport"
				};
				
				try {
					new RteInsertSale().result(r);
				} catch(Exception ex) {
					System.out.println("Exception : " + ex.getMessage());
				}
				// countMI increases even when the insert threw, because the exception is printed
				// and then swallowed.
				countMI++;
			}
			
			// The scan stops once both counters reach their limits, and otherwise runs to the end
			// of the file.
			if(multiple>=30 && countMI>=40) break;
			
		}
 		System.out.println("Count " + multiple + " " + countMI);

	}

}
