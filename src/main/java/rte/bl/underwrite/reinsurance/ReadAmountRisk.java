package rte.bl.underwrite.reinsurance;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * A class to read amount file
 */
class ReadAmountRisk {
	static final long serialVersionUID = 25550720001L;


	/**
	 * Loads amountrisk.txt into amountrisk@headtable, skipping keys already present. Each line is
	 * fixed width: plan 0-4, sex 4, age 5-7, year 7-9, amount 9-15. A shorter line throws and
	 * silently ends the load.
	 */
	ReadAmountRisk(){
	  try{
		RandomAccessFile file = new RandomAccessFile("amountrisk.txt","rw");
	  	Mrecord m = CFile.opens("amountrisk@headtable");

	  	String ss = file.readLine();
	  	while(ss != null){
	  		String planCode = ss.substring(0,4);
	  		String sex = ss.substring(4,5);
	  		String insuredAge = ss.substring(5,7);
	  		String year = ss.substring(7,9);
	  		String amount = ss.substring(9,15);
	  		if(!m.equal(planCode+sex+insuredAge+year)){
				System.out.println("insert:"+planCode+sex+insuredAge+year+amount);
				m.set("planCode",planCode);
				m.set("sex",sex);
				m.set("insuredAge",insuredAge);
				m.set("year",year);
				m.set("amount",amount);
				m.insert();
			}
			ss = file.readLine();
	  	}
	  }catch(Exception e){
	  }
	}

	public static void main(String[] argv) {
		new ReadAmountRisk();
	}
}//end class
