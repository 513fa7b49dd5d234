/*
 * Looks up counter book submissions in this year's and last year's ubook tables, either by book
 * number or by reference number. result picks the lookup from the first character of the first
 * parameter. It returns a vector of String arrays holding reference number, book number, send
 * date, counter person name and handling employee name. Only book types 01 and 02 are returned,
 * and each year adds at most one row, so a result holds up to two rows.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteSearchFromCounter
    extends MrteUsr
	{
    CunderwriteCenter cunwCenter = new CunderwriteCenter();
    SelectUbookYYYYCunderwrite selectUbook = new SelectUbookYYYYCunderwrite();

	public boolean paramOK(Object param)
	{
		// Requires an array of two strings: a mode and the number to search for.
		return CheckParam.checkStringArray(param, 2);
	}
	@Override
	public Object result(Object param)
            throws Exception
        {
    	String[] pt = (String[])param;
    	// A leading B means search by book number; any other first character searches by reference
    	// number.
    	if (pt[0].charAt(0) == 'B')
    		return getFromCounterByBook(pt[1]);
    	else
    		return getFromCounterByReferenceNo(pt[1]);
	}

	public Vector getFromCounterByBook(String bookNo)
            throws Exception
        {
		System.out.println("--- RteSearchFromCounter EDM ver...");
		Vector vCounter = new Vector();
		String thisyear = DateInfo.sysDate().substring(0,4);
		// this year first, then the year before
    	for (int i = 1; i <= 2; i++, thisyear = M.dec(thisyear))
            {
    		// The table existence result is only printed; the lookup below runs either way.
    		boolean fstatus = DBFactory.isExist("ubook" + thisyear, "cunderwrite");
    		System.out.println("fstatus - " + fstatus + " "+bookNo);
			
			String employeeName = "";
			String sendDate = "";
			// At most one record per year is read; a book missing in that year adds nothing.
			Record ubookRec = cunwCenter.getUbookYYYYRecordByBookNo(user, thisyear, bookNo);
			if (ubookRec != null)
				{
				// Only book types 01 and 02 are kept.
				if (M.cmps(ubookRec.get("bookType"),"01") != 0 &&
                    M.cmps(ubookRec.get("bookType"),"02") != 0)
					continue;

				// The counter person gets the abbreviated prefix, while the employee name below
				// uses the full prefix field.
				String counterName = Prename.getAbb(ubookRec.get("preName")) + ubookRec.get("firstName") + " " + ubookRec.get("lastName");
				Record empRec = cunwCenter.getEmployeeRecordByEmployeeNo(user, ubookRec.get("employeeID"));
				if (empRec != null)
					employeeName = empRec.get("preName") + empRec.get("firstName") + " " + empRec.get("lastName");

				// Example: a book found in both years, with type 01 this year and 03 last year,
				// gives one row.
				vCounter.add(new String[]{ubookRec.get("referenceNo"),bookNo,ubookRec.get("sendDate"),
						counterName,employeeName});
				}
            }
		return vCounter;
    }
	public Vector getFromCounterByReferenceNo(String referenceNo)
            throws Exception
        {
		Vector vCounter = new Vector();
		String thisyear = DateInfo.sysDate().substring(0,4);
    	for (int i = 1; i <= 2; i++, thisyear = M.dec(thisyear))
        {
    		// The file status is only printed; the select below does not depend on it.
    		int fstatus = Masic.fileStatus("ubook" + thisyear + "@cunderwrite");
    		System.out.println("fstatus - " + fstatus + " "+referenceNo);

	    	XTempList ubook = selectUbook.selectByReferenceNo(thisyear, referenceNo);
			boolean fst = ubook.first();
			System.out.println("ubook = "+fst);

    		if (fst)
    			{
    			String employeeName = "";
    			String sendDate = "";
    			// Only the first matching reference is read per year.
    			if (M.cmps(ubook.get("bookType"),"01") != 0 &&
                    M.cmps(ubook.get("bookType"),"02") != 0)
    				continue;

    			String counterName = Prename.getAbb(ubook.get("preName")) + ubook.get("firstName") + " " + ubook.get("lastName");
    			Record employee = cunwCenter.getEmployeeRecordByEmployeeNo(user, ubook.get("employeeID"));
    			if (employee != null)
    				employeeName = employee.get("preName") + employee.get("firstName") + " " + employee.get("lastName");

    			// Here the book number comes from the ubook row, because the search key is the
    			// reference number.
    			vCounter.add(new String[]{ubook.get("referenceNo"),ubook.get("bookNo"),ubook.get("sendDate"),
    					counterName,employeeName});
    			}
        }
    	return vCounter;
	}
	public String getDepartName(String depCode)
            throws Exception
        {
    	// Returns an empty string rather than null when the department code is unknown.
    	Record department = cunwCenter.getDepartRecordByCode(user, depCode);
    	if (department != null)
    		return department.get("departName");
    	else
    		return "";
	}
	}
