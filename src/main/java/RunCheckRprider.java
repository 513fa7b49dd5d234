/*
 * Checks each receipt premium against the premium rebuilt from its rider records, and can re-run
 * UpdateRP for policies that differ. The constructor either prints one rider total ("show") or
 * runs checkUpdateRprider. That method walks the daily files month by month, gets receipts with
 * getReceipt, and totals riders with the getPremRP method for the policy type. It writes
 * mismatches, update results and policies without receipts to three semicolon-separated CSV logs
 * that share one date-time stamp.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.underwrite.master.UpdateRP;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;

public class RunCheckRprider {

	/**
	 * Arguments are either show, a policy type (O, L or U) and an rpNo, or year, start date, end
	 * date, mode and an optional branch option that is empty when only four are given. An unknown
	 * show type does nothing, and too few arguments raise an index exception that is only printed.
	 */
	RunCheckRprider(String[] args) {
		try {	
			if(args[0].equals("show")) {
				if(args[1].equals("O")) getPremRPOrd(args[2]);
				else if(args[1].equals("L")) getPremRPUlip(args[2]);
				else if(args[1].equals("U")) getPremRPUL(args[2]);
			}else {
				if(args.length == 5) {
					checkUpdateRprider(args[0], args[1], args[2], args[3], args[4]);
				}else {
					checkUpdateRprider(args[0], args[1], args[2], args[3], "");
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * year is matched against the first four characters of payDate, and mode "update" turns on the
	 * UpdateRP calls. date1 becomes the month cursor of the loop.
	 */
	void checkUpdateRprider(String year, String date1, String date2, String mode, String exbranch) throws Exception {
		System.out.println("--- checkUpdateRprider : START : "+year+" : "+date1+" - "+date2+" : "+exbranch);
		
		String logDocNumber = DateInfo.sysDate()+"_"+DateInfo.sysTime(0);
		FileOutputStream logcheck = new FileOutputStream("/logfile/underwrite/rprider_check_"+logDocNumber+".csv");
		FileOutputStream logupdate = new FileOutputStream("/logfile/underwrite/rprider_update_"+logDocNumber+".csv");
		FileOutputStream lognoreceipt = new FileOutputStream("/logfile/underwrite/rprider_noreceipt_"+logDocNumber+".csv");
		Mrecord appln = CFile.opens("appln0000@cunderwrite");
		// No counts mismatching receipts, not policies, so a policy with several mismatching
		// receipts is logged and updated once per receipt; seq numbers the update attempts, which
		// UpNo and NoUpdate split by result.
		int No = 0;
		int UpNo = 0;
		int NoReceipt = 0;
		int NoUpdate = 0;
		int seq = 0;
		
		// Only the first six characters of each date are compared, so every month from date1's to
		// date2's is read in full, and nothing is read if date2's month comes first.
		while(M.cmps(date1.substring(0,6),date2.substring(0,6)) <= 0) {
			
			Mrecord daily = CFile.opens("daily"+date1.substring(0,6)+"@cunderwrite");
			daily.start(2);
			System.out.println("------------ while --month-- "+date1);
			boolean bcon = daily.first();
			while(bcon) {
				boolean ibranch = false;
				// With BAY, in any case, branch 805 is kept even when Branch.isADC accepts it;
				// otherwise every branch Branch.isADC accepts is skipped.
				if(exbranch.toUpperCase().equals("BAY")) {
					if(daily.get("branch").equals("805") || !(Branch.isADC(daily.get("branch"))))
					ibranch = true;
				}else {
					if(!Branch.isADC(daily.get("branch")))
					ibranch = true;
				}
				// The policy type kept here also picks the receipt file in getReceipt and the
				// rider method below.
				if(ibranch && M.cmps(daily.get("payDate").substring(0,4),year.substring(0,4)) == 0 && (daily.get("policyType").equals("O") || daily.get("policyType").equals("L") || daily.get("policyType").equals("U"))) {
					
					System.out.println("===========================>> policy : "+daily.get("policyNo")+" "+daily.get("branch"));
					// firstPay, converted to an int, caps the receipts returned; with 0 none come
					// back, so the record is logged as having no receipt.
					Vector vreceipt = getReceipt(daily.get("policyType"),daily.get("policyNo"),daily.get("payDate"),M.ctoi(daily.get("firstPay")));
					
					if(vreceipt.size() == 0) {
						NoReceipt++;
						System.out.println("---- not receipt : "+daily.get("policyNo"));
						lognoreceipt.write(M.utos(NoReceipt+";"+daily.get("policyNo")+";"+daily.get("policyType")+";"+daily.get("payDate")+";"+daily.get("branch")+"\n"));
					}else {
						for(int i = 0;i<vreceipt.size();i++) {
							Record rfrec = (Record)vreceipt.get(i);
							String premRP = "0";
							if(daily.get("policyType").equals("O")) premRP = getPremRPOrd(rfrec.get("rpNo")); // Ordinary
							else if(daily.get("policyType").equals("L")) premRP = getPremRPUlip(rfrec.get("rpNo")); // Link
							else if(daily.get("policyType").equals("U")) premRP = getPremRPUL(rfrec.get("rpNo")); // Universal Life
							
							// The two premiums are compared as strings; a rider lookup that finds
							// no rows returns "0", which is compared like any other total.
							if(M.cmps(premRP, rfrec.get("premium")) != 0) {
								No++;
								logcheck.write(M.utos(No+";"+daily.get("policyNo")+";"+daily.get("policyType")+";"+rfrec.get("rpNo")+";"+rfrec.get("payPeriod")+";"+rfrec.get("premium")+";"+premRP+";"+daily.get("branch")+"\n"));
								if(mode.equals("update")) {
									seq++;
									boolean bcheck = false;
									// bcheck is true when appln0000 has a key of S plus the policy
									// number; it goes to UpdateRP and into the update log as
									// format-true or format-false.
									if(appln.equal("S"+daily.get("policyNo"))) {
										bcheck = true;
									}
									
									boolean b = (new UpdateRP()).updateByPolicyNo(daily.get("policyNo"),bcheck);
									System.out.println("----- No-"+No+" : policyNo = "+daily.get("policyNo")+" --- update -->> "+b);
									if(b)
										UpNo++;
									else 
										NoUpdate++;
									logupdate.write(M.utos(seq+";"+daily.get("policyNo")+";"+daily.get("policyType")+";"+rfrec.get("rpNo")+";"+rfrec.get("payPeriod")+";"+rfrec.get("premium")+";"+premRP+";format-"+bcheck+";update-"+b+";"+daily.get("branch")+"\n"));
								}
							}
						}
					}
				}
				bcon = daily.next();
			}
			daily.close();
			date1 = DateInfo.nextMonth(date1);
		}
		System.out.println("===============================================================");
		System.out.println("--- Policy not receipt = "+NoReceipt);
		System.out.println("--- Policy premium receipt not equals rprider = "+No);
		System.out.println("--- Policy update rprider complete = "+UpNo);
		System.out.println("--- Policy not update rprider = "+NoUpdate);
		System.out.println("===============================================================");
		System.out.println("--- checkUpdateRprider : END : update");
	} 

	/**
	 * Collects records of exactly this policyno and paydate, adding at most firstp. For O and L it
	 * reads the file with no year suffix, then the file for paydate's year, then each earlier
	 * year, until a file is missing. For O it also stops once firstp receipts are held. For U only
	 * ulrctrl is read, and any other type returns an empty vector.
	 */
	Vector getReceipt(String policytyp,String policyno,String paydate,int firstp) throws Exception {
		Vector vreceipt = new Vector();
		if(policytyp.equals("O")) {
			String y = "";
			while(CFile.isFileExist("orctrl"+y+"@receipt") && vreceipt.size() < firstp) {
				Mrecord orctrl = CFile.opens("orctrl"+y+"@receipt");
				orctrl.start(1);
				// The scan starts at the first key not below policyno and ends at the first record
				// of another policy; records with another payDate are passed over.
				for (boolean b = orctrl.equalGreat(policyno); b; b = orctrl.next()) {
					if(orctrl.get("policyNo").equals(policyno)) {
						if(orctrl.get("payDate").equals(paydate)) {
							if(vreceipt.size() == firstp) {
								break;
							}
							vreceipt.add(orctrl.copy());
						}
					}else{
						break;
					}
				}
				
				// For a paydate in year Y the files read are orctrl, orctrlY, orctrl(Y-1) and so
				// on, each step going back one year through DateInfo.nextYear with -1.
				if(y.trim().length() == 0) 
					y = paydate.substring(0,4);
				else
					y = DateInfo.nextYear(y, -1).substring(0,4);
				orctrl.close();
			}
		}else if(policytyp.equals("L")) {
			String y = "";
			// This loop has no size test, so earlier-year files are opened until one is missing
			// even after firstp receipts are held; the inner check still adds no more than firstp.
			while(CFile.isFileExist("uliprctrl"+y+"@unitlink")) {
				Mrecord uliprctrl = CFile.opens("uliprctrl"+y+"@unitlink");
				uliprctrl.start(1);
				for (boolean b = uliprctrl.equalGreat(policyno); b; b = uliprctrl.next()) {
					if(uliprctrl.get("policyNo").equals(policyno)) {
						if(uliprctrl.get("payDate").equals(paydate)) {
							if(vreceipt.size() == firstp) {
								break;
							}
							vreceipt.add(uliprctrl.copy());
						}
					}else{
						break;
					}
				}
				
				if(y.trim().length() == 0) 
					y = paydate.substring(0,4);
				else
					y = DateInfo.nextYear(y, -1).substring(0,4);
				uliprctrl.close();
			}
		}else if(policytyp.equals("U")) {
			Mrecord ulrctrl = CFile.opens("ulrctrl@universal");
			ulrctrl.start(1);
			for (boolean b = ulrctrl.equalGreat(policyno); b; b = ulrctrl.next()) {
				if(ulrctrl.get("policyNo").equals(policyno)) {
					if(ulrctrl.get("payDate").equals(paydate)) {
						if(vreceipt.size() == firstp) {
							break;
						}
						vreceipt.add(ulrctrl.copy());
					}
				}else{
					break;
				}
			}
			ulrctrl.close();
		}
		
		return vreceipt;
	}
	
	/**
	 * Rebuilds the premium of one rpNo from rprider and starts from "0". The record whose seqNo
	 * begins with '1' (char 49) starts with a 9-character life premium and a 6-character extra.
	 * After that, riderText is a run of 18-character rider blocks, each a 3-character type, a
	 * 9-character premium and a 6-character extra, all combined with M.addnum.
	 */
	String getPremRPOrd(String rpno) throws Exception {
		System.out.println("----> getPremRPOrd : rpNo = "+rpno);
		String premRP = "0";
		
		Mrecord rprider = CFile.opens("rprider@receipt");
		for (boolean b = rprider.equalGreat(rpno); b; b = rprider.next()) {
			if(!rprider.get("rpNo").equals(rpno))
				break;
			
			String rriderandps = rprider.get("riderText");
			System.out.println("======================================= RiderText = "+rriderandps);
			
			// premRP is assigned here, not added to, so a total built from records read before
			// this one is replaced.
			if(rprider.get("seqNo").charAt(0) == 49) { // first record starts with the life premium and its extra
				System.out.println("---- seqNo = 1");
				String regular = rriderandps.substring(0,9);
				String extra = rriderandps.substring(9,15);
				premRP = M.addnum(regular, extra);
				rriderandps = rriderandps.substring(15); 
				
				System.out.println("---- Life  = "+regular);
				System.out.println("---- Extra = "+extra);
				System.out.println("---------------------------------- premRP = "+premRP);
			}
			
			// The count is the trimmed length divided by 18, dropping trailing spaces and any
			// partial block; e.g. a 51-character seqNo-1 text keeps 36 characters after the first
			// 15 are cut, giving 2 riders.
			int riderloop = rriderandps.trim().length()/18;
			System.out.println("======================================= Loop rider = "+riderloop);
			
			for(int j=0;j<riderloop;j++) {// each rider takes 18 characters
				System.out.println("---- "+(j+1)+" : text = "+rriderandps);
				String ridertyp = rriderandps.substring(0,3);
				String premium = rriderandps.substring(3,12);  
				String extrapremRP = rriderandps.substring(12,18);
				
				System.out.println("---- RiderType = "+ridertyp);
				System.out.println("---- Premium   = "+premium);
				System.out.println("---- Extra     = "+extrapremRP);
				
				premRP = M.addnum(premRP, M.addnum(premium, extrapremRP));
				System.out.println("---------------------------------- premRP = "+premRP);
				rriderandps = rriderandps.substring(18);
			}
			
		}
		
		System.out.println("---- rprider premium = "+premRP);
		rprider.close();
		return premRP;
	}

	/**
	 * Each unit-linked rider is its own row with separate premium and extraPremium fields, so the
	 * total is a running sum over the consecutive rows of rpNo.
	 */
	String getPremRPUlip(String rpno) throws Exception {
		System.out.println("----> getPremRPUlip : rpNo = "+rpno);
		String premRP = "0";
		Mrecord uliprprider = CFile.opens("uliprprider@unitlink");
		for (boolean b = uliprprider.equalGreat(rpno); b; b = uliprprider.next()) {
			if(uliprprider.get("rpNo").equals(rpno)) {
				System.out.println("---- RiderType = "+uliprprider.get("riderType"));
				System.out.println("---- Premium   = "+uliprprider.get("premium"));
				System.out.println("---- Extra     = "+uliprprider.get("extraPremium"));
				premRP = M.addnum(premRP, M.addnum(uliprprider.get("premium"), uliprprider.get("extraPremium")));
			}else {
				break;
			}
		}
		System.out.println("---- uliprprider premium = "+premRP);
		uliprprider.close();
		return premRP;
	}
	
	/**
	 * Same layout as getPremRPOrd, except that the seqNo-1 header is 24 characters: a 9-character
	 * regular premium, a 6-character extra and a 9-character top-up.
	 */
	String getPremRPUL(String rpno) throws Exception {
		System.out.println("----> getPremRPUL : rpNo = "+rpno);
		String premRP = "0";
		
		Mrecord ulrprider = CFile.opens("ulrprider@universal");
		
		for (boolean b = ulrprider.equalGreat(rpno); b; b = ulrprider.next()) {
			if(!ulrprider.get("rpNo").equals(rpno))
				break;
			
			String rriderandps = ulrprider.get("riderText");
			System.out.println("======================================= RiderText = "+rriderandps);
			
			if(ulrprider.get("seqNo").charAt(0) == 49) { // first record starts with regular, extra and top-up premium
				System.out.println("---- seqNo = 1");
				String regular = rriderandps.substring(0,9);
				String extra = rriderandps.substring(9,15);
				String topup = rriderandps.substring(15,24);
				premRP = M.addnum(M.addnum(regular, extra),topup);
				rriderandps = rriderandps.substring(24);
				
				System.out.println("---- Regular = "+regular);
				System.out.println("---- Extra   = "+extra);
				System.out.println("---- Topup   = "+topup);
				
				System.out.println("---------------------------------- premRP = "+premRP);
			}
			
			int riderloop = rriderandps.trim().length()/18;
			System.out.println("======================================= Loop rider = "+riderloop);
			
			for(int j=0;j<riderloop;j++) {// each rider takes 18 characters
				System.out.println("---- "+(j+1)+" : text = "+rriderandps);
				String ridertyp = rriderandps.substring(0,3);
				String premium = rriderandps.substring(3,12);  
				String extrapremRP = rriderandps.substring(12,18);
				
				System.out.println("---- RiderType = "+ridertyp);
				System.out.println("---- Premium   = "+premium);
				System.out.println("---- Extra     = "+extrapremRP);
				
				premRP = M.addnum(premRP, M.addnum(premium, extrapremRP));
				System.out.println("---------------------------------- premRP = "+premRP);
				
				rriderandps = rriderandps.substring(18);
			}
			
		}
		
		System.out.println("---- ulrprider premium = "+premRP);
		ulrprider.close();
		return premRP;
	}
	
	XTempList select(String property,String column,ByKey key)throws Exception {
		Where where = new Where(key);
		return (new SelectorOneTable(property, column, where)).select();
	}

	public static void main(String[] s) {
		System.out.println("START");
		new RunCheckRprider(s);
		System.out.println("END");
	}
}
