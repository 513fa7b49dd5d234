/*
 * Adds or removes an employee checkup depending on the first character of flag, which must be
 * non-empty. '1' inserts a checkup record whose sequence number follows the last one found for
 * that company, employee and date. Any other character runs the delete path. That path removes the
 * matching checkup detail record and passes its amount back to the first unreserved medicine row.
 * It then deletes the checkup header, or clears its disease and checker fields. para1 must hold at
 * least eight elements, since all eight are printed.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class InsertEmpCheckup extends Mrte
{
	Mrecord chk;
	Mrecord detail;

	public boolean paramOK(Object para)
	{
		return CheckParam.checkObjectArray(para, 2);
	}
	public Object result(Object para) throws Exception	
	{
		Object [] objA = (Object []) para;
		String flag = (String) objA[0];
		String [] para1= (String []) objA[1];
		System.out.println("======= InsertEmpCheckup ======= "+ flag );
		chk = CFile.opens("clinic_checkup@cunderwrite");
		detail = CFile.opens("clinic_checkupdetail@cunderwrite");
		chk.start(1);
		System.out.println("para[0]="+para1[0]+"  para[1]="+para1[1]+"  para[2]="+para1[2]+"  para[3]="+para1[3]+"  para[4]="+para1[4]+"  para[5]="+para1[5]+"  para[6]="+para1[6]+"  para[7]="+para1[7]);
		if(flag.charAt(0)=='1')
		{
			setField(para1);
			// A failed insert throws, so result returns true only after a successful write.
			if(!chk.insert()) throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
		}
		else
		{
			System.out.println("delete");
			chk.start(0);
			boolean flag2 = false;
			System.out.println("key ==>> "+(para1[0]+TextUtility.fillString(para1[1],10,false)+para1[2]+para1[3]+para1[6]+para1[7]));
			// The detail key is company, employee ID padded to ten characters, check date, check
			// type, para1[6] and para1[7]. The substring bounds below imply a 2-character company,
			// an 8-character date and 1 character each for the type and para1[6].
			if(detail.equal(para1[0]+TextUtility.fillString(para1[1],10,false)+para1[2]+para1[3]+para1[6]+para1[7]))
			{
				System.out.println("------------ D E L E T E -------------");
				String medical = detail.get("medical");
				String amount = detail.get("amount");
				if(!detail.delete())throw new Exception(M.stou("\u00c5\u00ba\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
				Mrecord medicine = CFile.opens("clinic_medicine@cunderwrite");
				medicine.start(2);
				// Scans medicine rows from the deleted row's medical value while the medicine
				// column still equals it. The first row whose reserve flag is not '1' gets
				// remainder replaced by M.addnum of remainder and amount, and the scan stops
				// there.
				for(boolean equal = medicine.great(medical); equal && M.cmps(medicine.get("medicine"),medical)==0; equal = medicine.next())
					if(medicine.get("reserve").charAt(0)!='1')
					{
						medicine.set("remainder",M.addnum(medicine.get("remainder"),amount));
						medicine.update();
						break;
					}
			}
			// Sets flag2 when any detail row still shares company, employee, date, type and
			// para1[6] after the delete; para1[7] is ignored here.
			for(boolean equal = detail.great(para1[0]+TextUtility.fillString(para1[1],10,false)+para1[2]+para1[3]+para1[6]);
			equal && M.cmps(detail.get("checkCode").substring(0,2),para1[0])==0 && M.cmps(detail.get("checkCode").substring(2,12),TextUtility.fillString(para1[1],10,false))==0
			&& M.cmps(detail.get("checkCode").substring(12,20),para1[2])==0 && M.cmps(detail.get("checkCode").substring(20,21),para1[3])==0 
			&& M.cmps(detail.get("checkCode").substring(21,22),para1[6])==0;
			equal = detail.next())
			{
				System.out.println("**  checkCode="+detail.get("checkCode"));
				flag2 = true;
			}
			// Walks the employee's checkup records and acts on the one with the given date. It
			// deletes the record when disease and checker are both blank, otherwise clears them
			// only if flag2 stayed false, and stops after the first delete or clear.
			for(boolean equal = chk.equal(para1[0]+TextUtility.fillString(para1[1],10,false));
			equal && M.cmps(chk.get("company"),para1[0])==0 && M.cmps(chk.get("employeeID"),para1[1])==0; equal = chk.next())
				if(M.cmps(chk.get("checkDate"),para1[2])==0)
				{
					System.out.println("disease="+chk.get("disease").trim()+"  checkeer="+chk.get("checker").trim());
					if(chk.get("disease").trim().length()==0 && chk.get("checker").trim().length()==0)
					{if(!chk.delete())throw new Exception(M.stou("\u00c5\u00ba\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));break;}
					if(!flag2){chk.set("disease",""); chk.set("checker","");chk.update();break;} 
				}
		}
		return new Boolean(true);
	}
	void setField(String []  para1)
	{
		String seqNo = "0";
		// Keeps the sequenceNo of the last record on this date belonging to the company and
		// employee, or "0" when none exists. The new record takes M.inc of that value.
		for(boolean equal = chk.equal(para1[2]); equal && M.cmps(chk.get("checkDate"),para1[2])==0; equal = chk.next())
		{
			System.out.println("in for");
			if(M.cmps(chk.get("company"),para1[0])==0 && M.cmps(chk.get("employeeID"),para1[1])==0) 
			{
				seqNo = chk.get("sequenceNo");
				System.out.println("seqNo="+chk.get("sequenceNo"));
			}
		}

		chk.set("company",para1[0]);
		// Padded to ten characters, the same form the delete path uses when building its keys.
		chk.set("employeeID",TextUtility.fillString(para1[1],10,false));
		chk.set("checkDate",para1[2]);
		chk.set("sequenceNo",M.inc(seqNo));
		chk.set("checkType",para1[3].trim());
		chk.set("disease",para1[4].trim());
		chk.set("checker",para1[5].trim());
	}
}
