/*
 * Opens payment@cunderwrite under index 1 and deletes each record from the first one equal to a
 * fixed submit date, continuing while submitDate still equals it. A failed delete prints the
 * cession and lastError(), and exceptions are only printed.
 */
package rte.bl.underwrite.reinsurance;

import manit.Mrecord;

import utility.cfile.CFile;

class DeletePayG {

	static final long serialVersionUID = 25550720001L;
	
	final String currentYear = "2012";
	
	String recNo = "000";
	
	public DeletePayG() {
		try {
			Mrecord pyFl = CFile.opens("payment@cunderwrite");
			pyFl.start(1);
			
			boolean equalPay = pyFl.equal("20130220");
			
			while(equalPay) {
				if(!pyFl.delete()) System.out.println("Delete Error: " + pyFl.get("cession") + " " + pyFl.lastError());
				equalPay = pyFl.next() && pyFl.get("submitDate").compareTo("20130220") == 0;	
			}
			
			pyFl.close();			
		} catch(Exception e) {
			System.out.println(e.getMessage());
		} 
	}
	
	public static void main(String[] args) {
		DeletePayG newDeletePayG = new DeletePayG();
	}

}
