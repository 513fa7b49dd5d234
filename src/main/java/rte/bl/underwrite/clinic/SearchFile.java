/*
 * Builds a 73-slot string array describing one insured clinic record. The record is chosen by a
 * mode in params[0]: "1" first, "2" previous, "3" next, "4" last. For the relative modes,
 * params[1] is the current reference number. result opens every record file, clears the array,
 * moves insuredFile and then calls getField, which reads the insured record and adds related rows
 * from the other files by reference number. When the move fails, only slot 0 is set, to "f", "p",
 * "n" or "l". The handles live in fields, so getField depends on result having opened them first.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchFile extends Mrte {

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
	Mrecord detail;

	/**
	 * Shared output buffer that result returns as the same array object. Its fixed slot positions
	 * are what callers read.
	 */
	String[] arr = new String[73];
	// first return  "f"
	// previous return  "p"
	// next return  "n"
	// last return  "l"

	

	public boolean paramOK(Object param) {
		System.out.println("Check param");
		return CheckParam.checkStringArray(param, 2);
		//params[0]="1" first
		//params[0]="2" prev
		//params[0]="3" next
		//params[0]="4" last
	}

	public Object result(Object param) throws Exception {
		System.out.println("===============  SearchFile  ==============");
		System.out.println("Check param");

		String[] params = (String[]) param;

		insuredFile = Masic.opens("clinic_insured@cunderwrite");
		fName = Masic.opens("clinic_insuredname@cunderwrite");
		engName = Masic.opens("clinic_engname@cunderwrite");
		sale = Masic.opens("clinic_saledetail@cunderwrite");
		address = Masic.opens("clinic_insuredaddress@cunderwrite");
		ekg = Masic.opens("clinic_ekgfile@cunderwrite");
		medical = Masic.opens("clinic_basemedical@cunderwrite");
		xray = Masic.opens("clinic_xrayfile@cunderwrite");
		lab = Masic.opens("clinic_labfile@cunderwrite");
		other = Masic.opens("clinic_otherfile@cunderwrite");
		hiv = Masic.opens("clinic_hivfile@cunderwrite");
		detail = Masic.opens("clinic_detaillab@cunderwrite");

		// Index 1 is selected on these four files before any lookups; the other handles are not
		// switched.
		ekg.start(1);
		xray.start(1);
		lab.start(1);
		hiv.start(1);

		// Every slot is reset to an empty string, so fields left unset by a failed lookup come
		// back as "" rather than as values from an earlier call on this instance.
		for(int i=0;i<arr.length;i++){
			arr[i] = "";
		}

		if(params[0].compareTo("1") == 0){
			if( !insuredFile.first() ){
				arr[0] = "f";
				System.out.println("!firstRecord"); 
				return arr;
			}
			else{
				insuredFile.first();
				getField();
			}

		}
		else if(params[0].compareTo("2") == 0){
			insuredFile.equal(params[1]);
			// This previous call only tests whether a record exists before params[1]. The cursor
			// is then placed again with equal and previous so that getField reads that neighbour.
			if( !insuredFile.previous() ) {
				arr[0] = "p";
				return arr;
			}
			else{
				insuredFile.equal(params[1]);
				insuredFile.previous(); 
				getField();
			}
		}
		else if(params[0].compareTo("3") == 0){
			insuredFile.equal(params[1]);
			// Same test-then-reposition pattern as mode 2, moving forward from params[1].
			if( !insuredFile.next() ){
				arr[0] = "n";
				return arr;
			}
			else{
				insuredFile.equal(params[1]);
				insuredFile.next();
				getField();
			}
		}
		else if(params[0].compareTo("4") == 0){
			if( !insuredFile.last() ){
				arr[0] = "l";
				return arr;
			}else{
				insuredFile.last();
				getField();
			}

		}

		// A mode outside "1" to "4" matches no branch and returns every slot empty.
		return arr;
	}

	public void getField(){
		// Slot 0 holds the reference number that the address, EKG and medical lookups and the
		// x-ray stop test use.
		arr[0]=insuredFile.get("referenceNo"); //0

		if(sale.equal(insuredFile.get("referenceNo"))){
			arr[1]=sale.get("branch");//1
			arr[2]=sale.get("name");//2
			arr[3]=sale.get("phoneNumber");//3
			arr[4]=sale.get("regionName");//4
			arr[5]="-";
			arr[6]=sale.get("regionPhone");//6
			arr[7]=sale.get("position");//7
			arr[8]=sale.get("department");//8
		}

		if(fName.equal(insuredFile.get("referenceNo"))){
			arr[9]=fName.get("preName");//9
			arr[10]=fName.get("firstName");//10
			arr[11]=fName.get("lastName");//11
		}

		// The English-name lookup is keyed by the reference held in fName, not by arr[0].
		if(engName.equal(fName.get("referenceNo"))){				
			arr[12]=engName.get("preName");//12
			arr[13]=engName.get("firstName");//13
			arr[14]=engName.get("lastName");//14
		}

		arr[15]=insuredFile.get("checkDate");//15
		arr[16]=insuredFile.get("birthDate");//16
		arr[17]=insuredFile.get("age");//17
		arr[18]=insuredFile.get("sex");//18
		arr[19]=insuredFile.get("status");//19
		arr[20]=insuredFile.get("cardType");//20
		arr[21]=insuredFile.get("cardNo");//21
		arr[22]=insuredFile.get("issuedCardDate");//22
		arr[23]=insuredFile.get("occupationType");//23
		arr[24]=insuredFile.get("plan");//24
		arr[25]=insuredFile.get("sum");//25
		arr[26]=insuredFile.get("oldSum");//26
		arr[27]=insuredFile.get("sp");//27
		arr[28]=insuredFile.get("rp");//28
		arr[29]=insuredFile.get("vip");//29
		arr[30]=insuredFile.get("hiv");//30
		arr[31]=insuredFile.get("provinceDomisile");//31
		arr[32]=insuredFile.get("doctor");//32
		arr[33]=insuredFile.get("phoneNumber");//33
		arr[34]=insuredFile.get("sendDate");//34
		arr[35]=insuredFile.get("remark");//35

		if(address.equal(arr[0])){
			arr[36]=address.get("place");//36
			arr[37]=address.get("number");//37
			arr[38]=address.get("moo");//38
			arr[39]=address.get("village");//39
			arr[40]=address.get("building");//40
			arr[41]=address.get("floor");//41
			arr[42]=address.get("room");//42
			arr[43]=address.get("soi");//43
			arr[44]=address.get("road");//44
			arr[45]=address.get("district");//45
			arr[46]=address.get("amphur");//46
			arr[47]=address.get("province");//47
			arr[48]=address.get("zipCode");//48
			arr[49]=address.get("phoneNumber");//49
			arr[50]=address.get("reserve");//50
		}

		// With no EKG match only slot 51 gets "-" and slot 52 stays empty. The medical block does
		// the same with slot 53.
		if(ekg.equal(arr[0])){
			arr[51]=ekg.get("ekgNo");//51
			arr[52]=ekg.get("ekgName");//52
		}else
			arr[51]="-";
		if(medical.equal(arr[0])){
			arr[53]=medical.get("BP");
			arr[54]=medical.get("pulse");
			arr[55]=medical.get("height");
			arr[56]=medical.get("weight");
			arr[57]=medical.get("doctorName");
		}else
			arr[53]="-";

		String str = "";
		// Collects x-ray rows into slot 58, each as six comma-separated fields joined by an
		// apostrophe. The walk stops at the first row whose reference differs from arr[0]. For
		// example, two matching rows give "d1,n1,s1,o1,x1,c1'd2,n2,s2,o2,x2,c2".
		boolean found = xray.equalGreat(fName.get("referenceNo"));

		for (; found; found = xray.next()) {
            if (xray.get("referenceNo").equals(
                    fName.get("referenceNo"))) {
				str = xray.get("xrayDate") 
					+ "," + xray.get("xrayNo")
					+ "," + xray.get("xraySize") 
					+ "," + xray.get("organ")
					+"," + xray.get("xrayName")
					+"," + xray.get("cancel");
            }
            if (!xray.get("referenceNo").equals(arr[0])) {
                 break;
            }

			System.out.println("arr[58]="+arr[58]);

			if (arr[58] != null && arr[58].trim().length() != 0)
				arr[58] += "'" + str;
			else
				arr[58] = str;
        }

		// With no matching x-ray row the slot becomes "-".
		if(arr[58] == null || arr[58].trim().length() == 0){
			arr[58] = "-";
		}

		if(lab.equal(fName.get("referenceNo"))){
			arr[59] = lab.get("labNo");//59
			arr[60] = lab.get("labDate");//60
				
			 str = "";
			 // Detail rows are walked from the lab number in slot 59 and appended to slot 66 as
			 // seven comma-separated fields with an apostrophe between them. The walk stops at the
			 // first row carrying another lab number.
			 found = detail.equalGreat(arr[59]);

			 for (; found; found = detail.next()) {
				if (detail.get("labNo").equals(arr[59])) {
					str = detail.get("list")
					+ "," + detail.get("labDate")
					+ "," + detail.get("labPlus")
					+ "," + detail.get("KSC")
					+ "," + detail.get("BRIA")
					+ "," + detail.get("cancel")
					+"," + detail.get("diagnosis");
					
					System.out.println("----------  Str -----------");
				}
				if (!detail.get("labNo").equals(arr[59]))
					break;
				
				if(arr[66] == null)
					arr[66] = str;
				else
					arr[66]+= "'" + str;
			}

		}else
			arr[59]="-";

		// Slots 61 to 65, 70 and 72 come from the HIV row; without one only slot 61 gets "-".
		if(hiv.equal(fName.get("referenceNo"))){
			arr[61]=hiv.get("fillCodeName");
			arr[62]=hiv.get("hivNo");
			arr[63]=hiv.get("labPlus");
			arr[64]=hiv.get("KSC");
			arr[65]=hiv.get("MERIE");
			arr[70]=hiv.get("informName");
			arr[72]=hiv.get("result");
		}else
			arr[61]="-";

		// Slot 71 repeats the plan from slot 24, trimmed.
		arr[67]=insuredFile.get("insuredType");//67
		arr[68]=insuredFile.get("healthType");//68
		arr[69]=insuredFile.get("payType");//69
		arr[71]=insuredFile.get("plan").trim();//71
				
	}

}
