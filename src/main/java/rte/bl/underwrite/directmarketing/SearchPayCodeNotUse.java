/*
 * Serves two counter-service lookups chosen by arr[0]. Mode "1" lists the rows of one pay date
 * whose status does not start with Y, each as payCode, payDate, balance and branch. Mode "2"
 * returns the branch stored for one payCode, or "00000" when none is found. Any other mode returns
 * null. main runs mode 1 on a sample pay date and prints each row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmcounterservicedailyBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmcounterservicedailyDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;
import utility.personnel.support.ZArray;

public class SearchPayCodeNotUse extends MrteUsr
{
	public boolean paramOK(Object o)
	{
		// arr[0] is the mode, and arr[1] is the pay date in mode 1 or the pay code in mode 2.
		return CheckParam.checkStringArray(o,2);
	}
	public Object result(Object o) throws Exception
	{		
		String[] arr = (String[])o;
		if(arr[0].equals("1"))
		{
			String payDate = arr[1];
			// wk1 and wk2 share payDate and set channelCode and payCode to their lowest and
			// highest digit fills, so the Where range on key 0 takes every row of that pay date.
			ByKey wk1 = new ByKey();
			ByKey wk2 = new ByKey();
			wk1.addKey("payDate",payDate);
			wk1.addKey("channelCode","000");
			wk1.addKey("payCode","00000000000000000");
			wk1.setKeyNumber(0);
			wk2.addKey("payDate",payDate);
			wk2.addKey("channelCode","999");
			wk2.addKey("payCode","99999999999999999");
			wk2.setKeyNumber(0);
			Where where = new Where(wk1,wk2);
			SelectorOneTable s = new SelectorOneTable("dmcounterservicedaily","cunderwrite",where);
			XTempList csdaily = s.select();
			boolean st = false;
			Vector vdata = new Vector();
			String[] arrFile;
			for(st  = csdaily.first();st ;st  = csdaily.next())
			{
				// Rows whose status is empty or does not start with Y are returned; rows starting
				// with Y are left out.
				if(!(csdaily.get("status").startsWith("Y")))
				{
					arrFile = new String[4];
					arrFile[0] = csdaily.get("payCode");
					arrFile[1] = csdaily.get("payDate");
					arrFile[2] = csdaily.get("balance");
					arrFile[3] = csdaily.get("branch");
					vdata.add(arrFile);
				}
			}
			return vdata;
		}
		else if(arr[0].equals("2"))
		{
			DmcounterservicedailyDAO dmcount = new DmcounterservicedailyDAO(user);
			PrimaryKey pk = new PrimaryKey();
			pk.addKey("payCode",arr[1].trim());
			// Key 1 is searched by the trimmed payCode alone; a null bean means no row matched and
			// leads to "00000".
			pk.setKeyNumber(1);
			DmcounterservicedailyBean bean = (DmcounterservicedailyBean)dmcount.equal(pk);
			if(bean != null)
			{
				return bean.getBranch();
			}
			else
			{
				return "00000";
			}
		}
		else
		{
			return null;
		}
	}	
	public static void main(String[] args) throws Exception
	{
		String type = "1";
		Object p = new String[]{type,"25601005"};
		Object obj = new SearchPayCodeNotUse().result(p);
		if(type.equals("1"))
		{
			// Mode 1 returns a Vector of String[4] and mode 2 returns a String, hence the separate
			// casts.
			Vector v = (Vector)obj;
			System.out.println("=============== OUTPUT CLASS EDM====================="+"size==="+v.size());
			
			for(int i = 0; i< v.size();i++)
			{
				String[] arr = (String[])v.get(i);
				ZArray.show(arr);
			}
		}
		else
		{
			String str = (String)obj;
			System.out.println("str=="+str);
		}
		
		
		
	}
}
