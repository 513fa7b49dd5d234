/*
 * Deletes the direct-marketing list entries of one work date that came from one file name, and
 * returns the number of matched entries as a string.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmlistnameYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class DMDupDeleteList extends MrteUsr {

	public boolean paramOK(Object param) {
		// Passes the parameter and the count 2 to CheckParam. result reads element 0 as the work
		// date and element 1 as the file name.
		return CheckParam.checkStringArray(param,2);
	}

	@Override
	public Object result(Object o) throws Exception {
		System.out.println("DMDupDeleteList");
		
		String[] para = (String[])o;
		String dupDate = para[0];
		String fileName = para[1];
		
		System.out.println("dupDate : "+ dupDate +" fileName : "+ fileName);
		
		String count = deleteList(dupDate, fileName);
		System.out.println("count : "+ count);
		return count; 
	}
	
	String deleteList(String workDate, String fileName) throws Exception {
		
		String count = "0";
		
		int count1 = deleteDataListName(workDate, fileName);
		
		return M.itoc(count1);
	}
	
	int deleteDataListName(String workDate, String fileName) throws Exception	{
		System.out.println("deleteDataListName");
		int count = 0;
		CunderwriteCenter unwCenter = new CunderwriteCenter();
		SelectDmlistnameYYYYCunderwrite selList = new SelectDmlistnameYYYYCunderwrite();
		String fileCheck = "";
		// The yearly table is chosen by the first four characters of the system date, not by
		// workDate.
		XTempList xlistname = selList.selectByWorkDate(DateInfo.sysDate().substring(0, 4),workDate);
		for (boolean st = xlistname.equal(workDate); st; st = xlistname.next())
		{
			if(!fileCheck.equals(xlistname.get("fileName")))
				fileCheck = xlistname.get("fileName");
			// The stored name is trimmed but the argument is not. Each match is counted, then
			// removed by first and last name.
			if(xlistname.get("fileName").trim().equals(fileName))
			{
				count++;
					unwCenter.deleteDmlistnameYYYY(user, DateInfo.sysDate().substring(0, 4),xlistname.get("firstName"), xlistname.get("lastName"));
				
			}
		}
		return count;
	}
}
