/*
 * Writes a colon-separated listing of policies read from one month's daily underwriting file,
 * starting from a given policy number. For each kept record it takes status, occupation and sales
 * ID from the first master file (ordinary, ind, whl) holding the policy. It then sums rider
 * premiums, collects beneficiary relationship names and resolves the sales hierarchy through
 * findWhichRegion. The sname handle is a field because findWhichRegion reads it, so it is opened
 * before the scan. getPremium fetches the first premium row through PublicRte and adds its second
 * and third values.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.UNW;

public class SearchPolicyEff {
	Mrecord			sname;
	FileOutputStream	fout = null;
	
	SearchPolicyEff(String yyyy, String mm, String startPolicyNo) throws Exception {
		fout = new FileOutputStream("policyNo_" + yyyy + mm + "_" + startPolicyNo + ".txt");
		int count = 0;
		Mrecord fu, ordm, indm, whlm, rider, name, person, bene;
		fu = CFile.opens("daily" + yyyy + mm + "@cunderwrite");
		ordm = CFile.opens("ordmast@mstpolicy");
		indm = CFile.opens("indmast@mstpolicy");
		whlm = CFile.opens("whlmast@mstpolicy");
		rider = CFile.opens("rider@mstpolicy");
		name = CFile.opens("name@mstperson");
		person = CFile.opens("person@mstperson");
		bene = CFile.opens("beneficiary@mstperson");
		sname = CFile.opens("name@sales");

		// Index 1 is selected so that great(startPolicyNo) positions by policy number.
		fu.start(1);
		System.out.println("open daily " + yyyy + mm);

		Mrecord[] ms = {ordm,indm,whlm};
		
		fout.write(M.utos("policyNo:branch:effectiveDate:status1:sdate1:status2:sdate2:" +
			"planCode:lifeSum:lifePremium:riderPremium:mode:age:sex:occupation:relationship:" +
			"A:B:D:G:H:L:N:"));
		fout.write(13);
		fout.write(10);
		
		// The scan begins at the record great finds for startPolicyNo.
		boolean res = fu.great(startPolicyNo);
		while (res) {
			// skip policy type 'R' and policies effective before 2553
			if (fu.get("policyType").charAt(0) == 'R' ||
			   M.cmps(fu.get("effectiveDate").substring(0,4),"2553") < 0) {
				res = fu.next();
				continue;
			}
	        String sts1, sts2, sdate1, sdate2, occupationCode, salesID, sex;
	        sts1 = ""; sts2 = "";
	        sdate1 = "";
	        sdate2 = "";
	        occupationCode = "";
	        salesID = "";
	        sex = "";
	        // The three masters are tried in order and the first one holding the policy wins; if
	        // none does, these columns stay empty and findWhichRegion gets an empty sales ID.
	        for (int i=0; i < 3; i++) {
	        	Mrecord tmp = ms[i];
				if (tmp.equal(fu.get("policyNo"))) {
                	sts1 = tmp.get("policyStatus1"); sts2 = tmp.get("policyStatus2");
                	sdate1 = tmp.get("policyStatusDate1");
                	sdate2 = tmp.get("policyStatusDate2");
                	occupationCode = tmp.get("occupationCode");
                	salesID = tmp.get("salesID");
                	if (name.equal(tmp.get("nameID")) && person.equal(name.get("personID")))
                		sex = person.get("sex");
                	break;
				}
	            
	        }
	        String riderModePremium;
	        // Rider premiums are summed over the contiguous run of rider rows for the policy,
	        // starting from a zero string of nine digits.
	        riderModePremium = "000000000";
	        res = rider.great(fu.get("policyNo"));
	        while (res) {
	                if (M.cmps(rider.get("policyNo"),fu.get("policyNo")) == 0) {
	                    riderModePremium = M.addnum(rider.get("riderPremium"),riderModePremium);
	                } else
	                    break;
	            res = rider.next(); 
	        }
	        String[] relationship = {"","","","","","","","",""};
			int	point = 0;
	        // The beneficiary key is policy type followed by policy number, but the loop ends on
	        // policy number alone; only the first seven relationship names are written.
	        res = bene.great(fu.get("policyType") + fu.get("policyNo"));			
	        while (res) {
	        	if (bene.get("policyNo").compareTo(fu.get("policyNo")) == 0) {
					relationship[point] = RelationshipCode.getRelationshipName(bene.get("relationshipCode"));
					point++;
	        	} else
	        		break;
	        	res = bene.next();
	        }
	        String[] struct = findWhichRegion(salesID);
	        String occupation = UNW.occDesc(occupationCode);
	        String tmpwrht = fu.get("policyNo") + ":" + fu.get("branch") + ":" + 
               DateInfo.formatDate(1,fu.get("effectiveDate")) +  ":" + 
               sts1 + ":" + sdate1 + ":" + sts2 + ":" + sdate2 + ":" + fu.get("planCode") + ":" + 
               fu.get("lifeSum") + ":" + fu.get("lifePremium") + ":" + 
               riderModePremium + ":" + fu.get("mode") + ":" + fu.get("age") + ":" + 
               sex + ":" + 
               occupation + ":" + relationship[0] + "," + relationship[1] + "," +
               relationship[2] + "," + relationship[3] + "," +
               relationship[4] + "," + relationship[5] + "," +
               relationship[6] + ":" +
               struct[0] + ":" + struct[1] + ":" + struct[2] + ":" +
               struct[3] + ":" + struct[4] + ":" + struct[5] + ":" + struct[6];
			fout.write(M.utos(tmpwrht));
			fout.write(13);
			fout.write(10);
	            
			// Only written rows increment the counter, so skipped 'R' or older records don't count
			// toward the 10000 limit.
			if (++count == 10000) break;
			res = fu.next();
		}
	}
	/**
	 * Runs the premium service locally and returns the first row's second plus third value, or "0"
	 * after printing the status when the call fails.
	 */
	String	getPremium(String policyno,String PaymentPeriod) {
		String premium = "0";
        PublicRte.setRemote(false);
        Vector mpV = new Vector();
        Vector pV = new Vector();
        String[] ps = {policyno,PaymentPeriod};
        Result rs;
		rs = PublicRte.getResult("blmaster","rte.bl.master.RteMasterPremium",ps);
		if (rs.status() == 0) {
			mpV =  (Vector) rs.value();
			pV = (Vector) mpV.elementAt(0);
			String[] sp = (String[]) pV.elementAt(0);
			System.out.println("premium=" + sp[0] + "  " + sp[1] + "  " + sp[2]);
			premium = M.addnum(sp[1],sp[2]);
		} else
			System.out.println("error = " + rs.status());


		return premium;
	}
	/**
	 * Same hierarchy climb as in SearchPolicyByDueDate: it starts from the agent's first A or B
	 * strid, or from "00000", and fills slots A, B, D, G, H, L, N with "strid,full name".
	 */
	String[] findWhichRegion(String agent) throws Exception {
		String salesID;
        String iddpm = "00000";
		String[] obj = new String[] {"","","","","","",""};
		Mrecord struct = CFile.opens("struct@sales");
		struct.start(1);
		boolean res = struct.equal(agent);
		while (res) {
        	if (M.cmps(agent,struct.get("salesID")) != 0 ||
        		struct.get("strid").charAt(0) == 'B' ||
        		struct.get("strid").charAt(0) == 'A')
        			break;
        	res = struct.next();
		}
		agent = (res && M.cmps(agent,struct.get("salesID")) == 0) ? struct.get("strid") : iddpm;
		struct.start(0);
		res = struct.equal(agent);
		while (res) {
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
	public static void main(String[] args) {
		try {
			new SearchPolicyEff(args[0],args[1],args[2]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
