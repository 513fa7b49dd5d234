/*
 * Writes one clinic case across ten record files: insured, address, name, x-ray, EKG, HIV, sale
 * detail, lab detail, base medical and English name. The case is identified by the reference
 * number in key[0]. result casts element 0 of the parameter to the String array kept in the shared
 * key field, then calls each update method in a fixed order. Each method opens its own file, reads
 * its columns from key, and returns the outcome of its own write. Only updateInsured inserts when
 * no record matches. The other methods write nothing and return false when their lookup fails,
 * which makes the whole case report false.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

/*
 update insured, address, name, xrayfile, ekgfile, hivfile, saledetail, detaillab,
 basemedical and engname
*/

public class InsertDetail extends Mrte {
	/**
	 * Record handles, one per file; each is reopened every time its update method runs, so no
	 * state carries over between calls.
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
	 * Input columns shared by every update method; result must assign it before any of them runs.
	 */
	String[] key;
	/**
	 * Delegates to CheckParam with a count of 1, matching result, which reads only element 0.
	 */
	public boolean paramOK(Object para) {
		System.out.println("Check param");
		return CheckParam.checkObjectArray(para, 1);
	}

	public Object result(Object para) throws Exception {
		System.out.println("========================  INSERT DETAIL  =====================");
		Object[] obj = (Object[]) para;
		// Indexes up to 68 are read, so a shorter array throws ArrayIndexOutOfBoundsException in
		// whichever update first reaches a missing index.
		key = (String[]) obj[0];
		System.out.println("key  = "+ key[0]);
		/*
		 check key[0]<=> reference no

		 key[1]<=>visit date(issue date) 
		 key[2]<=>hiv
		 key[3]<=>insured type
		 key[4]<=>health type
		 key[6]<=>phone number
		 key[7]<=>region name
		 key[8]<=>branch
		 key[9]<=>name
		 key[10]<=>regionphone
		 key[11]<=>position
		 key[12]<=>department
		 key[14]<=>pre name
		 key[15]<=>first name
		 key[16]<=>last name
		 key[17]<=>pre ename (title)
		 key[18]<=>first ename
		 key[19]<=>last ename
		 key[20]<=>birth date
		 key[21]<=>sex
		 key[22]<=>age
		 key[23]<=>status
		 key[24]<=>phone number
		 key[25]<=>occup type
		 key[26]<=>card type
		 key[27]<=>card no
		 key[28]<=>issued card date
		 key[29]<=>plan
		 key[30]<=>sum
		 key[31]<=>old sum
		 key[32]<=>send date
		 key[33]<=>remark
		 key[34]<=>sp
		 key[35]<=>rp
		 key[36]<=>vip
		 key[37]<=>payType
		 key[38]<=>doctor
		 key[39]<=>domisile province
		 key[40]<=>place
		 key[41]<=>number
		 key[42]<=>moo
		 key[43]<=>village
		 key[44]<=>building
		 key[45]<=>floor
		 key[46]<=>soi
		 key[47]<=>road
		 key[48]<=>district
		 key[49]<=>amphur
		 key[50]<=>province
		 key[51]<=>ekg no.
		 key[52]<=>ekg name
		 key[53]<=>BP
		 key[54]<=>pulse
		 key[55]<=>height
		 key[56]<=>weight
		 key[57]<=>doctor name
		 key[58]<=>base medical date
		 key[59]<=>detail xray, entries split by '
		 key[60]<=>labNo
		 key[61]<=>labDate
		 key[62]<=>detail lab, entries split by '
		 key[63]<=>fillCodeName(HIV file)
		 key[64]<=>labPlus(HIV file)
		 key[65]<=>KSC(HIV file)
		 key[66]<=>MERIE(HIV file)
		 key[67]<=>informName(HIV file)
		 key[68]<=>zipCode
		*/
		boolean insuredOK = updateInsured();
		// Every call runs whatever the earlier ones returned, so a false result can still leave
		// some files written.
		boolean addressOK = updateAddress();
		boolean nameOK = updateName();
		boolean xrayOK = updateXray();
		boolean ekgOK = updateEKGfile();
		boolean hivOK = updateHivfile();
		updateSaleDetail();
		boolean detailLabOK = updateDetailLab();
		boolean medicalOK = updateBasemedical();
		boolean enameOK = updateEname();
		// the sale detail result does not count towards success
		if (insuredOK && addressOK && nameOK && xrayOK && ekgOK && hivOK
				&& detailLabOK && medicalOK && enameOK) {
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * Looks up the reference in key[0]. A match updates the record and a miss inserts a new one,
	 * in both cases from key[0..4] and key[20..39]; no other method in this class creates records.
	 */
	public boolean updateInsured() {
		insuredFile = Masic.opens("clinic_insured@cunderwrite");
		System.out.println("befor if");
		boolean temp;
		if (insuredFile.equal(key[0])) {
		insuredFile.set("referenceNo"	, key[0]);
		insuredFile.set("checkDate"	, key[1]);
		insuredFile.set("hiv"	, key[2]);
		insuredFile.set("insuredType"	, key[3]);
		insuredFile.set("healthType"	, key[4]);
		insuredFile.set("birthDate"	, key[20]);
		insuredFile.set("sex"	, key[21]);
		insuredFile.set("age"	,key[22]);
		insuredFile.set("status"	, key[23]);
		insuredFile.set("phoneNumber"	, key[24]);
		insuredFile.set("occupationType"	,key[25]);
		insuredFile.set("cardType"	, key[26]);
		insuredFile.set("cardNo"	, key[27]);
		insuredFile.set("issuedCardDate"	, key[28]);
		insuredFile.set("plan"	, key[29]);
		insuredFile.set("sum"	, key[30]);
		insuredFile.set("oldSum"	,key[31]);
		insuredFile.set("sendDate"	, key[32]);
		insuredFile.set("remark"	, key[33]);
		insuredFile.set("sp"	, key[34]);
		insuredFile.set("rp"	, key[35]);
		insuredFile.set("vip"	, key[36]);
		insuredFile.set("payType"	, key[37]);
		insuredFile.set("doctor"	, key[38]);
		insuredFile.set("provinceDomisile"	, key[39]);
		temp = insuredFile.update();
		System.out.println("--------------- update field insured -------------");
		}	else	{
		// Same field list as the update branch; a change to one list must be copied to the other.
		insuredFile.set("referenceNo"	, key[0]);
		insuredFile.set("checkDate"	, key[1]);
		insuredFile.set("hiv"	, key[2]);
		insuredFile.set("insuredType"	, key[3]);
		insuredFile.set("healthType"	, key[4]);
		insuredFile.set("birthDate"	, key[20]);
		insuredFile.set("sex"	, key[21]);
		insuredFile.set("age"	,key[22]);

		insuredFile.set("status"	, key[23]);
		insuredFile.set("phoneNumber"	, key[24]);
		insuredFile.set("occupationType"	,key[25]);
		insuredFile.set("cardType"	, key[26]);
		insuredFile.set("cardNo"	, key[27]);
		insuredFile.set("issuedCardDate"	, key[28]);
		insuredFile.set("plan"	, key[29]);
		insuredFile.set("sum"	, key[30]);
		insuredFile.set("oldSum"	,key[31]);
		insuredFile.set("sendDate"	, key[32]);
		insuredFile.set("remark"	, key[33]);
		insuredFile.set("sp"	, key[34]);
		insuredFile.set("rp"	, key[35]);
		insuredFile.set("vip"	, key[36]);
		insuredFile.set("payType"	, key[37]);
		insuredFile.set("doctor"	, key[38]);
		insuredFile.set("provinceDomisile"	, key[39]);
		temp = insuredFile.insert();
		}
		return temp;
	}

	/**
	 * Updates the address only when a record exists for key[0]. room is always cleared, the phone
	 * comes from key[24] (the same column as the insured phone), and the zip code comes from
	 * key[68].
	 */
	public boolean updateAddress() {
		boolean temp = false;
		address = Masic.opens("clinic_insuredaddress@cunderwrite");
		if(address.equal(key[0])){
		
		address.set("place"	,key[40]);
		address.set("number"	, key[41]);
		address.set("moo"	, key[42]);
		address.set("village"	, key[43]);
		address.set("building"	,key[44]);
		address.set("floor"	, key[45]);

		address.set("room"	,"");
		address.set("soi"	, key[46]);
		
		address.set("road"	, key[47]);
		address.set("district"	,key[48]);
		address.set("amphur"	, key[49]);
		address.set("province"	, key[50]);
		address.set("zipCode"	, key[68]);
		address.set("phoneNumber"	, key[24]);
		
		temp = address.update();
		System.out.println("--------------- update field Address -------------");
		}
		System.out.println("Check boolean in function Updateaddress");
		return temp;
	}

	/**
	 * Copies pre, first and last name from key[14..16] into an existing name record; with no
	 * record it writes nothing and returns false.
	 */
	public boolean updateName() {
		boolean temp = false;
		fName = Masic.opens("clinic_insuredname@cunderwrite");
		if(fName.equal(key[0])){
		
		fName.set("preName", key[14]);
		fName.set("firstName", key[15]);
		fName.set("lastName", key[16]);
		temp = fName.update();
		System.out.println("--------------- update field Name -------------");
		}
		return temp;
	}
	/**
	 * Same pattern as updateName, using key[17..19] and the English name file.
	 */
	public boolean updateEname() {
		boolean temp = false;
		engName = Masic.opens("clinic_engname@cunderwrite");
		if(engName.equal(key[0])){
		
		engName.set("preName", key[17]);
		engName.set("firstName", key[18]);
		engName.set("lastName", key[19]);
		
		temp = engName.update();
		System.out.println("--------------- update field Eng Name -------------");
		}
		return temp;
	}

	/**
	 * Writes the entries of key[59] onto the reference's x-ray records. Returns the last update's
	 * result, or false when no x-ray record matches key[0].
	 */
	public boolean updateXray() {
		System.out.println("-----------  updateXray  ---------------");
		boolean temp = false;
		xray = Masic.opens("clinic_xrayfile@cunderwrite");
		refer = Masic.opens("clinic_clinicreference@cunderwrite");
		xray.start(1);
		/*
		key[59]<=>detail xray, entries split by '
		each entry split by , :
		xrayDate, -, xraySize, organ, xrayName, cancel
		 */
		
		String [] detailXray = key[59].split("'");

		// Example: entries "a'b'c" with only two x-ray records. a goes to the first record and b
		// to the second after next(). For c, next() fails or lands on another reference, so c is
		// not written.
		if(xray.equal(key[0])){
		for(int i=0;i<detailXray.length;i++){
			// Each entry needs six comma fields and field 1 is not used. split drops trailing
			// empty strings, so an entry whose cancel field is empty yields only five fields, and
			// tmp[5] throws.
			String [] tmp = detailXray[i].split(",");
		// Entry i updates the reference's i-th x-ray record, in key order.
		if(i == 0 || (xray.next() && xray.get("referenceNo").trim().equals(key[0].trim()))){
			
			xray.set("xrayDate"	,tmp[0] );
			xray.set("xraySize"	, tmp[2]);
			xray.set("organ"	, tmp[3]);
			xray.set("xrayName"	,tmp[4]);
			xray.set("cancel"	, tmp[5]);
			temp = xray.update();
		
			System.out.println("--------------- update field xray -------------");
		}
	}
}
		return temp;
	}

	/**
	 * Sets ekgNo and ekgName from key[51] and key[52] on an existing EKG record. Unlike InsertEKG,
	 * it never allocates a number and never inserts.
	 */
	public boolean updateEKGfile() {
		boolean temp = false;
		ekg = Masic.opens("clinic_ekgfile@cunderwrite");
		
		ekg.start(1);
		
		if(ekg.equal(key[0])){
			ekg.set("ekgNo"	, key[51]);
			ekg.set("ekgName"	,key[52]);
			
		temp= ekg.update();
		
		System.out.println("--------------- update field EKG -------------");
		}
	return temp;
	}
	
	/**
	 * Clears result and copies key[63..67] onto an existing HIV record. The insured file's hiv
	 * column is written separately from key[2] by updateInsured.
	 */
	public boolean updateHivfile() {
		boolean temp = false;
		hiv = Masic.opens("clinic_hivfile@cunderwrite");
		hiv.start(1);
		/*
		 key[63]<=>fillCodeName(HIV file)
		 key[64]<=>labPlus(HIV file)
		 key[65]<=>KSC(HIV file)
		 key[66]<=>MERIE(HIV file)
		 key[67]<=>informName(HIV file)
		 */
		
		if(hiv.equal(key[0])){
			hiv.set("result",	"");
			hiv.set("fillCodeName"	, key[63]);
			hiv.set("informName"	,key[67]);
			hiv.set("labPlus"	,key[64]);
			hiv.set("KSC"	,key[65]);
			hiv.set("MERIE"	,key[66]);
			temp = hiv.update();
		
		
		System.out.println("--------------- update field hivfile -------------");
		}
		return temp;	
	}
	
	/**
	 * Copies the sale contact columns key[6..12] onto an existing sale detail record, or writes
	 * nothing when none matches key[0].
	 */
	public boolean updateSaleDetail() {
		boolean temp = false;
		sale = Masic.opens("clinic_saledetail@cunderwrite");
		if(sale.equal(key[0])){
		System.out.println("key[8] = "+key[8]);
		sale.set("branch",  key[8]);
		System.out.println("key[9] = "+key[9]);
		sale.set("name",  key[9]);
		sale.set("phoneNumber",  key[6]);
		sale.set("regionName",  key[7]);
		sale.set("regionPhone",  key[10]);
		sale.set("position",  key[11]);
		sale.set("department",  key[12]);
		temp = sale.update();
	
		System.out.println("--------------- update field saledetail -------------");
		}
		return temp;	
	}
	
	/**
	 * Works from key[60] (lab number), key[61] (lab date) and key[62] (entries) rather than from
	 * the reference number. Returns the last update's result, or false when no record qualifies.
	 */
	public boolean updateDetailLab() {
		boolean temp = false;
		
		lab = Masic.opens("clinic_labfile@cunderwrite");
		detailLab = Masic.opens("clinic_detaillab@cunderwrite");
		System.out.println("------------------");
		lab.start(1);
		System.out.println("key[60] = "+key[60]);
		System.out.println("key[61] = "+key[61]);
		System.out.println("key[62] = "+key[62]);
		// lab entries are split by ', the fields of each entry by ,
		String [] detailLab = key[62].split("'");
		for(int i=0;i<detailLab.length;i++){
			System.out.println(detailLab[i]);
		}
		int i = 0;
		// labNo and labDate are compared with plain equals and no trimming, so the stored values
		// must match key[60] and key[61] exactly.
		boolean equal = this.detailLab.equalGreat(key[60]);
		// The loop also stops once i reaches the entry count, so with n entries at most n records
		// are written. For example, "a'b'c" writes at most a, b and c.
		while(equal && this.detailLab.get("labNo").equals(key[60]) && i < detailLab.length){	
			System.out.println("labNo = "+this.detailLab.get("labNo"));
			System.out.println("key[60] = "+key[60]);
			System.out.println("labDate = "+this.detailLab.get("labDate"));
			System.out.println("key[61] = "+key[61]);
			System.out.println("lsit =  "+this.detailLab.get("list"));
			System.out.println("******************************************** "+i);
			// Records with another date are skipped without using up an entry. Example: records
			// dated D1, D2, D1 under the lab number, key[61] = D1 and entries "x'y". The first D1
			// record gets x, D2 is skipped, and the second D1 record gets y.
			if(this.detailLab.get("labDate").equals(key[61])){
				System.out.println("check labDate");
				System.out.println(detailLab[i]);
				// Needs at least six fields, with field 0 unused; a seventh field, when present,
				// fills diagnosis.
				String[] specLab = detailLab[i].split(",");
				this.detailLab.set("result", specLab[1]);
				System.out.println("result = "+specLab[1]);
				this.detailLab.set("labPlus", specLab[2]);
				System.out.println("labPlus = "+specLab[2]);
				this.detailLab.set("KSC", specLab[3]);
				System.out.println("KSC = "+specLab[3]);
				this.detailLab.set("MERIE", specLab[4]);
				System.out.println("MERIE = "+specLab[4]);
				this.detailLab.set("cancel", specLab[5]);
				System.out.println("cancel = "+specLab[5]);
				if(specLab.length > 6){
					this.detailLab.set("diagnosis", specLab[6]);
					System.out.println("diagosis = "+specLab[6]);
				}
				System.out.println("============  update  =========== "+i);
				// i advances only after a matching date, so entries map onto matching records in
				// order.
				i++;
				temp = this.detailLab.update();
			}
			
			equal = this.detailLab.next();
		}
		System.out.println("--------  update detaillab   --------");
		return temp;	
	}
	/**
	 * Copies BP, pulse, height, weight, doctor name and date from key[53..58] onto an existing
	 * base medical record; returns false without writing when none exists.
	 */
	public boolean updateBasemedical() {
		System.out.println("-------------  in updateBasemedical  ----------------");
		boolean temp = false;
		
		medical = Masic.opens("clinic_basemedical@cunderwrite");
		/*
		 check key[0] <=>reference no
		 BP
		 pulse
		 height
		 weight
		 doctor
		 */
		
		if(medical.equal(key[0])){
			System.out.println("---  check key[0]  ---");
			
			System.out.println("--- BP   ---"+ key[53]);
			medical.set("BP", key[53]);
			
			medical.set("BMDate", key[58]);
			medical.set("pulse", key[54]);
			medical.set("height",  key[55]);
			medical.set("weight",  key[56]);
			medical.set("doctorName", key[57]);
			temp = medical.update();
		System.out.println("--------------- update field medical -------------");	
		}
		return temp;	
	}
}
