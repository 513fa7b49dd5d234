/*
 * Sets today's date as the receive date on one book record. The record is identified by a
 * slash-separated string whose parts give the branch, book number and year. result reads the
 * record through CbranchData and writes a copy with the new date back under a key of fromSection,
 * bookType "H" and bookNo.
 */
package rte.bl.underwrite.content;

import layout.bean.cbranch.BookYYYYBean;
import layout.bean.cbranch.BookYYYYRecord;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.underwrite.datarequest.CbranchData;

import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteUpdateBook extends MrteUsr {
	public boolean paramOK(Object param) {
        if (param instanceof String) return true ;
        else return false ;
    }

    public Object result(Object param) throws Exception {
        String  arg1 = (String)param;
        // The parameter must have at least four parts or indexing throws. The second part is
        // ignored; "000/A/000001/2560" gives branch from "000", bookNo "000001" and year "2560".
        String[] ss = arg1.split("/");
		String branch = TextUtility.fillString(ss[0],4,false);
		String bookNo = ss[2];
		String year = ss[3];
		// Only the first four characters of the year part are kept.
		if(year.length()>4) year = year.substring(0,4);
		String[] param2 = {"00000000","0000","0000"};
		System.out.println("key = "+branch+"H "+bookNo);
        CbranchData cbranchData = new CbranchData();
        BookYYYYBean record = cbranchData.getBookYYYYByBook(user,year,branch,"H",bookNo);
        if(record != null){
        	// The bean is copied through a record so the update receives both the old record and
        	// the changed copy.
        	BookYYYYBean aBean = BookYYYYRecord.getBookYYYYBean(BookYYYYRecord.getRecord(record));    
        	aBean.setReceiveDate(DateInfo.sysDate());
        	PrimaryKey primaryKeyAppln = new PrimaryKey();
            primaryKeyAppln.addKey("fromSection",branch);
            primaryKeyAppln.addKey("bookType","H");
            primaryKeyAppln.addKey("bookNo",bookNo);
     	   	cbranchData.updateBookYYYYByBook(user,year, record,aBean,primaryKeyAppln);
     	   	
        }
        // Returns true whether or not a matching book record was found.
        return new Boolean(true);
    }
    public static void main(String[] args) {
    	try{
	    	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
	    	System.out.println("---------"+" Test RteUpdateBook "+"---------");
	    	RteUpdateBook r = new RteUpdateBook();
	        Boolean b = (Boolean)r.result("000/A/000001/2560");
	        System.out.println("****update "+b);
	        System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    	}catch(Exception e){
    		System.out.println("e = "+e.getMessage());
    	}
    }
}
