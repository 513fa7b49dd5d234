/*
 * Writes one insured person's clinic details across several cunderwrite files; they arrive as a
 * single String[] in which each position feeds a fixed field. result stores that array in key and
 * then calls the update methods in sequence. Each method opens its file, seeks the record for
 * reference key[0] and returns the outcome of its update or insert. updateQueue reads the insured
 * record buffer that updateInsured opened, so updateInsured must run before it. X-ray and lab
 * entries arrive as apostrophe-separated groups of comma-separated fields.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class UpdateDetail extends Mrte {

	/**
	 * Opened by updateInsured and read again by updateQueue for the queue's referenceNo.
	 */
	Mrecord insuredFile;
	Mrecord fName;
	Mrecord sale;
	Mrecord engName;
	Mrecord address;
	Mrecord ekg;
	Mrecord medical;
	Mrecord xray;
	Mrecord lab;
	Mrecord other;
	Mrecord hiv;
	Mrecord detailLab;
	Mrecord refer;
	String labNo;
	String labDate;
	/**
	 * The caller's String[] for this call; every update method indexes it directly, so it needs at
	 * least 70 entries because key[69] is read.
	 */
	String[] key;
	
	public UpdateDetail() {
		super();
	}
	
	public boolean paramOK(Object param) {
		System.out.println("Check param");
		return CheckParam.checkObjectArray(param,1);
	}
	
	public Object result(Object param) throws Exception {
		
		System.out.println("========================  UPDATE  DETAIL  =====================");
		
		boolean res1 = false;
		boolean res2 = false;
		boolean res3 = false;
		boolean res4 = false;
		boolean res5 = false;
		boolean res6 = false;
		boolean res8_1 = false;
		boolean res8_2 = false;
		boolean res9 = false;	

		///..................Datatype of parameter is String[] ................///
		String[] str = (String[])((Object[])param)[0];
		// The first element of the Object[] parameter must be a String[]; any other type makes the
		// cast throw ClassCastException.
		key = str;
		
		// MAIN KEY
		System.out.println("key  = "+key[0]);
		
		///.................INSURED FILE..................///
		res1 = updateInsured();
		
		//////.................INSURED ADDRESS..................///
		res2 = updateAddress();
		
		///.................INSURED NAME..................///
		res3 = updateName();
		
		///.................INSURED ENGNAME..................///
		res4 = updateEname();
		
		///.................SALE DETAIL..................///
		res5 = updateSaleDetail();
		
		///.................XRAY FILE..................///
		res6 = updateXray();
		
		///.................EKG FILE..................///
			res8_1 = updateEKGfile();
		
		///.................HIV FILE..................///
		res8_2 = updateHivfile();
		
		///.................DETAIL LAB..................///
		res9 = updateDetailLab();
		
		///.................BASEMEDICAL..................///
		boolean res10 = updateBasemedical();
		
		///.................INSERT QUEUE DOCTOR..................///
		boolean res11 = updateQueue();		
		
			// Returns TRUE only when each result tested here is true; a missing record in any of
			// those files makes the whole call report false, though the writes already made stay
			// in place.
			if(res1 && res2 && res3 && res6 && res8_1 && res8_2 && res9 && res10 && res4 && res11)  {
				return new Boolean(true);
			}else {
				return new Boolean(false);
			}
	}
	
	
	/**......... method Update Insured ..........**/
	
	public boolean updateInsured()  {
		boolean res1 = false;
		insuredFile = Masic.opens("clinic_insured@cunderwrite");
		System.out.println("befor if");
		// No record for key[0] leaves res1 false and writes nothing.
		if(insuredFile.equal(key[0])) {
				insuredFile.set("hiv",key[2]);
				insuredFile.set("insuredType",key[3]);
				insuredFile.set("healthType",key[4]);
				insuredFile.set("birthDate",key[20]);
				insuredFile.set("sex",key[21]);
				insuredFile.set("age",key[22]);
				System.out.println("-------------- age = "+key[22]);
				insuredFile.set("status",key[23]);
				insuredFile.set("phoneNumber",key[24]);
				insuredFile.set("occupationType",key[25]);
				insuredFile.set("cardType",key[26]);
				insuredFile.set("issuedCardDate",key[28]);
				insuredFile.set("plan",key[29]);
				insuredFile.set("sum",key[30]);
				insuredFile.set("oldSum",key[31]);
				insuredFile.set("sendDate",key[32]);
				insuredFile.set("remark",key[33]);
				insuredFile.set("sp",key[34]);
				insuredFile.set("rp",key[35]);
				insuredFile.set("vip",key[36]);
				insuredFile.set("payType",key[37]);
				insuredFile.set("doctor",key[38]);
				insuredFile.set("provinceDomisile",key[39]);
				
				res1 = insuredFile.update();
					System.out.println("--------------- update field insured -------------");
		
		}
		
		return res1;
		
		
	}
	
	
	/**......... method Update Address ..........**/
	
	
	public boolean updateAddress() {
		boolean res2 = false;
		address = Masic.opens("clinic_insuredaddress@cunderwrite");
		if(address.equal(key[0])) {
			address.set("place",key[40]);
			address.set("number",key[41]);
			address.set("moo",key[42]);
			address.set("village",key[43]);
			address.set("building",key[44]);
			address.set("floor",key[45]);
			// room is always cleared; the phone number reuses key[24], the same value written to
			// the insured record.
			address.set("room","");
			address.set("soi",key[46]);
			address.set("road",key[47]);
			address.set("district",key[48]);
			address.set("amphur",key[49]);
			address.set("province",key[50]);
			address.set("zipCode",key[68]);
			address.set("phoneNumber",key[24]);
			res2 = address.update();
			
			System.out.println("--------------- update field Address -------------");
		}
		
			System.out.println("Check boolean in function Updateaddress");
			return res2;
	}
	
	
	/**......... method Update Name ..........**/
	
	
	public boolean updateName() {
		
	boolean res3 = false;
	fName = Masic.opens("clinic_insuredname@cunderwrite");
	
	if(fName.equal(key[0])){
		fName.set("preName",key[14]);
		fName.set("firstName",key[15]);
		fName.set("lastName",key[16]);
		
		res3 = fName.update();
		System.out.println("--------------- update field Name -------------");
	}		
		return res3;
	}
	
	public boolean updateEname() {
		
		boolean res4 = false;
		engName = Masic.opens("clinic_engname@cunderwrite");
		
		if(engName.equal(key[0])){
			engName.set("preName",key[17]);
			engName.set("firstName",key[18]);
			engName.set("lastName",key[19]);
			
			res4 = engName.update();
			System.out.println("--------------- update field Eng Name -------------");
		}		
			return res4;
		}
	
	/**......... method Update Xray File ..........**/
	
	public boolean updateXray() {
		
		// Stays true when key[59] is null; otherwise it ends as the result of the last matched
		// x-ray update, and false if no entry matched.
		boolean res6 = false;
		xray = Masic.opens("clinic_xrayfile@cunderwrite");
		refer = Masic.opens("clinic_clinicreference@cunderwrite");
		String[] list;
		System.out.println("-----------  updateXray  ---------------");
		System.out.println("-----------  key[59] = "+key[59]);
		
		if(key[59]==null) {
			System.out.println("********* key[59] == null");
			res6 = true;
		}else {
			System.out.println("key[59] != null");
			// key[59] holds entries separated by apostrophes, each a comma list with at least six
			// fields, date first and the x-ray number second.
			list = key[59].split("'");
			// Index 1 is used only to check that the insured has an x-ray record under key[0];
			// index 0 then seeks each entry by its x-ray number.
			xray.start(1);
			if(xray.equal(key[0])){
				xray.start(0);
				// For key[59] "a,b,c,d,e,f'g,h,i,j,k,l" the loop runs twice, seeking records b and
				// h and writing xrayDate a, then g.
				for(int j=0;j<list.length;j++){
					System.out.println("No. "+j);
					
					String[] str = list[j].split(",");
					// Each entry seeks its own record by its x-ray number, str[1].
					if(xray.equal(str[1])) {
						
								xray.set("xrayDate",str[0]);
								xray.set("xraySize",str[2]);
								xray.set("organ",str[3]);
								xray.set("xrayName",str[4]);
								xray.set("cancel",str[5]);
								
							res6 = xray.update();
								System.out.println("--------------- update field xray -------------");
					}
				}
				System.out.println("------------------- last Xray  -------------------");
			}
		}
		
		return res6;
	}
	
	
	/**......... method Update EKG File ..........**/
	
	public boolean updateEKGfile() {
		
		System.out.println  ("------------------- function updateEKG file  -------------------");		
		// A null or blank EKG number skips the file and counts as success; otherwise the record is
		// found on index 1 by reference key[0].
		if(key[51]==null || key[51].trim().length()==0) {
			return true;
		}
		else {
			boolean res8_1 = false;
			ekg = Masic.opens("clinic_ekgfile@cunderwrite");
			ekg.start(1);
			if(ekg.equal(key[0])) {
			
				ekg.set("ekgNo",key[51]);
				ekg.set("ekgName",key[52]);
				
				res8_1 = ekg.update();
				System.out.println("--------------- update field EKG -------------");
			}
			return res8_1;
		}
		
	}
	
	
	/**......... method Update HIV File ..........**/
	 		
	public boolean updateHivfile() {
		
		boolean res8_2 = false;
		hiv = Masic.opens("clinic_hivfile@cunderwrite");
		// Seeks by reference on index 1; no match returns false.
		hiv.start(1);
		if(hiv.equal(key[0])) {
			hiv.set("result",key[69]);
			hiv.set("fillCodeName",key[63]);
			hiv.set("informName",key[67]);
			hiv.set("labPlus",key[64]);
			hiv.set("KSC",key[65]);
			hiv.set("MERIE",key[66]);
			
			res8_2 = hiv.update();
			System.out.println("--------------- update field hivfile ------------- "+key[69]);
		}
		
		return res8_2;
	}
	
	/**......... method Update SALE DETAIL ..........**/
	
	public boolean updateSaleDetail() {
		
		boolean res5 = false;
		sale = Masic.opens("clinic_saledetail@cunderwrite");
		// Sale fields come from key[6] to key[12], with key[8] as branch and key[9] as name.
		if(sale.equal(key[0])){
			
			System.out.println("key[8] = "+key[8]);
			sale.set("branch",key[8]);
			System.out.println("key[9] = "+key[9]);
			sale.set("name",key[9]);
			sale.set("phoneNumber",key[6]);
			sale.set("regionName",key[7]);
			sale.set("regionPhone",key[10]);
			sale.set("position",key[11]);
			sale.set("department",key[12]);
			
			res5 = sale.update();
			System.out.println("--------------- update field saledetail -------------");
				
		}
		
		return res5;
		
	}
	
	
	/**......... method Update Detail LAB  ..........**/
	
	public boolean updateDetailLab() {
		
		boolean res9 = false;
		int labIndex = 0;
		
		lab = Masic.opens("clinic_labfile@cunderwrite");
		detailLab = Masic.opens("clinic_detaillab@cunderwrite");
		System.out.println("------------------");
		lab.start(1);
		System.out.println("key[60] = "+key[60]);
		System.out.println("key[61] = "+key[61]);
		System.out.println("key[62] = "+key[62]);
		
		// key[60] is the lab number; when it is null or blank nothing is written and the step
		// counts as success. key[61] is only printed.
		if(key[60]==null || key[60].trim().length()==0) {
			System.out.println("********* key[60] == null");
			return true;
		}else {
			// key[62] holds one apostrophe-separated entry per lab list item, each comma-separated
			// as list code, labDate, labPlus, KSC, BRIA, cancel and an optional diagnosis.
			String[] list = key[62].split("'");
			for(int a=0;a<list.length;a++) {
				System.out.println("<<<<< detail lab >>>>> "+list[a]);
				String[] str = list[a].split(",");
				// equalGreat lands on the first record at or after lab number plus list code, so
				// the loop below visits each record of that pair in key order.
				boolean res = detailLab.equalGreat(key[60]+str[0]);
				// walk the records of this lab number and list entry
				while(res && detailLab.get("labNo").equals(key[60]) && detailLab.get("list").trim().equals(str[0])) {
					System.out.println(str.length+"   labDate=" +"  "+str[1]);
					// Only a record whose labDate equals the entry's second field gets the new
					// values; every visited record is still written by update(), and res9 keeps
					// the last write's result.
					if(detailLab.get("labDate").equals(str[1])) {
						detailLab.set("labPlus",str[2]);
						detailLab.set("KSC",str[3]);
						detailLab.set("BRIA",str[4]);
						detailLab.set("cancel",str[5]);
							// A seventh field sets the diagnosis; with six fields the diagnosis is
							// cleared, so "L1,d,p,k,b,N" stores an empty diagnosis.
							if(str.length > 6) {
							detailLab.set("diagnosis",str[6]);
							}else {
							detailLab.set("diagnosis","");
							}
					}
					
					res9 = detailLab.update();
					res = detailLab.next();
				}
				
				System.out.println("");
				
			}
			System.out.println("--------  update detaillab   --------");
			return res9;
		}
	}
	
	/**......... method Insert BaseMedical  ..........**/
	
	public boolean updateBasemedical() {
		
		System.out.println("-------------  in updateBasemedical  ----------------");
		boolean res10 = false;
		int labIndex = 0;
		
		medical = Masic.opens("clinic_basemedical@cunderwrite");
		// An existing record gets the new vitals; with no record for key[0] a new one is inserted
		// with the same values, referenceNo key[0] and a blank reserve.
		if(medical.equal(key[0])){
			System.out.println("---  check key[0]  ---");
			
			System.out.println("--- BP   ---"+key[53]);
			medical.set("BP",key[53]);
			medical.set("BMDate",key[58]);
			medical.set("pulse",key[54]);
			medical.set("height",key[55]);
			medical.set("weight",key[56]);
			medical.set("doctorName",key[57]);
			res10 = medical.update();
					System.out.println("--------------- update field medical -------------");
		}else {
			medical.set("referenceNo",key[0]);
			medical.set("BP",key[53]);
			medical.set("BMDate",key[58]);
			medical.set("pulse",key[54]);
			medical.set("height",key[55]);
			medical.set("weight",key[56]);
			medical.set("doctorName",key[57]);
			medical.set("reserve","");
			
			res10 = medical.insert();
		}
		return res10;
		
	}
	
	/**......... method Update QUEUE DOCTOR  ..........**/
	
	public boolean updateQueue() {
		
		System.out.println("-------------  Insert Queue  <>><><><><><><><><><><>");
		
		Mrecord cq = Masic.opens("clinic_clinicqueue@cunderwrite");

		// A queue entry is inserted when key[3] starts with 1 to 4 and key[4] does not start with
		// 5, e.g. "2" and "1"; "2" with "5" deletes the entry instead. An empty key[3] or key[4]
		// makes charAt throw.
		if("1234".indexOf(key[3].charAt(0))>=0 && key[4].charAt(0)!='5') {
			
			//insert
			cq.set("checkDate",DateInfo.sysDate());	
			cq.set("status","N");
			// Takes referenceNo from the insured record buffer left by updateInsured.
			cq.set("referenceNo",insuredFile.get("referenceNo"));	
			cq.set("time",M.systime());
			
			// The insert result is only printed; this method returns true on both paths.
			boolean inserted = cq.insert();
			System.out.println("-------------  insert Queue"+inserted);
				
		}else {	
			//delete
			cq.start(1);
			// Deletes only when the queue has a record for key[0] on index 1.
			if(cq.equal(key[0])) {
				cq.delete();			
			}
			
		}	
		
		return true;
	}
	
	
}
