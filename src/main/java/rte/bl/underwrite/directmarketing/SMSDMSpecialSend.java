/*
 * Reads dmsms.txt and, for each line, forwards one short message insert through PublicRte to the
 * rte.search.sms.InsertShortMsg request, routed via searchcunderwrite. Each request carries the
 * integer 4 and a six-element array. That array holds the line's first 10 characters as phone,
 * type DM06, DateInfo.nextDay applied to the system date and 1, and a fixed message. A non-zero
 * status prints the returned value and the loop goes on.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class SMSDMSpecialSend {
    Mrecord fseq;
    Mrecord fsend;
    Mrecord fsms;

    String sendDate = "00000000";

    SMSDMSpecialSend() {
        try {
        	
        	RandomAccessFile rd = new RandomAccessFile("/logfile/underwrite/dmsms.txt", "r");
        	int line = 0;
    		String recSt = rd.readLine();
       		int count = 0;
         	while(recSt!=null){
       		  String phoneNo = recSt.substring(0,10);
       		  // The message is the same for every line, built by passing a fixed escaped string to
       		  // M.stou.
       		  String message = M.stou("\u00a2\u00cd\u00e3\u00cb\u00e9\u00c1\u00d5\u00a4\u00c7\u00d2\u00c1\u00ca\u00d8\u00a2\u00a1\u00d1\u00ba\u00a1\u00d2\u00c3\u00c5\u00e8\u00cd\u00a7\u00e0\u00c3\u00d7\u00cd\u00e4\u00cb\u00c7\u00e9\u00be\u00c3\u00d0\u00e1\u00c5\u00d0\u00e0\u00ca\u00d5\u00c2\u00a7\u00e0\u00be\u00c5\u00a7\u00cd\u00d1\u00b9\u00cd\u00ba\u00cd\u00d8\u00e8\u00b9");
       		  
       		  String[] sms = {phoneNo,"","DM06",DateInfo.nextDay(DateInfo.sysDate(),1),message,""};
       		  
       			Result result = PublicRte.getResult("blcunderwrite",
       					"rte.ForwardRequest", new Object[] {"searchcunderwrite",
       					"rte.search.sms.InsertShortMsg",
       					new Object[] { new Integer(4), sms } });  
      				if(result.status()!=0)
      					System.out.println("ERROR:"+(String)result.value());
      			// A line shorter than 10 characters throws at substring, which ends the loop;
      			// earlier lines have already been forwarded.
      			recSt = rd.readLine();
        	}
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    public static void main(String[] args) {
        new SMSDMSpecialSend();
    }
}
