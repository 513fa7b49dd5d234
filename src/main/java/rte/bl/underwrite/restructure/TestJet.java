/*
 * Converts every preunderwrt record of the employee named by the first argument into a restructure
 * "J" job and removes it from preunderwrt. Each job gets newUnderwriter "0000000" and an empty old
 * underwrite class. Inserts and deletes go through RST. The loop stops at the first record of
 * another employee or at end of file.
 */
package rte.bl.underwrite.restructure;

import manit.Mrecord;

import utility.cfile.CFile;

public class TestJet
{

	public static void main(String argv[]){
		try{
			new TestJet(argv[0]);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	//----------------------------------------------------------------
	private TestJet(String employeeID)throws Exception{
		Mrecord pre=CFile.opens("preunderwrt@cunderwrite");
		Mrecord restructure=CFile.opens("restructure@cunderwrite");
		
		if (pre.great(employeeID)){
			while (pre.get("employeeID").compareTo(employeeID)==0){
				restructure.set(' ');
				restructure.set("jobType","J");
				restructure.set("yymm",pre.get("inYYMM").substring(2));
				restructure.set("applicationNo",pre.get("applicationNo"));
				restructure.set("oldUnderwriter",pre.get("employeeID"));
				restructure.set("newUnderwriter","0000000");
				restructure.set("jobStatus",pre.get("jobStatus"));
				restructure.set("lastProcessDate",pre.get("queueDate"));
				restructure.set("oldUnderwriteClass","");
				restructure.set("queueDate",pre.get("queueDate"));
				RST.insert(restructure);
				RST.delete(pre);
				if (!pre.next())
					break;
			}
		}
	}
	
}
