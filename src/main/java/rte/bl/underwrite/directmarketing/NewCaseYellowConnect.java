/*
 * Lists new-case payment records for one channel whose receive date lies in a given range and
 * whose status detail contains any of D, E, F or G. Input is a Vector of channel code, start date
 * and end date. Each match becomes a seven-element String array of channel, two references, first
 * and last name, status detail and plan code.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepaymentCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class NewCaseYellowConnect  extends MrteUsr{
    public NewCaseYellowConnect(){
    }
    
    public boolean paramOK(Object o){
        return o instanceof Vector;
    }

    @Override
    public Object  result(Object o) throws Exception {
        Vector vfile = (Vector)o;
        Vector vdata = new Vector();
		String sysDate = DateInfo.sysDate();
        String sDate = (String)vfile.get(1); // startdate
        String eDate = (String)vfile.get(2); // enddate
        String chC = (String)vfile.get(0); // channelcode
		SelectDmnewcasepaymentCunderwrite selNW = new SelectDmnewcasepaymentCunderwrite();
		// The query receives the system date, not eDate, as its upper value; the requested end
		// date is applied only by the receiveDate check in the loop.
		XTempList xdmn = selNW.selectBetweenKey1(sDate, sysDate, chC);
        for (boolean more = xdmn.first();more;more = xdmn.next()){
        	if (xdmn.get("receiveDate").compareTo(sDate) >= 0 && xdmn.get("receiveDate").compareTo(eDate) <= 0) {
			if ((xdmn.get("statusDetail").indexOf("D") >= 0) || (xdmn.get("statusDetail").indexOf("E") >= 0) || (xdmn.get("statusDetail").indexOf("F") >= 0) 
		|| (xdmn.get("statusDetail").indexOf("G") >= 0)) {
				String[] data = new String[7];
		  		data[0] = xdmn.get("channelCode");
				data[1] = xdmn.get("referenceNo1");
				data[2] = xdmn.get("referenceNo2");
				data[3] = xdmn.get("firstName");
				data[4] = xdmn.get("lastName");
                data[5] = xdmn.get("statusDetail");
				data[6] = xdmn.get("planCode");
				vdata.add(data);
				}
            }
        }
		
                return vdata;
        
	}

	}//end
