/*
 * Builds the clinic checkup list for the system date by joining each checkup record dated today
 * with its employee name and its detail lines. Each matching detail line gives one twelve-field
 * row, and a checkup with no matching detail gives one placeholder row. The checkup file is walked
 * in key order from the first record equal to the date. For each checkup the detail file is read
 * forward from a key made of company plus the padded employee ID.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteSearchCheckupDaily extends Mrte {
	public RteSearchCheckupDaily() {
		super();
	}
	public boolean paramOK(Object param) {
		return true;
	}
	public Object result(Object param) throws Exception {

		Vector res = new Vector();
		String checkDate = DateInfo.sysDate();
		//search equal emp get emp name
		Mrecord em = CFile.opens("clinic_employee@cunderwrite");
		Vector constants = new Vector();
		Mrecord doctor = CFile.opens("clinic_doctor@cunderwrite");
		Mrecord ch2 = CFile.opens("clinic_checkup@cunderwrite");
		Mrecord wound = CFile.opens("clinic_checkupdetail@cunderwrite");
		//search record in checkup>>>
		ch2.start(1);
		// The outer loop ends at the first record whose checkDate differs from today, so it relies
		// on key 1 ordering records by checkDate.
		boolean found2 = ch2.equal(checkDate);
		while (found2 && ch2.get("checkDate").equals(checkDate)) {
			boolean found = false;
				if (M.cmps(ch2.get("checkDate"),checkDate)==0) {
					System.out.println(
						"company="
							+ ch2.get("company")
							+ "   employeeID="
							+ ch2.get("employeeID"));
    		// The seek key is company followed by employeeID padded to ten characters, which lines
    		// up with the first twelve characters of checkCode. The inner loop then reads forward
    		// until next() fails and keeps only lines whose whole checkCode matches this checkup's
    		// company, employee, date, type and sequence.
    		found = wound.great(ch2.get("company") + TextUtility.fillString(ch2.get("employeeID"),10,false));
    		boolean dataFound = false;
    		while (found) {
    			// checkCode = company(2) + employeeID(10) + checkDate(8) + checkType(1) + sequenceNo(1)
    			if (M.cmps(wound.get("checkCode").substring(0,2),
    							ch2.get("company"))==0 &&
    					M.cmps(wound.get("checkCode").substring(2,12),
    							TextUtility.fillString(ch2.get("employeeID"),10,false))==0 &&
    					M.cmps(wound.get("checkCode").substring(12,20),
    							ch2.get("checkDate"))==0 &&
    					M.cmps(wound.get("checkCode").substring(20,21),
    							ch2.get("checkType"))==0 &&
    					M.cmps(wound.get("checkCode").substring(21,22),
    							ch2.get("sequenceNo"))==0) {
    
    				String[] constant = new String[12];
    				constant[0] = ch2.get("company");
    				constant[1] = ch2.get("employeeID");
	  		    	// When no employee record matches, the name slot stays null.
	  		    	if (em.equal(ch2.get("company") + ch2.get("employeeID"))) {
				    	constant[2] =
							em.get("preName").trim()
								+ em.get("firstName").trim()
								+ "  "
								+ em.get("lastName").trim();
					}

				    System.out.println(
						wound.get("seqNo") + "   medical=" + wound.get("medical") );

					constant[3] = ch2.get("checkType");
					constant[4] = ch2.get("disease");
					constant[5] = wound.get("medical");
					constant[6] = wound.get("amount");
					constant[7] = ch2.get("checker");
					constant[8] = wound.get("detail");
					constant[9] = wound.get("reserve");
					constant[10] = ch2.get("sequenceNo");
					constant[11] = wound.get("seqNo");
					res.addElement(constant);
    				dataFound = true;
    			}
    			found = wound.next();
    		}
	
				    // This placeholder row is used when the checkup has no matching detail line.
				    // It has empty medical and detail fields, amount "0" and reserve "N", so the
				    // visit still appears in the result.
				    if (!dataFound) {
	  		    	String[] constant = new String[12];
				    	constant[0] = ch2.get("company");
				    	constant[1] = ch2.get("employeeID");
  		            	if (em
  									.equal( ch2.get("company") + ch2.get("employeeID") )
  										) {
                        		constant[2] = em.get("preName").trim()
                        					+ em.get("firstName").trim() + "  "
                            				+ em.get("lastName").trim();
	  				}
								  
                            	constant[3] = ch2.get("checkType");
                            	constant[4] = ch2.get("disease");
                            	constant[5] = "";
                            	constant[6] = "0";
       				 			constant[7] = ch2.get("checker");
                            	constant[8] = ""; //detail
                            	constant[9] = "N";
                            	constant[10] = ch2.get("sequenceNo");
	                            constant[11] = wound.get("seqNo");
		         				res.addElement(constant);
				    }
    	
    }
    found2 = ch2.next();
		}

		return res;
	}

}
