/*
 * Cross-checks stored rider premiums and sorts policies into two log files. The constructor walks
 * control records whose effectiveDate starts with "2556". It keeps round "2" entries whose
 * currentStatus begins with '*' and whose policy is in ordmast under a branch starting "804" or
 * "805". For each of that policy's orctrl entries with an rpNo starting "C", it joins the matching
 * rprider text and totals it with addPremium. A match goes to YesPremium.txt; empty text or a
 * mismatch goes to NoPremium.txt and calls UpdateRP.updateByPolicyNo with false.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateRP;

import utility.cfile.CFile;

public class CheckRpRiderBay{

	CheckRpRiderBay(){
		try{
			Mrecord ctrlPrinted = CFile.opens("ctrlPrintedForm2556@srvservice");
			ctrlPrinted.start(2);
			Mrecord ordFile = CFile.opens("ordmast@mstpolicy");
			Mrecord orctrl = CFile.opens("orctrl@receipt");
			orctrl.start(1);
			Mrecord rpFile = CFile.opens("rprider@receipt");
			FileOutputStream yesStream = new FileOutputStream("/logfile/underwrite/YesPremium.txt");
			FileOutputStream noStream = new FileOutputStream("/logfile/underwrite/NoPremium.txt");
			boolean ctrlOk, orOk, rpOk;
			String remark;
			UpdateRP rp = new UpdateRP();
			// Starts at the first key of index 2 not below "2556"; the loop stops, rather than
			// skips, at the first record whose effectiveDate leaves that prefix.
			for( ctrlOk = ctrlPrinted.equalGreat("2556"); ctrlOk ; ctrlOk = ctrlPrinted.next()){
				if( !ctrlPrinted.get("effectiveDate").startsWith("2556"))
					break;
				if( ctrlPrinted.get("round").trim().equals("2") && ctrlPrinted.get("currentStatus").trim().length() != 0 && ( ctrlPrinted.get("currentStatus").trim().charAt(0) == '*' ) && ordFile.equal(ctrlPrinted.get("policyNo")) && ( ordFile.get("branch").startsWith("804") || ordFile.get("branch").startsWith("805") ) ){
					System.out.println("policyNo : " + ordFile.get("policyNo") + "  branch : " + ordFile.get("branch") + " status : " + ctrlPrinted.get("currentStatus"));
					// Positions orctrl index 1 at the policy's first entry; the break ends the
					// loop once policyNo changes, so only that policy's receipts are visited.
					for( orOk = orctrl.equalGreat(ordFile.get("policyNo")); orOk ; orOk = orctrl.next()){
						if( !ordFile.get("policyNo").equals(orctrl.get("policyNo")))
							break;
						if( orctrl.get("rpNo").startsWith("C") ){
							remark = "";
							// Joins the trimmed riderText of every rprider line sharing this rpNo,
							// in file order, into one string that addPremium reads by fixed
							// positions.
							for( rpOk = rpFile.equalGreat(orctrl.get("rpNo")); rpOk ; rpOk = rpFile.next()){
								if(!rpFile.get("rpNo").equals(orctrl.get("rpNo")) )
									break;
								remark = remark + rpFile.get("riderText").trim();
							}
							if( remark.trim().length() == 0){
								noStream.write(M.utos(ordFile.get("policyNo") + ":" + "remark = 0" + "\n"));
								rp.updateByPolicyNo(ordFile.get("policyNo"), false);
								System.out.println("<<<<<<<<<<<<<<< " + orctrl.get("rpNo") + " remark : " + remark);
							}
							else{
								System.out.println(orctrl.get("rpNo") + " remark : " + remark);
								String premium = addPremium(remark);
								System.out.println("premium : " + M.setlen(premium,9) + "  " + orctrl.get("premium"));
								// The total goes through M.setlen(...,9) before M.cmps against the
								// stored premium; any nonzero result counts as a mismatch.
								if( M.cmps(M.setlen(premium,9),orctrl.get("premium")) != 0 ){
									System.out.println(">>>>>>>>>> not equals");
									noStream.write(M.utos(ordFile.get("policyNo") + ":" + "\n"));
									rp.updateByPolicyNo(ordFile.get("policyNo"), false);
								}
								else{
									System.out.println(">>>>>>>>>> equals");
									yesStream.write(M.utos(ordFile.get("policyNo") + ":" + "\n"));
								}
							}
						}
					}
				}
			}
		}catch(Exception  e){
			System.out.println("Error : " + e.getMessage());
		}
	}

	/**
	 * Adds characters 0-8 and 9-14 of the text, then every full 18-character group after them adds
	 * its characters 3-11 and 12-17. For a 51-character remark the tail is 36 characters, so two
	 * groups are read at offsets 3/12 and 21/30; a partial group at the end is ignored. With 15 or
	 * fewer characters the first 9 and the rest are added; fewer than 9 makes substring throw,
	 * which ends the constructor's whole scan.
	 */
	public String addPremium(String remark)throws Exception {
		String total = "000000000";
		if( remark.length() > 15 ){
			String riderText = remark.substring(15);
			total = M.addnum(remark.substring(0,9),remark.substring(9,15));
			System.out.println(remark.substring(0,9) + "  " + remark.substring(9,15) + " riderText : " + riderText.length() );
			int howmanyRider = riderText.length()/18;
			int start = 3;
			for( int i = 1; i <= howmanyRider ; i++){
				System.out.println(riderText.substring(start,start + 9) + "   " + riderText.substring( start + 9,start + 15) );
				total = M.addnum(total,M.addnum(riderText.substring( start ,start + 9) , riderText.substring( start + 9,start + 15)));
				start = start + 15 + 3;
			}
		}
		else{
			total = M.addnum(remark.substring(0,9),remark.substring(9));
			System.out.println(remark.substring(0,9) + "  " + remark.substring(9));
		}
		return total;
	}


	public static void main(String[] args){
		new CheckRpRiderBay();
	}

}
