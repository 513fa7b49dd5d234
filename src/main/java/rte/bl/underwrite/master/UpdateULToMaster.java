/*
 * Writes an underwritten universal life application's data into the master files. updateMaster is
 * the entry point. It first rebuilds the policy's receipt-control records and stops if that fails.
 * It then writes riders, extra premiums, the master record, name data, payer or employer rows and
 * GIO rows, then the address links for a new policy, and last the beneficiaries. The Mrecord
 * handles opened in the constructor are shared by every step, and each update relies on the
 * position left by that step's own lookup. Each step appends {seq, section, message} rows to the
 * public result vector, numbered by the shared seq counter.
 */
package rte.bl.underwrite.master;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.text.RelationshipCode;
import utility.underwrite.CalAppPremium;
import utility.underwrite.tempfile.TmpRider;

public class UpdateULToMaster {
	Mrecord universalLifeMaster, riderFile, guar, industrialMaster,beneficiaryFile;
	Mrecord employerFile, dependentFile, accountFile, extraPremiumFile, name,psfile, urcfile, nbfile, pyfile;
	Mrecord premiumFile;
	Mrecord rpfile;
	String accdate;
	Mrecord gioseq;
	/**
	 * When true, the policy already exists. updateULMaster then deletes and rewrites its riders,
	 * master row and payer or employer row, and edits the existing name and person records instead
	 * of generating them. updateMaster also skips the address step.
	 */
	boolean fromUpdateTransaction = false;

	/**
	 * ncp is used only by the new-policy name step, and aid only by the address and phone steps.
	 */
	GetNewPerson ncp = new GetNewPerson();
	GetAddressID aid = new GetAddressID();

	/**
	 * Opens the files once and keeps them on the instance for reuse across updateMaster calls;
	 * fromUpdateTransaction is set only here.
	 */
	public UpdateULToMaster(boolean frUpTrx) throws Exception {
		fromUpdateTransaction = frUpTrx;

		universalLifeMaster = Masic.opens("universallife@universal");
		extraPremiumFile = Masic.opens("ulextrapremium@universal");

		riderFile = Masic.opens("ulrider@universal");
		beneficiaryFile = Masic.opens("beneficiary@mstperson");
		guar = Masic.opens("guardian@mstpolicy");
		name = Masic.opens("name@mstperson");
		employerFile = Masic.opens("employer@mstperson");
		nbfile = Masic.opens("nbapplication@cbranch");
		urcfile = Masic.opens("ulrctrl@universal");
		psfile = Masic.opens("person@mstperson");
		pyfile = Masic.opens("payer@mstperson");
		rpfile = Masic.opens("ulrprider@universal");
		gioseq  = Masic.opens("gioseq@cunderwrite");
	}

	/**
	 * Each row is a String[3]: the seq number, a section label (blank for the receipt error row)
	 * and a success, failure or error text. The vector is replaced at the start of each
	 * updateMaster call, so rows from an earlier call are gone.
	 */
	public Vector result = new Vector();
	int seq; // running number of the result entries
	/**
	 * dataVector is positional. Index 1 is the policy, 2 the riders, 3 the record passed as ty, 4
	 * the beneficiaries, 5 the addresses, 7 the payers, 8 the receipt extras, 10 the persons and
	 * 11 the organizations. Index 6 goes to updateULReceipt as typerider and to updateULMaster as
	 * extra. Index 9 goes to updateULMaster as adref and to updateAddress as ph. Index 0 is not
	 * read.
	 */
	public void updateMaster(char action, Vector dataVector) {
		String blank = "";
		result = new Vector();
		seq = 0;
		Record policy = (Record)  dataVector.elementAt(1);
		System.out.println("hpol = "+policy.get("policyNo"));
		try {
				System.out.println("before Receipt -- >"+policy.get("firstPay")+" new size -->"+policy.get("firstPay")+urcfile.fileSize());
				// The receipt step must succeed before anything else is written. On an exception
				// this adds one error row, after the row updateULReceipt itself added, and returns
				// with the masters untouched.
				updateULReceipt(policy, (Record) dataVector.elementAt(3),
					 (Vector)dataVector.elementAt(2),(Vector)dataVector.elementAt(8),
					 (Vector)dataVector.elementAt(6));
				System.out.println("After UpdateReceipt -- >"+policy.get("firstPay")+" new size -->"+policy.get("firstPay")+urcfile.fileSize());

		} catch (Exception e) {
			seq++;
			result.addElement(new String[]{M.itoc(seq), blank, "Error in Update Ord Receipt"+urcfile.lastError()});
			return;
		}
	System.out.println("updateOrdMaster");
	updateULMaster(policy, (Vector) dataVector.elementAt(2), (Record) dataVector.elementAt(3),
			(Vector)dataVector.elementAt(6),(Vector)dataVector.elementAt(7),(Vector)dataVector.elementAt(5),(Vector)dataVector.elementAt(9),(Vector)dataVector.elementAt(10),(Vector)dataVector.elementAt(11));
	System.out.println("UpdateAddress");
	// New policies only; on an update the master keeps the address IDs that updateULMaster carried
	// over from the old row.
	if(!fromUpdateTransaction){
		updateAddress("O", policy, (Vector)dataVector.elementAt(5), (Vector)dataVector.elementAt(9));
	}
	System.out.println("UpdateBenefit");
	// Runs in both modes and replaces the policy's U-type beneficiary rows.
	updateBeneficiary(policy, (Vector)dataVector.elementAt(4),(Vector)dataVector.elementAt(10), (Vector)dataVector.elementAt(11));
	System.out.println("updateDependent");

	System.out.println("Finish From UpdateULToMaster");

	}//end of update master

	/**
	 * Sets status M and the issued policy number and date on the application keyed by the
	 * temporary number; it does nothing when no application has that key. It is called only after
	 * the master insert succeeds.
	 */
	void updateNBApplicationStatus(String tempPolicyNo,String policyNo,String policyDate) {
		if (nbfile.equal(tempPolicyNo)){
			nbfile.set("applicationStatus","M");
			nbfile.set("policyNo",policyNo);
			nbfile.set("policyDate",policyDate);
			nbfile.update();
		}
	}
	public void updateULReceipt(Record policy, Record ty, Vector rider,Vector extra,Vector typerider) {
			//delete receipts whose rpNo contains B or C
			urcfile.start(1);
			boolean match;
            for(match = urcfile.great(policy.get("policyNo"));
                match == true && M.cmps(urcfile.get("policyNo"), policy.get("policyNo")) == 0;
                match = urcfile.next()){
                   int inx = urcfile.get("rpNo").indexOf("B");
                   int inx2 = urcfile.get("rpNo").indexOf("C");
                   System.out.println("inx ZA = "+inx+ " "+inx2);
                   if(inx >= 0 || inx2>=0)urcfile.delete();
               }
			// Switches back to index 0 for the inserts, because the scan above moved to index 1.
			urcfile.start(0);
			boolean success = false;
			String rider10 = null;
			Vector riderReceipt = new Vector();
			try{
			urcfile.set('0');
			urcfile.set("submitBranch", policy.get("branch"));
			urcfile.set("policyNo", policy.get("policyNo"));

			/*
			 * get premium per period
			 */
			String[] premiums = null;
			String[] extraPrem=null;
			try{
				TempFile tmpR = TmpRider.tempfile();
				Record r, rt;
				// Builds a temp rider file for CalAppPremium. Each rider is paired with the
				// typerider record whose trimmed riderType matches, or with null when none does.
				for(int i=0 ;i<rider.size();i++){
					r = (Record)rider.elementAt(i);
					rt = null;
					for(int j=0; j<typerider.size(); j++){
						rt = (Record)typerider.elementAt(j);
						if(r.get("riderType").trim().compareTo(rt.get("riderType").trim())==0){
							break;
						}
						rt = null;
					}
					TmpRider t = new TmpRider();
					t.setRider(r,rt);
					tmpR.insertRecord(t.copy());
				}

				// The life row is paired with the first typerider whose riderType starts with a
				// fixed two-character code, or with null.
				rt = null;
				for(int i =0 ;i<typerider.size();i++){
					rt = (Record) typerider.elementAt(i);
					if(M.match(2,M.stou("ชว"),0,rt.get("riderType"),0)){
						break;
					}
					rt = null;
				}
				TmpRider t = new TmpRider();
				t.setLife(policy, rt);
				tmpR.insertRecord(t.copy());
				System.out.println("===== tmpR = "+tmpR.fileSize());
				// Any exception in this block is only printed, which leaves premiums and extraPrem
				// null.
				CalAppPremium cal = new CalAppPremium(policy,ty,tmpR.allData(),extra);
				premiums = cal.getPeriodPremium();
				extraPrem = cal.getPeriodExtra();
			}catch(Exception e){System.out.println("Err-"+e.getMessage());}

			// A null premiums array is not stopped here; indexing it below throws, and the outer
			// catch reports and rethrows that exception.
			if(premiums==null) System.out.println("Cannot find premium !!!");

			// These fields are the same for every period, so they are set once and only rpNo,
			// payPeriod and the amounts change per insert.
			urcfile.set('0');
			urcfile.set("policyNo", policy.get("policyNo"));
				urcfile.set("effectiveDate", policy.get("effectiveDate"));
				urcfile.set("effectiveDateThisPeriod", policy.get("effectiveDate"));
				urcfile.set("dueDate", policy.get("dueDate"));
				urcfile.set("payDate", policy.get("payDate"));
				urcfile.set("currentStatus","P");
				urcfile.set("originalStatus","N");
				urcfile.set("mode", policy.get("mode"));
				urcfile.set("time", "0");
				urcfile.set("gracePeriod", " ");
				urcfile.set("sysDate", urcfile.get("payDate"));
				urcfile.set("submitNo", policy.get("submitNo"));
				urcfile.set("submitBranch", policy.get("branch"));
				urcfile.set("policyYear", "01");
				urcfile.set("policyMonth", "01");
				urcfile.set("reasonCode", "");
				urcfile.set("moneyOk", "Y");
				String payPeriod = null;
				System.out.println("firstPay = "+policy.get("firstPay"));
			// Writes one receipt per prepaid period j = 1..firstPay, using premiums[j-1] and
			// extraPrem[j-1]. For example, firstPay 3 on mode 12 gives year 1, periods 1 to 3.
			// With firstPay 0 nothing is inserted, success stays false and the row reads Process
			// Fail.
			for(int j=1;j<=M.ctoi(policy.get("firstPay"));j++){
					payPeriod = getPayPeriod(policy.get("mode"), M.setlen(M.itoc(j),3));
					// rpNo is the policy's rpNo from index 4 with the pay period appended.
					urcfile.set("rpNo", policy.get("rpNo").substring(4) + payPeriod);
					urcfile.set("payPeriod",payPeriod);
					urcfile.set("premium", M.setlen(premiums[j-1] ,9));
					urcfile.set("extraPrem",M.setlen(extraPrem[j-1] ,8));
					success = urcfile.insert();
					// success keeps only the last insert's outcome.
					if(success==false) System.out.println("Insert Ord receipt Fail= "+urcfile.get("policyNo")+urcfile.get("payPeriod"));
			}
			}catch(Exception e){
				seq++;
				result.addElement(new String[]{M.itoc(seq), "orctrl", e.getMessage()});
				throw new RuntimeException(e);
				}
		seq++;
		result.addElement(new String[]{M.itoc(seq), "orctrl", success?"Process Success" : "Process Fail"});
	}

	/**
	 * Returns fields 2 and 3 of the first String[] rider whose type in field 1 passes
	 * RiderType.isLife, or else the M.clears filler.
	 */
	String getLife(Vector rider){
		for(int i = 0;i<rider.size() ;i++){
			String[] r = (String[]) rider.elementAt(i);
			if(RiderType.isLife(r[1])) return r[2]+r[3];
		}

		return M.clears('0',15);
	}

	/**
	 * Writes rider-text rows to rpfile, one per prepaid period, keyed by the policy's rpNo from
	 * index 4 plus the pay period. The riders here are String[] rows: field 0 is matched to the
	 * period, field 1 is the type, and fields 2 and 3 are the appended values.
	 */
	public void insertULReceipt(Vector rider, Record policy, boolean first) {
			try{
				int n = M.ctoi(policy.get("firstPay"));
				String[] rprdr = new String[n];
				for(int i=0;i<rprdr.length;i++){
					rprdr[i]="";
				}
				String[] r;

				for(int i=0;i<n;i++){
					String paypr = getPayPeriod(policy.get("mode"),M.itoc(i+1));
					// Each entry starts as payPeriod:lifeText, and the split below relies on that
					// colon.
					rprdr[i] = paypr+":"+getLife(rider);
					for(int j=0; j<rider.size(); j++){
						r = (String[]) rider.elementAt(j);
						// TO1 and TOF rows are never added. Any other rider is considered only
						// when field 0 equals the part of the pay period after its first two
						// characters.
						if(r[1].compareTo("TO1")!=0 && r[1].compareTo("TOF")!=0 &&
							M.ctoi(paypr.substring(2)) == M.ctoi(r[0])){
								// Two-character types are padded to three in the caller's own
								// array, so the change outlives this method. Life riders are
								// excluded here because getLife already supplied them.
								if(r[1].length()==2)r[1]=r[1]+" ";
								if(!RiderType.isLife(r[1]))rprdr[i] += r[1]+r[2]+r[3];
						}
					}
				}
				String[] ar;
				for(int i=0;i<rprdr.length;i++){
					ar = rprdr[i].split(":");
					rpfile.set("rpNo",policy.get("rpNo").substring(4)+ar[0]);
				 	String sq = "1";
				 	// Text whose trimmed length exceeds 123 is split. The first 123 characters go
				 	// in seqNo 1, and the rest, prefixed with M.clears('0',9), go in the next
				 	// seqNo.
				 	if(ar[1].trim().length()>123){
						rpfile.set("seqNo",sq);
						rpfile.set("riderText",ar[1].substring(0,123));
						rpfile.insert();
						rpfile.set("seqNo",M.inc(sq));
						rpfile.set("riderText",M.clears('0',9)+ar[1].substring(123));
						rpfile.insert();
					}else{
						rpfile.set("seqNo",sq);
						rpfile.set("riderText",ar[1]);
						rpfile.insert();
					}
				 }
			}catch(Exception e){
				// Unlike updateULReceipt, this method records the error but does not rethrow it.
				seq++;
				result.addElement(new String[]{M.itoc(seq), "orctrl", e.getMessage()});
			}
	}

	 /**
	  * Must run after the rider rows are inserted. A non-life extra is skipped unless riderFile
	  * holds policyNo plus its riderType.
	  */
	 void insertExtrapremium(Vector extra, Record policy) {
		 Record ex;
		 System.out.println("extra - "+extra.size());
		 for(int i=0 ;i<extra.size() ;i++){
			 ex = (Record) extra.elementAt(i);
			 if(!RiderType.isLife(ex.get("riderType")))
			 	if(!riderFile.equal(policy.get("policyNo")+ex.get("riderType")))continue;
			 System.out.println("extra - 1");
			 // The key is policyNo + riderType + 01. A missing row is inserted with extraType RP
			 // for a life entry, or with the rider type otherwise.
			 if(!extraPremiumFile.equal(policy.get("policyNo")+ex.get("riderType")+"01")){
				 extraPremiumFile.set("policyNo",policy.get("policyNo"));
				 if(RiderType.isLife(ex.get("riderType")))extraPremiumFile.set("extraType", "RP");
				 else extraPremiumFile.set("extraType", ex.get("riderType"));
				 extraPremiumFile.set("startYear", "01");
				 System.out.println("extra - 2");
			     // A year that M.itis matches against '0' is stored as 99 years.
			     if(M.itis(ex.get("year"),'0'))extraPremiumFile.set("noOfYear", "99");
			     else					 extraPremiumFile.set("noOfYear", ex.get("year"));
			     extraPremiumFile.set("extraPremium", ex.get("extraPremium"));
			     System.out.println("extra - 3");
			     extraPremiumFile.set("mode",policy.get("mode"));
			     extraPremiumFile.set("EmRate",ex.get("EmRate"));
			     // The rates drop leading characters: three from EpFromEm and two from EpUnderwrt.
			     extraPremiumFile.set("EPRate",ex.get("EpFromEm").substring(3));
			     System.out.println("extra - 4");
			     extraPremiumFile.set("EPURate",ex.get("EpUnderwrt").substring(2));
			     extraPremiumFile.insert();
			 }else{
				 // An existing row keeps its extraType, startYear and noOfYear; only startDate,
				 // the rates, the amount and the mode are refreshed.
				 extraPremiumFile.set("startDate", policy.get("effectiveDate"));
				 extraPremiumFile.set("EmRate", ex.get("EmRate"));
				 extraPremiumFile.set("extraPremium", ex.get("extraPremium"));
				 extraPremiumFile.set("mode", policy.get("mode"));
				 extraPremiumFile.set("EPRate",ex.get("EpFromEm").substring(3));
				 extraPremiumFile.set("EPURate",ex.get("EpUnderwrt").substring(2));
			     extraPremiumFile.update();
			 }

		 }
	}

	 /**
	  * Writes rider, extra premium, master, name, payer or employer, and GIO data in that order.
	  * Riders must come before extras (see insertExtrapremium), and the master must be inserted
	  * before the name step re-reads it.
	  */
	 void updateULMaster(Record policy, Vector rider, Record ty,
			 Vector extra,Vector  pyr,Vector adr,Vector adref,Vector prsn,Vector in) {
		 System.out.println("update Rider ="+fromUpdateTransaction);
			boolean success = false;
			// For an update, every rider row of the policy is removed first, so the loop below
			// rebuilds the full set.
			if(fromUpdateTransaction){
			    boolean match;
	            for(match = riderFile.great(policy.get("policyNo"));
	                match == true && M.cmps(riderFile.get("policyNo"), policy.get("policyNo")) == 0;
	                match = riderFile.next()){
	                   riderFile.delete();
	           }
			}
			success = false;
			String sumriderList = M.clears('0',9);
			System.out.println("rider 11 ");
			String firstTopUp = "0";
			for (int i = 0; (rider != null) && i < rider.size(); i++) {
				Record rd = (Record) rider.elementAt(i);
				if(rd==null){System.out.println("rd --null"); continue;}
				// Types starting with TO never go into riderFile; only TOF premiums are summed
				// into firstTopUp, which later becomes topUpPremium.
				if (rd.get("riderType").substring(0, 2).compareTo("TO") == 0) {
					if(rd.get("riderType").trim().compareTo("TOF")==0){
						firstTopUp = M.addnum(rd.get("premium"),firstTopUp);
					}
					continue;
				}

				// Rows with status T or C, and the MC rider on plan TN, are left out of riderFile.
				if (rd.get("status").charAt(0) == 'T') continue;
				if (rd.get("status").charAt(0) == 'C') continue;
				//for TN
				if(policy.get("planCode").trim().compareTo("TN")==0 && rd.get("riderType").trim().compareTo("MC")==0) continue;
				System.out.println("Rier 111");
				riderFile.set(' ');
 			    riderFile.set("policyNo", policy.get("policyNo"));
				riderFile.set("riderType", rd.get("riderType"));
				riderFile.set("riderSum",rd.get("sum"));
				System.out.println("Rier 113");
				// A negative premium is stored as M.clears('0',9) instead.
				if(M.ctoi(rd.get("premium"))<0)riderFile.set("riderPremium", M.clears('0',9));
				else		 riderFile.set("riderPremium", rd.get("premium"));
				System.out.println("Rier 114");
				riderFile.set("riderStatus", rd.get("status"));
				riderFile.set("riderStatusDate", policy.get("effectiveDate"));
    			riderFile.set("effectiveDate", policy.get("effectiveDate"));
				System.out.println("Rier 115");
			    // success ends as the last insert's result. With no qualifying rider it stays
			    // false and the row reads Process Fail.
			    success = riderFile.insert();
                if(success==false) System.out.println("Insert Rider Fail= "+riderFile.lastError()+" " + riderFile.get("policyNo") + riderFile.get("riderType"));
			}
			System.out.println("Rier 116");

			//Insert Extra Premium
			insertExtrapremium(extra,policy);
			System.out.println("Rier 117");
			seq++;
			result.addElement(new String[]{M.itoc(seq), "rider", success?"Process Success" : "Process Fail"});

		// update ordmast
		System.out.println("Update ordmast");
		String nmid = "", cadid = "", lcadid = "";
		// On an update the old master row is deleted, but its nameID and both address IDs are
		// copied into the new row. That is why the address step can be skipped for updates.
		if(fromUpdateTransaction ){
			if( universalLifeMaster.equal(policy.get("policyNo"))){
				nmid = universalLifeMaster.get("nameID");
				cadid = universalLifeMaster.get("contactAddressID");
				lcadid = universalLifeMaster.get("localAddressID");
				universalLifeMaster.delete();
			}
		}
		// The sales ID comes from the application found under tempPolicyNo, or else ten zeros.
		String sID = "0000000000";
		if(nbfile.equal(policy.get("tempPolicyNo"))){
			sID = nbfile.get("salesID");
		}

		universalLifeMaster.set(' ');
		universalLifeMaster.set("policyNo",policy.get("policyNo"));
		universalLifeMaster.set("nameID",nmid );
		universalLifeMaster.set("contactAddressID",cadid);
		universalLifeMaster.set("localAddressID",lcadid);
		universalLifeMaster.set("salesID", sID);
		universalLifeMaster.set("branch", policy.get("branch"));
		universalLifeMaster.set("planCode",policy.get("planCode"));
		universalLifeMaster.set("effectiveDate", policy.get("effectiveDate"));
		universalLifeMaster.set("policyStatus1", "I");
		universalLifeMaster.set("policyStatusDate1",
				M.clears('0',8));
		universalLifeMaster.set("policyStatusDate2",
				M.clears('0',8));
		universalLifeMaster.set("oldPolicyStatusDate1",
				M.clears('0',8));
		universalLifeMaster.set("oldPolicyStatusDate2",
				M.clears('0',8));
        // Codes M and B map to M, and N and A map to N; any other code leaves medical unset here.
        switch (policy.get("medical").charAt(0)) {
              case 'M':
              case 'B':
                universalLifeMaster.set("medical", "M");
                break;
              case 'N':
              case 'A':
                universalLifeMaster.set("medical", "N");
                break;
            }

		universalLifeMaster.set("class", policy.get("class"));
		universalLifeMaster.set("occupationCode",policy.get("occCode"));
		universalLifeMaster.set("occupationType", policy.get("occupationType"));
		universalLifeMaster.set("insuredAge", policy.get("insureAge"));
		universalLifeMaster.set("sum",   policy.get("lifeSum"));
		universalLifeMaster.set("regularPremium",policy.get("lifePremium"));
		universalLifeMaster.set("mode",  policy.get("mode"));
		// Single-premium plans store insureYear + 09. Other plans take getPayPeriod of firstPay;
		// for example, mode 12 with firstPay 1 gives year 1, period 1.
		if(PlanType.isSinglePremiumPlan(policy.get("planCode"))){
			universalLifeMaster.set("payPeriod", policy.get("insureYear")+"09");
		}else{
			universalLifeMaster.set("payPeriod",getPayPeriod(policy.get("mode"),policy.get("firstPay")));
		}
		universalLifeMaster.set("topUpPremium" ,M.setlen(firstTopUp,9));
		universalLifeMaster.set("dueDate", policy.get("dueDate"));
		universalLifeMaster.set("rpNo", policy.get("rpNo"));
		universalLifeMaster.set("payDate", policy.get("payDate"));
		universalLifeMaster.set("remark" , "N");
		universalLifeMaster.set("tabianLapseFlag","N");
		universalLifeMaster.set("benefitRate", "100");
		universalLifeMaster.set("hivFlag", policy.get("hivFlag"));
		success = universalLifeMaster.insert();
        if(success == false) System.out.println("Insert Ordmast Fail= "+universalLifeMaster.lastError()+" " + universalLifeMaster.get("policyNo"));
        else{
        	//update N&B application status
        	updateNBApplicationStatus(policy.get("tempPolicyNo"),policy.get("policyNo"),policy.get("policyDate"));
        }
		seq++;
		result.addElement(new String[]{M.itoc(seq), "ordmast", success?"Process Success" : "Process Fail"});
		//end of ordmast
		System.out.println("Update Name");
		// For a new policy, nameID is element 1 of ncp.generate, written back by re-reading the
		// just-inserted master. For an update, the name and person records reached through the
		// carried-over nameID get the new name, birth date and sex.
		if(!fromUpdateTransaction){
			String [] nid = ncp.generate(policy.copy(),"N",policy.get("sex"));
			if(universalLifeMaster.equal(policy.get("policyNo"))){
				universalLifeMaster.set("nameID",nid[1]);
				System.out.println("name="+universalLifeMaster.get("policyNo")+":"+universalLifeMaster.get("nameID"));
				universalLifeMaster.update();
			}
		}else{
			if(universalLifeMaster.equal(policy.get("policyNo")) && name.equal(universalLifeMaster.get("nameID"))){
				name.set("preName",policy.get("preName"));
				name.set("firstName",policy.get("firstName"));
				name.set("lastName",policy.get("lastName"));
				name.update();
				if(psfile.equal(name.get("personID"))){  //update birthdate and sex
					psfile.set("birthDate",policy.get("birthDate"));
					psfile.set("sex",policy.get("sex"));
					psfile.update();
				}
			}

		}

		seq++;
		// This row reuses success from the master insert, not the outcome of the name step.
		result.addElement(new String[]{M.itoc(seq), "name", success?"Process Success" : "Process Fail"});

		// PA plans write employer rows and other plans write payer rows. For an update, only the
		// one row found by equal on the policy number is deleted first.
		if(PlanType.isPAPlan(policy.get("planCode"))){
			seq++;
			if (pyr != null) {
				if(fromUpdateTransaction && employerFile.equal(policy.get("policyNo"))){
		        	        employerFile.delete();
		        }
				for (int i = 0; i < pyr.size(); i++) {
					Record py = (Record) pyr.elementAt(i);
					employerFile.set(' ');
					employerFile.set("policyNo", policy.get("policyNo"));
					// A person payer takes the first person record's name, and a company payer the
					// first organization's name. A blank first name leaves employerName unset.
					if (py.get("payerType").charAt(0) == 'P' && !prsn.isEmpty()) { // person
						Record pr = (Record) prsn.elementAt(0);
						if (pr.get("firstName").trim().length() > 0)
							employerFile.set("employerName", Prename.getAbb(pr.get("preName"))
								+ pr.get("firstName") + " "+ pr.get("lastName"));
					} else if (py.get("payerType").charAt(0) == 'C' && !in.isEmpty()) { // company
						Record ind = (Record) in.elementAt(0);
						employerFile.set("employerName", ind.get("organizationName").trim());
					}
					// Only the first address of type P is copied, as field/value pairs from
					// AddressFnc.toFieldAddress.
					for (int j = 0; j < adr.size(); j++) {
						Record ad = (Record) adr.elementAt(j);
						if (ad.get("addressType").charAt(0) == 'P') {
							Vector vadr = AddressFnc.toFieldAddress(ad.get("address"), ad
									.get("tumbon"), ad.get("zipCode"), adref);
							for (int k = 0; k < vadr.size(); k++) {
								String[] sad = (String[]) vadr.elementAt(k);
								employerFile.set(sad[0], sad[1]);
							}
							break;
						}
					}
					seq++;
					success = employerFile.insert();
	                if(success == false) System.out.println("Insert Employer Fail= "+employerFile.lastError()+" " + employerFile.get("policyNo"));
					result.addElement(new String[]{M.itoc(seq), "employer", success?"Process Success" : "Process Fail"});
				}
			}

		}else{
			seq++;
			System.out.println("Update Payer file");
			if (pyr != null) {
				if(fromUpdateTransaction && pyfile.equal(policy.get("policyNo"))){
			        pyfile.delete();
			    }
				for (int i = 0; i < pyr.size(); i++) {
					Record py = (Record) pyr.elementAt(i);
					pyfile.set(' ');
					pyfile.set("policyNo", policy.get("policyNo"));
					// A person payer is matched to the person of type P with the same sequence.
					// The relationship name is appended in parentheses when the code is neither
					// blank nor all zeros, and relation is set to 1.
					if (py.get("payerType").charAt(0) == 'P' && !prsn.isEmpty()) { // person
						for (int p =0 ; p<prsn.size();p++){
							Record pr = (Record) prsn.elementAt(p);
							if(pr.get("type").charAt(0)=='P' && pr.get("sequence").compareTo(py.get("sequence"))==0){
								if (pr.get("firstName").trim().length() > 0)
									pyfile.set("payerName", Prename.getAbb(pr.get("preName"))
											+ pr.get("firstName") + " "+ pr.get("lastName"));
								//add relationship name
								if (py.get("relationshipCode").trim().length() > 0 && !M.itis(py.get("relationshipCode"),'0'))
										pyfile.set("payerName",pyfile.get("payerName")+" ("+ RelationshipCode.getRelationshipName(py.get("relationshipCode"))+")");
								pyfile.set("relation", "1");
							}
						}
					} else if (py.get("payerType").charAt(0) == 'C' && !in.isEmpty()) { // company
						Record ind = (Record) in.elementAt(0);
						pyfile.set("payerName", ind.get("organizationName").trim());
					}
					seq++;
					success = pyfile.insert();
	                if(success == false) System.out.println("Insert Employer Fail= "+pyfile.lastError()+" " + pyfile.get("policyNo"));
					result.addElement(new String[]{M.itoc(seq), "employer", success?"Process Success" : "Process Fail"});
				}
			}

		}

		//Add For update GIO Table
		if(PlanType.isGIOPlan(policy.get("planCode"))){
			 String lastseq = "0000";
			 boolean match;
			 for(match = gioseq.great(policy.get("idNo")); match && gioseq.get("idNo").compareTo(policy.get("idNo"))==0;match = gioseq.next()){
				 lastseq = gioseq.get("seqNo");
			 }
			 gioseq.set("idNo",policy.get("idNo"));
			 gioseq.set("seqNo",M.inc(lastseq));
			 gioseq.set("policyNo",policy.get("policyNo"));
			 gioseq.insert();
		}

	}
	/**
	 * mode gives the periods per year, with 0 meaning 12 and 9 meaning 1. firstPay is counted
	 * through those periods and rolls into the next year. With mode 12 and firstPay 14, periods 1
	 * to 12 fill year 1, 13 becomes year 2 period 1, and 14 gives year 2 period 2. Mode 1 with
	 * firstPay 3 gives year 3 period 1, and firstPay 0 gives year 1 period 0.
	 */
	String getPayPeriod(String mode, String firstPay) {
		int imo = M.ctoi(mode);
		int ifp = M.ctoi(firstPay);
		if(imo == 0) imo = 12;
		else if(imo ==9) imo = 1;
		int iy=1, im = 0;
		for(int i=1; i<=ifp; i++){
			im++;
			if(im>imo){
				im =1;
				iy++;
			}
		}
		return M.setlen(M.itoc(iy), 2)+M.setlen(M.itoc(im), 2);
	}
	/**
	 * Rounds firstPay down to 12, 6 or 1: 13 gives 12, 7 gives 6, and 0 gives 1.
	 */
	String findReserved(String firstPay){
		int p= M.ctoi(firstPay);
		if(p>=12)p=12;
		 else if(p>=6)p=6;
		 else p=1;
		return M.setlen(M.itoc(p), 2);
	}
	void updateIndMaster(Record policy){
	};
	/**
	 * rpNo starts with a four-character year and a two-character month. The month count is added
	 * with rollover after 12, so month 11 plus 3 gives month 2 of the next year. A month that
	 * M.itis matches against '0' returns the first six characters unchanged.
	 */
	String findPayperiod(String rpNo, String month){
		if(M.itis(month,'0'))return rpNo.substring(0,6);
		int n = M.ctoi(month);
		int y = M.ctoi(rpNo.substring(0,4));
		int m = M.ctoi(rpNo.substring(4,6));
		while(n-->0) {
			m++;
    		if(m>12) {
    			m = 1;
    			y++;
    		}
		}
		return M.setlen(M.itoc(y),4)+M.setlen(M.itoc(m),2);
	}

	void updateAddress(String man, Record policy, Vector adr, Vector ph) {
		boolean success = false;
			System.out.println("adrV="+ adr.size());
			for (int i = 0; i < adr.size(); i++) {
				Record a = (Record) adr.elementAt(i);
				if(a.get("addressType").charAt(0)=='I'){
					System.out.println("Before GetID = "+policy.get("idNo")+" "+a.get("address")+" "+a.get("tumbon"));
					String[] reqadr ={policy.get("idNo"),a.get("address"),a.get("tumbon"),a.get("zipCode"),policy.get("effectiveDate")};
					String newID = aid.getID(reqadr);
					System.out.println("adrID = "+newID);
					getPhone(newID,ph,a.get("sequence"));
					success = false;
					if (man.charAt(0) == 'I') { //indmst
						if (industrialMaster.equal(policy.get("policyNo")))		{
							if(a.get("sequence").charAt(0)=='1') industrialMaster.set("contactAddressID", newID);
							else                                 industrialMaster.set("localAddressID", newID);
							success = industrialMaster.update();
						}
					} else {//ordermst
						if (universalLifeMaster.equal(policy.get("policyNo"))){
							if(a.get("sequence").charAt(0)=='1') universalLifeMaster.set("contactAddressID", newID);
							else                                  universalLifeMaster.set("localAddressID", newID);
							success = universalLifeMaster.update();
						}
					}
					result.addElement(new String[]{M.itoc(seq), "address", success?"Process Success" : "Process Fail"});
				}
			}
		System.out.println("ok from Address");
	}
	/**
	 * Phones are passed on only when the vector has entries; saddr is the address's sequence.
	 */
	void getPhone(String adid,Vector ph,String saddr){
		if(!ph.isEmpty()) aid.doPhone(adid,ph,saddr);
	}
	/**
	 * Returns the relationshipCode of the first P-type entry with the given sequence, or 00 when
	 * there is none.
	 */
	String getRelation(String seq, Vector v){
		String relation= "00";
		for(int i=0; i<v.size();i++){
			Record r = (Record) v.elementAt(i);
			if(r.get("bnfType").charAt(0)!='P')continue;
			if(r.get("sequence").equals(seq))return r.get("relationshipCode");
		}
		return relation;
	}
	/**
	 * bot holds the beneficiaries. Persons in pbf and organizations in orb are matched to them by
	 * sequence, and only type B entries count.
	 */
	void updateBeneficiary(Record policy, Vector bot,Vector pbf,Vector orb) {
		boolean success = false;
		if(bot.isEmpty())return;
		boolean match;
		// The rows under U + policyNo are deleted so the loop can rebuild them. An empty bot
		// returns before this point, which keeps the old rows and adds no result row.
		String pt = "U";
		for (match = beneficiaryFile.great(pt+policy.get("policyNo")); match && M.cmps(beneficiaryFile.get("policyNo"),policy.get("policyNo"))==0;
										   match = beneficiaryFile.next()) {
			beneficiaryFile.delete();
		}
		// is numbers the inserted rows 1, 2, and so on, across person and organization matches in
		// insert order.
		int is = 0;
		for (int i = 0; i < bot.size(); i++) {
			Record bn = (Record) bot.elementAt(i);
			for (int j = 0; j < pbf.size(); j++) {
				Record prb = (Record) pbf.elementAt(j);
				if (!(prb.get("type").charAt(0) == 'B')) continue;
				if(bn.get("sequence").compareTo(prb.get("sequence"))==0){
					is++;
  	                beneficiaryFile.set("policyType",pt);
					beneficiaryFile.set("policyNo",policy.get("policyNo"));
	                beneficiaryFile.set("sequence", M.itoc(is));
					beneficiaryFile.set("preName", prb.get("preName"));
					beneficiaryFile.set("firstName", prb.get("firstName"));
					beneficiaryFile.set("lastName", prb.get("lastName"));
					beneficiaryFile.set("relationshipCode", bn.get("relationshipCode"));
					beneficiaryFile.set("percentShare", bn.get("percentShare"));
					beneficiaryFile.set("personFlag","P");
					success = beneficiaryFile.insert();
	                if(success == false) System.out.println("Insert beneficiary Fail= "+ beneficiaryFile.get("policyNo"));
				}
			}
			for (int j = 0; j < orb.size(); j++) {
				Record ogb = (Record) orb.elementAt(j);
				if (!(ogb.get("type").charAt(0) == 'B')) continue;
				if(bn.get("sequence").compareTo(ogb.get("sequence"))==0){
					is++;
	                beneficiaryFile.set("policyType",PlanType.isIndustrialPlan(policy.get("planCode"))?"I":"O");
					beneficiaryFile.set("policyNo",policy.get("policyNo"));
	                beneficiaryFile.set("sequence", M.itoc(is));
					// organization name is split over preName, firstName and lastName, 30 characters each
					if(ogb.get("organizationName").trim().length()<=30)beneficiaryFile.set("preName", ogb.get("organizationName"));
					else{
						// For example, a 75-character trimmed name is split into 30, 30 and 15
						// characters; a name of up to 30 characters goes entirely into preName.
						beneficiaryFile.set("preName", ogb.get("organizationName").trim().substring(0,30));
				        if(ogb.get("organizationName").trim().substring(30).length()<=30)beneficiaryFile.set("firstName", ogb.get("organizationName").substring(30));
				        else{
					        beneficiaryFile.set("firstName", ogb.get("organizationName").trim().substring(30,60));
							beneficiaryFile.set("lastName", ogb.get("organizationName").trim().substring(60));
				        }
					}
					beneficiaryFile.set("relationshipCode", bn.get("relationshipCode"));
					beneficiaryFile.set("percentShare", bn.get("percentShare"));
					beneficiaryFile.set("personFlag","C");
					success = beneficiaryFile.insert();
					if(success == false) System.out.println("Insert beneficiary Fail= "+ beneficiaryFile.get("policyNo"));
				}
			}

		}
		// success reflects the last insert; when nothing matched, the row reads Process Fail.
		seq++;
		result.addElement(new String[]{M.itoc(seq), "beneficiary", success?"Process Success" : "Process Fail"});
	}
	void closeAllFile() {
	}
}
