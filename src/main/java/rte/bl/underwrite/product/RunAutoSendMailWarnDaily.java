/*
 * A daily job that scans every product-control record and emails the owner unit's directory users
 * in two cases: the expected due date is today, or it was five days ago and dueActual is still
 * "00000000". All the work runs inside the constructor. For each matching record it builds a
 * one-row data vector {plan name, type, process, dueExpect} and a recipient list, then calls
 * sendEmail with action 0 or 1. sendEmail chooses the message body by action and passes the
 * message to PostMan.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import myldap.TLdap;

import utility.cfile.CFile;
import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.support.DateInfo;

public class RunAutoSendMailWarnDaily 
{	
	Mrecord pro;
	Mrecord pct;
	Mrecord sec;
	
	RunAutoSendMailWarnDaily() throws Exception
	{
		System.out.println("------------ RunAutoSendMailWarnDaily ------------");
		pro = CFile.opens("product@cunderwrite");
		pct = CFile.opens("productcontrol@cunderwrite");
		sec = CFile.opens("securable@cunderwrite");
		String date = M.sysdate();
		// The date five days before today, compared by exact string equality against dueExpect
		// below.
		String previous = DateInfo.nextDay(date, -5);
		System.out.println("sysdate : "+date+", before 5 days : "+previous);				
		
		boolean eof = pct.first(); 
		Vector vreceive;
		Vector vdata;			
					
		while (eof) {		
			// Reset for every record so each email reaches only that record's owner unit.
			vreceive = new Vector();								
			// แบบเท่ากับ currentDate			
			if (pct.get("dueExpect").equals(date)) {
				vdata = new Vector();
				System.out.println("**equ dueExpect : "+pct.get("dueExpect"));
				String planName = "";
				// The plan name stays empty when no product record exists for the plan code.
				if (pro.equal(pct.get("planCode"))) {
					planName = pro.get("planName");
				}
				System.out.println("planName : "+planName);
				String[] str = {planName, pct.get("type"), pct.get("process"), pct.get("dueExpect")};
				vdata.add(str);
				System.out.println("add vdata > planName : "+planName+", process : "+pct.get("process")+", dueExpect : "+pct.get("dueExpect"));			
				
				//Get ฝ่าย กับ email
				TLdap tt = new TLdap("user.two");
				// Each user's second attribute becomes the local part of a recipient address.
				Vector name = tt.getUserAttributesUnderOU(pct.get("owner"));
				System.out.println("getUser : "+name.size());
				for (int i=0; i < name.size(); i++) {
	                String[] tmp = (String[])name.elementAt(i);
	                System.out.println(tmp[0]+"  "+ tmp[1]);
	                vreceive.add(tmp[1]+"@company.example");
				}
				System.out.println("----------------------------------------");				
				// Action 0 selects the due-today message.
				sendEmail(0, vreceive, vdata);
			}
			// แบบยังไม่อัพเดท 5 วันก่อน
			else if (pct.get("dueExpect").equals(previous) && pct.get("dueActual").equals("00000000")) {
				vdata = new Vector();
				System.out.println("**equ dueExpect : "+pct.get("dueExpect"));
				String planName = "";
				if (pro.equal(pct.get("planCode"))) {
					planName = pro.get("planName");
				}
				System.out.println("planName : "+planName);
				String[] str = {planName, pct.get("type"), pct.get("process"), pct.get("dueExpect")};
				vdata.add(str);
				System.out.println("add vdata > planName : "+planName+", process : "+pct.get("process")+", dueExpect : "+pct.get("dueExpect"));			
				
				//Get ฝ่าย กับ email	
				TLdap tt = new TLdap("user.two");
				Vector name = tt.getUserAttributesUnderOU(pct.get("owner"));
				System.out.println("getUser : "+name.size());
				for (int i=0; i < name.size(); i++) {
	                String[] tmp = (String[])name.elementAt(i);
	                System.out.println(tmp[0]+"  "+ tmp[1]);
	                vreceive.add(tmp[1]+"@company.example");
				}
				System.out.println("----------------------------------------");				
				// Action 1 selects the overdue message, which also includes dueExpect.
				sendEmail(1, vreceive, vdata);
			}
			eof = pct.next();
		}
	}
	
	/**
	 * Builds the mail with a fixed sender and subject, then writes the body from the first data
	 * row only. Action 0 uses plan name, type and process; action 1 adds data[3]; any other action
	 * leaves the body unset. vcon must be non-empty or get(0) throws, and every exception reaches
	 * main, which stops the whole scan.
	 */
	public void sendEmail(int action, Vector vrcv, Vector vcon) throws Exception
	{
		System.out.println("---- send email ----");
		System.out.println("vreceive size : "+vrcv.size()+", vdata size : "+vcon.size());		
		
		System.out.println(">>>> tlmail");
		Vector vfrom = new Vector();
		vfrom.add("user.two@company.example");		
		TLMail tlmail = new TLMail("webmaster@company.example", M.stou("\u00b7\u00b4\u00ca\u00cd\u00ba email \u00e1\u00a8\u00e9\u00a7\u00e0\u00b5\u00d7\u00cd\u00b9"),vrcv);
		String[] data = (String[])vcon.get(0);
		if (action == 0) {			
			tlmail.setContent(M.stou("\u00ca\u00d4\u00b9\u00a4\u00e9\u00d2")+M.stou(data[0])+" \u00b6\u00d6\u00a7\u00a1\u00d3\u00cb\u00b9\u00b4 Start Date \u00a2\u00d1\u00e9\u00b9\u00b5\u00cd\u00b9 "+data[1]+" "+data[2]+M.stou(" \u00a1\u00c3\u00d8\u00b3\u00d2 Update \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 Actual Date"));
			System.out.println(M.stou("\u00ca\u00d4\u00b9\u00a4\u00e9\u00d2")+M.stou(data[0])+" \u00b6\u00d6\u00a7\u00a1\u00d3\u00cb\u00b9\u00b4 Start Date \u00a2\u00d1\u00e9\u00b9\u00b5\u00cd\u00b9 "+data[1]+" "+data[2]+M.stou(" \u00a1\u00c3\u00d8\u00b3\u00d2 Update \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 Actual Date"));
		}
		else if (action == 1) {		
			tlmail.setContent(M.stou("\u00ca\u00d4\u00b9\u00a4\u00e9\u00d2")+M.stou(data[0])+" \u00b6\u00d6\u00a7\u00a1\u00d3\u00cb\u00b9\u00b4 Start Date \u00a2\u00d1\u00e9\u00b9\u00b5\u00cd\u00b9 "+data[1]+" "+data[2]+M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+data[3]+M.stou(" \u00e0\u00a1\u00d4\u00b9\u00a1\u00d3\u00cb\u00b9\u00b4\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 Expect"));
			System.out.println(M.stou("\u00ca\u00d4\u00b9\u00a4\u00e9\u00d2")+M.stou(data[0])+" \u00b6\u00d6\u00a7\u00a1\u00d3\u00cb\u00b9\u00b4 Start Date \u00a2\u00d1\u00e9\u00b9\u00b5\u00cd\u00b9 "+data[1]+" "+data[2]+M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+data[3]+M.stou(" \u00e0\u00a1\u00d4\u00b9\u00a1\u00d3\u00cb\u00b9\u00b4\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 Expect"));
		}	
		System.out.println(">>>> postman");
		PostMan pt = new PostMan();
		// The message is sent before the PostMan is closed.
		pt.sendMail(tlmail);
		System.out.println("---- END ----");
		pt.close();
	}
	
	public static void main(String[] args) 
	{		
		try {
			System.out.println("------->>> system run auto");
			// The constructor does all the work, so an exception on one record halts the remaining
			// records and is only printed.
			RunAutoSendMailWarnDaily ra = new RunAutoSendMailWarnDaily();
		}
		catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
		}

	}

}
