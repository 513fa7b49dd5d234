/*
 * Writes a colon-separated report of policies whose computed due date falls in a fixed window,
 * scanning either the "ordmast" or the "indmast" master file depending on the table name. The
 * constructor writes the header line, opens the shared record files and then runs one scan. Each
 * scan skips rows by branch and by the department code from getDepartCode, computes the due date
 * and passes matching rows to writeText. writeText joins the current master row with person,
 * address, telephone, extra-premium, rider and sales-hierarchy data. All record handles are
 * fields, so the constructor must open them before a scan starts.
 */
package rte.bl.underwrite.report;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.master.MasterPremium;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.sales.SM;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SearchPolicyByDueDate {
	TLPlan			tlp;
    /**
     * Record handles opened once and shared by every row; mast is opened by the scan method and
     * holds the current policy that writeText and its helpers read from.
     */
    Mrecord			adr, tel, ext, fstr, mast, name, sname, rider, person, fperson;
    FileOutputStream fout;
    
    public SearchPolicyByDueDate(String tablename,String key) throws Exception {
    	
        // The file name carries both arguments, e.g. table "O" and key "123" give
        // "file_O_123.txt"; every line, header included, ends with CR LF.
        fout = new FileOutputStream("file_" + tablename + "_" + key + ".txt");
        fout.write(M.utos("policyNo:insuredName:birthDate:age:sex:address:telephone:" +
           "planCode:policyStatus:effectiveDate:dueDate:lifeSum:" +
           "riderSum:lifePremium:extraPremium:riderPremium:mode:A:B:D:G:H:L:N:branch"));
        fout.write(13);
		fout.write(10);        
        
        adr = CFile.opens("address@mstperson");
        tel = CFile.opens("telephone@mstperson");
        ext = CFile.opens("extrapremium@mstpolicy");
        name = CFile.opens("name@mstperson");
        rider = CFile.opens("rider@mstpolicy");
        person = CFile.opens("person@mstperson");
        fstr = CFile.opens("struct@sales");
        sname = CFile.opens("name@sales");
        fperson = CFile.opens("person@sales");
        
        // A leading 'O' selects the ordmast scan and any other first character selects indmast; an
        // empty table name throws here, and main prints the message.
        if (tablename.charAt(0) == 'O')
			searchOrd(key);
		else
			searchInd(key);    	
    }
    void searchOrd(String key) throws Exception {
    	
        String payYear, moveLastPay, dueDate;
		int count = 0;
		mast = CFile.opens("ordmast@mstpolicy");
		// Reading starts at the record that great finds for the key and continues forward in file
		// order until next fails or the counter limit is hit.
		boolean res = mast.great(key);
        while (res) {
        	// These two filters skip rows before the counter is touched, so count measures only
        	// rows that passed both filters, written or not.
        	if (SM.isMetropolitanBranch(mast.get("branch"))) {
				res = mast.next();
				continue;
        	}
        	String salesID = getDepartCode(mast.get("salesID"));
        	if (!salesID.equals("23")) {
        		res = mast.next();
				continue;
        	}
        	tlp = PlanSpec.getPlan(mast.get("planCode"));
        	payYear = tlp.payYear(mast.get("insuredAge"));
        	moveLastPay = Insure.moveLastPay(mast.get("mode"),payYear);
			dueDate = Insure.dueDate(mast.get("mode"),mast.get("effectiveDate"),moveLastPay);
			// only policies due between 1 Jan 2556 and 31 Dec 2557
        	if (M.cmps(dueDate,"25560101") >= 0 && M.cmps(dueDate,"25571231") <= 0) {
				System.out.println(mast.get("policyNo") + "   pyear : " + payYear + 
						"   moveLastPay : " + moveLastPay + "   dueDate : " + dueDate);
               	writeText(dueDate,mast.get("mode"));
        	}
			// The limit counts filtered rows rather than written lines; the final policyNo printed
			// after the loop shows where reading stopped.
			if (++count == 100000) break;
            res = mast.next();
        }
		System.out.println("last policyNo : " + mast.get("policyNo"));
    }
    void searchInd(String key) throws Exception {
    	
        String payYear, moveLastPay, dueDate;
		int count = 0;
    	mast = CFile.opens("indmast@mstpolicy");
		boolean res = mast.great(key);
        while (res) {
        	if (SM.isMetropolitanBranch(mast.get("branch"))) {
				res = mast.next();
				continue;
        	}
        	String salesID = getDepartCode(mast.get("salesID"));
        	if (!salesID.equals("23")) {
        		res = mast.next();
				continue;
        	}
        	tlp = PlanSpec.getPlan(mast.get("planCode"));
        	payYear = tlp.payYear(mast.get("insuredAge"));
        	// Unlike searchOrd, the mode field is not read: the fixed mode "0" feeds both date
        	// calls and is also written to the mode column.
        	moveLastPay = Insure.moveLastPay("0",payYear);
 			dueDate = Insure.dueDate("0",mast.get("effectiveDate"),moveLastPay);
			// only policies due between 1 Jan 2556 and 31 Dec 2557
        	if (M.cmps(dueDate,"25560101") >= 0 && M.cmps(dueDate,"25571231") <= 0) {
				System.out.println(mast.get("policyNo") + "   pyear : " + payYear + 
						"   moveLastPay : " + moveLastPay + "   dueDate : " + dueDate);
               	writeText(dueDate,"0");
        	}
			if (++count == 100000) break;
			res = mast.next();
        }
		System.out.println("last policyNo : " + mast.get("policyNo"));
    }    
    void writeText(String dueDate,String mode) throws Exception {
    	String	insuredName = "";
        String 	sex = "";
        String	telephone = "";
		String	riderSum, extraPremium, riderPremium, birthDate;
		
        riderSum = "";
        // extraPremium starts at "0", while riderSum and riderPremium start empty and are only
        // added to by qualifying riders, so a policy without them leaves those columns blank.
        extraPremium = "0";
        riderPremium = "";
        birthDate = "";
		boolean res;

        String[] address = new String[] {"",""};
		// The person lookup depends on the name lookup, so a missing nameID leaves name, birth
		// date and sex all empty.
		if (name.equal(mast.get("nameID"))) {
			insuredName = Prename.getAbb(name.get("preName")) +
			  name.get("firstName").trim() + " " + name.get("lastName").trim();
        	if (person.equal(name.get("personID"))) {
                birthDate = person.get("birthDate");
                sex = person.get("sex");
			}
		}
        if (adr.equal(mast.get("contactAddressID"))) {
			address = AddressFnc.format2LineAddress(adr.get("address"),adr.get("tumbon"));
			address[1] = address[1] + " " + adr.get("zipCode");			
        }
        // great may land on a row for a different address, so the phone number is taken only when
        // the found row's addressID equals the contact address ID.
        res = tel.great(TextUtility.fillString(mast.get("contactAddressID"),10,false));
		if (res) {
			if (tel.get("addressID").equals(mast.get("contactAddressID")))
                   telephone = tel.get("phoneNo");
		}
        res = ext.great(mast.get("policyNo"));
		// Extra-premium rows for one policy are read as a contiguous run; e.g. rows of 100 and 250
		// give "0" + 100 + 250, and the loop stops at the first other policyNo.
		while (res) {
			if (ext.get("policyNo").equals(mast.get("policyNo"))) {
				extraPremium = M.addnum(extraPremium,ext.get("extraPremium"));
				res = ext.next();
			} else
				break;
		}
        res = rider.great(mast.get("policyNo"));
		while (res) {
			if (rider.get("policyNo").equals(mast.get("policyNo"))) {
				// Only riders whose status starts with 'N' or 'S' are summed; each one builds a
				// fresh premium table through getMasterPremium.
				if (rider.get("riderStatus").charAt(0) == 'N' ||
					rider.get("riderStatus").charAt(0) == 'S') {
					riderSum = M.addnum(riderSum,rider.get("riderSum"));
					riderPremium = M.addnum(riderPremium,
							getMasterPremium(mast.get("policyNo"),mast.get("payPeriod"),
									rider.get("riderType")));
				}
				res = rider.next();
			} else
				break;
		}
		String[] struct = findWhichRegion(mast.get("salesID"));
        
        // Columns follow the header order; the seven struct slots fill columns A to N, each as
        // "strid,name" or empty.
        String tmpwrht = mast.get("policyNo") + ":" + insuredName + ":" + 
		DateInfo.formatDate(1,birthDate) + ":" + 
		mast.get("insuredAge") + ":" + 
        sex + ":" + address[0] + " " + address[1] + ":" + 
        telephone + ":" + mast.get("planCode") + ":" + 
        mast.get("policyStatus1") + ":" + 
        DateInfo.formatDate(1,mast.get("effectiveDate")) + ":" + 
        DateInfo.formatDate(1,dueDate) + ":" + M.edits(mast.get("sum")) + ":" + 
        riderSum + ":" + M.edits(mast.get("lifePremium")) + ":" + 
        extraPremium + ":" + riderPremium + ":" + 
        mode + ":" + struct[0] + ":" + struct[1] + ":" +
        struct[2] + ":" + struct[3] + ":" + struct[4] + ":" +
        struct[5] + ":" + struct[6] + ":" + mast.get("branch");
        
        fout.write(M.utos(tmpwrht));
        fout.write(13);
		fout.write(10);        
    }
	/**
	 * Returns "99" unless a department node is reached while climbing the structure from the
	 * agent's row.
	 */
	String	getDepartCode(String agent) {
		String departCode = "99";
		fperson.start(1);
        // Index 1 finds the agent's row by sales ID; index 0 is then used so that equal looks up
        // parent structure IDs.
        fstr.start(1);
        if (fstr.equal(agent)) {
			fstr.start(0);
			// walk up the sales structure until the parent is a department ('N') node
			boolean res = true;
			while (res) {
        		if (fstr.get("parentStrid").charAt(0) == 'N') {
        			// Characters 2 and 3 of the parent ID form the code, e.g. a parentStrid of
        			// "NX45" gives "45".
        			departCode = fstr.get("parentStrid").substring(2,4);
        			break;
        		}
				// If the parent row is missing, the loop ends and "99" is returned.
				res = fstr.equal(fstr.get("parentStrid"));
			}
        }
        return departCode;
	}
	
	/**
	 * Returns seven slots, one per hierarchy letter A, B, D, G, H, L, N in that order, each
	 * holding the node's strid and the salesperson's full name.
	 */
	String[] findWhichRegion(String agent) throws Exception {
		String salesID;
        String iddpm = "00000";
		String[] obj = new String[] {"","","","","","",""};
		Mrecord struct = CFile.opens("struct@sales");
		struct.start(1);
		// Under index 1, the agent's rows are walked until a strid starting with 'A' or 'B' is
		// found, or until the salesID changes. Only a found row's strid becomes the start of the
		// climb.
		boolean res = struct.equal(agent);
		while (res) {
        	if (M.cmps(agent,struct.get("salesID")) != 0 ||
        		struct.get("strid").charAt(0) == 'B' ||
        		struct.get("strid").charAt(0) == 'A')
        			break;
        	res = struct.next();
		}
		// If the agent has no row, or its rows run out or switch to another salesID before an A/B
		// row, the climb starts from "00000".
		agent = (res && M.cmps(agent,struct.get("salesID")) == 0) ? struct.get("strid") : iddpm;
		struct.start(0);
		res = struct.equal(agent);
		while (res) {
			// Each node whose strid starts with one of these letters fills its slot; if several
			// sname rows share the salesID, the last one wins. The climb stops when a parent ID is
			// not found.
			if ("ABDGHLN".indexOf(struct.get("strid").charAt(0)) >= 0) {
				iddpm = struct.get("strid");
				res = sname.equal(struct.get("salesID"));
				while (res) {
					if (sname.get("salesID").equals(struct.get("salesID"))) {
                    	salesID = iddpm + "," + Prename.getFull(sname.get("preName")) +
                    	 sname.get("firstName").trim() + " " + sname.get("lastName").trim();
                		if (struct.get("strid").charAt(0) == 'A')
                			obj[0] = salesID;
                		else if (struct.get("strid").charAt(0) == 'B')
                			obj[1] = salesID;
                		else if (struct.get("strid").charAt(0) == 'D')
                			obj[2] = salesID;
                		else if (struct.get("strid").charAt(0) == 'G')
                			obj[3] = salesID;
                		else if (struct.get("strid").charAt(0) == 'H')
                			obj[4] = salesID;
                		else if (struct.get("strid").charAt(0) == 'L')
                			obj[5] = salesID;
                		else if (struct.get("strid").charAt(0) == 'N')
                			obj[6] = salesID;
					} else
						break;

					res = sname.next();
				}
			}
			res = struct.equal(struct.get("parentStrid"));
		}
		return obj;
	}
	
	/**
	 * Loads the premium table for the policy and pay period and returns the second value of the
	 * first entry whose type equals the rider type, or "0" if none matches.
	 */
	String getMasterPremium(String policyno,String payPeriod,String ridertype) throws Exception {
		String riderPremium = "0";
		
		MasterPremium mp = new MasterPremium(policyno,payPeriod);
		mp.premiumMaster(policyno,payPeriod);
		Vector v = mp.getValue();
		System.out.println("v.size() = " + v.size());
		Vector vp = (Vector) v.elementAt(0);
		System.out.println("vp.size() = " + vp.size());
		for (int i=0; i < vp.size(); i++) {
			String[] st = (String[]) vp.elementAt(i);
			System.out.println(st[0] + "   " + st[1]);
			if (st[0].equals(ridertype)) {
				riderPremium = st[1];
				break;
			}
		}
		return riderPremium;
	}

    public static void main(String[] args) {
        try {
            new SearchPolicyByDueDate(args[0],args[1]);
        } catch (Exception e) {
            System.out.println("error : " + e.getMessage());
        }

    }
}
