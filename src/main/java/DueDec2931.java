/*
 * Sends an SMS through the remote InsertShortMsg call for each ordmast policy from key "90" onward
 * that meets three conditions. Its dmmaster paymentType must start with '1', its policyStatus1
 * must start with 'I', and its dueDate must fall from 25551229 to 25551231. Records are read in
 * turn until the order file ends. Each qualifying policy is printed whether or not its send
 * succeeded, and the count of successful sends is printed at the end.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class DueDec2931 {

	public static void  main(String args[]){
		DateInfo.sysDate();
		Mrecord	order = Masic.opens("ordmast@mstpolicy");
		Mrecord dmMaster = Masic.opens("dmmaster@cunderwrite");
		int count = 0;
		PublicRte.setRemote(false);
		boolean result = order.great("90");
		while(result){
			if(dmMaster.equal(order.get("policyNo")) &&
				dmMaster.get("paymentType").charAt(0) == '1'){
				if(order.get("policyStatus1").charAt(0) == 'I'){
					if(M.cmps(order.get("dueDate"),"25551229") >= 0 &&
						M.cmps(order.get("dueDate"),"25551231") <= 0){
						// A message goes out only when both M.itis checks on mobilePhone, one
						// against '0' and one against a space, are false.
						if(!M.itis(dmMaster.get("mobilePhone"),'0')){
							if(!M.itis(dmMaster.get("mobilePhone"),' ')){

// SEND SMS                         
								String mesg = M.stou("\u00b7\u00d2\u00a7\u00ba\u00c3\u00d4\u00c9\u00d1\u00b7\u00cf \u00a8\u00d0\u00e0\u00c3\u00d5\u00c2\u00a1\u00e0\u00a1\u00e7\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00a8\u00d2\u00a1\u00ba\u00d1\u00b5\u00c3\u00e0\u00a4\u00c3\u00b4\u00d4\u00b5\u00c0\u00d2\u00c2\u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8")
								+ DateInfo.formatDate(1,"25551228") + " "
								+ M.stou("\u00b9\u00d5\u00e9");  
								String [] where = {
									dmMaster.get("mobilePhone"),	//Handphone Number
									"",
									"DM08",
									DateInfo.sysDate(),
									mesg,				//Message
									order.get("policyNo") + order.get("payPeriod")
								};

								// A non-zero status from the call counts as a failed send, and
								// only zero-status sends add to count.
								if (PublicRte.getResult(
								"searchcunderwrite", 
								"rte.search.sms.InsertShortMsg",new Object[]{new Integer(4),where}).status() != 0){
									System.out.println("Send " + dmMaster.get("policyNo") + " Fail");
								}else{
									count++;
								}  
								System.out.println(order.get("policyNo") + " " +
								order.get("dueDate") + " " +
								order.get("policyStatus1"));
							}//if	
						}//if						
					}//if
				}//if
			}//if
			result = order.next();
		}//while
		System.out.println("TOTAL send - " + count);
		order.close();
	}//main
}//class
