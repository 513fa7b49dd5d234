/*
 * Sends a test SMS request with a zero-filled mobile number and the refuse message type through
 * the SendSMS routine of searchcunderwrite. A non-zero result status ends the run with the
 * returned value.
 */
import manit.rte.Result;

import rte.Mrte;

import utility.rteutility.PublicRte;
import utility.underwrite.UNW;

public class  TestSMS {


 public static void main(String arg[]) throws Exception {

	String data[] = new String[6];
	
	data[0] = "0000000000";

	data[1] = UNW.SMS_REFUSE;
	data[2] = "REFUSE -->testuser";
	data[3] = "007";
	data[4] = "testuser";
	data[5] = "00000000";
		
	System.out.println("MOBILE = " + data[0]);
	Result result = PublicRte.getResult("searchcunderwrite", 
		"rte.search.sms.SendSMS", data);
System.out.println("after send");

 	if(result.status() != 0)
		Mrte.exit(result.value().toString(), result.status());

     System.out.println("HELLO world");

 }
}
