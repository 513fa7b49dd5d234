/*
 * Cross-checks each reinsurance row against its master policy and writes every mismatch as one
 * pipe-separated line to a CSV file. All the work runs inside the constructor: it opens every
 * table, walks the reinsurance table from first to last, and finds the master policy in a current
 * table or an in_ table, picked by the plan's policy type. For type O it also totals the rider
 * sums. It then derives sex, birth date and status and compares field by field. The master values
 * it derives are kept in shared fields, and printErrorBuffer and the get*String methods read those
 * fields along with the current positions of the reins, rex and ue records. Those helpers are only
 * meaningful after a loop pass has set them.
 */
package rte.bl.underwrite.reinsurance;

import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;

class ReinsuranceVsMaster   {
static final long serialVersionUID = 25550720001L;
	/**
	 * Opened during field initialisation, before the constructor body runs, so its error check
	 * comes first in the constructor.
	 */
	Mrecord oms = Masic.opens("ordmast@mstpolicy");
	Mrecord ims, wms, in_ims, in_oms, in_wms, nm, reins, rex, ue, ex, pp;
	Mrecord rd, in_rd;
	Record msrec;
	/**
	 * Per-record master values set during each loop pass and read later by printErrorBuffer and
	 * the string builders.
	 */
	String ueSum, rexSum, msSex, msBirthDate, msStatus1, msEm, msEffDate; 
	FileOutputStream fall;
	ReinsuranceVsMaster() {
		// Each open is checked through lastError, and any nonzero code prints a message and ends
		// the process with status 0.
		if (oms.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:ordmast "+oms.lastError());
			System.exit(0);	
		}
		ims = Masic.opens("indmast@mstpolicy");
		if (ims.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:indmast "+ims.lastError());
			System.exit(0);	
		}
		wms = Masic.opens("whlmast@mstpolicy");
		if (wms.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:whlmast "+wms.lastError());
			System.exit(0);	
		}
		
		in_oms = Masic.opens("in_ordmast@mstinmast");
		if (in_oms.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:in_ordmast "+in_oms.lastError());
			System.exit(0);	
		}
		in_ims = Masic.opens("in_indmast@mstinmast");
		if (in_ims.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:in_indmast "+in_ims.lastError());
			System.exit(0);	
		}
		in_wms = Masic.opens("in_whlmast@mstinmast");
		if (in_wms.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:in_whlmast "+in_wms.lastError());
			System.exit(0);	
		}
		rd = Masic.opens("rider@mstpolicy");
		if (rd.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:rider "+rd.lastError());
			System.exit(0);	
		}	
		in_rd = Masic.opens("in_rider@mstinmast");
		if (in_rd.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:in_rider "+in_rd.lastError());
			System.exit(0);	
		}
		nm = Masic.opens("name@mstperson");
		if (nm.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:name "+nm.lastError());
			System.exit(0);	
		}
		pp = Masic.opens("person@mstperson");
		if (pp.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:name "+pp.lastError());
			System.exit(0);	
		}
		
		reins = Masic.opens("reinsure@cunderwrite");
		if (reins.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:reinsure "+reins.lastError());
			System.exit(0);	
		}		
		rex = Masic.opens("rextended@cunderwrite");
		if (rex.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:rextendes "+rex.lastError());
			System.exit(0);	
		}	
		ex = Masic.opens("extrapremium@cunderwrite");
		if (ex.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:extrapremium "+ex.lastError());
			System.exit(0);	
		}
		// Called once, before any ex.equal lookup inside the loop.
		ex.start(1);
		ue = Masic.opens("statusue@srvservice");
		if (ue.lastError()!=0){
			System.out.println("ReinsuranceVsMaster Open Error:statusue "+ue.lastError());
			System.exit(0);	
		}
		System.out.println("*************** Begin of Processing *****************");
		
		// If the file cannot be created, the exception is only printed and fall stays null. Each
		// later write then fails inside printErrorBuffer's own catch.
		try{
			fall= new FileOutputStream("/c/rte/bl/underwrite/reinsurance/ErrRe.csv");      	
		}catch(Exception e){
			System.out.println("Error---"+e.getMessage());
		}

			int i = 0;
			// i counts every reinsurance row, including skipped ones, so the progress numbers
			// match row positions.
			for (boolean fnd = reins.first();fnd; fnd = reins.next()) {     
				i++;
				int policyf=0;
				// Reset on every pass so that a lookup miss in the switch is caught by the null
				// test below.
				msrec=null;
				insure.TLPlan plan = insure.PlanSpec.getPlan(reins.get("planCode"));
				// A row whose plan code yields no plan is skipped without any output.
				if (plan==null) {
					continue;
				}
				System.out.println("-----"+i+":"+reins.get("cession"));
				String poltype = plan.policyType();
				String[] sum={"0","0","0"};
				// The first character of the policy type selects the master tables. Any letter
				// other than I, O or W leaves msrec null, so the row is skipped.
				switch (poltype.charAt(0)) {
					case 'I':
						// policyf becomes 1 only on a hit in the current table. An in_ hit leaves
						// it 0, so sex and birth date are taken from the master record instead of
						// from name/person.
						if (ims.equal(reins.get("policyNo"))) {
							msrec = ims.copy(); policyf=1;
						} else if (in_ims.equal(reins.get("policyNo"))) {
							msrec = in_ims.copy();
						}
						break;
					case 'O':
						if (oms.equal(reins.get("policyNo"))) {
							msrec = oms.copy(); policyf=1;
							sum[0] = msrec.get("sum");
							// The rider loop runs only while the rider row's policyNo equals the
							// reinsurance policyNo, so riders of other policies are never counted.
							// The two-character type overwrites sum[1], so the last match wins,
							// while the four three-character types with status 'N' are folded into
							// sum[2].
							if (rd.great(reins.get("policyNo")) 
							  && rd.get("policyNo").compareTo(reins.get("policyNo")) == 0)
							  do {
								if (M.match(2,rd.get("riderType"),0,M.stou("\u00a9\u00be"),0))
								  sum[1] = rd.get("riderSum");
								else if ((M.match(3,rd.get("riderType"),0,M.stou("\u00cd\u00ba1"),0)
										|| M.match(3,rd.get("riderType"),0,M.stou("\u00cd01"),0)
										|| M.match(3,rd.get("riderType"),0,M.stou("\u00cd02"),0)
										|| M.match(3,rd.get("riderType"),0,M.stou("\u00cd\u00ba2"),0))
									&& rd.get("riderStatus").charAt(0) == 'N')
								  sum[2] = M.addnum(rd.get("riderSum"),sum[2]);
							} while(rd.next() && rd.get("policyNo").compareTo(reins.get("policyNo")) == 0);
						} else if (in_oms.equal(reins.get("policyNo"))) {
							msrec = in_oms.copy();
							sum[0] = msrec.get("sum");
							if (in_rd.great(reins.get("policyNo")) 
							  && in_rd.get("policyNo").compareTo(reins.get("policyNo")) == 0)
							  do {
								if (M.match(2,in_rd.get("riderType"),0,M.stou("\u00a9\u00be"),0)) {
									sum[1] = in_rd.get("riderSum");
								}	else if (in_rd.get("riderType").trim().length() > 2
									&& (M.match(3,in_rd.get("riderType"),0,M.stou("\u00cd\u00ba1"),0)
										|| M.match(3,in_rd.get("riderType"),0,M.stou("\u00cd01"),0)
										|| M.match(3,in_rd.get("riderType"),0,M.stou("\u00cd02"),0)
										|| M.match(3,in_rd.get("riderType"),0,M.stou("\u00cd\u00ba2"),0))
									&& in_rd.get("riderStatus").charAt(0) == 'N') {
									sum[2] = M.addnum(in_rd.get("riderSum"),sum[2]);
								}
							} while (in_rd.next() && in_rd.get("policyNo").compareTo(reins.get("policyNo")) == 0);
						}
						break;
					case 'W':
						if (wms.equal(reins.get("policyNo"))) {
							msrec = wms.copy(); policyf=1;
						} else if (in_wms.equal(reins.get("policyNo"))) {
							msrec = in_wms.copy();
						}	else {
						printReinsBuffer();
						}
						break;
				}
				if (msrec==null) {
					continue;
				}
				// Sex and birth date come from the person reached through name's personID, and
				// status comes from policyStatus1.
				if (policyf==1 && nm.equal(msrec.get("nameID"))) {
					if (pp.equal(nm.get("personID"))) {
						msSex = pp.get("sex");
						msBirthDate = pp.get("birthDate");
						// The date goes through M.subnum with 05430000 unless M.itis reports the
						// master date against '0' while the reinsurance date does not.
						if (!M.itis(msBirthDate,'0') || M.itis(reins.get("birthDate"),'0'))
							msBirthDate = M.subnum(msBirthDate,"05430000");
						msStatus1 = msrec.get("policyStatus1");
					} else {
						// With no person row, status becomes two spaces, so every later status
						// test compares against a space.
						msSex= " "; msBirthDate="00000000";
						msStatus1 ="  ";
					}
				} else {
					msSex = msrec.get("sex");
					msBirthDate = msrec.get("birthDate");
					if (!M.itis(msBirthDate,'0') || M.itis(reins.get("birthDate"),'0'))
						msBirthDate=M.subnum(msBirthDate,"05430000");
					msStatus1 = msrec.get("policyStatus");
					}
				// Unlike the birth date, the effective date is always passed through M.subnum.
				msEffDate = M.subnum(msrec.get("effectiveDate"),"05430000");
				// FlagEnd rows are checked only when the reinsurance effective date is after
				// "20050101", by plain string order. The else-if chain writes at most one FlagEnd
				// line per row, and continue skips all the field checks below. An empty pStatus
				// also passes the indexOf test, since indexOf("") is 0.
				if (reins.get("flagEnd").charAt(0) == 'T') {
					if (reins.get("effectiveDate").compareTo("20050101") > 0) {
						if ("LAEUR".indexOf(reins.get("pStatus")) >= 0 && msStatus1.charAt(0) == 'I') {
							printErrorBuffer(sum,"FlagEnd");
						} else if (M.cmps(sum[0],reins.get("sumLife"))>0) {
							printErrorBuffer(sum,"FlagEnd");
						} else if (M.cmps(sum[2],reins.get("sumAcc"))>0) {
							printErrorBuffer(sum,"FlagEnd");
						}
					}
					continue;
				} else {
					// Each check below is independent, so one row can produce several CSV lines,
					// each with its own reason.
					if (M.itis(msBirthDate,'0') || reins.get("birthDate").compareTo(msBirthDate)==0) {
					} else {
						printErrorBuffer(sum,"DOB");
					}
					// Plan codes are compared after trimming, so padding differences are not
					// reported.
					if(reins.get("planCode").trim().compareTo(msrec.get("planCode").trim()) != 0) {
						printErrorBuffer(sum,"Plan");
					}
					if (reins.get("effectiveDate").compareTo(msEffDate)!=0) {
						printErrorBuffer(sum,"Eff");
					}
					if (reins.get("insuredAge").compareTo(msrec.get("insuredAge"))!=0) {
						printErrorBuffer(sum,"Age");
					}
					if (reins.get("sex").charAt(0) != msSex.charAt(0)) {
						printErrorBuffer(sum,"sex");
					}
					// ueSum is paidUp when the ue status is 'U' and extend otherwise. Zeroing
					// startDate and coverDate on a miss keeps printErrorBuffer from printing dates
					// left over from an earlier ue row.
					if (msStatus1.charAt(0) == 'U' || msStatus1.charAt(0) == 'E' || msStatus1.charAt(0) == 'A') {
						if (ue.equal(reins.get("policyNo"))) {
							if (ue.get("status").charAt(0) == 'U') {
								ueSum = ue.get("paidUp");
							} else {
								ueSum = ue.get("extend");
							}
						} else {
							ueSum = "000000000";
							ue.set("startDate","00000000");
							ue.set("coverDate","00000000");
						}
					} else {
						ueSum = "000000000";
						ue.set("startDate","00000000");
						ue.set("coverDate","00000000");
					}
					// The key is the policy number plus a fixed suffix. With no match the rate is
					// "000.0".
					if (ex.equal(reins.get("policyNo")+M.stou("\u00aa\u00c7"))) {
						msEm = M.endot(ex.get("EmRate"),1);
					} else
						msEm = "000.0";
					if (msStatus1.charAt(0) == 'J')  msStatus1 = "I";
					else if (msStatus1.charAt(0) == 'Z')  msStatus1 = "L";
					if (reins.get("pStatus").charAt(0) == msStatus1.charAt(0)
						|| (reins.get("pStatus").charAt(0) == 'I' && (msStatus1.charAt(0) == 'F' || msStatus1.charAt(0) == 'M'))
						|| ((reins.get("pStatus").charAt(0) == 'A' || reins.get("pStatus").charAt(0) == 'E'
						|| reins.get("pStatus").charAt(0) == 'U' || reins.get("pStatus").charAt(0) == 'R')
						&& (msStatus1.charAt(0) == 'O' || msStatus1.charAt(0) == 'Y'))) {
					} else {
						printErrorBuffer(sum,"Status");
					}
					// A rate difference is ignored only when the master rate compares equal to "0"
					// and the reinsurance effective date is on or before "20050101".
					if (M.cmps(reins.get("emRate"),msEm)!=0) {
						if (M.cmps(msEm,"0") != 0 || reins.get("effectiveDate").compareTo("20050101") > 0) {
							printErrorBuffer(sum,"EmRate");
						}
					}
					// A life sum difference is tolerated when pStatus is A, E, U or R, the master
					// status equals it, and the effective date is after "20050101".
					if (M.cmps(sum[0],reins.get("sumLife"))!=0) {
						if ("AEUR".indexOf(reins.get("pStatus")) >= 0 
							&& msStatus1.charAt(0) == reins.get("pStatus").charAt(0) && reins.get("effectiveDate").compareTo("20050101") > 0) {
						} else {
							printErrorBuffer(sum,"Life");
						}
					}
					// A term difference is ignored only when sumTerm is not above "0" and the
					// master status is 'T'.
					if (M.cmps(sum[1],reins.get("sumTerm"))!=0) {
						if (M.cmps(reins.get("sumTerm"),"0") > 0 || msStatus1.charAt(0) != 'T') {
							printErrorBuffer(sum,"Term");
						}
					}
					// An accumulated-sum difference is ignored only when sumAcc compares equal to
					// "0" and the master status is 'T'.
					if (M.cmps(sum[2],reins.get("sumAcc"))!=0) {
						if (M.cmps(reins.get("sumAcc"),"0") != 0 || msStatus1.charAt(0) != 'T') {
							printErrorBuffer(sum,"Acc");
						}
					}
					// Inside this branch the rextended key is always the cession plus "ET". A miss
					// zeroes the rex dates before the Period From-To line, so that line shows zero
					// period dates.
					if (reins.get("pStatus").charAt(0) == 'E' || reins.get("pStatus").charAt(0) == 'A') {
						String rexType = "XX";
						if (reins.get("pStatus").charAt(0) == 'U')
							rexType = "PU";
						else if (reins.get("pStatus").charAt(0) == 'E' || reins.get("pStatus").charAt(0) == 'A')
							rexType = "ET";
						if (rex.equal(reins.get("cession") + rexType)) {
							rexSum = reins.get("psReLife");
						} else {
							rexSum = "000000000";
							rex.set("effectiveDate","00000000"); rex.set("expireDate","00000000");
							printErrorBuffer(sum,"Period From-To");
						}
					} else {
						rexSum = "000000000";
						rex.set("effectiveDate","00000000"); rex.set("expireDate","00000000");
					}
				}
			}
		System.out.println("*************** End of Processing *****************");
		oms.close(); ims.close(); wms.close(); in_oms.close(); in_ims.close(); in_wms.close(); in_rd.close(); rd.close(); nm.close();
		pp.close();
		ex.close(); rex.close(); ue.close();
		// A close failure, including a null stream, is only printed.
		try{
			fall.close();
		}catch(Exception e){
			System.out.println("Error closs--:"+e.getMessage());
		}
	}   
	/**
	 * Builds one line from an RE part (the current reins and rex rows), an MS part (msrec, the
	 * shared master fields, sum and the ue dates) and the reason, ending in CRLF. Any exception is
	 * printed, so a failed line never stops the loop.
	 */
	public void printErrorBuffer(String[] sum, String reason) {
		try{
		String re_eff = reins.get("effectiveDate");
		// Dates here go through M.addnum with 05430000 and are cut to 8 characters by M.setlen.
		// Dates that M.itis reports against '0' are kept as they are.
		if (!M.itis(re_eff,'0')) {
			re_eff = M.addnum(reins.get("effectiveDate"),"05430000");
			re_eff=M.setlen(re_eff,8);
		}
		String re_birth = reins.get("birthDate");
		if (!M.itis(reins.get("birthDate"),'0')) {
			re_birth = M.addnum(reins.get("birthDate"),"05430000");
			re_birth=M.setlen(re_birth,8);
		}
		String rex_eff = rex.get("effectiveDate");
		if (!M.itis(rex_eff,'0')) {
			rex_eff = M.addnum(rex.get("effectiveDate"),"05430000");
			rex_eff=M.setlen(rex_eff,8);
		}
		String rex_exp = rex.get("expireDate");
		if (!M.itis(rex_exp,'0')) {
			rex_exp = M.addnum(rex.get("expireDate"),"05430000");
			rex_exp=M.setlen(rex_exp,8);
		}
		String re_msg= ("RE|"+reins.get("policyNo")+"|"+reins.get("cession")+"|"+DateInfo.formatDate(1,re_eff)+"|"+reins.get("planCode")+"|"+DateInfo.formatDate(1,re_birth)+"|"+reins.get("insuredAge")+"|"+reins.get("sex")+"|"
		+reins.get("pStatus")+"|"+M.setlen(reins.get("sumLife"),9)+"|"+M.setlen(reins.get("sumTerm"),9)+"|"+M.setlen(reins.get("sumAcc"),9)+"|"+reins.get("emRate")+"|"+DateInfo.formatDate(1,rex_eff)+"|"+DateInfo.formatDate(1,rex_exp)+"|");
				// The master effective date is printed raw, while msBirthDate was already
				// converted in the loop.
				String ms_eff = msrec.get("effectiveDate");
		String ms_msg= ("MS|"+DateInfo.formatDate(1,ms_eff)+"|"
		+msrec.get("planCode")+"|"+DateInfo.formatDate(1,msBirthDate)+"|"+msrec.get("insuredAge")+"|"+msSex+"|"
		+msStatus1+"|"+msrec.get("sum")+"|"+M.setlen(sum[1],9)+"|"+M.setlen(sum[2],9)+"|"+msEm+"|"+DateInfo.formatDate(1,ue.get("startDate"))+"|"+DateInfo.formatDate(1,ue.get("coverDate")));
		String reason_msg= ("|"+reason+"|");
		String csv_msg=re_msg+ms_msg+reason_msg+"\r\n";
		fall.write(M.utos(csv_msg));
		}catch(Exception e){	
		System.out.println(e.getMessage());
		}
	}
	/**
	 * Writes the same RE fields to stdout, without padding the sums and without the trailing
	 * separator.
	 */
	public void printReinsBuffer() {
		String re_eff = reins.get("effectiveDate");
		if (!M.itis(re_eff,'0')) {
			re_eff = M.addnum(reins.get("effectiveDate"),"05430000");
			re_eff=M.setlen(re_eff,8);
		}
		String re_birth = reins.get("birthDate");
		if (!M.itis(reins.get("birthDate"),'0')) {
			re_birth = M.addnum(reins.get("birthDate"),"05430000");
			re_birth=M.setlen(re_birth,8);
		}
		String rex_eff = rex.get("effectiveDate");
		if (!M.itis(rex_eff,'0')) {
			rex_eff = M.addnum(rex.get("effectiveDate"),"05430000");
			rex_eff=M.setlen(rex_eff,8);
		}
		String rex_exp = rex.get("expireDate");
		if (!M.itis(rex_exp,'0')) {
			rex_exp = M.addnum(rex.get("expireDate"),"05430000");
			rex_exp=M.setlen(rex_exp,8);
		}
		System.out.println("RE|"+reins.get("policyNo")+"|"+reins.get("cession")+"|"+DateInfo.formatDate(1,re_eff)+"|"+reins.get("planCode")+"|"+DateInfo.formatDate(1,re_birth)+"|"+reins.get("insuredAge")+"|"+reins.get("sex")+"|"+reins.get("pStatus")+"|"+reins.get("sumLife")+"|"+reins.get("sumTerm")+"|"+reins.get("sumAcc")+"|"+reins.get("emRate")+"|"+DateInfo.formatDate(1,rex_eff)+"|"+DateInfo.formatDate(1,rex_exp));
	}
	/**
	 * Joins the reinsurance fields with no separators, padding the three sums to 9 characters
	 * each.
	 */
	public String getReinsString() {
		String re_eff = reins.get("effectiveDate");
		if (!M.itis(reins.get("effectiveDate"),'0')) {
			re_eff = M.addnum(reins.get("effectiveDate"),"05430000");
			re_eff=M.setlen(re_eff,8);
		}
		String re_birth = reins.get("birthDate");
		if (!M.itis(reins.get("birthDate"),'0')) {
			re_birth = M.addnum(reins.get("birthDate"),"05430000");
			re_birth=M.setlen(re_birth,8);
		}
		String out = re_eff+M.setlen(reins.get("sumLife"),9)+M.setlen(reins.get("sumTerm"),9)+M.setlen(reins.get("sumAcc"),9)+reins.get("planCode")+re_birth+reins.get("insuredAge")+reins.get("sex")+reins.get("emRate");
		return out;
	}
	/**
	 * Uses the shared msStatus1, so it needs a prior loop pass. For status A, E or U, ueSum takes
	 * the first sum slot, followed by sum[0] and sum[1].
	 */
	public String getMasterString(String[] sum) {
		String out = "";
		if (msStatus1.charAt(0) == 'A' || msStatus1.charAt(0) == 'E' || msStatus1.charAt(0) == 'U') {
			out = msrec.get("effectiveDate") + M.setlen(ueSum,9) + M.setlen(sum[0],9) + M.setlen(sum[1],9) + msrec.get("planCode") + msBirthDate + msrec.get("insuredAge") + msSex+ msEm;
		} else {
			out = msrec.get("effectiveDate") + msrec.get("sum") + M.setlen(sum[1],9) + M.setlen(sum[2],9) + msrec.get("planCode") + msBirthDate + msrec.get("insuredAge") + msSex + msEm;
		}
		return out;
	}
	/**
	 * ueSum padded to 10, followed by the current ue start and cover dates.
	 */
	public String getMsSrvString() {
		return M.setlen(ueSum,10)+ue.get("startDate")+ue.get("coverDate");
	}
	public String getReinsSrvString() {
		return reins.get("sumLife")+rex.get("effectiveDate")+rex.get("expireDate");
	}
	/**
	 * All processing happens in the constructor, and args are not read.
	 */
	public static void main(String[] args)   {
		ReinsuranceVsMaster rev = new ReinsuranceVsMaster();
	}
}
