/*
 * Lists edits to insured details recorded in careedit over a date range, optionally for one
 * branch, as fixed-layout records. execute passes branch, start date and end date, and returns the
 * Vector of record bytes with code 0, or the message with -2 or -3.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class CareEdit implements Task
{
	public Result execute(Object param)
	{
		Vector outData = null;
		Result rte = null;
		
		try
		{
	  		String inParam[] = (String[]) param;
		  	Vector reInfo = careEdit(inParam[0], inParam[1], inParam[2]);
		  	rte = new Result(reInfo, 0);
		} 
		catch (ClassCastException e) 
		{ rte = new Result(e.getMessage(), -2); } 

		catch (Exception e) 
		{ rte = new Result(e.getMessage(), -3); }

		return rte;
	}

	
/*--------------------------------------------------------------------------------------------------------------

#0 : modifiedDate : modify date 
#1 : sequence 	: counter
#2 : insuredName : ชื่อ
#3 : idNo	: id 
#4 : birthDate : วันเดือนปีเกิด
#5 : branch : สาขา

// เงื่อนไข 
		modifiedDate  between startDate and endDate
		branch 		null ==> show all

--------------------------------------------------------------------------------------------------------------*/
 
    Vector careEdit(String branch, String startDate, String endDate ) throws Exception
 	{
 	// Reads careedit under index 1, starting from equalGreat on startDate. It stops at the first
 	// row whose modifiedDate gives a positive M.cmps against endDate.
 	System.out.println(new StringBuffer().append("gen report ")
 										 .append(branch).append(" ")
 										 .append(startDate).append(" ")
 										 .append(endDate).toString());
		
 		
 		String beginDate 	= startDate;
 		String lastDate		= endDate;
 		
		Layout design = new Layout();
		design.field("modifiedDate"	,'D',8);
		design.field("sequence"		,'N',4);
		design.field("insuredName"	,'T',80);
		design.field("idNo"			,'T',13);
		design.field("birthDate"	,'T',8);
		design.field("branch"		,'T',3);

		Vector vrc = new Vector();
		Mrecord careEdit = CFile.opens("cunderwrite", "careedit");
		careEdit.start(1);
		//---------------

		int seq=0;
		
		boolean flag = careEdit.equalGreat(beginDate);
		
		while (flag && (  M.cmps( careEdit.get("modifiedDate"), lastDate) <= 0 ))
		{
			// The branch filter uses the row's modifyBranch, and a null branch keeps every row in
			// range.
			if ( branch == null 
			     || branch.compareTo( careEdit.get("modifyBranch") )==0
			)
			{
				Record rc = new Record();
				rc.setLayout(design);
				rc.setBuffer();
				rc.set(' ');
		
				rc.set("modifiedDate"	,careEdit.get("modifiedDate") );
				// seq counts only kept rows, so the first kept row gets 0, the second 1, and so
				// on.
				rc.set("sequence"		,M.setlen(M.itoc(seq++),4));
				// No space is put between preName and firstName, only before lastName.
				rc.set("insuredName"	,new StringBuffer().append(careEdit.get("preName"))
														   .append(careEdit.get("firstName"))
														   .append(" ")
														   .append(careEdit.get("lastName")).toString() );
				rc.set("idNo"			,careEdit.get("idNo") );
				rc.set("birthDate"		,careEdit.get("birthDate") );
				rc.set("branch"			,careEdit.get("modifyBranch") );
				// Each element is the byte form of one row in the layout built above.
				vrc.addElement( rc.getBytes() );
			}
			flag = careEdit.next();
		}		
		
		return vrc;

 	}
}
