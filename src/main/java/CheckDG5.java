/*
 * Steps month by month from a start month to an end month, opening each month's daily policy file,
 * and prints each policy of type I, or of any type other than M and R, whose individual or order
 * record has a contact address ID that is blank after trimming.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

	class CheckDG5 {
		
		public static void main(String arg[]) {
			CheckDG5 aaa=new CheckDG5();
			aaa.reinsPAPolicy();
		}
		void reinsPAPolicy(){
			try {
				Mrecord cIndivl = Masic.opens("");
				Mrecord cOrder	= Masic.opens("");
				String endMonth = "";
				String processMonth = "";
				// M.cmps compares the month strings, so the loop relies on them sorting in date
				// order; DateInfo.nextMonth advances processMonth at the end of each pass.
				while (M.cmps(processMonth,endMonth) <= 0) {
							Mrecord c = Masic.opens("daily"+processMonth+"@cunderwrite");
							System.out.println(""+processMonth);
									boolean found = c.first();
									while ( found ) {
									if (c.get("policyType").charAt(0) == 'M' || c.get("policyType").charAt(0) == 'R') {
										// policy types M and R are skipped
									}else {
										if (c.get("policyType").charAt(0) == 'I') {
											if (cIndivl.equal(c.get("policyNo"))) {
												if (cIndivl.get("contactAddressID").trim().length()==0) {		
											System.out.println((cIndivl.get("policyNo") )+" "+processMonth);
												}
											}
										}else {
											if (cOrder.equal(c.get("policyNo"))) {
												if (cOrder.get("contactAddressID").trim().length()==0) {		
											System.out.println(""+(cOrder.get("policyNo") )+" "+processMonth);
												}
											}
										}
								}
								found = c.next();
							}
					processMonth = DateInfo.nextMonth(processMonth);
				}
			}catch(Exception error) {
				System.out.println("Error = "+error.getMessage());
			}
		}

	}
