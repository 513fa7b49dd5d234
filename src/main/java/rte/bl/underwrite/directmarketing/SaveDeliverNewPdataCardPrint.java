/*
 * Records a plain-mail delivery entry for each given policy. The input Vector holds the send date
 * and a Vector of policy numbers. For each policy found in dmmaster, the first four characters of
 * its referenceNo select the matching monthly dmapplication and dmdeliver files. The method then
 * looks up the application and appends a type "2" delivery row with the next sequence number.
 * Policies missing from dmmaster or from the application file are skipped.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SaveDeliverNewPdataCardPrint extends Mrte {
	
	public boolean paramOK(Object o) {
		return o instanceof Vector;
	}
	public Object result(Object o) throws Exception {
    	Vector vall	= (Vector)o;
    	String 		sendDate	= (String)vall.get(0);
    	Vector 		vPolicy		= (Vector)vall.get(1);
    	
    	Mrecord 		ms		= CFile.opens("dmmaster@cunderwrite");
    	for(int z=0;z<vPolicy.size();z++){
    		String policyNo	= (String)vPolicy.get(z);
    			if(ms.equal(policyNo.trim())){
    				String yymm = ms.get("referenceNo").substring(0,4);
    				Mrecord app = CFile.opens("dmapplication"+yymm+"@cunderwrite");
    				// Key 1 is selected before the lookup by policy number below.
    				app.start(1);
    				Mrecord deliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
    				if(app.equal(policyNo.trim())){
    				String seq = "1";
    				// The last delivery row at or below applicationNo + "29" sets the sequence. If
    				// it is this application's type "2" row, seq is its seqNo plus one, e.g. "3"
    				// gives "4"; otherwise seq stays "1".
    				if(deliver.equalLess(app.get("applicationNo")+"29")){
    					if(deliver.get("applicationNo").equals(app.get("applicationNo"))){
    						if("2".equals(deliver.get("type"))){
    							seq = M.addnum(deliver.get("seqNo"),"1");
    						}
    					}
    				}
    				deliver.set('0');
    				deliver.set("applicationNo"	, app.get("applicationNo"));
    				deliver.set("type"			, "2");
    				deliver.set("seqNo"			, seq);
    				deliver.set("sendBy"		, "0");
    				deliver.set("sendDate"		, sendDate);
    				deliver.set("rdNo"			, M.stou("จดหมายธรรมดา"));
    				deliver.set("gift"			, "");
    				deliver.set("numberError"	, "");
    				deliver.set("cancelPolicy"	, "");
    				deliver.set("receiveBook"	, sendDate);
    				deliver.set("comment"		, "");
    				deliver.set("posDocument"	, "000000000000");
    				deliver.set("msgFlag"		, "");
    				
    				
    				// A failed insert is only printed; the loop goes on and the method still
    				// returns "1".
    				if(!deliver.insert()){
    					System.out.println("Insert Error");
    				}
    			}
    			app.close();
    			deliver.close();
    		}
    	}
    	return "1";
    }
}
