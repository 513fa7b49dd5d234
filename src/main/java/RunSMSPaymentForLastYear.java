/*
 * Scans dmmaster from the first key after "9" for as long as policy numbers start with '9', and
 * filters each record by policy prefix, mobile number, pay status, two excluded policy numbers and
 * plan-code prefixes. A record that passes is looked up in indmast or ordmast to get its due date.
 * If the master's status starts with 'I' and that due date lies between the command-line start and
 * end dates, one of two fixed texts is chosen by payment type. That text is queued through
 * insertShortMsg with the system date. Any exception ends the whole scan with a printed message.
 */
import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RunSMSPaymentForLastYear {
	
	RunSMSPaymentForLastYear(String startDate, String endDate) {
		
		try {
			CFile.opens("shortmsg@cusms") ;
			Mrecord ordMast = CFile.opens("ordmast@mstpolicy") ;
			Mrecord indMast = CFile.opens("indmast@mstpolicy") ;
			Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite") ;

			// msg[0] goes to records whose paymentType starts with '1'; msg[1] goes to every other
			// payment type.
			String msg[] = new String[2];
			msg[0] = M.stou("\u00ba\u00c3\u00d4\u00c9\u00d1\u00b7 \u00a8\u00d0\u00b7\u00d3\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00a1\u00e0\u00a1\u00e7\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00a2\u00cd\u00a7\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00a4\u00c3\u00ba\u00a1\u00d3\u00cb\u00b9\u00b4\u00aa\u00d3\u00c3\u00d0 \u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8 25-31 \u00b8\u00d1\u00b9\u00c7\u00d2\u00a4\u00c1 2556 \u00ab\u00d6\u00e8\u00a7\u00ba\u00c3\u00d4\u00c9\u00d1\u00b7\u00a8\u00d0\u00b7\u00d3\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00a1\u00e0\u00a1\u00e7\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2\u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 25 \u00b8\u00d1\u00b9\u00c7\u00d2\u00a4\u00c1 2556 \u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00e2\u00b7\u00c3 02-000-0000");
			msg[1] = M.stou("\u00b7\u00e8\u00d2\u00b9\u00b7\u00d5\u00e8\u00c1\u00d5\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00a4\u00c3\u00ba\u00a1\u00d3\u00cb\u00b9\u00b4\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00c0\u00d2\u00c2\u00e3\u00b9\u00bb\u00d5\u00b9\u00d5\u00e9 \u00e0\u00be\u00d7\u00e8\u00cd\u00e3\u00cb\u00e9\u00b9\u00d3\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e4\u00bb\u00c5\u00b4\u00cb\u00c2\u00e8\u00cd\u00b9\u00c0\u00d2\u00c9\u00d5\u00e4\u00b4\u00e9 \u00e2\u00bb\u00c3\u00b4\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00c0\u00d2\u00c2\u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 31 \u00b8\u00d1\u00b9\u00c7\u00d2\u00a4\u00c1 2556 \u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00e2\u00b7\u00c3 02-000-0000");
			
			String dueDate ;
			
			System.out.println(">>>> msg1 " + msg[0].length()) ;
			System.out.println(">>>> msg2 " + msg[1].length()) ;
			
			// The loop condition stops at the first policy number that does not start with '9', so
			// only that key range is read.
			boolean hasDM = dmMaster.great("9") ;
			
			while (hasDM && dmMaster.get("policyNo").charAt(0) == '9') {

				// Every check here must pass before any master lookup. It needs a trimmed mobile
				// number of exactly 10 characters and a payStatus starting with 'P'. It rejects
				// the "91" prefix, the two listed policies and the DG02–DG07 and DT plan prefixes.
				if(!dmMaster.get("policyNo").startsWith("91") &&
						!M.itis(dmMaster.get("mobilePhone"), '0') && 
						dmMaster.get("mobilePhone").trim().length() == 10 &&
						dmMaster.get("payStatus").charAt(0) == 'P' &&
						!dmMaster.get("policyNo").equals("90051277") &&
						!dmMaster.get("policyNo").equals("90046816") &&
						!dmMaster.get("planCode").startsWith("DG02") &&
						!dmMaster.get("planCode").startsWith("DG03") &&
						!dmMaster.get("planCode").startsWith("DG04") &&
						!dmMaster.get("planCode").startsWith("DG05") &&
						!dmMaster.get("planCode").startsWith("DG06") &&
						!dmMaster.get("planCode").startsWith("DG07") &&
						!dmMaster.get("planCode").startsWith("DT")) {

					Mrecord master ;
					
					// A '2' as second character sends the policy to indmast, where "01" is
					// appended to payPeriod and DateInfo.nextMonth gives the due date; every other
					// policy uses ordmast's stored dueDate.
					if(dmMaster.get("policyNo").charAt(1) == '2') {
						master = indMast ;
						if(master.equal(dmMaster.get("policyNo"))) {
							dueDate = DateInfo.nextMonth(master.get("payPeriod") + "01");
						} else {
							// next record
							hasDM = dmMaster.next();
							continue;
						}
					} else {
						master = ordMast ;
						if(master.equal(dmMaster.get("policyNo"))) {
							dueDate = master.get("dueDate") ;
						} else {
							// next record
							hasDM = dmMaster.next();
							continue;
						}
					}

					if (master.get("policyStatus1").charAt(0) == 'I') {

						// chk period
						if (M.cmps(startDate, dueDate) <= 0 && M.cmps(endDate, dueDate) >= 0) {

							String message = msg[1] ;
							
							if (dmMaster.get("paymentType").charAt(0) == '1') {
								message = msg[0];
							} 

							System.out.println("policyNo : " + dmMaster.get("policyNo")
									+ "dueDate : " + dueDate + " PlanCode : "
									+ dmMaster.get("planCode") + " mode : "
									+ dmMaster.get("mode"));

							insertShortMsg(DateInfo.sysDate(), dmMaster.get("mobilePhone"), message.trim()) ;
						}
					}
				}

				// next record
				hasDM = dmMaster.next();
			}
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}

	}
	
	/**
	 * Builds a six-field array (mobile, a blank, "DM06", sendDate, message, a blank) and forwards
	 * it with Integer 4 to rte.search.sms.InsertShortMsg through PublicRte. A non-zero status is
	 * thrown as an Exception carrying result.value(), which stops the caller's whole loop.
	 */
	private void insertShortMsg(String sendDate, String mobile, String message) throws Exception {
		
		String data[] = {
				mobile, // mobilePhone
				"",
				"DM06",
				sendDate, // sendDate
				message, // message
				""
				
		};
		
		Result result = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", 
				new Object[] {"searchcunderwrite", "rte.search.sms.InsertShortMsg", new Object[] { new Integer(4), data}});
		
		if(result.status() != 0)
			throw new Exception((String)result.value()) ;		
		
	}
	
	public static void main(String[] args) {
		
		// args[0] is the start date and args[1] the end date; with fewer than two arguments, array
		// access throws before any file is opened.
		new RunSMSPaymentForLastYear(args[0], args[1]);
		
	}
	
}
