/*
 * Looks up sales-name rows and pairs each one with its sales-channel record, both returned as byte
 * arrays. A three-element request searches by first and/or last name prefix, and a two-element
 * request searches by agent code or ID number, chosen by a numeric selector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;

public class SearchSubChannel extends MrteUsr {

	/**
	 * Passes when CheckParam.checkStringArray accepts the parameter with a count of either 2 or 3.
	 */
	public boolean paramOK(Object param) 
	{
		if(!CheckParam.checkStringArray(param, 2)&&!CheckParam.checkStringArray(param, 3))
			return false;
		return true;
	}

	@Override
	public Object result(Object obj) throws Exception 
	{
		String[] para = (String[])obj;
		Vector vReturn = searchData(para);
		System.out.println("vReturn size : "+vReturn.size());
		return vReturn;
	}
	
	/**
	 * With three elements, para[1] is the first name and para[2] the last name. Otherwise para[0]
	 * selects the key type and para[1] is the key.
	 */
	private Vector searchData(String[]para) throws Exception
	{
		Vector vReturn = new Vector();
		if(para.length == 3)
		{
			System.out.println("search by name ");
			boolean hasRow;
			System.out.println("firstName : "+para[1]);
			System.out.println("lastName : "+para[2]);
			XTempList out = null;
			Record rc = null,rn = null;
			// The scan starts at the first name equal to or greater than the trimmed value, or at
			// the last name when the first name is blank. It runs to the end of the list, and
			// mismatches are skipped rather than ending the loop.
			if(para[1].trim().length()>0)
			{
				out = new SelectDmsalenameCunderwrite().selectEqualGreatByFirstName(para[1].trim());
				System.out.println("dmsalename start : 3 key == firtstName");
			}
			else
			{
				out = new SelectDmsalenameCunderwrite().selectEqualGreatByLastName(para[2].trim());
				System.out.println("dmsalename start : 2 key == lastName");				
			}
			for(hasRow = out.first();hasRow;hasRow=out.next())
			{
				rn = getRecordName(out);
				System.out.println("firstName : "+rn.get("firstName")+"   lastName : "+rn.get("lastName"));
				System.out.println("starFirst : "+(rn.get("firstName").startsWith(para[1])));
				System.out.println("starLast : "+(rn.get("lastName").startsWith(para[2])));
				Vector vData = new Vector();
				// The channel is fetched before the name filter, so a missing channel throws even
				// for a row that would have been skipped.
				rc = (new CunderwriteCenter()).getDmsalechannelRecordByChannelCode(user, rn.get("channelCode"));
				if(rc == null)
					throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmsalename@cunderwrite channelCode = "+rn.get("channelCode")));
				// Prefixes are tested against the untrimmed parameters, so leading or trailing
				// spaces in them can cause misses.
				if(para[1].trim().length()>0&&para[2].trim().length()>0)
				{
					System.out.println(" F L ");
					if(!(rn.get("firstName").startsWith(para[1])&&rn.get("lastName").startsWith(para[2])))
						continue;
				}
				else if(para[1].trim().length()<=0)
				{
					System.out.println("no firstName");
					if(!rn.get("lastName").startsWith(para[2]))
						continue;
				}
				else
				{
					System.out.println("no lastName");
					if(!rn.get("firstName").startsWith(para[1]))
						continue;
				}
				// Each hit is a two-element Vector holding the name record bytes and then the
				// channel record bytes.
				vData.add(rn.copy().getBytes());
				vData.add(rc.copy().getBytes());
				vReturn.add(vData);			
			}

			return vReturn;
		}
		
		Vector vData = new Vector();
		System.out.println("search by agentCode or idNo");
		int start = M.ctoi(para[0]);
		System.out.println("dmsalename start : "+start);
		String key = para[1];
		System.out.println("key : "+key);
		XTempList out =null;
		// Only selector values 0 (agent) and 4 (ID number) run a query; any other value leaves out
		// null and throws.
		if(start ==0)
		{
			out = new SelectDmsalenameCunderwrite().selectByAgent(key);
		}
		else if(start == 4)
		{
			out = new SelectDmsalenameCunderwrite().selectByIdNo(key);
		}
		if(out == null)
			throw new Exception(M.stou("ไม่พบข้อมูล"));
		// Only the list's current row is read, so at most one pair is returned.
		Record rn = getRecordName(out);
		Record rc = (new CunderwriteCenter()).getDmsalechannelRecordByChannelCode(user, rn.get("channelCode"));
		if(rc == null)
			throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmsalename@cunderwrite channelCode = "+key));
		vData.add(rn.copy().getBytes());
		vData.add(rc.copy().getBytes());
		vReturn.add(vData);
		return vReturn;
	}
	/**
	 * Copies the current row's default fields into a new sales-name record, then rebuilds the
	 * returned Record from the bean made from that record.
	 */
	public Record getRecordName(XTempList out) throws Exception {
		ArrayList<String> field = out.getDefaultFields();
		Record re = DmsalenameRecord.getRecord(DmsalenameBean.newInstance());
		for(String f : field) {
			re.set(f, out.get(f)); }
		DmsalenameBean bean = DmsalenameRecord.getDmsalenameBean(re);	
		
		return DmsalenameRecord.getRecord(bean);	
		
	}
}
