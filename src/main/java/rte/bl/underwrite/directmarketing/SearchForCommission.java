/*
 * Gathers data for a direct-marketing commission screen from indexed files opened through CFile:
 * sale-agent names, the agent hierarchy, commission factor and tier tables, monthly application
 * files, freelook and policy masters, and the stored commission file. Several button methods scan
 * three or five monthly application files around a yyyymm approval month. They derive an effective
 * date from the policy prefix and keep rows that match the channel, plan and operation filters.
 * Most of them call getSaleStruct to climb from an agent to its parents, and some add factors from
 * getCommission or getQuater through getPosition. Results come back as Vectors of parallel lists
 * whose index positions the caller must know, and save writes computed rows into the commission
 * file.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.underwrite.Rdmsalename;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.personnel.personnel.EmployeeInfo;
import utility.prename.Prename;
import utility.support.DateInfo;

/**
 * All members are static and the class has no fields, so nothing is kept between calls apart from
 * the files it reads and writes.
 */
public class SearchForCommission {

	//Find abbPosition
	public static String getPosition(String engName) throws Exception {
		// Returns the positionCode of the first position row, in file order, whose trimmed
		// abbEngName occurs anywhere inside engName, or an empty string when none does; the handle
		// is closed on both exits.
		Mrecord pos = CFile.opens("dmtsrposition@cunderwrite");
		for (boolean x=pos.first(); x; x=pos.next()) {
			if (engName.indexOf(pos.get("abbEngName").trim())>=0) {
				String code = pos.get("positionCode");
				pos.close();
				return code;
			}
		}
		pos.close();
		return "";
	}
	
	//Find operation
	public static Vector operationByChannel(String channelCode) throws Exception {
		// Collects {opCode, opName} pairs for one channel, starting at the first key at or after
		// channelCode and stopping at the first row whose channelCode differs, so only the
		// contiguous run of that channel is read.
		Mrecord op = CFile.opens("dmoperation@cunderwrite");
		Vector vop = new Vector();
		for (boolean x=op.equalGreat(channelCode); x; x=op.next()) {
			if (op.get("channelCode").equals(channelCode)) {
				vop.add(new String[] {op.get("opCode"),op.get("opName")});
			}
			else break;
		}
		op.close();
		return vop;
	}
	
	/**
	 * Always returns three records in fixed order: index 0 the agent at position "04" (or the
	 * agent itself), index 1 the "03" parent and index 2 the "02" parent. Any slot not found stays
	 * a fresh Rdmsalename, so callers can read fields without null checks.
	 */
	public static ArrayList<Record> getSaleStruct(String agentCode,String date) throws Exception {
		ArrayList<Record> sale = new ArrayList();
		Record rdTSR = new Rdmsalename();
		Record rdSUP = new Rdmsalename();
		Record rdPL = new Rdmsalename();
	
		Mrecord dmsale = CFile.opens("dmsalename@cunderwrite");
		// When agentCode is absent from dmsalename the structure is never read and all three slots
		// stay fresh.
		if (dmsale.equal(agentCode)){
			rdTSR = dmsale.copy();
			String fileName = "dmtsrstruct@cunderwrite";
			// For any month other than the system month, the snapshot file dmtsrstruct plus yymm
			// (characters 2 to 5 of date) is used; if that file does not exist, only slot 0 holds
			// the agent's own record.
			if (!date.substring(0,6).equals(DateInfo.sysDate().substring(0,6))) 
				fileName = "dmtsrstruct"+date.substring(2,6)+"@cunderwrite";
			if(CFile.isFileExist(fileName)){
				Mrecord dmtsr = CFile.opens(fileName);
				// walk up the structure through the parent agents
				while (dmtsr.equal(agentCode)){
					System.out.println("agentCode = "+agentCode+" "+dmtsr.get("positionCode"));
					// A structure row without a matching dmsalename row fills no slot, but the
					// walk still moves on to its parent.
					if(dmsale.equal(agentCode)){
						if(dmtsr.get("positionCode").equals("04")){
							rdTSR = dmsale.copy();
						}
						else if(dmtsr.get("positionCode").equals("03")){
							rdSUP = dmsale.copy();
						}
						else if(dmtsr.get("positionCode").equals("02")){
							rdPL = dmsale.copy();
						}
					}
					agentCode = dmtsr.get("parentAgentCode");					
				}
				dmtsr.close();
			}
		}
		dmsale.close();
	
		// This insertion order defines the 0/1/2 indexes that application, incentive, lapse and
		// allSaleName read.
		sale.add(rdTSR);
		sale.add(rdSUP);
		sale.add(rdPL);
		
		return sale;
	}
	
	//find commission, fixhold
	public static String[] getCommission(String positionCode,String opCode) throws Exception{
		// Returns {factor, fixHold} for the row keyed by positionCode joined directly to opCode,
		// so position "04" with operation "A1" looks up "04A1"; both values stay "0" when no such
		// row exists.
		String[] com = new String[] {"0","0"};
		
		Mrecord dmdet = CFile.opens("dmcommissiondetail@cunderwrite");
		if(dmdet.equal(positionCode+opCode)){
			com[0] = dmdet.get("factor");
			com[1] = dmdet.get("fixHold");
		}
		dmdet.close();
		
		return com;
	}
	
	//find quater factor
	public static String getQuater(String positionCode,String opCode) throws Exception{
		// Same lookup as getCommission against the quarterly table, returning only factor, or "0"
		// when no row matches the joined key.
		String com = "0";
		
		Mrecord dmqua = CFile.opens("dmcommissionquater@cunderwrite");
		if(dmqua.equal(positionCode+opCode)){
			com = dmqua.get("factor");
		}
		dmqua.close();
		
		return com;
	}
	
	//find tier
	public static String getTier(String positionCode,String netSaleFactor) throws Exception{
		System.out.println("------- getTier : "+positionCode+" "+netSaleFactor);
		String tier = "0";
		
		Mrecord dmtier = CFile.opens("dmcommissiontier@cunderwrite");
		// A netSaleFactor that M.ctoi turns into a negative number returns tier "0" at once
		// without scanning.
		if (M.ctoi(netSaleFactor) < 0) return tier;
		// Reads the rows of positionCode in key order and returns the commission of the first one
		// whose minTier and maxTier, compared by M.cmps, enclose netSaleFactor with both ends
		// included; with no matching band, or no rows for the position, the result is "0".
		boolean b = dmtier.equalGreat(positionCode);
System.out.println("-- tier 1");
		while(b && dmtier.get("positionCode").equals(positionCode)){
System.out.println("-- tier 2");
			if(M.cmps(dmtier.get("minTier"),netSaleFactor)<=0 && M.cmps(dmtier.get("maxTier"),netSaleFactor)>=0){
System.out.println("-- tier 3");
				tier = dmtier.get("commission");
				break;
			}
			b = dmtier.next();
		}
		System.out.println("------ return tier = "+tier );
		dmtier.close();
		return tier;
	}
	
	//find tier Quater
	public static String getTierQuater(String positionCode,String netAFYPFactor) throws Exception{
		String tier = "0";
		
		Mrecord dmtier = CFile.opens("dmcommissionquatertier@cunderwrite");
		// Mirrors getTier over the quarterly tier table, applying the same negative check,
		// inclusive band test, first-match rule and "0" default to netAFYPFactor.
		if (M.ctoi(netAFYPFactor) < 0) return tier;
		boolean b = dmtier.equalGreat(positionCode);
		while(b && dmtier.get("positionCode").equals(positionCode)){
			if(M.cmps(dmtier.get("minTier"),netAFYPFactor)<=0 && M.cmps(dmtier.get("maxTier"),netAFYPFactor)>=0){
				tier = dmtier.get("commission");
				break;
			}
			b = dmtier.next();
		}
		dmtier.close();
		return tier;
	}
	
	//Button Application get application data
	public static Vector application(String channelCode,String approveDate,String planCode,String opCode,String position) throws Exception{
		// Returns six lists: 0 matching applications, 1 their sale structures, 2 freelook
		// applications, 3 their sale structures, 4 {factor, fixHold} per application, 5 the
		// freelook rows; lists 0, 1 and 4 share indexes, as do lists 2, 3 and 5.
		System.out.println("--------- application");
		ArrayList<Record> arrApp = new ArrayList();
		ArrayList<ArrayList> arrSale = new ArrayList();
		ArrayList<Record> arrFLApp = new ArrayList();
		ArrayList<ArrayList> arrFLSale = new ArrayList();
		ArrayList<String[]> arrCom = new ArrayList();
		ArrayList<Record> arrFL = new ArrayList();

		Mrecord dmfl = CFile.opens("dmfreelook@cunderwrite");
		Mrecord dmmst = CFile.opens("dmmaster@cunderwrite");
		// start(1) is called before the channelCode-keyed scan of dmfl below.
		dmfl.start(1);
		
		// The loop reads three monthly application files, for the month before, the month itself
		// and the month after, so applications filed in a neighbouring month whose effective month
		// equals approveDate are still found.
		String ap = DateInfo.nextMonth(approveDate,-1);
		for(int i=-1; i<=1; i++){
			System.out.println("--- approveDate = "+ap);
			// substring(2,6) of the yyyymm value gives the yymm suffix of the monthly file name.
			Mrecord dmapp = CFile.opens("dmapplication"+ap.substring(2,6)+"@cunderwrite");
			for(boolean x=dmapp.first(); x; x=dmapp.next()){
				String effDate = dmapp.get("effectiveDate");
				
				// The effective month depends on the policy prefix: "92" uses policyDate, and "91"
				// keeps the month and day of effectiveDate but takes the year of approveDate, so
				// it matches whenever its month equals approveDate's month. Any other prefix uses
				// effectiveDate unchanged.
				if(dmapp.get("policyNo").startsWith("92"))		effDate = dmapp.get("policyDate");
				else if(dmapp.get("policyNo").startsWith("91"))	effDate = approveDate.substring(0,4) + dmapp.get("effectiveDate").substring(4);
				System.out.println(dmapp.get("policyNo")+" effDate : "+effDate+" effectiveDate dmapp : "+dmapp.get("effectiveDate"));
				// A planCode for which M.itis(planCode.trim(),'0') holds accepts every plan;
				// otherwise the trimmed plan codes must be equal.
				if(approveDate.compareTo(effDate.substring(0,6))==0 && channelCode.equals(dmapp.get("channelCode")) &&
						(M.itis(planCode.trim(),'0') || planCode.equals(dmapp.get("planCode").trim()))){
					ArrayList<Record> sale = getSaleStruct(dmapp.get("agent"),approveDate);
					Record rdTSR = sale.get(0);
					// The factor is keyed by the position passed in by the caller, combined with
					// the opCode of structure slot 0, not by the agent's own position.
					String[] com = getCommission(getPosition(position),rdTSR.get("opCode"));
					
					// The opCode filter runs after the structure lookup because the operation
					// comes from slot 0 of the structure, not from the application row.
					if(M.itis(opCode,'0') || opCode.equals(rdTSR.get("opCode"))){
						arrApp.add(dmapp.copy());
						arrSale.add(sale);										
						arrCom.add(com);
					}
				}
			}
			dmapp.close();
			ap = DateInfo.nextMonth(ap);
		}
		
		// Freelook rows of the channel whose freelookDate month equals approveDate and whose
		// policy exists in dmmaster are traced back to their application through referenceNo: the
		// first four characters name the monthly file and the rest is the key inside it.
		for(boolean x=dmfl.equalGreat(channelCode); x && dmfl.get("channelCode").equals(channelCode); x=dmfl.next()){
			if(approveDate.equals(dmfl.get("freelookDate").substring(0,6)) && dmmst.equal(dmfl.get("policyNo")) &&
					(M.itis(planCode.trim(),'0') || planCode.equals(dmmst.get("planCode").trim()))){
				
				Mrecord dmapp = CFile.opens("dmapplication"+dmmst.get("referenceNo").substring(0,4)+"@cunderwrite");
				if(dmapp.equal(dmmst.get("referenceNo").substring(4))){
					ArrayList<Record> sale = getSaleStruct(dmapp.get("agent"),approveDate);
					Record rdTSR = sale.get(0);
					// Unlike the approval pass, no commission factor is stored for freelook rows.
					if(M.itis(opCode,'0') || opCode.equals(rdTSR.get("opCode"))){
						arrFLApp.add(dmapp.copy());
						arrFLSale.add(sale);
						arrFL.add(dmfl.copy());
					}
				}
				dmapp.close();
			}	
		}
		dmfl.close();
		dmmst.close();
		
		Vector vdata = new Vector();
		vdata.add(arrApp);
		vdata.add(arrSale);
		vdata.add(arrFLApp);
		vdata.add(arrFLSale);
		vdata.add(arrCom);
		vdata.add(arrFL);
		
		return vdata;
	}

	//Button Commission get commission data
	public static Vector commission(String channelCode,String approveDate,String opCode) throws Exception{
		// Returns two parallel lists for month approveDate: stored commission rows filtered by
		// opCode, and a seven-slot detail per row: 0 idNo, 1 prename abbreviation, 2 first name, 3
		// last name, 4 position name, 5 start date, 6 end date.
		System.out.println("--------- commission");
		ArrayList<Record> arrCom = new ArrayList();
		ArrayList<String[]> arrDetail = new ArrayList();
		String[] detail;	
		Mrecord dmcom = CFile.opens("dmcommission@cunderwrite");
		Mrecord dmpos = CFile.opens("dmtsrposition@cunderwrite");
		Mrecord dmsale = CFile.opens("dmsalename@cunderwrite");
		
		// The scan starts at the first key at or after approveDate and breaks at the first row of
		// another month, so the rows of one month must be contiguous.
		for(boolean x=dmcom.equalGreat(approveDate);x;x=dmcom.next()){
			if(dmcom.get("yyyymm").equals(approveDate)){
				if((M.itis(opCode,'0') || opCode.equals(dmcom.get("opCode")))){
					// These defaults stay in place when the position or sale-name lookup fails:
					// empty text, and "00000000" for both dates.
					detail = new String[] {"","","","","","00000000","00000000"};
					if (dmpos.equal(dmcom.get("positionCode"))) detail[4] = dmpos.get("positionName");
					if (dmsale.equal(dmcom.get("agentCode"))) {
						detail[0] = dmsale.get("idNo");
						detail[1] = Prename.getAbb(dmsale.get("preName"));
						detail[2] = dmsale.get("firstName");
						detail[3] = dmsale.get("lastName");
						detail[5] = dmsale.get("startDate");
						detail[6] = dmsale.get("endDate");
					}
					arrCom.add(dmcom.copy());
					arrDetail.add(detail);
				}
			}
			else break;
		}
		
		Vector vdata = new Vector();
		vdata.add(arrCom);
		vdata.add(arrDetail);
		
		return vdata;
	}

	//Button Product get product data
	public static Vector product(String approveDate,String type) throws Exception{
		// Returns one list of application rows whose effective month, derived from the prefix as
		// in application, equals approveDate, read from the month before through the month after;
		// no channel, plan or agent filter is applied.
		System.out.println("--------- product");
		ArrayList<Record> arrPro = new ArrayList();
		
		String ap = DateInfo.nextMonth(approveDate,-1);
		for(int i=-1; i<=1; i++){
			System.out.println("--- approveDate = "+ap);
			Mrecord dmapp = CFile.opens("dmapplication"+ap.substring(2,6)+"@cunderwrite");
			for(boolean x=dmapp.first(); x; x=dmapp.next()){
				String effDate = dmapp.get("effectiveDate");
				
				if(dmapp.get("policyNo").startsWith("92"))		effDate = dmapp.get("policyDate");
				else if(dmapp.get("policyNo").startsWith("91"))	effDate = approveDate.substring(0,4) + dmapp.get("effectiveDate").substring(4);
				System.out.println(dmapp.get("policyNo")+" effDate : "+effDate+" effectiveDate dmapp : "+dmapp.get("effectiveDate"));

				// Each type adds a condition: "2" keeps "90" policies whose plan is not DU1, "3"
				// keeps "90" policies on DU1, "4" keeps "91" and "5" keeps "92", while any other
				// type adds none. A "90" policy on plan DU1 passes type "3" but fails type "2".
				if(approveDate.compareTo(effDate.substring(0,6))==0 &&
						(type.compareTo("2")!=0 || dmapp.get("policyNo").startsWith("90")) &&
						(type.compareTo("3")!=0 || dmapp.get("policyNo").startsWith("90")) &&
						(type.compareTo("4")!=0 || dmapp.get("policyNo").startsWith("91")) &&
						(type.compareTo("5")!=0 || dmapp.get("policyNo").startsWith("92")) &&
						(type.compareTo("2")!=0 || !dmapp.get("planCode").equals("DU1")) &&
						(type.compareTo("3")!=0 || dmapp.get("planCode").equals("DU1"))){
						arrPro.add(dmapp.copy());
					
				}
			}
			dmapp.close();
			ap = DateInfo.nextMonth(ap);
		}
		
		Vector vdata = new Vector();
		vdata.add(arrPro);
		
		return vdata;
	}

	//Button Incentive get incentive data
	public static Vector incentive(String channelCode,String approveDate,String planCode
			,String opCode,String position) throws Exception{
		// Same flow as application, but over a three-month window and with the quarterly factor.
		// The results are 0 applications, 1 sale structures, 2 freelook applications, 3 their
		// structures, 4 the quarterly factor per application and 5 the factor per freelook
		// application; lists 0, 1 and 4 share indexes, as do lists 2, 3 and 5.
		System.out.println("--------- incentive");
		ArrayList<Record> arrApp = new ArrayList();
		ArrayList<ArrayList> arrSale = new ArrayList();
		ArrayList<Record> arrFLApp = new ArrayList();
		ArrayList<ArrayList> arrFLSale = new ArrayList();
		ArrayList<String> arrCom = new ArrayList();
		ArrayList<String> arrFLCom = new ArrayList();
		
		String startDate = approveDate;
		// The window runs from approveDate to two months later with both ends included, compared
		// as yyyymm text through M.cmps.
		String endDate = DateInfo.nextMonth(approveDate,2);
		System.out.println("startDate : "+startDate+", endDate : "+endDate);

		Mrecord dmfl = CFile.opens("dmfreelook@cunderwrite");
		Mrecord dmmst = CFile.opens("dmmaster@cunderwrite");
		dmfl.start(1);
		
		// Five monthly files are read, from the month before approveDate to the month after
		// endDate, so the whole window and its neighbours are covered.
		String ap = DateInfo.nextMonth(approveDate,-1);
		for(int i=-1; i<=3; i++){
			System.out.println("--- approveDate = "+ap);
			Mrecord dmapp = CFile.opens("dmapplication"+ap.substring(2,6)+"@cunderwrite");
			for(boolean x=dmapp.first(); x; x=dmapp.next()){
				String effDate = dmapp.get("effectiveDate");
				if(dmapp.get("policyNo").startsWith("92"))		effDate = dmapp.get("policyDate");
				else if(dmapp.get("policyNo").startsWith("91"))	effDate = approveDate.substring(0,4) + dmapp.get("effectiveDate").substring(4);
				System.out.println(dmapp.get("policyNo")+" effDate : "+effDate+" effectiveDate dmapp : "+dmapp.get("effectiveDate"));
				
				if((M.cmps(startDate,effDate.substring(0,6))<=0 && M.cmps(endDate,effDate.substring(0,6))>=0) && 
						channelCode.equals(dmapp.get("channelCode")) &&
						(M.itis(planCode.trim(),'0') || planCode.equals(dmapp.get("planCode").trim()))){
					
					// The structure is read for approveDate, not for the application's own month,
					// so every row in the window uses that month's hierarchy.
					ArrayList<Record> sale = getSaleStruct(dmapp.get("agent"),approveDate);
					Record rdTSR = sale.get(0);
					String com = getQuater(getPosition(position),rdTSR.get("opCode"));
					
					if(M.itis(opCode,'0') || opCode.equals(rdTSR.get("opCode"))){
						arrApp.add(dmapp.copy());
						arrSale.add(sale);
						arrCom.add(com);
					}
				}
			}
			dmapp.close();
			ap = DateInfo.nextMonth(ap);
		}
		
		// Freelook rows are kept when their freelookDate month falls in the same window; their
		// factor is computed the same way and stored in list 5.
		for(boolean x=dmfl.equalGreat(channelCode); x && dmfl.get("channelCode").equals(channelCode); x=dmfl.next()){
			if((M.cmps(startDate,dmfl.get("freelookDate").substring(0,6))<=0 && 
					M.cmps(endDate,dmfl.get("freelookDate").substring(0,6))>=0) && 
					dmmst.equal(dmfl.get("policyNo")) &&
					(M.itis(planCode.trim(),'0') || planCode.equals(dmmst.get("planCode").trim()))){

				Mrecord dmapp = CFile.opens("dmapplication"+dmmst.get("referenceNo").substring(0,4)+"@cunderwrite");
				if(dmapp.equal(dmmst.get("referenceNo").substring(4))){
					ArrayList<Record> sale = getSaleStruct(dmapp.get("agent"),approveDate);
					Record rdTSR = sale.get(0);
					String com = getQuater(getPosition(position),rdTSR.get("opCode"));
					
					if(M.itis(opCode,'0') || opCode.equals(rdTSR.get("opCode"))){
						arrFLApp.add(dmapp.copy());
						arrFLSale.add(sale);
						arrFLCom.add(com);
					}
				}	
				dmapp.close();
			}
		}
		
		dmfl.close();
		dmmst.close();
		
		Vector vdata = new Vector();
		vdata.add(arrApp);
		vdata.add(arrSale);
		vdata.add(arrFLApp);
		vdata.add(arrFLSale);
		vdata.add(arrCom);
		vdata.add(arrFLCom);
		
		return vdata;
	}
	
	//Button Fix & Hold get fixHold data
	public static Vector fixHold(String channelCode,String fixHoldDate,String opCode) throws Exception{
		System.out.println("--------- fixHold");
		ArrayList<Record> arrFix = new ArrayList();
		ArrayList<String[]> arrDetail = new ArrayList();
		String[] detail;
		Mrecord dmcom = CFile.opens("dmcommission@cunderwrite");
		Mrecord dmpos = CFile.opens("dmtsrposition@cunderwrite");
		Mrecord dmsale = CFile.opens("dmsalename@cunderwrite");
		
		for(boolean x=dmcom.equalGreat(fixHoldDate);x && dmcom.get("yyyymm").equals(fixHoldDate);x=dmcom.next()){
			if((M.itis(opCode,'0') || opCode.equals(dmcom.get("opCode"))) && dmcom.get("positionCode").equals("04")){
				
				detail = new String[] {"","","","","","00000000","00000000"};
				if (dmpos.equal(dmcom.get("positionCode"))) detail[1] = dmpos.get("positionName");
				if (dmsale.equal(dmcom.get("agentCode"))) {
					detail[0] = dmsale.get("idNo");
					detail[2] = Prename.getAbb(dmsale.get("preName"));
					detail[3] = dmsale.get("firstName");
					detail[4] = dmsale.get("lastName");
					detail[5] = dmsale.get("startDate");
					detail[6] = dmsale.get("endDate");
				}
				
				arrFix.add(dmcom.copy());
				arrDetail.add(detail);
			}
		}
		dmcom.close();
		dmpos.close();
		dmsale.close();
		Vector vdata = new Vector();
		vdata.add(arrFix);
		vdata.add(arrDetail);
		
		return vdata;
	}
	
	//Button Lapse get lapse data
	public static Vector lapse(String channelCode,String lapseDate,String opCode,String key) throws Exception{
		// Returns four parallel lists of lapsed policies for month lapseDate: 0 application rows,
		// 1 sale structures, 2 policy master records and 3 dmmaster records.
		System.out.println("--------- lapse");

		// a 3-character key carries the plan selector in its last character
		String plan = "";
		// For example, key "901" splits into key "90" and plan "1"; keys of other lengths keep
		// plan empty.
		if(key.length()==3){
			plan = key.substring(2,3);
			key = key.substring(0,2);
		}
		
		ArrayList<Record> arrApp = new ArrayList();
		ArrayList<ArrayList> arrSale = new ArrayList();
		ArrayList<Record> arrMaster = new ArrayList();
		ArrayList<Record> arrDetail = new ArrayList();
		
		// The master file follows the key: "00" reads dmmaster, "90" and "91" read ordmast, "92"
		// reads indmast, and any other key keeps the ordmast handle opened first.
		Mrecord master = CFile.opens("ordmast@mstpolicy");
		if(key.compareTo("00")==0)  		master = CFile.opens("dmmaster@cunderwrite");
		else if(key.compareTo("90")==0 || key.compareTo("91")==0)   	master = CFile.opens("ordmast@mstpolicy");
		else if(key.compareTo("92")==0)   	master = CFile.opens("indmast@mstpolicy");

		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		Record mast,detail;
		boolean b = master.equalGreat(key);
		while(b){
			// When M.itis(key,'0') holds, every row passes; otherwise the first two policyNo
			// characters must equal key, plan "1" excludes plan DU1, plan "2" requires it, and an
			// empty or other plan adds no condition.
			if ((M.itis(key,'0') || master.get("policyNo").substring(0,2).equals(key)) &&
					(M.itis(key,'0') || plan.trim().length()==0 ||
							(plan.compareTo("1")==0 ? !master.get("planCode").equals("DU1") 
									:(plan.compareTo("2")!=0 || master.get("planCode").equals("DU1")) 
							)
					)
			) {
				mast = new Record();
				detail = new Record();
				String policyStatusDate1 = "", policyStatus1 = "", effDate = "", channel = "", agent = "", yymm = "";
				
				// In this branch the row comes from dmmaster, so status and effective date are
				// read from ordmast or indmast by policy prefix, while channel, agent and month
				// come from the row itself; any other prefix leaves the status fields empty.
				if (M.itis(key,'0')) {
					String policyNo = master.get("policyNo");
					if(policyNo.substring(0,2).compareTo("90")==0 || policyNo.substring(0,2).compareTo("91")==0){
						Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
						if (ordmast.equal(policyNo)) {
							policyStatusDate1 = ordmast.get("policyStatusDate1").substring(0,6);
							policyStatus1 = ordmast.get("policyStatus1");
							effDate = ordmast.get("effectiveDate");
							mast = ordmast.copy();
						}
						ordmast.close();
					}
					else if(policyNo.substring(0,2).compareTo("92")==0){
						Mrecord indmast = CFile.opens("indmast@mstpolicy");
						if (indmast.equal(policyNo)) {
							policyStatusDate1 = indmast.get("policyStatusDate1").substring(0,6);
							policyStatus1 = indmast.get("policyStatus1");
							effDate = indmast.get("effectiveDate");
							mast = indmast.copy();
						}
						indmast.close();
					}
					channel = master.get("channelCode");
					agent = master.get("agent");
					// The first four referenceNo characters name the monthly application file read
					// below.
					yymm = master.get("referenceNo").substring(0,4);
					detail = master.copy();
				}
				else {
					// Here master is a policy master and supplies the status; channel, agent and
					// month come from dmmaster and stay empty if the policy is missing there.
					policyStatusDate1 = master.get("policyStatusDate1").substring(0,6);
					policyStatus1 = master.get("policyStatus1");
					effDate = master.get("effectiveDate");
					mast = master.copy();
					if (dmmast.equal(master.get("policyNo"))) {
						channel = dmmast.get("channelCode");
						agent = dmmast.get("agent");
						yymm = dmmast.get("referenceNo").substring(0,4);
						detail = dmmast.copy();
					}
				}
				System.out.println("---------policyNo"+master.get("policyNo")+"policyStatus1 : "+policyStatus1);
				System.out.println("policyStatusDate1 : "+policyStatusDate1+", lapseDate : "+lapseDate);
				// A row is kept only if its status month equals lapseDate, its effective date is
				// before the system date, its status is L or K, its channel matches, slot 0's
				// opCode passes the filter, and the policy is found in that month's application
				// file.
				if (policyStatusDate1.equals(lapseDate)) {
					// check Effective Date
					System.out.println("effDate : "+effDate+", lapseDate : "+lapseDate);
					if(M.cmps(effDate,DateInfo.sysDate())<0){
						// check Status Code
						System.out.println("policyStatus1 : "+policyStatus1);
						if(policyStatus1.equals("L") || policyStatus1.equals("K")){
							// check Channel Code
							System.out.println("channelCode : "+channel+", compareTo "+channelCode);
							if(channel.equals(channelCode)){
								//get sale struc
								ArrayList<Record> sale = getSaleStruct(agent,lapseDate);
								Record rdTSR = sale.get(0);
								
								//check opCode
								System.out.println("opCode : "+rdTSR.get("opCode"));
								if(M.itis(opCode,'0') || opCode.equals(rdTSR.get("opCode"))){
									Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
									// start(1) is called before the lookup by policyNo; the other
									// application lookups in this class do not call it.
									dmapp.start(1);
									if (dmapp.equal(master.get("policyNo"))) {
										arrApp.add(dmapp.copy());
										arrSale.add(sale);
										arrMaster.add(mast);
										arrDetail.add(detail);
										System.out.println("+++++++++insert : "+master.get("policyNo"));										
									}
									dmapp.close();
								}
							}
						}
					}
				}
			}
			b = master.next();
		}
		master.close();
		dmmast.close();

		Vector vdata = new Vector();
		vdata.add(arrApp);
		vdata.add(arrSale);
		vdata.add(arrMaster);
		vdata.add(arrDetail);
		
		return vdata;
	}
	
	//Button save save commission
	public static boolean save(Vector vdata) throws Exception{
		// Each element of vdata is a String array of eight fields: month, opCode, positionCode,
		// agentCode, fix-and-hold premium, AFYP, freelook premium and commission. A row keyed by
		// the first four fields joined together is updated in place; otherwise a new row is
		// inserted.
		System.out.println("--------- save");
		boolean save = true;
		Mrecord dmcom = CFile.opens("dmcommission@cunderwrite");

		for(int i=0; i<vdata.size(); i++){
			String[] str = (String[])vdata.get(i);
			
			String yyyymm = str[0];
			String opCode = str[1];
			String positionCode = str[2];
			String agentCode = str[3];
			String fixHoldPremium = str[4];
			String afyp = str[5];
			String flpPremium = str[6];
			String commission = str[7];
			// A commission of exactly "0" is stored as "0.00"; other values, including "0.0", pass
			// through unchanged.
			if(commission.equals("0")) commission = "0.00";
			if(dmcom.equal(yyyymm+opCode+positionCode+agentCode)){
				dmcom.set("fixHoldPremium",fixHoldPremium);
				dmcom.set("afyp",afyp);
				dmcom.set("flpPremium",flpPremium);
				dmcom.set("commission",commission);	
				save = dmcom.update();					
			}
			else{
				dmcom.set("yyyymm",yyyymm);
				dmcom.set("opCode",opCode);
				dmcom.set("positionCode",positionCode);
				dmcom.set("agentCode",agentCode);
				dmcom.set("fixHoldPremium",fixHoldPremium);
				dmcom.set("afyp",afyp);
				dmcom.set("flpPremium",flpPremium);
				dmcom.set("commission",commission);	
				save = dmcom.insert();	
			}
			
			// The first failed update or insert throws with the month and agent code in its
			// message, and later rows are not attempted; this method does not undo rows written
			// before it, and a normal return is always true.
			if(!save) throw new Exception(M.stou("บันทึก "+yyyymm+" "+agentCode+" ไม่สำเร็จ"));
		}
		
		return save;
	}


	/**
	 * Builds one record per sale agent in channelCode that passes the opCode filter, reading the
	 * contiguous channel run after dmsale.start(1). The caller's rd serves as a buffer: it is
	 * overwritten for each agent and a copy is added, so after the call rd holds the last agent's
	 * values.
	 */
	public static Vector allSaleName(String channelCode, String opCode, Record rd) throws Exception {
		Vector vdetail = new Vector();
		Mrecord dmsale = CFile.opens("dmsalename@cunderwrite");
		Mrecord dmstc = CFile.opens("dmtsrstruct@cunderwrite");
		Mrecord dmpos = CFile.opens("dmtsrposition@cunderwrite");
		dmsale.start(1);
		String position, idNo;
		EmployeeInfo empInfo = new EmployeeInfo();
		for (boolean x=dmsale.equalGreat(channelCode); x && dmsale.get("channelCode").equals(channelCode); x=dmsale.next()) {
			if (M.itis(opCode,'0') || opCode.equals(dmsale.get("opCode"))) {
				position = "";
				// The position name comes from the current structure file, not a monthly snapshot,
				// and stays empty when the agent has no structure row or the position is missing.
				if (dmstc.equal(dmsale.get("agent")) && dmpos.equal(dmstc.get("positionCode")))
				position = dmpos.get("positionEngName").trim();
						
				// The system date makes getSaleStruct read the current structure; slots 1 and 2
				// supply the team and pl names.
				ArrayList<Record> sale = getSaleStruct(dmsale.get("agent"), DateInfo.sysDate());
				Record rdSUP = sale.get(1);
				Record rdPL = sale.get(2);
	
				// empID defaults to "0000000" and is replaced by the first field of the first
				// employee found for the citizen ID; the lookup is skipped when idNo is blank or
				// M.itis(idNo,'0') holds.
				idNo = "0000000";
				if (!M.itis(dmsale.get("idNo"),'0') && dmsale.get("idNo").trim().length()!=0) {
					Vector vemp = empInfo.searchEmployeeInfoAllByCitizenID(dmsale.get("idNo"));
					if (vemp.size()!=0) {
						String[] arr = (String[]) vemp.get(0);
						idNo = arr[0];
					}
				}
				System.out.println("------- agent : "+dmsale.get("agent"));
				rd.set("empID", idNo);
				rd.set("idCard", dmsale.get("idNo"));
				rd.set("preName", dmsale.get("preName"));
				rd.set("firstName", dmsale.get("firstName").trim());
				rd.set("lastName", dmsale.get("lastName").trim());
				rd.set("position", position);
				rd.set("opCode", dmsale.get("opCode"));
				rd.set("team", rdSUP.get("firstName").trim()+"  "+rdSUP.get("lastName").trim());
				rd.set("pl", rdPL.get("firstName").trim()+"  "+rdPL.get("lastName").trim());
				// headSale is always written empty.
				rd.set("headSale", "");
				rd.set("startDate", dmsale.get("startDate"));
				rd.set("endDate", dmsale.get("endDate"));
				rd.set("status", dmsale.get("status"));
				rd.set("license", dmsale.get("licenseNo"));
				rd.set("effDate", dmsale.get("lcEffectiveDate"));
				rd.set("expDate", dmsale.get("lcExpiryDate"));
				rd.set("subCode", dmsale.get("agent"));
				vdetail.add(rd.copy());
			}
		}
		return vdetail;
	}
}
