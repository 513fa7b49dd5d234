/*
 * Gathers one insured person's clinic record into the 73-slot arr and returns it. param[0] picks
 * how the insured record is found: 1 by reference number, 2 through first and last name, and 3
 * with f or l by moving to the first or last record. getField then reads the other clinic files by
 * that reference number into fixed slots. It relies on the position result leaves on insuredFile.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchReferenceNo extends Mrte
{

	/**
	 * These handles are reopened on each result call and are read by getField, so they carry the
	 * found positions between the two methods.
	 */
	Mrecord insuredFile,fName,sale,engName,address,
			ekg,medical,xray,lab,other,hiv,detail;

	/**
	 * The same array is returned on every call, so each call overwrites what an earlier caller
	 * received; result resets every slot to an empty string first.
	 */
	String[] arr = new String[73];
	public SearchReferenceNo()
	{
	}

	public boolean paramOK(Object obj)
	{
		System.out.println("Check param");
		return CheckParam.checkStringArray(obj,2);
	}

	public Object result(Object obj) throws Exception
	{
		System.out.println("Check param");
		String[] param = (String[])obj;
		System.out.println("Parameter 1 = "+param);

		//******* FILE ********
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

		//******** INDEX ********
		boolean ok;
		// insuredFile gets index 2 only on the mode 1 path, and fName is switched to index 0
		// before any lookup by reference number.
		fName.start(1); // firstName
		ekg.start(1);	// referenceNo
		xray.start(1);	// RefNo.
		lab.start(1);   // ReferenceNo.
		hiv.start(1);   // refNo
		


		//******** FIND BY REFERENCE NO. AND SEARCH THEM ********
		for(int i=0;i<arr.length;i++)
		arr[i] = "";
		
		String str = param[1];

		// If first or last fails (no insured record), arr comes back with slot 0 set to f or l and
		// every other slot empty.
		if(param[0].compareTo("3")==0)
		{
			if(param[1].compareTo("f")==0)
			{
				ok = insuredFile.first();			
				
				if(!ok)
				{
					arr[0] = "f";
					System.out.println("firstRecord");
					return arr;
				}
				
			}
			else if(param[1].compareTo("l")==0)
			{
				ok = insuredFile.last();
				if(!ok)
				{
					arr[0] = "l";
					System.out.println("lastRecord");
					return arr;
				}
			}
		}
		
 
		// referenceNo.
		if(param[0].compareTo("1")==0)
		{
			// On a miss, arr is returned with all slots empty.
			insuredFile.start(2);
			if(insuredFile.equal(param[1]))
			{
				getField();
				return arr;
			}
			else
			{
				return arr;
			}
		}
		// FIND REFERENCE NO. FROM INSURED NAME
		else if(param[0].compareTo("2")==0)
		{
			// The name before the comma is looked up; the last name is compared with the part
			// after the comma.
			String[] sNull = param[1].trim().split(",");

        boolean ok1;
        // Only the first record equal to the first name is checked. For "abc, def" it must have
        // lastName def. Without a comma, sNull has one element, so lastName must equal the
        // first-name text itself. Any failure returns arr with slot 0 set to *.
        ok1 = fName.equal(sNull[0]);
        
        if(ok1)
        {
            if(fName.get("lastName").trim().compareTo(sNull[sNull.length-1].trim())==0)
            {
				str = fName.get("referenceNo");
            }
            else
			{
                arr[0] = "*";
				return arr;
            }
        }
        else
        {
            arr[0] = "*";
            return arr;
        }
		}

		
		System.out.println("key = "+str);		
		


		// The key is the found reference number for mode 2 and param[1] otherwise. In mode 3, when
		// "f" or "l" finds no record, the else branch moves to the first or last record. A hit
		// without a name record returns arr all empty.
		if(insuredFile.equal(str))
		{
			fName.start(0);
			ok = fName.equal(insuredFile.get("referenceNo"));	//refNo
			if(!ok)
								return arr;

			getField();
			
		}
		else if(param[0].compareTo("3")==0)
		{
			if(param[1].compareTo("f")==0)
			{
				ok =insuredFile.first();			
				getField();
			}
			else if(param[1].compareTo("l")==0)
			{
				ok =insuredFile.last();			
				getField();
			}
		}

		return arr;

    }

	/**
	 * Fills arr from the record insuredFile is positioned on. A section whose file has no record
	 * leaves its slots empty, except EKG, medical, lab and HIV, which put "-" in their first slot.
	 * Every lookup is keyed by the reference number, through arr[0] or fName's referenceNo.
	 */
	public void getField()
	{
			boolean ok;

			//**************************  SALE DETAIL  ****************************//

			arr[0] = insuredFile.get("referenceNo");
			// fName is repositioned here so later sections can key off its referenceNo; slots 9 to
			// 11 are still filled only when a sale record exists.
			fName.start(0);
			fName.equal(arr[0]);
			if(sale.equal(insuredFile.get("referenceNo")))
			{
				arr[1] = sale.get("branch");
				arr[2] = sale.get("name");
				arr[3] = sale.get("phoneNumber");
				arr[4] = sale.get("regionName");
				arr[5] = "-";
				arr[6] = sale.get("regionPhone");
				arr[7] = sale.get("position");
				arr[8] = sale.get("department");

				fName.start(0);
				fName.equal(arr[0]);
				arr[9] = fName.get("preName");
				arr[10] = fName.get("firstName");
				arr[11] = fName.get("lastName");
			}


			//**************************  ENGLISH NAME  ****************************//
			if(engName.equal(fName.get("referenceNo")))
			{
				arr[12] = engName.get("preName");
				arr[13] = engName.get("firstName");
				arr[14] = engName.get("lastName");
			}

			//**************************  INSURED  ****************************//

			arr[15] = insuredFile.get("checkDate");		//1
			arr[16] = insuredFile.get("birthDate");
			arr[17] = insuredFile.get("age");
			arr[18] = insuredFile.get("sex");	//2
			arr[19] = insuredFile.get("status");		//3
			arr[20] = insuredFile.get("cardType");		//4
			arr[21] = insuredFile.get("cardNo");		//5
			arr[22] = insuredFile.get("issuedCardDate");		//6
			arr[23] = insuredFile.get("occupationType");		//7
			arr[24] = insuredFile.get("plan");			//8
			arr[25] = insuredFile.get("sum");				//9
			arr[26] = insuredFile.get("oldSum");		//10
			arr[27] = insuredFile.get("sp");			//11
			arr[28] = insuredFile.get("rp");			//12
			arr[29] = insuredFile.get("vip");			//13
			arr[30] = insuredFile.get("hiv");			//14
			arr[31] = insuredFile.get("provinceDomisile");	//15
			arr[32] = insuredFile.get("doctor");		//16
			arr[33] = insuredFile.get("phoneNumber");	//17
			arr[34] = insuredFile.get("sendDate");		//18
			arr[35] = insuredFile.get("remark");		//19


			//**************************  ADDRESS  ****************************//

			if(address.equal(arr[0]))
			{
				arr[36] = address.get("place");
				arr[37] = address.get("number");
				arr[38] = address.get("moo");
				arr[39] = address.get("village");
				arr[40] = address.get("building");
				arr[41] = address.get("floor");
				arr[42] = address.get("room");
				arr[43] = address.get("soi");
				arr[44] = address.get("road");
				arr[45] = address.get("district");
				arr[46] = address.get("amphur");
				arr[47] = address.get("province");
				arr[48] = address.get("zipCode");
				arr[49] = address.get("phoneNumber");
				arr[50] = address.get("reserve");
			}

			//**************************  EKG  ****************************//

			if(ekg.equal(arr[0]))
			{
				arr[51] = ekg.get("ekgNo");
				arr[52] = ekg.get("ekgName");
			}
			else
				arr[51] = "-";

			//**************************  BASE MEDICAL ****************************//

			if(medical.equal(fName.get("referenceNo")))
			{
				arr[53] = medical.get("BP");
				arr[54] = medical.get("pulse");
				arr[55] = medical.get("height");
				arr[56] = medical.get("weight");
				arr[57] = medical.get("doctorName");
			}
			else
				arr[53] = "-";

			//**************************  XRAY  ****************************//
			
			String str="";

			// X-ray records are read in key order from the reference number, stopping at the first
			// with another referenceNo. Each match adds its fields joined by commas, and a single
			// quote separates it from the slot's existing value.
			for(ok = xray.equalGreat(fName.get("referenceNo")) ; ok ; ok=xray.next())
			{
				if(xray.get("referenceNo").equals(fName.get("referenceNo")))
				{
					str = xray.get("xrayDate")  + "," + 
						  xray.get("xrayNo")    + "," +
						  xray.get("xraySize")  + ","+
						  xray.get("organ")     + ","+
						  xray.get("xrayName")  + ","+
						  xray.get("cancel");
				}
				if(xray.get("referenceNo").equals(fName.get("referenceNo")))
				{
					if(arr[58]==null)
						arr[58] =str;
					else
						arr[58] = arr[58]+"'"+str;
				}
				else
					break;
			}

			// A slot still blank after the loop becomes "-".
			if(arr[58]==null||arr[58].trim().length()==0)
				arr[58] = "-";

			//**************************  LAB  ****************************//

			str="";

			if(lab.equal(fName.get("referenceNo")))
			{
				arr[59] = lab.get("labNo");
				arr[60] = lab.get("labDate");

				// Detail lines for the lab number go into slot 66. The loop breaks at the first
				// detail record with another labNo.
				for(ok = detail.equalGreat(arr[59]) ; ok ; ok=detail.next())
				{
					if(detail.get("labNo").equals(arr[59]))
					{
						str = detail.get("list")+","+detail.get("labDate") +","+
							  detail.get("labPlus")+","+detail.get("KSC") +","+
				     		  detail.get("BRIA")  +","+detail.get("cancel")+","+
							  detail.get("diagnosis");
							  System.out.println("----------  Str -----------");
				     }
					else
						break;
					

				     if(detail.get("labNo").equals(arr[59]))
				     {
				        if(arr[66]==null)
				        	arr[66] =str;
				        else
				        	arr[66] = arr[66]+"'"+str;
				     }
				     else
						break;
				}
				
			}
			else
				arr[59] = "-";


			//**************************  HIV  ****************************//

			if(hiv.equal(fName.get("referenceNo")))				
			{
				arr[61] = hiv.get("fillCodeName");
				arr[62] = hiv.get("hivNo");
				arr[63] = hiv.get("labPlus");
				arr[64] = hiv.get("KSC");
				arr[65] = hiv.get("MERIE");
				arr[70] = hiv.get("informName");
				arr[72] = hiv.get("result");
			}
			else
				arr[61] = "-";
				
			// Slot 71 holds the plan trimmed of surrounding whitespace, while slot 24 holds it as
			// read.
			arr[67] = insuredFile.get("insuredType");
			arr[68] = insuredFile.get("healthType");
			arr[69] = insuredFile.get("payType");
			arr[71] = insuredFile.get("plan").trim();

	}
}
