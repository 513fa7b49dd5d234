/*
 * Rewrites remarks of the policies listed in giocancerpolicy. The constructor walks every such
 * policy and its remark rows, and for department "02" messages containing "Rider Offer" it stores
 * the text from replaceMessage and updates the row in place. All work happens on construction;
 * main only creates an instance and prints any error.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Masic;
import manit.Mrecord;

public class ChangeGIOCancerRemark {

	public ChangeGIOCancerRemark() throws Exception {
		
		Mrecord gio = Masic.opens("giocancerpolicy@cunderwrite");
		Mrecord remark = Masic.opens("remark@mstpolicy");
		
		boolean ok = gio.first();
		while (ok) {
			
			// remark is positioned by policy number and read only while its rows still belong to
			// that policy.
			boolean rok = remark.great(gio.get("policyNo"));
			while (rok && remark.get("policyNo").equals(gio.get("policyNo"))) {

				if (remark.get("department").equals("02")) {

					String message = remark.get("message");
					if (message.indexOf("Rider Offer") >= 0) {

						System.out.println(
							gio.get("policyNo")
								+ " "
								+ remark.get("message")
								+ " | "
								+ remark.get("message").indexOf("ผู้เอาประกันตอบรับโครงการ Rider Offer"));

						String replaceMsg = replaceMessage(message);

						System.out.println("         "+replaceMsg);
						remark.set("message", replaceMsg);
						remark.update();
						System.out.println("         "+remark.get("message"));
					}
				}
				
				rok = remark.next();
			}

			ok = gio.next();
		}
	}

	/**
	 * Keeps the text after the first "Rider Offer" behind a fixed new wording, so "A Rider Offer
	 * B" becomes that wording plus " B". Text after a second occurrence is lost, and a message
	 * without the phrase comes back unchanged.
	 */
	String replaceMessage(String oldMsg) {

		String newMsg[] = oldMsg.split("Rider Offer", -1);

		if (newMsg.length < 2)
			return newMsg[0];

		return "ผอป.ตอบรับโครงการ Northwind Cancer Care"+newMsg[1];
	}
	
	public static void main(String[] args) {
		
		try {
			new ChangeGIOCancerRemark();
		}
		catch (Exception ex) {
			System.out.println("error : "+ex.getMessage());
		}

	}

}
