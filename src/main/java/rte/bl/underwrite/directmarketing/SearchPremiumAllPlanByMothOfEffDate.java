/*
 * Builds a premium report for direct-marketing policies: it scans two policy master files, keeps
 * the policies whose sales channel matches, and sums premiums from receipts paid in the requested
 * month into twelve monthly rows plus a total row, each split into plan-code columns. execute
 * opens the files and prepares the temp file and rows, then calls startsearch. startsearch walks
 * ordmast and then indmast once per channel, and hands each qualifying premium to
 * setPremiumToArrayMoth, which picks the row from the policy's effective month and the column from
 * checkPlan. The row arrays, file cursors, the sort temp file, ch and core are shared fields, so
 * one instance holds one run's totals.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

/**
 * SearchPremiumAllPlanByMothOfEffDate แสดงข้อมูลเบี้ยจากช่องทางการขาย
 * ทั้งแยกเป็นรายเดือน และ รวมเบี้ยทั้งหมด
 * Input Parameter  -- array of (yyyymm,channelCode,year)
 * 					yyyymm       -- ปี และ เดือน
 * 					channelCode  -- ช่องทางการขาย ถ้าเป็น 000 แสดงข้อมูลเบี้ยของทุกช่องทางการขาย
 * 					year         -- 0 = ปีเดียวกับ yyyymm, 1 = ปีถัดไป
 */
public class SearchPremiumAllPlanByMothOfEffDate implements Task {

	/**
	 * Vector returned in the Result; execute replaces it with addArray's thirteen rows once the
	 * search completes.
	 */
	Vector info = new Vector();
	Mrecord data;
	/**
	 * Policy master cursors opened in execute; startsearch scans ordmast in its first loop and
	 * indmast in its second.
	 */
	Mrecord ordmast,indmast;
	Mrecord pdhist;
	/**
	 * Opened from dmmaster; looked up by policyNo to read the policy's channelCode.
	 */
	Mrecord mkmaster;
	/**
	 * Set from par[0] in execute; checkPdhist reads this field rather than a parameter.
	 */
	String yyyymm = "";
	
	public Result execute(Object Obj) {

		// A null or non-String[] argument fails here with code -1 before any file is opened.
		if (! (Obj instanceof String []))
			return new Result(M.stou("Parameter must be Vector"), -1);
		String par [] = (String[]) Obj;

		try {
			System.out.println(" =========== SearchPremiumAllPlanByMonthOfEffDate ================= ");
			// par needs at least three elements; a short array or a yyyymm shorter than two
			// characters throws, and the catch below turns that into a -1 Result.
			yyyymm = par[0];
			System.out.println("yyyymm = "+yyyymm.substring(2));

			mkmaster = CFile.opens("dmmaster@cunderwrite");
			ordmast  = CFile.opens("ordmast@mstpolicy");
			indmast   = CFile.opens("indmast@mstpolicy");
			// Order matters: loadTemp creates sort and setArrayMonth fills every row slot with
			// "0". Both must run before startsearch writes into sort and adds into the rows.
			loadTemp();
			setArrayMonth();

			System.out.println(" -----------------------------> 1 ");
			// Exceptions from opens or from startsearch's channel handling come back as
			// Result(message, -1). Failures while handling one policy's receipts are caught and
			// printed inside startsearch, and the scan goes on.
			startsearch(par[0],par[1],par[2]);
			info = addArray();
			System.out.println(" ============ End SearchPremiumAllPlanByMonthOfEffDate =============");

		}
		catch(Exception e)
		{return new Result(e.getMessage(), -1);}

		return new Result(info,0);
	}

	Vector vResult = new Vector();
	Vector  vec = new Vector();
	String policy = "";
	String count = "0";
	boolean fst = false;
	/**
	 * Channel file cursor, opened only when channelCode is "000". core is then set to 1, which
	 * makes both scan loops repeat for each following channel.
	 */
	Mrecord ch;
	int core = 0;
	TempFile temp;
	TempFile sort;

	/**
	 * yyyymm selects the receipt month, channelCode is one channel or "000" for all of them, and
	 * year picks yPeriod. Results accumulate into the row arrays; nothing is returned.
	 */
	public void startsearch(String yyyymm,String channelCode,String year) throws Exception {

		String yPeriod = "";
		String ckPlan = "";
		String ckPol = "";
		String [] month = new String [12];
		clearStringArray(month,"0");
		// year "0" keeps the first four characters of yyyymm. Any other value adds one to them
		// through M.addnum.
		if(year.compareTo("0") == 0)
			yPeriod = yyyymm.substring(0,4);
		else
			yPeriod = M.addnum(yyyymm.substring(0,4),"1");
		System.out.println("ayPeriod = "+yPeriod);

		String policyNo = "";
		if(channelCode.compareTo("000") == 0){
			ch = CFile.opens("dmsalechannel@cunderwrite");
			ch.first();
			channelCode = ch.get("channelCode");
			core = 1;
		}

		
		do{
			System.out.println(" ----- channel Code = "+channelCode);
			// equalGreat places the cursor on the first key at or above "90000000". next() then
			// runs to the end of the file, so every channel pass rescans that whole range.
			boolean sm = ordmast.equalGreat("90000000");
			while(sm){
				System.out.println(" policyNo = "+ordmast.get("policyNo"));
			// Policies whose policyStatus1 is "#" are skipped. Those with no mkmaster record or
			// another channelCode are skipped below.
			if(ordmast.get("policyStatus1").compareTo("#") != 0){
				System.out.println("--- >  pass step --->  1 = "+ordmast.get("policyNo"));
				if(mkmaster.equal(ordmast.get("policyNo"))){
					System.out.println("--- >  pass step --->  2 = "+mkmaster.get("policyNo"));
				
					if(mkmaster.get("channelCode").compareTo(channelCode) == 0){
						System.out.println("--- >  pass step --->  2 = "+mkmaster.get("policyNo")+" - "+mkmaster.get("channelCode"));
						
				try{	

					System.out.println("--- >  pass step --->  3");
					Vector vResult = new Vector();
					// DN plans read receipts of kind "I", and every other plan reads kind "O",
					// both with the "999" argument.
					if(ordmast.get("planCode").trim().compareTo("DN") == 0)
					vResult = SearchReceipt.searchReceipt("I",ordmast.get("policyNo"),"999");
					else
					vResult = SearchReceipt.searchReceipt("O",ordmast.get("policyNo"),"999");
						for(int i=0;i<vResult.size();i++){
							// Receipt row fields used: [0] is the pay period (its first two
							// characters are tested for "01"), [1] is the pay date (its first six
							// characters are compared with yyyymm), and [4] is the premium.
							String [] data = (String[]) vResult.elementAt(i);
							if(data[1].substring(0,6).compareTo(yyyymm) == 0){
							ckPlan = ordmast.get("planCode").trim();
							System.out.println("---------------- > ck planCode = "+ckPlan);
							// Plans DB, DC, DE and DF with year "1" are staged in sort. All other
							// cases go straight to setPremiumToArrayMoth.
							if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
								//save temp
								if(data[1].substring(0,4).equals(yPeriod) && data[0].substring(0,2).equals("01")){
									sort.newRecord();
									sort.set("effectiveDate",ordmast.get("effectiveDate"));
									sort.set("payDate",data[1]);
									sort.set("payPeriod",data[0]);
									sort.set("premium",data[4]);
									sort.set("planCode",ordmast.get("planCode"));
									sort.add();	
								}
							}
							else{
							
								// yPeriod plus the month part of yyyymm; with year "0" this equals
								// yyyymm. For example, yyyymm "xxxx05" needs a pay date starting
								// "xxxx05" and a pay period starting "01".
								if(data[1].substring(0,6).equals(yPeriod+yyyymm.substring(4)) && data[0].substring(0,2).equals("01")){
									System.out.println(" BUG#TEST condition = "+data[1].substring(0,6)+" | yPeriod = "+yPeriod+" |yyyymm.substring(4)  = "+yyyymm.substring(4));
									System.out.println(" BUG#data[1] = "+data[1]+"| effectiveDate = "+ordmast.get("effectiveDate"));
									setPremiumToArrayMoth(ckPlan,ordmast.get("effectiveDate"),data[4]);
								}
							}
								// Drains sort from first(), adding each staged premium until it
								// reaches a record whose payPeriod is "0101".
								if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
									// stops at the first record with pay period 0101
									boolean ss = sort.first();
									while(ss && !sort.get("payPeriod").equals("0101")){
										setPremiumToArrayMoth(sort.get("planCode"),sort.get("effectiveDate"),sort.get("premium"));
										 ss = sort.next();
									 }
								}
								 // Runs after every receipt that matches yyyymm, so staged rows
								 // never carry over to the next receipt or policy.
								 sort.removeAllData();
							}						
						}
				}catch(Exception e){
					System.out.println(e.getMessage());
				}
					}
				}		
			}
			sm = ordmast.next();
			}
			// With a single channel the loop ends after one pass. With "000" it moves ch to the
			// next channel and rescans ordmast, ending when ch has no next record.
			if(core != 0){
				if(ch.next()){
				channelCode = ch.get("channelCode");
				System.out.println(" 77777channelCode = "+ch.get("channelCode"));
				}else
					break;
			}else
					break;
			}while(true);
			
			// ch is not rewound, so this loop starts from the channelCode and cursor position the
			// first loop left behind.
			do{
			System.out.println(" ----- channel Code = "+channelCode);
			boolean im = indmast.equalGreat("90000000");
			while(im){
				System.out.println(" policyNo = "+indmast.get("policyNo"));
			if(indmast.get("policyStatus1").compareTo("#") != 0){
				System.out.println("--- >  pass step --->  1 = "+ordmast.get("policyNo"));
				if(mkmaster.equal(indmast.get("policyNo"))){
					System.out.println("--- >  pass step --->  2 = "+mkmaster.get("policyNo"));
				
					if(mkmaster.get("channelCode").compareTo(channelCode) == 0){
						System.out.println("--- >  pass step --->  2 = "+mkmaster.get("policyNo")+" - "+mkmaster.get("channelCode"));
						
				try{	

					System.out.println("--- >  pass step --->  3");
					Vector vResult = new Vector();
					// Only DN plans fetch receipts here. Other plans keep an empty vResult, so
					// their loop body never runs.
					if(indmast.get("planCode").trim().compareTo("DN") == 0)
					vResult = SearchReceipt.searchReceipt("I",indmast.get("policyNo"),"999");
					
					for(int i=0;i<vResult.size();i++){
							String [] data = (String[]) vResult.elementAt(i);
							if(data[1].substring(0,6).compareTo(yyyymm) == 0){
							ckPlan = indmast.get("planCode").trim();
							System.out.println("---------------- > ck planCode = "+ckPlan);
							if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
								//save temp
								if(data[1].substring(0,4).equals(yPeriod) && data[0].substring(0,2).equals("01")){
									sort.newRecord();
									sort.set("effectiveDate",indmast.get("effectiveDate"));
									sort.set("payDate",data[1]);
									sort.set("payPeriod",data[0]);
									sort.set("premium",data[4]);
									sort.set("planCode",indmast.get("planCode"));
									sort.add();	
								}
							}
							else{
							
								if(data[1].substring(0,6).equals(yPeriod+yyyymm.substring(4)) && data[0].substring(0,2).equals("01")){
									System.out.println(" BUG#TEST condition = "+data[1].substring(0,6)+" | yPeriod = "+yPeriod+" |yyyymm.substring(4)  = "+yyyymm.substring(4));
									System.out.println(" BUG#data[1] = "+data[1]+"| effectiveDate = "+ordmast.get("effectiveDate"));
									setPremiumToArrayMoth(ckPlan,indmast.get("effectiveDate"),data[4]);
								}
							}
								if(ckPlanPA(ckPlan) && year.compareTo("1") == 0){
									// stops at the first record with pay period 0101
									boolean ss = sort.first();
									while(ss && !sort.get("payPeriod").equals("0101")){
										setPremiumToArrayMoth(sort.get("planCode"),sort.get("effectiveDate"),sort.get("premium"));
										 ss = sort.next();
									 }
								}
								 sort.removeAllData();
							}						
						}
				}catch(Exception e){
					System.out.println(e.getMessage());
				}
					}
				}		
			}
			im = indmast.next();
			}
			if(core != 0){
				if(ch.next()){
				channelCode = ch.get("channelCode");
				System.out.println(" 77777channelCode = "+ch.get("channelCode"));
				}else
					break;
			}else
					break;
			}while(true);

	}

	/**
	 * Returns true only when pdhist has a record for policyNo whose effectiveDate year equals the
	 * first four characters of the yyyymm field. In all other cases it returns false.
	 */
	public boolean checkPdhist(String policyNo) throws Exception{

		boolean fst = false;
		if(pdhist.equal(policyNo)){
			if(pdhist.get("effectiveDate").substring(0,4).equals(yyyymm.substring(0,4)))
					fst = true;
				else
					fst = false;
		}
		return fst;
	}

	public void displayArray(String[] arr) throws Exception {

		for (int i=0;i<arr.length;i++){
			System.out.println("a ["+i+"] = "+arr[i]);
		}
	}

	/**
	 * Layout for temp: one policyNo field eight characters wide, keyed on policyNo.
	 */
	String[] field = {"policyNo"};
	String[] key = {"policyNo"};
	int[] len = {8};
	/**
	 * Layout for sort, widths matched by position in len1 (premium is nine characters, planCode
	 * two), keyed on payDate.
	 */
	String[] field1 = {"effectiveDate","payDate","payPeriod","premium","planCode"};
	String[] key1 = {"payDate"};
	int[] len1 = {8,8,4,9,2};

	/**
	 * Builds both temp files with one key each. It must run before startsearch uses sort.
	 */
	public void loadTemp() throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field,len);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		sort = new TempFile(field1,len1);
		sort.setNoOfKey(1);
		sort.setKey(0,key1);
	}

	/**
	 * True only for plan codes DB, DC, DE and DF. These are the plans startsearch stages in sort
	 * when year is "1".
	 */
	public boolean ckPlanPA(String plan){
		if(plan.equals("DB") || plan.equals("DC") || plan.equals("DE") || plan.equals("DF"))
			return true;
		else
			return false;
	}
	
	/**
	 * Overwrites every slot of s with Value. An empty array is left unchanged.
	 */
	public void clearStringArray(String[] s,String Value){
		int first =  s.length;
		for(int i=0;i<first;i++){
			s[i] = Value;
		}
	}

	public void MUMU(String [] ar){
		vec.addElement(ar);
	}

	/**
	 * Each row has 14 slots: [0] is the Thai month label, [1] to [11] are per-plan sums from
	 * checkPlan, [12] is the row sum, and [13] is written only by case 13.
	 */
	String [] arJan = new String [14];
	String [] arFeb = new String [14];
	String [] arMar = new String [14];
	String [] arApl = new String [14];
	String [] arMay = new String [14];
	String [] arJun = new String [14];
	String [] arJul = new String [14];
	String [] arAug = new String [14];
	String [] arSep = new String [14];
	String [] arOct = new String [14];
	String [] arNov = new String [14];
	String [] arDec = new String [14];
	String [] arTotal = new String [14];

	/**
	 * Resets all thirteen rows to "0" and sets each label. It runs once per execute, before any
	 * premium is added.
	 */
	public void setArrayMonth() throws Exception{

		clearStringArray(arJan,"0");
		arJan[0] = M.stou("มกราคม");
		clearStringArray(arFeb,"0");
		arFeb[0] = M.stou("กุมภาพันธ์");
		clearStringArray(arMar,"0");
		arMar[0] = M.stou("มีนาคม");
		clearStringArray(arApl,"0");
		arApl[0] = M.stou("เมษายน");
		clearStringArray(arMay,"0");
		arMay[0] = M.stou("พฤษภาคม");
		clearStringArray(arJun,"0");
		arJun[0] = M.stou("มิถุนายน");
		clearStringArray(arJul,"0");
		arJul[0] = M.stou("กรกฎาคม");
		clearStringArray(arAug,"0");
		arAug[0] = M.stou("สิงหาคม");
		clearStringArray(arSep,"0");
		arSep[0] = M.stou("กันยายน");
		clearStringArray(arOct,"0");
		arOct[0] = M.stou("ตุลาคม");
		clearStringArray(arNov,"0");
		arNov[0] = M.stou("พฤศจิกายน");
		clearStringArray(arDec,"0");
		arDec[0] = M.stou("ธันวาคม");
		clearStringArray(arTotal,"0");
		arTotal[0] = M.stou("รวม");
	}

	public void setPremiumToArrayMoth(String ckPlan,String effectiveDate,String premium)throws Exception{
		System.out.println("----------- setPremiumToArrayMoth -----------");
		System.out.println("effectiveDate = "+effectiveDate);
		// Characters 4 and 5 of effectiveDate give the month. For example, "03" gives 3, so a DC
		// premium adds to arMar[3] and arMar[12] and then to arTotal[3] and arTotal[12].
		int month = M.ctoi(effectiveDate.substring(4,6));
		System.out.println(" month "+month+" : "+M.stou(M.getmonth(month))+" plan = "+ckPlan+" | premium = "+premium);
		int plan = checkPlan(ckPlan);
		System.out.print("plan = "+plan);
		switch(month){
		case 1:
			System.out.println(" case  1 "+premium);
			arJan[plan] = M.addnum(arJan[plan],premium);
			arJan[12] = M.addnum(arJan[12],premium);
			break;
		case 2:
			System.out.println(" case 2 "+premium);
			arFeb[plan] = M.addnum(arFeb[plan],premium);
			arFeb[12] = M.addnum(arFeb[12],premium);
			break;
		case 3:
			System.out.println(" case 3 "+premium);
			arMar[plan] = M.addnum(arMar[plan],premium);
			arMar[12] = M.addnum(arMar[12],premium);
			break;
		case 4:
			System.out.println(" case 4 "+premium);
			arApl[plan] = M.addnum(arApl[plan],premium);
			arApl[12] = M.addnum(arApl[12],premium);
			break;
		case 5:
			System.out.println(" case 5 "+premium);
			arMay[plan] = M.addnum(arMay[plan],premium);
			arMay[12] = M.addnum(arMay[12],premium);
			break;
		case 6:
			System.out.println(" case 6 "+premium);
			arJun[plan] = M.addnum(arJun[plan],premium);
			arJun[12] = M.addnum(arJun[12],premium);
			break;
		case 7:
			System.out.println(" case 7 "+premium);
			arJul[plan] = M.addnum(arJul[plan],premium);
			arJul[12] = M.addnum(arJul[12],premium);
			break;
		case 8:
			System.out.println(" case 8 "+premium);
			arAug[plan] = M.addnum(arAug[plan],premium);
			arAug[12] = M.addnum(arAug[12],premium);
			break;
		case 9:
			System.out.println(" case 9 "+premium);
			arSep[plan] = M.addnum(arSep[plan],premium);
			arSep[12] = M.addnum(arSep[12],premium);
			break;
		case 10:
			System.out.println(" case 10 October  "+premium);
			arOct[plan] = M.addnum(arOct[plan],premium);
			arOct[12] = M.addnum(arOct[12],premium);
			break;
		case 11:
			System.out.println(" case 11 November = "+premium);
			arNov[plan] = M.addnum(arNov[plan],premium);
			arNov[12] = M.addnum(arNov[12],premium);
			break;
		case 12:
			System.out.println(" case 12 December = "+premium);
			arDec[plan] = M.addnum(arDec[plan],premium);
			arDec[12] = M.addnum(arDec[12],premium);
			break;
		// This case adds into arDec at the plan slot and at slot 13 rather than slot 12.
		case 13:
			System.out.println(" case 13 December = "+premium);
			arDec[plan] = M.addnum(arDec[plan],premium);
			arDec[13] = M.addnum(arDec[13],premium);
			break;
		}
		
		// arTotal is updated for every call, even when month matches no case.
		arTotal[plan] = M.addnum(arTotal[plan],premium);
		arTotal[12] = M.addnum(arTotal[12],premium);
		System.out.println(" --------------------------------------------------------------------------------");
	}

	/**
	 * Returns the thirteen row arrays in calendar order with the total last. The Vector holds
	 * references to the live arrays, not copies.
	 */
	public Vector addArray(){
		Vector info = new Vector();
		info.addElement(arJan);
		info.addElement(arFeb);
		info.addElement(arMar);
		info.addElement(arApl);
		info.addElement(arMay);
		info.addElement(arJun);
		info.addElement(arJul);
		info.addElement(arAug);
		info.addElement(arSep);
		info.addElement(arOct);
		info.addElement(arNov);
		info.addElement(arDec);
		info.addElement(arTotal);
		return info;
	}

	/**
	 * Maps DA to DH to 1 to 8, then DJ, DK and DL to 9, 10 and 11. Any other code returns 12, the
	 * slot setPremiumToArrayMoth also uses for each row's sum.
	 */
	public int checkPlan(String ckPlan) throws Exception {
		if(ckPlan.equals("DA"))
			return 1;
		else if(ckPlan.equals("DB"))
			return 2;
		else if(ckPlan.equals("DC"))
			return 3;
		else if(ckPlan.equals("DD"))
			return 4;
		else if(ckPlan.equals("DE"))
			return 5;
		else if(ckPlan.equals("DF"))
			return 6;
		else if(ckPlan.equals("DG"))
			return 7;
		else if(ckPlan.equals("DH"))
			return 8;
		else if(ckPlan.equals("DJ"))
			return 9;
		else if(ckPlan.equals("DK"))
			return 10;
		else if(ckPlan.equals("DL"))
			return 11;
		else 
			return 12;
	}

}
