/*
 * Reads single holiday rows through a HoliYYYYDAO that is built per call from the caller's
 * UserInfo and a year string, keyed by zone, month of year and day of month.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cbranch.generaladmin.HoliYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.generaladmin.HoliYYYYDAO;

public class GeneralAdminData {
	
	public GeneralAdminData(){
	}
	public HoliYYYYBean getHoliYYYYByDayOfMonth(UserInfo user,String yyyy,String zone,
		String monthOfYear,String dayOfMonth)throws Exception{
		PrimaryKey k= new PrimaryKey();
 		k.addKey("zone",zone);
 		k.addKey("monthOfYear",monthOfYear);
 		k.addKey("dayOfMonth",dayOfMonth);
 		HoliYYYYDAO dao=new HoliYYYYDAO(user,yyyy);
 		return (HoliYYYYBean)dao.equal(k);
	}
        
	/**
	 * Looks up a holiday in zone "H"; mmdd holds the month followed by the day of month.
	 */
	public HoliYYYYBean getHoliYYYYByDate(UserInfo user,String yyyy,String mmdd)throws Exception{
		PrimaryKey k= new PrimaryKey();
 		k.addKey("zone","H");
 		// For mmdd "0315", monthOfYear becomes "03" and dayOfMonth "15"; everything after the
 		// second character becomes the day, and a string shorter than two characters throws
 		// StringIndexOutOfBoundsException.
 		k.addKey("monthOfYear",mmdd.substring(0,2));
 		k.addKey("dayOfMonth",mmdd.substring(2));
 		return (HoliYYYYBean) (new HoliYYYYDAO(user,yyyy)).equal(k);
	}
	
    
}
